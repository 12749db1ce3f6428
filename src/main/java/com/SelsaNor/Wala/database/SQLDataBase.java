/*
 * Keeps the app's local SQLite cache in one file: a splash ad per language, per-user histories of
 * visited clans, radio items and searches, Google Play purchase records, and message, unread-count
 * and gift markers. Every table is created in onOpen with CREATE TABLE IF NOT EXISTS, and
 * onUpgrade drops most tables and calls onOpen to rebuild them empty. Each public method obtains a
 * handle from the helper, runs one insert, update, delete or query, and in most cases closes the
 * handle before returning. Because the handle is closed, the next call opens the file again and
 * onOpen re-runs its CREATE statements. The history tables follow an insert, update-time,
 * delete-oldest and newest-first-read pattern keyed by user_id.
 */
package com.SelsaNor.Wala.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.SplashBean;
import com.SelsaNor.Wala.domain.MentorMsgList;
import com.SelsaNor.Wala.domain.PrivateMsgList;
import com.SelsaNor.Wala.domain.SpecialGiftDbList;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.googleutils.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Each call that closes its handle causes the next getWritableDatabase or getReadableDatabase to
 * reopen the file, so onOpen runs once per such call.
 */
public class SQLDataBase extends SQLiteOpenHelper {

    /**
     * Raising this number makes the framework call onUpgrade on the next open, which empties the
     * history and purchase tables; a stored version above it reaches onDowngrade.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "DataBase.db";
    /**
     * Kept only so APOrderDataBase can be reached when its table is created or dropped in this
     * same file.
     */
    private Context mContext;

    public SQLDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Nothing is created here; onOpen, which the framework runs after onCreate on a new file,
     * creates every table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * The inherited handler throws an SQLiteException, so opening a file whose stored version is
     * higher than DATABASE_VERSION fails.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * Runs on every open. Each CREATE uses IF NOT EXISTS, so repeated opens leave existing rows
     * untouched, and a table added to this list appears on existing installs without a version
     * change. All time columns are declared text, so times are stored and compared as strings.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        String sql_ClanRecord = "CREATE TABLE IF NOT EXISTS HistoryClanTable("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "user_id text  ,"
                + "clan_id text  ,"
                + "time text "
                + ")";
        String sql_SearchRecord = "CREATE TABLE IF NOT EXISTS HistorySearchTable("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "user_id text  ,"
                + "search_id text  ,"
                + "time text "
                + ")";
        String sql_GooglePurchase = "CREATE TABLE IF NOT EXISTS GooglePurchase("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "payload text  ,"
                + "sku text  ,"
                + "time text  ,"
                + "state INTEGER  ,"
                + "token text  ,"
                + "sign text ,"
                + "order_id text , "
                + "item_type text , "
                + "original_json text , "
                + "user_id text "
                + ")";
        String sql_MentorMsg = "CREATE TABLE IF NOT EXISTS MentorMsg("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "msg_id text ,"
                + "isClick text "
                + ")";

        String sql_PrivateMsg = "CREATE TABLE IF NOT EXISTS PrivateMsg("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "msg_num text ,"
                + "user_id text ,"
                + "time text "
                + ")";

        String sql_SpecialGift = "CREATE TABLE IF NOT EXISTS SpecialGift("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "user_id text ,"
                + "time text "
                + ")";
        String sql_RadioRecord = "CREATE TABLE IF NOT EXISTS radioHistory("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "user_id text ,"
                + "radio_id text ,"
                + "time text "
                + ")";
        String sql_RadioSearchRecord = "CREATE TABLE IF NOT EXISTS RadioSearchTable("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "user_id text  ,"
                + "search text  ,"
                + "time text "
                + ")";
        String sql_SplashAd = "CREATE TABLE IF NOT EXISTS SplashAdTable("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "lang text ,"
                + "jumpType text ,"
                + "targetId text ,"
                + "jumpId text ,"
                + "imageUrl text "
                + ")";
        // The statements run one after another; if one throws, onOpen stops there and the tables
        // after it are not created in that open.
        db.execSQL(sql_ClanRecord);
        db.execSQL(sql_SearchRecord);
        db.execSQL(sql_GooglePurchase);
        db.execSQL(sql_MentorMsg);
        db.execSQL(sql_PrivateMsg);
        db.execSQL(sql_SpecialGift);
        db.execSQL(sql_RadioRecord);
        db.execSQL(sql_RadioSearchRecord);
        db.execSQL(sql_SplashAd);
        // APOrderDataBase creates its own table in this same file through the handle passed in.
        APOrderDataBase.getInstance(mContext).createTable(db);
    }

    /**
     * Every table in this drop list loses all its rows on a version change. SplashAdTable is not
     * dropped, so its rows survive and the IF NOT EXISTS in onOpen leaves it as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String delete_ClanRecord = "DROP TABLE IF EXISTS HistoryClanTable";
        String delete_SearchRecord = "DROP TABLE IF EXISTS HistorySearchTable";
        String delete_GooglePurchase = "DROP TABLE IF EXISTS GooglePurchase";
        String delete_MentorMsg = "DROP TABLE IF EXISTS MentorMsg";
        String delete_PrivateMsg = "DROP TABLE IF EXISTS PrivateMsg";
        String delete_SpecialGift = "DROP TABLE IF EXISTS SpecialGift";
        String delete_RadioRecord = "DROP TABLE IF EXISTS radioHistory";
        String delete_RadioSearchRecord = "DROP TABLE IF EXISTS RadioSearchTable";
        db.execSQL(delete_ClanRecord);
        db.execSQL(delete_SearchRecord);
        db.execSQL(delete_GooglePurchase);
        db.execSQL(delete_MentorMsg);
        db.execSQL(delete_PrivateMsg);
        db.execSQL(delete_SpecialGift);
        db.execSQL(delete_RadioRecord);
        db.execSQL(delete_RadioSearchRecord);
        APOrderDataBase.getInstance(mContext).dropTable(db);
        // Recreates the dropped tables empty; when the framework later calls onOpen after the
        // upgrade, the CREATE statements find them present and do nothing.
        onOpen(db);
    }


    /**
     * 新增数据
     */
    public long addAdInfo(SplashBean splashBean, String lang) {
        // Nothing here prevents a second row for the same lang; getAdInfo reads only the first
        // matching row, and updateAdInfo and deleteAdInfo act on all of them.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("lang", lang);
        // When getData returns null only lang is written, and the other four columns stay SQL
        // NULL.
        if (splashBean.getData() != null) {
            // Appending an empty string turns each value into text; a null value becomes the
            // four-letter string null, not SQL NULL.
            values.put("jumpType", splashBean.getData().getJumpType() + "");
            values.put("targetId", splashBean.getData().getTargetId() + "");
            values.put("jumpId", splashBean.getData().getJumpId() + "");
            values.put("imageUrl", splashBean.getData().getImageUrl() + "");

        }
        // The result is the new row id, or -1 when the insert fails.
        long status = db.insert("SplashAdTable", null, values);

        db.close();
        return status;
    }

    /**
     * 删除数据
     */
    public int deleteAdInfo(String lang) {

        // getReadableDatabase returns the same writable handle unless the file can only be opened
        // read-only, so the delete below goes through in the usual case.
        SQLiteDatabase db = getReadableDatabase();
        // Removes every row for the language and returns how many were removed; 0 when none
        // matched.
        int status = db.delete("SplashAdTable", "lang = ?", new String[]{lang});
        db.close();
        return status;
    }


    /**
     * 更新数据
     */
    public int updateAdInfo(SplashBean splashBean, String lang) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("lang", lang);
        // Values go in with their own types instead of the string conversion used by addAdInfo;
        // the text column affinity still stores them as text.
        values.put("jumpType", splashBean.getData().getJumpType());
        values.put("targetId", splashBean.getData().getTargetId());
        values.put("jumpId", splashBean.getData().getJumpId());
        values.put("imageUrl", splashBean.getData().getImageUrl());

        // Returns the number of rows changed; with no row for lang it returns 0 and inserts
        // nothing.
        int status = db.update("SplashAdTable", values, "lang = ?", new String[]{lang});
        db.close();
        return status;
    }

    /**
     * 查询记录
     */
    public SplashBean getAdInfo(String lang) {
        SQLiteDatabase db = getReadableDatabase();
        SplashBean bean = null;
        Cursor cursor = null;
        try {
            // Only the first matching row is turned into a bean; a null return means no row exists
            // for lang.
            cursor = db.rawQuery("select * from SplashAdTable where lang = ?", new String[]{lang});
            if (cursor.moveToFirst()) {
                bean = new SplashBean();
                SplashBean.DataBean dataBean = new SplashBean.DataBean();
                dataBean.setJumpId(cursor.getString(cursor.getColumnIndex("jumpId")));
                dataBean.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
                dataBean.setTargetId(cursor.getString(cursor.getColumnIndex("targetId")));
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number, such as the string null or SQL NULL; that exception is an
                // IllegalArgumentException, so it is caught below and the bean created above is
                // returned without code or data set.
                dataBean.setJumpType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("jumpType"))));
                // Code 200 is set on each bean built from a stored row.
                bean.setCode(200);
                bean.setData(dataBean);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return bean;
    }

    /**
     * P房最近访问添加
     */
    public long addHistoryClan(String user_id, String clan_id) {
        // Inserts even when the same user and clan already have a row; updateClan refreshes the
        // time of existing rows without adding one.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("clan_id", clan_id);
        values.put("time", TimeUtil.getStringTime());
        long status = db.insert("HistoryClanTable", null, values);
        db.close();
        return status;
    }

    /**
     * P房更新时间
     */
    public int updateClan(String user_id, String clan_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("time", TimeUtil.getStringTime());
        // Sets the time of every row for the user and clan pair to now, moving it to the front of
        // the newest-first reads; 0 means no row existed.
        int status = db.update("HistoryClanTable", values, "user_id = ? and clan_id = ?", new String[]{user_id, clan_id});
        db.close();
        return status;
    }

    /**
     * P房删除一条数据
     */
    public int deleteClan(String user_id, String clan_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes every row for the pair, including duplicates, and returns the count.
        int status = db.delete("HistoryClanTable", "user_id = ? and clan_id = ?", new String[]{user_id, clan_id});
        db.close();
        return status;
    }

    /**
     * P房删除某用户的全部数据
     */
    public int deleteAllClan(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes every row of one user and returns the count; other users' rows stay.
        int status = db.delete("HistoryClanTable", "user_id = ?", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * P房删除全部数据
     */
    public int deleteAllClan() {
        SQLiteDatabase db = getReadableDatabase();
        // An empty where clause makes SQLiteDatabase.delete leave out the WHERE part, so the rows
        // of every user are removed.
        int status = db.delete("HistoryClanTable", "", null);
        db.close();
        return status;
    }

    /**
     * P房删除最早的一条记录
     */
    public int delLastOne(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // The subquery picks the id of this user's row with the smallest time text, and the outer
        // delete removes that single row. With no rows the subquery yields NULL, id = NULL matches
        // nothing, and 0 is returned.
        int status = db.delete("HistoryClanTable", "id = (select id from HistoryClanTable where user_id = ? order by time asc limit 1)", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * p房查询一条数据
     */
    public ClanInfo getNewsClan(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Created before the query, so the caller always gets an object; with no rows its id is
        // never set.
        ClanInfo clanInfo = new ClanInfo();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from HistoryClanTable where user_id = ?  order by time desc", new String[]{user_id});
            // Rows come with the newest time first and only the first is read, giving the most
            // recent clan of the user.
            if (cursor.moveToFirst()) {
                clanInfo.set_id(cursor.getString(cursor.getColumnIndex("clan_id")));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return clanInfo;
    }

    /**
     * P房查询全部数据
     */
    public List<ClanInfo> getAllClan(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        List<ClanInfo> listClan = new ArrayList<ClanInfo>();
        Cursor cursor = null;
        try {
            // Every row of the user is returned, newest first; a clan inserted twice appears
            // twice.
            cursor = db.rawQuery("select * from HistoryClanTable where user_id = ?  order by time desc", new String[]{user_id});
            while (cursor.moveToNext()) {
                ClanInfo clanInfo = new ClanInfo();
                clanInfo.set_id(cursor.getString(cursor.getColumnIndex("clan_id")));
                listClan.add(clanInfo);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return listClan;
    }

    /**
     * 增加一条房间号的搜索记录
     *
     * @param user_id
     * @param search_id
     */
    public long addHistorySearch(String user_id, String search_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("search_id", search_id);
        values.put("time", TimeUtil.getStringTime());
        // Like addHistoryClan, this inserts even when the same search id is already stored for the
        // user.
        long status = db.insert("HistorySearchTable", null, values);
        db.close();
        return status;
    }

    /**
     * 房间号的搜索记录更新时间
     *
     * @param user_id
     * @param search_id
     */
    public int updateHistorySearch(String user_id, String search_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("time", TimeUtil.getStringTime());
        // Refreshes the time of the matching search so it sorts first in getAllSearch; 0 means the
        // search was not stored.
        int status = db.update("HistorySearchTable", values, "user_id = ? and search_id = ?", new String[]{user_id, search_id});
        db.close();
        return status;
    }

    /**
     * 删除一条p房的搜索记录
     */
    public int deleteOneSearch(String user_id, String search_id) {
        SQLiteDatabase db = getReadableDatabase();
        int status = db.delete("HistorySearchTable", "user_id = ? and search_id = ?", new String[]{user_id, search_id});
        db.close();
        return status;
    }

    /**
     * Removes every search record of one user and returns the count.
     */
    public int deleteAllSearch(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        int status = db.delete("HistorySearchTable", "user_id = ?", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * 删除最早的一条搜索记录
     *
     * @param user_id
     */
    public int delLastOneSearch(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Same delete-oldest pattern as delLastOne: the subquery finds the smallest time text for
        // the user, and 0 comes back when the user has no rows.
        int status = db.delete("HistorySearchTable", "id = (select id from HistorySearchTable where user_id = ? order by time asc limit 1)", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * p房搜索记录展现，最多10条
     *
     * @param user_id
     */
    public List<String> getAllSearch(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        List<String> listSeach = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // The query has no LIMIT; the loop stops once 10 ids are collected, so with 12 rows
            // the 10 newest come back and the 2 oldest remain in the table.
            cursor = db.rawQuery("select * from HistorySearchTable where user_id = ?  order by time desc", new String[]{user_id});
            while (cursor.moveToNext()) {
                listSeach.add(cursor.getString(cursor.getColumnIndex("search_id")));
                if (listSeach.size() >= 10) {
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return listSeach;
    }

    /**
     * 本地保存google的充值数据
     */
    public long addGooglePay(String userId, Purchase purchase) {

        // One row per call with no check for an existing payload; updatePay and deletePay find
        // rows by payload and user_id, so two rows with the same pair are both changed or removed.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("payload", purchase.getDeveloperPayload());
        values.put("sku", purchase.getSku());
        // The long purchase time lands in a text column, so SQLite keeps it as decimal text;
        // getUnDonePurchase parses it back with Long.valueOf.
        values.put("time", purchase.getPurchaseTime());

        values.put("state", purchase.getPurchaseState());
        values.put("token", purchase.getToken());
        values.put("sign", purchase.getSignature());
        values.put("order_id", purchase.getOrderId());
        values.put("user_id", userId);
        values.put("original_json", purchase.getOriginalJson());
        values.put("item_type", purchase.getItemType());

        long status = db.insert("GooglePurchase", null, values);
        db.close();
        return status;
    }

    /**
     * 获得当前还没有结束的订单
     */
    public List<Purchase> getUnDonePurchase(String userId) {
        List<Purchase> list = new ArrayList<Purchase>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // Returns every stored purchase of the user with the largest time text first; the
            // state column is copied back into each Purchase but is not used to filter rows.
            cursor = db.rawQuery("select * from GooglePurchase where user_id = ? order by time desc", new String[]{userId});
            while (cursor.moveToNext()) {
                String item_type = cursor.getString(cursor.getColumnIndex("item_type"));
                String original_json = cursor.getString(cursor.getColumnIndex("original_json"));
                String sign = cursor.getString(cursor.getColumnIndex("sign"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                // Item type, original JSON and signature go to the constructor; every other column
                // is copied in through setters, so a rebuilt Purchase carries all stored values.
                Purchase purchase = new Purchase(item_type, original_json, sign);
                purchase.setmDeveloperPayload(cursor.getString(cursor.getColumnIndex("payload")));
                purchase.setmOrderId(cursor.getString(cursor.getColumnIndex("order_id")));
                purchase.setmPurchaseState(cursor.getInt(cursor.getColumnIndex("state")));
                // Long.valueOf throws NumberFormatException on a NULL or non-numeric time; it is
                // caught as IllegalArgumentException, which ends the loop and returns the
                // purchases read so far.
                purchase.setmPurchaseTime(Long.valueOf(time));
                purchase.setmSku(cursor.getString(cursor.getColumnIndex("sku")));
                purchase.setmToken(cursor.getString(cursor.getColumnIndex("token")));
                list.add(purchase);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            // 解析失败时返回已读取的订单
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return list;
    }

    /**
     * 更新google支付的数据
     *
     * @param purchase
     * @return 0 失败 >0 成功
     */
    public int updatePay(String user_id, Purchase purchase) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("payload", purchase.getDeveloperPayload());
        values.put("sku", purchase.getSku());
        values.put("time", purchase.getPurchaseTime());
        values.put("state", purchase.getPurchaseState());
        values.put("token", purchase.getToken());
        values.put("sign", purchase.getSignature());
        values.put("order_id", purchase.getOrderId());
        values.put("user_id", user_id);
        values.put("original_json", purchase.getOriginalJson());
        values.put("item_type", purchase.getItemType());

        // Rows are found by the purchase's current payload and the given user; every column,
        // payload included, is rewritten with the purchase's values.
        int status = db.update("GooglePurchase", values, "payload = ? and user_id = ?", new String[]{purchase.getDeveloperPayload(), user_id});
        db.close();
        return status;
    }

    /**
     * 删除google数据
     *
     * @param user_id
     * @param devPayload
     */
    public int deletePay(String user_id, String devPayload) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes all rows with this payload for this user and returns the count, 0 when none
        // matched.
        int status = db.delete("GooglePurchase", "payload = ? and user_id = ?", new String[]{devPayload, user_id});
        db.close();
        return status;
    }

    // ------------------以下为师妹使用-----------------------------------------//
    /**
     * 存已经查看过的私法信息的id
     */
    public long addMentorMsg(String isClick, String id) {
        // Inserts even when msg_id is already stored; msgClick then reports the values of the last
        // matching row.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msg_id", id);
        values.put("isClick", isClick);
        long status = db.insert("MentorMsg", null, values);
        db.close();
        return status;
    }

    /**
     * 查看已经查看过的私法信息
     */
    public List<MentorMsgList> selectClick() {
        SQLiteDatabase db = getReadableDatabase();
        List<MentorMsgList> listClick = new ArrayList<MentorMsgList>();
        Cursor cursor = null;
        try {
            // Returns every row in the table; it has no user column, so there is no per-user
            // filter.
            cursor = db.rawQuery("select * from MentorMsg", null);
            while (cursor.moveToNext()) {
                MentorMsgList mentorMsgList = new MentorMsgList();
                mentorMsgList.setIsClick(cursor.getString(cursor.getColumnIndex("isClick")));
                mentorMsgList.setMsg_id(cursor.getString(cursor.getColumnIndex("msg_id")));
                listClick.add(mentorMsgList);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return listClick;
    }

    /**
     * 查看已经查看过的私法信息
     */
    public MentorMsgList msgClick(String id) {
        SQLiteDatabase db = getReadableDatabase();
        MentorMsgList mentorMsgList = new MentorMsgList();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from MentorMsg where msg_id = ? ", new String[]{id});
            // Each matching row overwrites the fields, so the last row in cursor order wins; with
            // no match an object with unset fields is returned, never null.
            while (cursor.moveToNext()) {
                LogUtil.i("database", "msgId---66-->" + cursor.getString(cursor.getColumnIndex("isClick")));

                mentorMsgList.setIsClick(cursor.getString(cursor.getColumnIndex("isClick")));
                mentorMsgList.setMsg_id(cursor.getString(cursor.getColumnIndex("msg_id")));

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return mentorMsgList;
    }

    /**
     * 删除数据
     */
    public int deleteClcik(String msgid) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes every row with this msg_id, so duplicates from repeated addMentorMsg calls go
        // together.
        int status = db.delete("MentorMsg", "msg_id = ?", new String[]{msgid});
        db.close();
        return status;
    }

    /**
     * 存该会话未读条数
     */
    public long addPrivatedUser(String userId, String number) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("msg_num", number);
        // Uses TimeUtil.getChinaStringTime, not the getStringTime used by the history tables.
        values.put("time", TimeUtil.getChinaStringTime());
        long status = db.insert("PrivateMsg", null, values);
        db.close();
        return status;
    }

    /**
     * 更新
     */
    public int updatePrivateMsg(String userId, String number) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msg_num", number);
        // Only msg_num changes; time keeps the value set by addPrivatedUser. When the user has no
        // row this returns 0 and inserts nothing.
        int status = db.update("PrivateMsg", values, "user_id = ? ", new String[]{userId});
        db.close();
        return status;
    }

    /**
     * 查询
     */
    public List<PrivateMsgList> selectPrivateMsg() {
        SQLiteDatabase db = getReadableDatabase();
        List<PrivateMsgList> listClick = new ArrayList<PrivateMsgList>();
        Cursor cursor = null;
        try {
            // There is no ORDER BY, so rows come in the order SQLite returns them.
            cursor = db.rawQuery("select * from PrivateMsg", null);
            while (cursor.moveToNext()) {
                PrivateMsgList privateMsgList = new PrivateMsgList();
                privateMsgList.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                privateMsgList.setMsg_num(cursor.getString(cursor.getColumnIndex("msg_num")));
                privateMsgList.setTime(cursor.getString(cursor.getColumnIndex("time")));

                listClick.add(privateMsgList);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return listClick;
    }

    /**
     * 查询
     */
    public PrivateMsgList getPrivateMsgByUser(String userId) {
        SQLiteDatabase db = getReadableDatabase();
        PrivateMsgList privateMsgList = new PrivateMsgList();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from PrivateMsg where user_id = ? ", new String[]{userId});
            // Each matching row overwrites the fields, so the last one wins; with no row for the
            // user an empty object is returned.
            while (cursor.moveToNext()) {
                LogUtil.i("database", "user_id---66-->" + cursor.getString(cursor.getColumnIndex("user_id")));

                privateMsgList.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                privateMsgList.setMsg_num(cursor.getString(cursor.getColumnIndex("msg_num")));
                privateMsgList.setTime(cursor.getString(cursor.getColumnIndex("time")));

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return privateMsgList;
    }

    /**
     * 删除数据
     */
    public int deletePrivateMsgByUser(String userId) {
        SQLiteDatabase db = getReadableDatabase();
        int status = db.delete("PrivateMsg", "user_id = ?", new String[]{userId});
        db.close();
        return status;
    }

    /**
     * 新增特殊礼物
     */
    public long addSpecialGift(String userId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        // The time is written once here; no method in this class updates it.
        values.put("time", TimeUtil.getChinaStringTime());
        long status = db.insert("SpecialGift", null, values);
        db.close();
        return status;
    }

    /**
     * 查询特殊礼物
     */
    public List<SpecialGiftDbList> selectSpecialGift() {
        SQLiteDatabase db = getReadableDatabase();
        List<SpecialGiftDbList> listGift = new ArrayList<SpecialGiftDbList>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from SpecialGift", null);
            while (cursor.moveToNext()) {
                SpecialGiftDbList specialGiftDbList = new SpecialGiftDbList();
                specialGiftDbList.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                specialGiftDbList.setTime(cursor.getString(cursor.getColumnIndex("time")));
                listGift.add(specialGiftDbList);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return listGift;
    }

    /**
     * 查询特殊礼物
     */
    public SpecialGiftDbList getSpecialGift(String uid) {
        SQLiteDatabase db = getReadableDatabase();
        SpecialGiftDbList specialGiftDbList = new SpecialGiftDbList();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from SpecialGift where user_id = ? ", new String[]{uid});
            // Each matching row overwrites the fields, so the last one wins; with no row for uid
            // an empty object is returned.
            while (cursor.moveToNext()) {
                specialGiftDbList.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                specialGiftDbList.setTime(cursor.getString(cursor.getColumnIndex("time")));

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return specialGiftDbList;
    }

    public int deleteSpecialGift(String id) {
        SQLiteDatabase db = getReadableDatabase();
        // The id argument is compared with user_id, so all gift rows of that user are removed; the
        // count is returned.
        int status = db.delete("SpecialGift", "user_id = ? ", new String[]{id});
        return status;
    }

    /**
     * 删除特殊礼物
     */
    public int deleteAllSpecialGift() {
        SQLiteDatabase db = getReadableDatabase();
        // A null where clause deletes every row in the table; the count is returned.
        int status = db.delete("SpecialGift", null, null);
        db.close();
        return status;
    }

    /**
     * 有声，增加一条历史记录
     *
     * @param user_id
     * @param radio_id
     */
    public long addHistoryRaido(String user_id, String radio_id) {
        // Inserts even when the same radio id is already stored for the user; updateRadio
        // refreshes an existing row instead.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("radio_id", radio_id);
        values.put("time", TimeUtil.getStringTime());
        long status = db.insert("radioHistory", null, values);
        db.close();
        return status;
    }

    /**
     * 有声更新一条话题的时间
     *
     * @param user_id
     * @param radio_id
     */
    public int updateRadio(String user_id, String radio_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // user_id and radio_id are written back with the same values they are matched on, so only
        // time changes.
        values.put("user_id", user_id);
        values.put("radio_id", radio_id);
        values.put("time", TimeUtil.getStringTime());
        int status = db.update("radioHistory", values, "user_id = ? and radio_id =?", new String[]{user_id, radio_id});
        db.close();
        return status;
    }

    /**
     * 有声删除一条数据
     *
     * @param user_id
     * @param radio_id
     */
    public int deleteRadio(String user_id, String radio_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes every row for the user and radio pair and returns the count.
        int status = db.delete("radioHistory", "user_id = ? and radio_id =?", new String[]{user_id, radio_id});
        db.close();
        return status;
    }

    /**
     * 有声删除某用户的全部数据
     *
     * @param user_id
     */
    public int deleteAllRadio(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes every radio history row of one user; other users' rows stay.
        int status = db.delete("radioHistory", "user_id = ? ", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * 有声删除全部数据
     */
    public int deleteAllRadio() {
        SQLiteDatabase db = getReadableDatabase();
        // An empty where clause deletes the rows of every user.
        int status = db.delete("radioHistory", "", null);
        db.close();
        return status;
    }

    /**
     * 有声删除最早的一条记录
     *
     * @param user_id
     */
    public int delLastOneRadio(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Same delete-oldest pattern as delLastOne, applied to radioHistory; returns 0 when the
        // user has no rows.
        int status = db.delete("radioHistory", "id = (select id from radioHistory where user_id = ? order by time asc limit 1)", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * 有声查询全部数据
     */
    public List<String> getAllRadioId(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        List<String> listClan = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // No cap here, unlike the two search lists: every radio id of the user is returned,
            // newest first.
            cursor = db.rawQuery("select * from radioHistory where user_id = ? order by time desc", new String[]{user_id});
            while (cursor.moveToNext()) {
                listClan.add(cursor.getString(cursor.getColumnIndex("radio_id")));

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return listClan;
    }

    /**
     * 增加一条话题的搜索记录
     */
    public long addRadioSearch(String user_id, String search_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        // The search text is stored in the search column even though the parameter is named
        // search_id.
        values.put("search", search_id);
        values.put("time", TimeUtil.getStringTime());
        long status = db.insert("RadioSearchTable", null, values);
        db.close();
        return status;
    }

    /**
     * 话题的搜索记录更新时间
     *
     * @param user_id
     * @param search_id
     */
    public int updateRadioSearch(String user_id, String search_id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("time", TimeUtil.getStringTime());
        // Refreshes the time of the matching search so it sorts first in getAllRadioSearch; 0
        // means it was not stored.
        int status = db.update("RadioSearchTable", values, "user_id = ? and search = ?", new String[]{user_id, search_id});
        db.close();
        return status;
    }

    /**
     * 删除一条话题的搜索记录
     */
    public int deleteRadioOneSearch(String user_id, String search_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes every row for the user and search text, duplicates included, and returns the
        // count.
        int status = db.delete("RadioSearchTable", "user_id = ? and search = ?", new String[]{user_id, search_id});
        db.close();
        return status;
    }

    public int deleteAllRadioSearch(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes every radio search record of one user and returns the count.
        int status = db.delete("RadioSearchTable", "user_id = ?", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * 删除最早的一条话题搜索记录
     *
     * @param user_id
     */
    public int delLastRadioOneSearch(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        // Same delete-oldest pattern as delLastOneSearch, applied to RadioSearchTable.
        int status = db.delete("RadioSearchTable", "id = (select id from RadioSearchTable where user_id = ? order by time asc limit 1)", new String[]{user_id});
        db.close();
        return status;
    }

    /**
     * 话题搜索记录展现，最多10条
     *
     * @param user_id
     */
    public List<String> getAllRadioSearch(String user_id) {
        SQLiteDatabase db = getReadableDatabase();
        List<String> listSeach = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // As in getAllSearch, the loop stops at 10 entries instead of a LIMIT, so older rows
            // beyond the tenth stay stored but are not returned.
            cursor = db.rawQuery("select * from RadioSearchTable where user_id = ?  order by time desc", new String[]{user_id});
            while (cursor.moveToNext()) {
                listSeach.add(cursor.getString(cursor.getColumnIndex("search")));
                if (listSeach.size() >= 10) {
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return listSeach;
    }


}

/*
 * Maintains a per-user history of clan ids in SQLite, opening a new SQLDataBase for each operation
 * and delegating the queries to it. Access goes through one application-scoped instance whose
 * methods are all synchronized on it. updateAndAddOneHistoryClan combines these calls: it updates
 * an entry that already exists, or adds a new one. Once a user has 20 or more entries, one is
 * deleted through delLastOne before the new one is added.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

/**
 * 家族数据库
 */

public class HistoryClanManage {
    /**
     * Application context, used to build a fresh SQLDataBase in every method.
     */
    private Context mContext;

    private HistoryClanManage(Context context) {
        mContext = context;
    }

    public static HistoryClanManage getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryClanManage(context.getApplicationContext());
        }
        return instance;
    }

    private static HistoryClanManage instance;


    public synchronized ClanInfo getNewsHistoryClan(String userId) {
        return new SQLDataBase(mContext).getNewsClan(userId);
    }

    public synchronized List<ClanInfo> getAllHistoryClan(String userId) {
        return new SQLDataBase(mContext).getAllClan(userId);
    }

    public synchronized int deleteAllHistoryClan(String userId) {
        return new SQLDataBase(mContext).deleteAllClan(userId);
    }

    public synchronized int deleteAllHistoryClan() {
        return new SQLDataBase(mContext).deleteAllClan();
    }

    public synchronized int deleteOneHistoryClan(String userId, String clanId) {
        return new SQLDataBase(mContext).deleteClan(userId, clanId);

    }

    public synchronized int delLastOneClan(String userId) {
        return new SQLDataBase(mContext).delLastOne(userId);

    }

    private synchronized int updateOneHistoryClan(String userId, String clanId) {
        return new SQLDataBase(mContext).updateClan(userId, clanId);
    }

    private synchronized long addOneHistoryClan(String userId, String clanId) {
        return new SQLDataBase(mContext).addHistoryClan(userId, clanId);
    }

    /**
     * Example: with 20 stored entries and a clan id not yet present, the update touches 0 rows and
     * the size of 20 triggers delLastOneClan. The clan is then added only if that deletion removed
     * a row. With 5 entries it is added directly. The nested synchronized calls re-enter the
     * monitor this thread already holds, which Java allows.
     */
    public synchronized void updateAndAddOneHistoryClan(String userId, String clanId) {
        int row = updateOneHistoryClan(userId, clanId);
        // Going by updateClan's row count, 0 or less means this clan was not yet recorded for the
        // user.
        if (row <= 0) {
            if (getAllHistoryClan(userId).size() >= 20) {
                int delLastOne = delLastOneClan(userId);
                if (delLastOne > 0) {
                    addOneHistoryClan(userId, clanId);
                }
            } else {
                addOneHistoryClan(userId, clanId);
            }
        }


    }


}

/*
 * Tracks per-user special-gift records in SQLDataBase, through a lazily created instance bound to
 * the application context. Every call opens a new SQLDataBase, and the methods are synchronized on
 * the instance, so calls run one at a time. A record counts only on the day it was stored: a
 * lookup that finds an older date deletes the record and reports false.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;

import com.SelsaNor.Wala.domain.SpecialGiftDbList;
import com.SelsaNor.Wala.utils.TimeUtil;

import java.util.List;

public class SpecialGiftManager {

    public static SpecialGiftManager instance;
    private Context mContext;

    private SpecialGiftManager(Context context) {
        mContext = context;
    }

    public static SpecialGiftManager getInstance(Context context) {
        if (null == instance) {
            instance = new SpecialGiftManager(context.getApplicationContext());
        }
        return instance;
    }

    /*查询*/
    public synchronized List<SpecialGiftDbList> selectPrivateMsg() {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        return mChatDataBase.selectSpecialGift();
    }

    /**
     * Loads every record and scans them in order; only the first row with a matching user id
     * decides the result. Its time text must equal today's TimeUtil.getChinaStringTime string
     * exactly.
     */
    public synchronized boolean getSpecialGift(String user_id) {
        List<SpecialGiftDbList> list = selectPrivateMsg();
        for (int i = 0; i < list.size(); i++) {
            if (user_id.equals(list.get(i).getUser_id())) {
                if (list.get(i).getTime().equals(TimeUtil.getChinaStringTime())) {
                    return true;
                } else {
                    // The nested synchronized call re-enters the lock this thread already holds,
                    // so it does not block.
                    DeletePrivateMsg(user_id);
                    return false;
                }
            }
        }
        return false;
    }

    public synchronized long addSpecialGift(String user_id) {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        return mChatDataBase.addSpecialGift(user_id);
    }

    // 删除该用户的特殊礼物记录
    public synchronized void DeletePrivateMsg(String user_id) {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        mChatDataBase.deleteSpecialGift(user_id);
    }
}

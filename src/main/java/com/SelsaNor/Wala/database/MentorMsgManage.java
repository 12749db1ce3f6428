/*
 * Records a per-id click state through SQLDataBase, opening a new SQLDataBase for every call. The
 * methods synchronize on the single instance, so calls from different threads run one at a time.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;

import com.SelsaNor.Wala.domain.MentorMsgList;

public class MentorMsgManage {
    public static MentorMsgManage instance;
    private Context mContext;

    private MentorMsgManage(Context mContext) {
        this.mContext = mContext;
    }

    public static MentorMsgManage getInstance(Context mContext) {
        if (instance == null) {
            instance = new MentorMsgManage(mContext.getApplicationContext());
        }
        return instance;
    }

    public synchronized long addMentorMsg(String id, String isClick) {
        return new SQLDataBase(mContext).addMentorMsg(id, isClick);
    }

    /**
     * True only when a row exists for the id and its isClick string equals "true"; a missing row
     * or a null field gives false.
     */
    public synchronized boolean selectMsgId(String id) {
        MentorMsgList mentorMsgList = new SQLDataBase(mContext).msgClick(id);
        return mentorMsgList != null && mentorMsgList.getIsClick() != null && mentorMsgList.getIsClick().equals("true");
    }

    public synchronized long deteleIsClcik(String id) {
        return new SQLDataBase(mContext).deleteClcik(id);
    }
}

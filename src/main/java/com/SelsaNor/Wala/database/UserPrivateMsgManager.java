/*
 * Keeps a per-user private-message count in SQLDataBase, stored as a string, through a lazily
 * created instance bound to the application context. Each method is synchronized and opens a new
 * SQLDataBase. addOrUpdatePrivateMsg reads the current count, then either updates it or inserts a
 * row, so those steps run as one locked sequence on this instance.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.PrivateMsgList;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class UserPrivateMsgManager {

    public static UserPrivateMsgManager instance;
    private Context mContext;

    private UserPrivateMsgManager(Context context) {
        mContext = context;
    }

    public static UserPrivateMsgManager getInstance(Context context) {
        if (null == instance) {
            instance = new UserPrivateMsgManager(context.getApplicationContext());
        }
        return instance;
    }

    /*查询*/
    public synchronized List<PrivateMsgList> selectPrivateMsg() {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        return mChatDataBase.selectPrivateMsg();
    }


    public synchronized PrivateMsgList getPrivateMsgByUser(String user_id) {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        return mChatDataBase.getPrivateMsgByUser(user_id);
    }

    // 添加 或 更新 用户聊天 数量
    public synchronized void addOrUpdatePrivateMsg(String user_id, int number) {
        int msgNum = selectMsgNum(user_id);
        if (msgNum != 0) {
            msgNum += 1;
            long l = updatePrivateMsg(user_id, String.valueOf(msgNum));
            // A result of zero or less from the update means no row was changed, so the code falls
            // back to an insert.
            if (l <= 0) {
                addPrivateMsg(user_id, String.valueOf(number));
            }
        } else {
            addPrivateMsg(user_id, String.valueOf(number));
        }
    }

    //添加新用户
    private synchronized long addPrivateMsg(String user_id, String number) {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        return mChatDataBase.addPrivatedUser(user_id, number);
    }


    //更新 user 的 信息
    private synchronized int updatePrivateMsg(String user_id, String msgNum) {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        return mChatDataBase.updatePrivateMsg(user_id, msgNum);
    }

    // 查询 user 的 msg number
    private synchronized int selectMsgNum(String user_id) {
        // Returns 0 for a missing row, an empty count or text that is not a number, since
        // NumberUtils.toInt gives 0 on a parse failure. A stored "0" is therefore treated like a
        // missing row.
        int msg_num = 0;
        PrivateMsgList privateMsgList = getPrivateMsgByUser(user_id);
        if (privateMsgList != null) {
            String msg_num_str = privateMsgList.getMsg_num();
            if (!TextUtils.isEmpty(msg_num_str)) {
                msg_num = NumberUtils.toInt(msg_num_str);
            }
        }
        return msg_num;
    }


    // 删除用户
    public synchronized void deteleDataByUser(String user_id) {
        SQLDataBase mChatDataBase = new SQLDataBase(mContext);
        mChatDataBase.deletePrivateMsgByUser(user_id);
    }

}

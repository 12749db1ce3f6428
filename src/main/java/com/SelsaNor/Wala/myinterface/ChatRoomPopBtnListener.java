package com.SelsaNor.Wala.myinterface;

import com.SelsaNor.Wala.bean.UserDetail;

/**
 * Callbacks from the chat room pop-up menus. Every mic-seat action passes the same three values:
 * user, seat index and type string.
 */
public interface ChatRoomPopBtnListener {
    // 显示抽奖转盘
    void showLuckyWheel(String path);

    void showMPWheel(String path);

    void onCallClan(int clanId);

    //上麦
    void onUpMicListener(UserDetail userDetail, int index, String type);

    void onOutRoomListener(UserDetail userDetail, int index, String type);

    //禁麦
    void onBanMicListener(UserDetail userDetail, int index, String type);

    void onCloseMicListener(UserDetail userDetail, int index, String type);

    void onBanSpeakListener(UserDetail userDetail, int index, String type);

    void onDownMicListener(UserDetail userDetail, int index, String type);

    void onHelpMicListener(UserDetail userDetail, int index, String type);

    void onHelpMemberMicListener(UserDetail userDetail, int index, String type);

    void onClosePopListener();

    void onSendLuckNum();

    void onLockRoom(String roomId, String pwd);

    /**
     * Unlocking takes only the password, while locking also needs the room id.
     */
    void onUnlockRoom(String pwd);

    void onBuyLock(String un_lock);

    void onBuyTheme(String theme_id);

}

package com.SelsaNor.Wala.myinterface;

import com.SelsaNor.Wala.bean.UserDetail;

/**
 * Callbacks from the chat room pop-up menus. Every mic-seat action passes the same three values:
 * user, seat index and clan id.
 */
public interface ChatRoomPopBtnListener {
    // 显示抽奖转盘
    void showLuckyWheel(String path);

    void showMPWheel(String roomId);

    void onCallClan(int clanId);

    //上麦
    void onUpMicListener(UserDetail userDetail, int index, String clanId);

    void onOutRoomListener(UserDetail userDetail, int index, String clanId);

    //禁麦
    void onBanMicListener(UserDetail userDetail, int index, String clanId);

    void onCloseMicListener(UserDetail userDetail, int index, String clanId);

    void onBanSpeakListener(UserDetail userDetail, int index, String clanId);

    void onDownMicListener(UserDetail userDetail, int index, String clanId);

    void onHelpMicListener(UserDetail userDetail, int index, String clanId);

    void onHelpMemberMicListener(UserDetail userDetail, int index, String clanId);

    void onClosePopListener();

    void onSendLuckNum();

    void onLockRoom(String roomId, String pwd);

    /**
     * Unlocking takes only the password, while locking also needs the room id.
     */
    void onUnlockRoom(String pwd);

    void onBuyLock(String un_lock);

    void onBuyTheme(String roomId);

}

package com.SelsaNor.Wala.callback.roomlock;

public interface EnterRoomCallback {
    void enterRoom(boolean isSkip, boolean enterNewChatRoom, String clanId);

    void onNeedPwd(boolean isSkip, String clanId);

    void verifyPwdSuccess(boolean isSkip, boolean enterNewChatRoom, String clanId);

    /**
     * Failure passes isSkip like the other methods, then a code and message instead of the clan id.
     */
    void enterRoomFail(boolean isSkip, String code, String msg);
}

package com.SelsaNor.Wala.callback.roomlock;

public interface EnterRoomCallback {
    void enterRoom(boolean isValidRoom, boolean isRoomOwner, String toastMsg);

    void onNeedPwd(boolean isValidRoom, String toastMsg);

    void verifyPwdSuccess(boolean isValidRoom, boolean isRoomOwner, String toastMsg);

    /**
     * Failure reports validity through isValidRoomCode, while the other methods use isValidRoom.
     */
    void enterRoomFail(boolean isValidRoomCode, String code, String msg);
}

package com.SelsaNor.Wala.callback.roomlock;

public interface UseRoomLockCallback {
    void onUseLockSuccess(String ticket,boolean lockOn);

    /**
     * Failure still passes the ticket, alongside the code and message strings.
     */
    void onUseLockFail(String code,String msg,String ticket);
}

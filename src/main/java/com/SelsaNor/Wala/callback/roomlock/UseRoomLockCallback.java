package com.SelsaNor.Wala.callback.roomlock;

public interface UseRoomLockCallback {
    void onUseLockSuccess(String clanId,boolean isLock);

    /**
     * Failure still passes the clan id, ahead of the code and message strings.
     */
    void onUseLockFail(String clanId,String code,String msg);
}

package com.SelsaNor.Wala.callback.account;

public interface UserStatusCallback {

    void onUserOffline();

    void onUserOnline();

    /**
     * Failure carries a message and a boolean flag; online and offline carry nothing.
     */
    void onRequsetFail(String faildMsg, boolean isDetail);
}

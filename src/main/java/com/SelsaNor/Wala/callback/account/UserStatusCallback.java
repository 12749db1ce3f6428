package com.SelsaNor.Wala.callback.account;

public interface UserStatusCallback {

    void onUserOffline();

    void onUserOnline();

    /**
     * Failure carries the server code and whether the failed request was the online (true) or the
     * offline (false) one; online and offline carry nothing.
     */
    void onRequsetFail(String code, boolean isOnline);
}

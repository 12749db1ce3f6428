package com.SelsaNor.Wala.callback.friend;

/**
 * Success returns the userId with an int result; failure gives only an error code.
 */
public interface FriendRequestCallback {
    void onStartRequest();
    void onFriendRequstSuccess(String userId, int isResult);
    void onFriendRequestFail(String errorCode);
}

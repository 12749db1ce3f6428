package com.SelsaNor.Wala.callback.friend;

/**
 * Success returns the action type with the list position; failure gives only a message.
 */
public interface FriendRequestCallback {
    void onStartRequest();
    void onFriendRequstSuccess(String type, int position);
    void onFriendRequestFail(String msg);
}

package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.friend.FriendContactCallback;
import com.SelsaNor.Wala.callback.friend.FriendFacebookCallback;
import com.SelsaNor.Wala.callback.friend.FriendListCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.callback.friend.ReportCallback;
import com.facebook.AccessToken;

public interface FriendModel {

    void getFriendRequest(int page, FriendListCallback callback);

    void getAddFriendRequest(int page, FriendListCallback callback);

    void getMyFriends(int page, FriendListCallback callback);

    /**
     * Each friend action here takes a readStatus int and a user id and answers through
     * FriendRequestCallback.
     */
    void addBlackRequest(int readStatus, String userId, FriendRequestCallback callback);

    void removeFriendRequest(int readStatus, String userId, FriendRequestCallback callback);

    void sendAddFriendRequest(int readStatus, String userId, FriendRequestCallback callback);

    void agreeFriendRequest(int readStatus, String userId, FriendRequestCallback callback);

    void refuseFriendRequest(int readStatus, String userId, FriendRequestCallback callback);

    void deleteFriendRequest(int readStatus, String userId, FriendRequestCallback callback);

    /**
     * Two Facebook routes: this one takes the SDK's AccessToken object, getFacebookFriendByApp a
     * plain token string.
     */
    void getFacebookFriend(AccessToken currentAccessToken, FriendFacebookCallback callback);

    void getFacebookFriendByApp(String token, FriendFacebookCallback callback);

    /**
     * phones is a single String, passed together with a page number.
     */
    void getContactFriendByApp(int page, String phones, FriendContactCallback callback);

    void report(String userId, ReportCallback callback);

}

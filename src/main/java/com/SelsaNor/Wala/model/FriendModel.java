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
     * Each friend action here takes an index int and a user id and answers through
     * FriendRequestCallback, which gets the index back.
     */
    void addBlackRequest(int index, String userId, FriendRequestCallback callback);

    void removeFriendRequest(int index, String userId, FriendRequestCallback callback);

    void sendAddFriendRequest(int index, String userId, FriendRequestCallback callback);

    void agreeFriendRequest(int index, String userId, FriendRequestCallback callback);

    void refuseFriendRequest(int index, String userId, FriendRequestCallback callback);

    void deleteFriendRequest(int index, String userId, FriendRequestCallback callback);

    /**
     * Two Facebook routes: this one takes the SDK's AccessToken object, getFacebookFriendByApp a
     * plain string of comma-joined Facebook ids.
     */
    void getFacebookFriend(AccessToken currentAccessToken, FriendFacebookCallback callback);

    void getFacebookFriendByApp(String facebookIds, FriendFacebookCallback callback);

    /**
     * phones is a single String, passed together with a reqType that is only handed back.
     */
    void getContactFriendByApp(int reqType, String phones, FriendContactCallback callback);

    void report(String userId, ReportCallback callback);

}

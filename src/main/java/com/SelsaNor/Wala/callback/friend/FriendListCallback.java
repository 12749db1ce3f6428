package com.SelsaNor.Wala.callback.friend;

import com.SelsaNor.Wala.bean.Friend;

import java.util.List;

/**
 * Errors carry the same int type as successes; only success reports totalPages.
 */
public interface FriendListCallback {
    void onFriends(int type, int totalPages, List<Friend> friends);
    void onFriendError(String errorCode, String message, int type);
}

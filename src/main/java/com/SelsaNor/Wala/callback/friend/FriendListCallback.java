package com.SelsaNor.Wala.callback.friend;

import com.SelsaNor.Wala.bean.Friend;

import java.util.List;

/**
 * Errors carry the same page as successes; only success reports count (-1 for the plain friend
 * list, which has no total).
 */
public interface FriendListCallback {
    void onFriends(int page, int count, List<Friend> friends);
    void onFriendError(String errorCode, String message, int page);
}

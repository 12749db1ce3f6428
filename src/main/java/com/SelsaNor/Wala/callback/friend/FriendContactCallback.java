/*
 * Reports contact-friend loading through a start notice, an int type with a friend list, or an
 * error code with a message.
 */
package com.SelsaNor.Wala.callback.friend;

import com.SelsaNor.Wala.bean.ContactFriend;

import java.util.List;

public interface FriendContactCallback {
    void onContactFriends(int type, List<ContactFriend> data);
    void onContactFriendError(String errorCode, String message);
    void onStartContact();
}

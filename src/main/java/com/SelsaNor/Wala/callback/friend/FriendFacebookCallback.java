/*
 * Two separate success methods hand back a FacebookFriend list and a Friend list, and both share
 * one string-only error method.
 */
package com.SelsaNor.Wala.callback.friend;

import com.SelsaNor.Wala.bean.FacebookFriend;
import com.SelsaNor.Wala.bean.Friend;

import java.util.List;

public interface FriendFacebookCallback {
    void getFacebookFriends(List<FacebookFriend> data);
    void getUsingAppByFacebookFriend(List<Friend> data);
    void onFriendsError(String msg);
}

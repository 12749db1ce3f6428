/*
 * Two independent results are declared: an int totalPage with a Live list, and a list of user
 * Strings, with no failure method.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.Live;

import java.util.List;

public interface LiveListCallback {
    void onLiveList(int totalPage, List<Live> liveList);
    void onLiveFollowAvatar(List<String> userList);
}

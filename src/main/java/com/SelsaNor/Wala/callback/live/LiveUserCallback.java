/*
 * The two onLiveUserList overloads differ by arity: one takes an int type, the other takes total
 * and pk ints before the list.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveUser;

import java.util.List;

public interface LiveUserCallback {
    void onLiveUserList(int type, List<LiveUser> data);
    void onLiveUserList(int total, int pk, List<LiveUser> data);
}

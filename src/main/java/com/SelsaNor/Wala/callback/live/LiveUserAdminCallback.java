/*
 * Success passes a LiveUser list and failure passes ret and error_msg. Here onLiveUserList takes
 * only the list, unlike the overloads in LiveUserCallback.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveUser;

import java.util.List;

public interface LiveUserAdminCallback {
    void onLiveUserList(List<LiveUser> data);

    void onLiveUserFail(String ret, String error_msg);
}

/*
 * Success passes a list of LiveUser; failure passes code and message strings.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveUser;

import java.util.List;

public interface PkScoreListCallback {
    void onPkScoreListSuccess(List<LiveUser> liveUserList);
    void onPkScoreListFail(String code, String msg);
}

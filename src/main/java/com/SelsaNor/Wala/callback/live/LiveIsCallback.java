/*
 * Success passes isFollowed as a boolean and startLiveStatus as a String.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveIsCallback {
    void onLiveIsFail(String ret, String error_msg);

    void onLiveIsSuccess(boolean isFollowed, String startLiveStatus);
}

/*
 * Success passes isFollowed as a String rather than a boolean, and failure passes ret and msg.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveFollowCallback {
    void liveFollowFail(String ret, String msg);

    void liveFollowSuccess(String isFollowed);
}

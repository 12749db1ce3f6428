/*
 * Success passes restTime as a double with pkid and a LivePkInfo, while failure carries nothing.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LivePkInfo;

public interface LivePkInfoCallback {
    void getLivePkInfo(double restTime, String pkid, LivePkInfo livePkInfo);

    void getLivePkInfoFail();
}

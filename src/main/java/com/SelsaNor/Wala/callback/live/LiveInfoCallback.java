/*
 * Loading live info ends either in an error code with a message or in one LiveInfo.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveInfo;

public interface LiveInfoCallback {
    void getLiveInfoFail(String errorCode, String message);

    void getLiveInfoSuccess(LiveInfo liveInfoBean);
}

/*
 * Failure passes ret and errorCode with no separate message, and success passes one LiveRedConfig.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveRedConfig;

public interface LiveRedConfigCallback {
    void getLiveRedConfigFail(String ret, String errorCode);

    void getLiveRedConfigSuccess(LiveRedConfig liveRedConfig);
}

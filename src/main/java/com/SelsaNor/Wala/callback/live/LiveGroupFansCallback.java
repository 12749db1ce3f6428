/*
 * Loading group fans ends either in an error code with a message or in one LiveGroupFansBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveGroupFansBean;

public interface LiveGroupFansCallback {
    void getGroupFansFail(String errorCode, String message);

    void getGroupFansSuccess(LiveGroupFansBean liveGroupFansBean);
}

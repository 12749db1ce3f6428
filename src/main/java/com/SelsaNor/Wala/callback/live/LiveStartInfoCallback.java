/*
 * Loading start info ends either in ret with error_msg or in one LiveStartBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveStartBean;

public interface LiveStartInfoCallback {
    void onLiveStartInfoFail(String ret, String error_msg);

    void onLiveStartInfoSuccess(LiveStartBean dataBean);
}

/*
 * The apply-read request yields either ret with error_msg or one LiveReadBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveReadBean;

public interface LiveApplyReadCallback {
    void onApplyReadFail(String ret, String error_msg);

    void onApplyReadSuccess(LiveReadBean dataBean);
}

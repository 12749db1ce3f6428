/*
 * The apply-info request yields either ret with error_msg or one LiveConditionBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveConditionBean;

public interface LiveApplyInfoCallback {
    void onApplyInfoFail(String ret, String error_msg);

    void onApplyInfoSuccess(LiveConditionBean dataBean);
}

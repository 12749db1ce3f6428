/*
 * Delivers a VipPriceBean.DataBean on success, or a code string on failure.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.VipPriceBean;

public interface VipRequestCallBack {
    void onSuccess(VipPriceBean.DataBean data);
    void onFail(String code);
}

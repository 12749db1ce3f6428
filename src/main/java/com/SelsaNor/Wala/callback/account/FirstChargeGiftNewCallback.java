/*
 * Same method name as FirstChargeGiftCallback, but it adds a title string and uses
 * FirstRechargeNewBean items.
 */
package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.FirstRechargeNewBean;

import java.util.List;

public interface FirstChargeGiftNewCallback {
    void getChagreGiftList(String title, List<FirstRechargeNewBean> firstRechargeNewBeanData);
}

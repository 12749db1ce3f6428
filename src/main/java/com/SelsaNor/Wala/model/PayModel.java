/*
 * Loads recharge activities, creates a prepay order by package id and pays a Purchase; both order
 * calls carry a page URL and answer on PayCallback.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.pay.PayCallback;
import com.SelsaNor.Wala.callback.pay.RechargeActivityCallback;
import com.SelsaNor.Wala.utils.googleutils.Purchase;

public interface PayModel {

    void getRechargeActivity(RechargeActivityCallback callback);

    void getPrepayOrder(String packageId, String pageUrl, String orderSource, PayCallback callback);


    void payOrder(Purchase purchase, String pageUrl, PayCallback callback);

}

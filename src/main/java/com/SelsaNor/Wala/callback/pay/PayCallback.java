/*
 * Holds a success and a failure method for a prepay order and for a pay order; prepay success
 * passes order and product ids as strings.
 */
package com.SelsaNor.Wala.callback.pay;

import com.SelsaNor.Wala.bean.FirstChargeGift;
import com.SelsaNor.Wala.utils.googleutils.Purchase;

import java.util.List;

public interface PayCallback {
    void onPrepayOrderSuccess(String orderId,String productId);
    void onPrepayOrderFail(String code);

    void onPayOrderSuccess(Purchase purchase,List<FirstChargeGift> chargeGiftList);
    /**
     * Pay failure still passes the Purchase, after the order id and message.
     */
    void onPayOrderFail(String orderId, String msg,Purchase purchase);
}

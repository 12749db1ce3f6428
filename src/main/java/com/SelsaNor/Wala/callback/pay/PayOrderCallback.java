/*
 * Success passes an order id string; failure passes code and message strings.
 */
package com.SelsaNor.Wala.callback.pay;

public interface PayOrderCallback {
    void getPayOrderSuc(String orderId);
    void getPayOrderFail(String code,String msg);
}

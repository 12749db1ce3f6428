/*
 * Callbacks for a purchase's start, success and failure with code and message.
 */
package com.SelsaNor.Wala.utils.googleutils;

public interface PayListener {
    void onStarPay();
    void onPaySuccess();
    void onPayFail(String resultCode,String errMsg);
}

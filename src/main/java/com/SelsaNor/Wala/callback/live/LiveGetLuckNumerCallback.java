/*
 * A single method reports both outcomes through isSuccess and passes three Strings alongside it.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveGetLuckNumerCallback {
    void onSendLuckNum(boolean isSuccess, String luckNumer, String coins, String luckNum);
}

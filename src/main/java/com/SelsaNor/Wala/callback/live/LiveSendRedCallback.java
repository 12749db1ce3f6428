/*
 * Success returns only curCoin as a String, and failure passes ret and error_msg.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveSendRedCallback {
    void onSendRedFail(String ret, String error_msg);

    void onSendRedSuc(String curCoin);
}

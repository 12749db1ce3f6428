/*
 * Success passes only endTime as a String, and failure passes ret and error_msg.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveStartUpdaInfoCallback {
    void onLiveStartUpdateFail(String ret, String error_msg);

    void onLiveStartUpdateSuccess(String endTime);
}

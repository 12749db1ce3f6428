/*
 * Success passes id and status as Strings, and failure passes an error code and a message.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveQueryCallback {
    void getLiveQueryFail(String errorCode, String message);

    void getLiveQuerySuccess(String id, String status);
}

/*
 * Success carries no data, and failure passes an error code and a message as Strings.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveGroupCallback {
    void getLiveGroupFail(String errorCode, String message);

    void getLiveGroupSuccess();
}

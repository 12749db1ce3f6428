/*
 * Success passes curCoin as a String with a showPop boolean, and failure passes a code and a
 * message.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveFinishTaskCallback {
    void postLiveFinishTaskFail(String errorCode, String message);

    void postLiveFinishTaskSuccess(String curCoin, boolean showPop);
}

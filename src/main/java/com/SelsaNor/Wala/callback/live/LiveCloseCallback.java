/*
 * On success, liveTime, curCoin, maxUser and fansNum all arrive as Strings rather than numbers.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveCloseCallback {
    void liveCloseFail(String errorCode, String message);

    void liveCloseSuccess(String liveTime, String curCoin, String maxUser, String fansNum);

}

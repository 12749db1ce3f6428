/*
 * Success passes awardTotal and curCoin as Strings with an isFree flag, and failure passes ret and
 * error_msg.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveSendGiftCallback {
    void onSendGiftSuc(String awardTotal, String curCoin, boolean isFree);

    void onSendGiftFail(String ret, String error_msg);
}

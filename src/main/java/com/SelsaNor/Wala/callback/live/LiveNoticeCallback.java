/*
 * Success passes uid, to_uid and curRole as Strings and type as an int.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveNoticeCallback {
    void onNoticeFail(String ret, String error_msg);

    void onNoticeSuccess(String uid, String to_uid, int type, String curRole);
}

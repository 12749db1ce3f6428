/*
 * Signals clan stick success with no data, or failure code and message.
 */
package com.SelsaNor.Wala.callback.clan;

public interface StickClanCallback {

    void onStickClanSuccess();

    void onStickClanFail(String code, String msg);
}

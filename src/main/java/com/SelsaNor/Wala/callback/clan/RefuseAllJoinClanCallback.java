/*
 * Signals refusal of all clan join requests, or an error message.
 */
package com.SelsaNor.Wala.callback.clan;

public interface RefuseAllJoinClanCallback {
    void onRefuseAlljoin();

    void onError(String msg);
}

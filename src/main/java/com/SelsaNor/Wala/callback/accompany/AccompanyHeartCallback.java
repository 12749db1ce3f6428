/*
 * Success and failure signals, neither of which carries any data.
 */
package com.SelsaNor.Wala.callback.accompany;

public interface AccompanyHeartCallback {
    void onHeartSuccess();
    void onHeartFailer();
}

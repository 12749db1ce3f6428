/*
 * Both outcomes pass only isConnected, so failure carries no message or code.
 */
package com.SelsaNor.Wala.callback.live;

//上麦和下麦回调
public interface LiveConnMicCallback {
    void onSwitchFail(boolean isConnected);
    void onSwitchSuccess(boolean isConnected);
}

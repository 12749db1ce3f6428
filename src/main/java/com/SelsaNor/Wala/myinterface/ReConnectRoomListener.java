/*
 * Room reconnection callbacks: success, failure, and a signal to reconnect now.
 */
package com.SelsaNor.Wala.myinterface;

public interface ReConnectRoomListener {
    void onReconnectSuccess();

    void onReconnectFail();

    void onNowReconnect();
}

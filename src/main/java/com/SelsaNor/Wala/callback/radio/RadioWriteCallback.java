package com.SelsaNor.Wala.callback.radio;

public interface RadioWriteCallback {
    /**
     * Success passes the radio id, while failure passes nothing at all.
     */
    void onWriteSuccess(String radioId);
    void onWriteFial();
}

package com.SelsaNor.Wala.callback.radio;

public interface RadioWriteCallback {
    /**
     * Success passes a code string, while failure passes nothing at all.
     */
    void onWriteSuccess(String code);
    void onWriteFial();
}

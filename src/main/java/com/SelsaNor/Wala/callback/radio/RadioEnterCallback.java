package com.SelsaNor.Wala.callback.radio;

public interface RadioEnterCallback {
    /**
     * Success passes one boolean named my, and failure passes code and message strings.
     */
    void onRadiosuccess(boolean my);
    void onRadioFail(String code, String msg);
}

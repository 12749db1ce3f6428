package com.SelsaNor.Wala.callback.radio;

public interface RadioEnterCallback {
    /**
     * Success passes isEnter (true after entering, false after leaving), and failure passes code
     * and message strings.
     */
    void onRadiosuccess(boolean isEnter);
    void onRadioFail(String code, String msg);
}

package com.SelsaNor.Wala.callback;

import android.support.v7.widget.SwitchCompat;

public interface SwitchCallback {
    /**
     * switches is varargs; implementations must handle an empty array when it is omitted. On success
     * it holds the stranger-message switch and then the modify switch.
     */
    void onSwitchInfo(boolean isSuccess,boolean... switches);

    void onSwitchStatus(boolean isOpen, SwitchCompat btnSwitch);
}

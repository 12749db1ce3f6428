package com.SelsaNor.Wala.callback;

import android.support.v7.widget.SwitchCompat;

public interface SwitchCallback {
    /**
     * switches is varargs; implementations must handle an empty array when it is omitted. On success
     * it holds the stranger-message switch, the modify switch, and the voice and video call switches.
     */
    void onSwitchInfo(boolean isSuccess,boolean... switches);

    void onSwitchStatus(boolean isOpen, SwitchCompat btnSwitch);
}

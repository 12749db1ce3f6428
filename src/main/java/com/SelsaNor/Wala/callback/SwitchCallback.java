package com.SelsaNor.Wala.callback;

import android.support.v7.widget.SwitchCompat;

public interface SwitchCallback {
    /**
     * isOpenGuest is varargs; implementations must handle an empty array when it is omitted.
     */
    void onSwitchInfo(boolean isOpenSwitch,boolean... isOpenGuest);

    void onSwitchStatus(boolean isOpen, SwitchCompat btnSwitch);
}

package com.SelsaNor.Wala.callback.clan;

public interface UpdateApplySwitchCallback {
    void onApplySwitchSuccess(boolean isSwitch);
    /**
     * Failure passes the requested switch value (the one that did not apply), not the old one.
     */
    void onAppluSwitchFail(boolean isOpen, String msg);
}

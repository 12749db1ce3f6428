package com.SelsaNor.Wala.callback.clan;

public interface UpdateApplySwitchCallback {
    void onApplySwitchSuccess(boolean isSwitch);
    /**
     * Failure passes the old switch value instead of the new one.
     */
    void onAppluSwitchFail(boolean switchOld, String msg);
}

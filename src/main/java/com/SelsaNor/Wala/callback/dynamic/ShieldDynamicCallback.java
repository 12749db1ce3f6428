package com.SelsaNor.Wala.callback.dynamic;

public interface ShieldDynamicCallback {
    /**
     * Success returns the dynamic id as an int, unlike the String id in PublishDynamicCallback.
     */
    void shieldDynamicSuccess(int dynamicId);
    void shieldDynamicFailer(String message);
}

package com.SelsaNor.Wala.callback.dynamic;

public interface ShieldDynamicCallback {
    /**
     * Success returns the list position of the shielded dynamic as an int.
     */
    void shieldDynamicSuccess(int position);
    void shieldDynamicFailer(String message);
}

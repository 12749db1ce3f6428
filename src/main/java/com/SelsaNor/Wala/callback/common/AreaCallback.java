package com.SelsaNor.Wala.callback.common;

public interface AreaCallback {
    /**
     * Code and name arrive as two strings in one call, with no error method.
     */
    void onAreaInfo(String code, String name);
}

package com.SelsaNor.Wala.callback.common;

public interface AreaCallback {
    /**
     * Area name and area code arrive as two strings in one call, with no error method.
     */
    void onAreaInfo(String areaName, String areaCode);
}

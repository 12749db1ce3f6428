package com.SelsaNor.Wala.callback;

/**
 * isOpen, isCanReceive and totalGold all arrive as strings; there is no failure method.
 */
public interface PrivilegeStatusCallback {
    void onSuccess(String isOpen, String isCanReceive, String totalGold);
}

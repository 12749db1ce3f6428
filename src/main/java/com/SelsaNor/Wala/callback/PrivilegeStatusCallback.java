package com.SelsaNor.Wala.callback;

/**
 * Type, time and level all arrive as strings; there is no failure method.
 */
public interface PrivilegeStatusCallback {
    void onSuccess(String type, String time, String level);
}

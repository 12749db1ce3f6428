/*
 * Passes a system time as a long, along with a date string.
 */
package com.SelsaNor.Wala.callback;

public interface SysTimeCallback {
    void onSysTime(long sysTime, String date);
}

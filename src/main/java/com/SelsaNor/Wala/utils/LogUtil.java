/*
 * Logging wrappers that pass through to android.util.Log only while isDebug is true;
 * String.valueOf turns a null message into the text "null", so Log never receives null.
 */
package com.SelsaNor.Wala.utils;

import android.util.Log;

/**
 * 日志工具：统一开关
 */
public class LogUtil {
    /** Debug logging switch. */
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }
}

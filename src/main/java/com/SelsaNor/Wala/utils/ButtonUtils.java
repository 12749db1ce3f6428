package com.SelsaNor.Wala.utils;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {
    private static final long DIFF = 500;
    private static long lastClickTime = 0;

    /** True when the previous click was less than 500 ms ago; the click should then be ignored. */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        if (delta >= 0 && delta < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

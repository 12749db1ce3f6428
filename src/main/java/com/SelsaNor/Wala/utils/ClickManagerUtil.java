package com.SelsaNor.Wala.utils;

/**
 * 点击频率控制: isFastClick() is true when a click may go ahead (at least 1 s since the last one).
 */
public class ClickManagerUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}

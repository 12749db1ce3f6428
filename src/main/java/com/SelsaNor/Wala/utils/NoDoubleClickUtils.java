/*
 * Debounces taps by comparing the current time with the last recorded tap. Both methods share
 * lastClickTime and a 500 ms window, so a call to either one resets the window for both.
 */
package com.SelsaNor.Wala.utils;

public class NoDoubleClickUtils {
    private static long lastClickTime;
    private final static int SPACE_TIME500 = 500;
    private final static int SPACE_TIME = 500;//间隔500ms


    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis(); //当前系统时间
        boolean isClick2;
        // Taps at 1000 and 1400 ms return true for the second, since 400 is within 500; taps at
        // 1000 and 1600 ms return false.
        isClick2 = currentTime - lastClickTime <= SPACE_TIME500; //判断是否是执行了双击事件
        lastClickTime = currentTime; //把当前点击的时间给第一次的点击设置，便完成一次双击判断
        return isClick2;
    }
    //防止按钮多次点击，之后防重复点击
    public synchronized static boolean isDoubleClick2() {
        long curClickTime = System.currentTimeMillis();

        // 判断两次点击的间隔，如果不大于500，则认为是多次无效点击
        boolean flag = curClickTime - lastClickTime <= SPACE_TIME;
        lastClickTime = curClickTime;
        return flag;
    }
}

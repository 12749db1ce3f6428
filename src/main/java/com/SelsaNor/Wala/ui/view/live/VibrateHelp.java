/*
 * Static helpers that vibrate the device through the system vibrator service, either for a fixed
 * time or by an on/off pattern that plays once or repeats from an index. Every start call fetches
 * the service again and stores it in one shared static field, and stop cancels whatever that field
 * holds.
 */
package com.SelsaNor.Wala.ui.view.live;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelp {
    /**
     * Each start call sets this field, and stop does nothing while it is still null.
     */
    private static Vibrator vibrator;

    /**
     * 1）纯震动
     * <p>
     * getSystemService(Context.VIBRATOR_SERVICE);获取震动服务
     * vibrator.vibrate(1000);震动指定的的毫秒时间
     * 不管以后在不在这界面，都会震动 1000毫秒
     * 停止需要调用单独的cancel方法
     */
    public static void vSimple(Context mContext, int milliseconds) {
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 2）按照某一个频率震动
     * 静止 等待nms,震动nms，静止 等待nms，震动nms……
     * repeat参数设置为-1，表示不重复，只震动一次,表示震动一次，自动停止
     * 如果需要重复震动，设置pattern时，在最后面添加这个参数就行了。
     * 表示从指定的下标开始无限次循环震动，每次震动间隔按照数组的顺序来走就行了。
     *
     * @param pattern  震动数组
     */
    public static void vSimple(Context mContext, long[] pattern) {
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, -1);
    }

    /**
     * 3）按照某一个频率震动-多次
     *
     * @param pattern  震动数组
     * @param repeat   从第几个位置开始震动，并不是讲一个震动完再来下次震动
     */
    public static void vComplicated(Context mContext, long[] pattern, int repeat) {
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    public static void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}

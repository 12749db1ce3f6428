/*
 * Click listener that drops any click arriving within 2000 ms of the last accepted click.
 */
package com.SelsaNor.Wala.mylistener;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

public abstract class onMultiClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于2000毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * The field is static, so every instance shares the gap: an accepted click on one button also
     * blocks the others for two seconds.
     */
    private static long lastClickTime;

    public abstract void onMultiClick(View v);


    @Override
    public void onClick(View v) {
        // Tracking runs for every click, including dropped ones.
        Tracker.onClick(v);
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes. After an accepted click at t, a
        // click at t+1500 is dropped and one at t+2100 is accepted, because only accepted clicks
        // update the time.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);

        }
    }
}

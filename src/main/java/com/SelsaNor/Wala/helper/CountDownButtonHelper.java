/*
 * Runs a whole-second countdown on a Button or AppCompatTextView. The view is disabled on start,
 * shows the remaining seconds on each tick, and gets its default text back and is enabled again on
 * finish, after which an optional OnFinishListener is notified. Each constructor builds an Android
 * CountDownTimer that writes to its view, and start() runs it. The listener is read when the timer
 * finishes, so it can be set after start.
 */
package com.SelsaNor.Wala.helper;

import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.widget.Button;

/**
 * 倒计时Button 帮助类
 */
public class CountDownButtonHelper {

    /**
     * Set only by the two text-view constructors; button is set only by the Button one, so exactly
     * one of them is non-null.
     */
    private AppCompatTextView tv;
    private CountDownTimer countDownTimer;

    public interface OnFinishListener {
        void finish();
    }

    private OnFinishListener listener;

    /**
     * 构造函数
     *
     * @param button      倒计时Button
     * @param defaultText 默认文本
     * @param millis      总时长 单位：秒
     * @param interval    时间间隔 单位：秒
     */
    public CountDownButtonHelper(final Button button, final String defaultText, int millis, int interval) {
        this.button = button;
        // millis and interval are in seconds: with 60 and 1, the timer runs 60000 ms and ticks
        // every 990 ms, 10 ms under the interval.
        countDownTimer = new CountDownTimer(millis * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before dividing rounds values just under a whole second up, e.g. a
                // tick at 59985 ms gives (59985+15)/1000 = 60, shown as "60s".
                button.setText(((millisUntilFinished + 15) / 1000) + "s");
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + ((millisUntilFinished + 15) / 1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultText);
                if (listener != null)
                    listener.finish();
            }
        };
    }

    /**
     * 构造函数
     *
     * @param tv          倒计时
     * @param defaultText 默认文本
     * @param millis      总时长 单位：秒
     * @param interval    时间间隔 单位：秒
     */
    public CountDownButtonHelper(final AppCompatTextView tv, final String defaultText, int millis, int interval) {
        this.tv = tv;
        countDownTimer = new CountDownTimer(millis * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(((millisUntilFinished + 15) / 1000) + "s");
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + ((millisUntilFinished + 15) / 1000));
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(defaultText);
                if (listener != null)
                    listener.finish();
            }
        };
    }

    /**
     * 构造函数
     *
     * @param tv          倒计时
     * @param defaultText 默认文本
     * @param startText   倒计时格式文本
     * @param millis      总时长 单位：秒
     * @param interval    时间间隔 单位：秒
     */
    public CountDownButtonHelper(final AppCompatTextView tv, final String defaultText, final String startText,
                                 int millis, int interval) {
        this.tv = tv;
        // startText is a format string given the remaining whole seconds as a long, e.g. "%d s"
        // gives "59 s".
        countDownTimer = new CountDownTimer(millis * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(String.format(startText, ((millisUntilFinished + 15) / 1000)));
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + ((millisUntilFinished + 15) / 1000));
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(defaultText);
                if (listener != null)
                    listener.finish();
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Only the view set by the constructor used is disabled; onFinish enables it again.
        if (button != null)
            button.setEnabled(false);
        if (tv != null)
            tv.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * 倒计时结束监听
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Left null when a text-view constructor was used, which start() checks for.
     */
    private Button button;

}

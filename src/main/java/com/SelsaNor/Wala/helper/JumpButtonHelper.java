/*
 * Drives a countdown on a button by showing a fixed prefix plus the remaining whole seconds on
 * each tick. When the timer finishes it restores the prefix and notifies an optional listener.
 * This class only ever enables the button, in start() and again when the timer finishes.
 */
package com.SelsaNor.Wala.helper;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;

public class JumpButtonHelper {

    private Button button;
    private CountDownButtonHelper.OnFinishListener listener;
    private CountDownTimer countDownTimer;

    public JumpButtonHelper(Button button, String defaultText, int totalTime, int interval) {
        this.button = button;
        // Times are given in seconds, and the tick step is 10 ms shorter than requested. For
        // example, totalTime 5 and interval 1 give a 5000 ms timer that ticks every 990 ms.
        countDownTimer = new CountDownTimer(1000 * totalTime,(1000*interval)-10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The +15 ms pad keeps a slightly early tick on its intended second: 3986 ms left
                // shows (3986+15)/1000 = 4, not 3.
                button.setText(defaultText + ((millisUntilFinished+15)/1000));
                Log.d("CountDownButtonHelper", "time = " +millisUntilFinished+" text = " + ((millisUntilFinished+15)/1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultText);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        button.setEnabled(true);
        countDownTimer.start();
    }

    public void setOnFinishListener(CountDownButtonHelper.OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}

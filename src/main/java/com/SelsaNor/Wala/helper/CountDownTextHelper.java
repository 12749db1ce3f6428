/*
 * Formats a countdown in milliseconds into clock text on AppCompatTextViews, using an Android
 * CountDownTimer that ticks every interval seconds minus 10 ms. The first constructor writes a
 * label plus H:MM:SS or MM:SS into one view and hides it on finish. The second writes hours,
 * minutes and seconds into three separate views. The third writes one view with an optional day
 * part. start and stop run and cancel the timer, and on finish the shared listener is called.
 */
package com.SelsaNor.Wala.helper;

import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;

import com.SelsaNor.Wala.utils.LogUtil;

/**
 * 倒计时文本帮助类
 */
public class CountDownTextHelper {
    private AppCompatTextView textView;
    private CountDownTimer countDownTimer;

    /**
     * Typed as CountDownButtonHelper.OnFinishListener, the type setOnFinishListener accepts.
     */
    public CountDownButtonHelper.OnFinishListener listener;
    /**
     * Updated on each tick only by the first constructor's timer and reset to 0 on its finish;
     * with the other constructors getMtime stays 0.
     */
    private long mtime = 0;
    private int mday = 0;
    private int mhour = 0;
    private int mmin = 0;

    public CountDownTextHelper(final AppCompatTextView button, long millis, int interval, final String text) {
        this.textView = button;

        // Unlike CountDownButtonHelper, millis here is in milliseconds; interval is still in
        // seconds.
        countDownTimer = new CountDownTimer(millis, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                mtime = millisUntilFinished;
                // Worked example for 3725000 ms: hours 3725015/3600000 = 1, minutes 125015/60000 =
                // 2, remainder 3725000-3600000-120000 = 5000, seconds (5000+15)/1000 = 5.
                int hNum  = (int) (millisUntilFinished + 15) / (60 * 60 * 1000);
                int mNum = (int) ((millisUntilFinished + 15 - (hNum * 60 * 60 * 1000)) / (60 * 1000));
                long lNum = millisUntilFinished  - (hNum * 60*  60 * 1000) - (mNum * 60 * 1000);
                String min;
                if (mNum > 9) {
                    min = mNum+"";
                } else {
                    min = "0" + mNum ;
                }
                // With the example, hours > 0 and seconds < 10 give text + "  1:02:05"; with under
                // one hour the hours are left out, e.g. "  02:05".
                if (hNum > 0) {
                    if (((lNum+ 15) / 1000 )< 10) {
                        button.setText(text+"  " + hNum + ":" + min + ":" + "0"+((lNum+ 15) / 1000));
                    } else {
                        button.setText(text+"  " + hNum + ":" + min + ":" + ((lNum + 15) / 1000));
                    }
                } else {
                    if (((lNum+ 15) / 1000 )< 10) {
                        button.setText(text+"  " + min + ":" + "0"+((lNum + 15) / 1000));
                    } else {
                        button.setText(text+"  " + min + ":" + ((lNum + 15) / 1000));
                    }
                }
                Log.d("CountDownButtonHelper", "time = " + mNum + " text = " + ((lNum + 15) / 1000));
            }

            @Override
            public void onFinish() {
                mtime = 0;
                if (listener != null)
                    listener.finish();
                // The view is hidden after the listener runs; stop() does not run this, since
                // CountDownTimer.cancel does not call onFinish.
                textView.setVisibility(View.GONE);
            }

        };
    }

    public CountDownTextHelper(AppCompatTextView buttonSendLiveGiftTime,AppCompatTextView buttonSendLiveGifthour,AppCompatTextView buttonSendLiveGifSec,
                               long millis, int interval) {

        // textView stays null with this constructor; it writes only to the three views passed in.
        countDownTimer = new CountDownTimer(millis, interval * 1000 - 10) {


            @Override
            public void onTick(long millisUntilFinished) {
                int hNum  = (int) (millisUntilFinished + 15) / (60 * 60 * 1000);
                int mNum = (int) ((millisUntilFinished + 15 - (hNum * 60* 60 * 1000)) / (60 * 1000));
                long lNum = millisUntilFinished  - (hNum * 60* 60 * 1000) - (mNum * 60 * 1000);
                String min;
                if (mNum > 9) {
                    min = mNum+"";
                } else {
                    min = "0" + mNum ;
                }
                // Only seconds get a leading zero when under 10; minutes are padded through min,
                // and hours are shown unpadded.
                if (((lNum+ 15) / 1000 )<10){
                    buttonSendLiveGiftTime.setText(""+hNum);
                    buttonSendLiveGifthour.setText(""+min);
                    buttonSendLiveGifSec.setText("0"+((lNum+ 15) / 1000));
                }else {
                    buttonSendLiveGiftTime.setText(""+hNum);
                    buttonSendLiveGifthour.setText(""+min);
                    buttonSendLiveGifSec.setText(""+((lNum+ 15) / 1000));
                }



                LogUtil.i("countDownTimerhour",hNum+"-----"+min+"---------"+((lNum+ 15) / 1000)+"--------------"+millis );
            }

            @Override
            public void onFinish() {
                if (listener != null)
                    listener.finish();

            }
        };
    }

    public CountDownTextHelper(AppCompatTextView buttonSendLiveGiftTime, final boolean showDay, final String text,
                               long millis, int interval) {

        countDownTimer = new CountDownTimer(millis, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example for 90061000 ms: days 90061015/86400000 = 1, hours 3661015/3600000 = 1,
                // minutes 61015/60000 = 1, remainder 1000 ms, i.e. 1 second.
                int dNum = (int) ((millisUntilFinished + 15) / (24 * 60 * 60 * 1000));
                int hNum  = (int) (millisUntilFinished + 15 - (dNum * 24 * 60 * 60 * 1000L)) / (60 * 60 * 1000);
                int mNum = (int) (millisUntilFinished + 15 - (hNum * 60* 60 * 1000) - (dNum * 24 * 60 * 60 * 1000L)) / (60 * 1000);
                long lNum = millisUntilFinished  - (hNum * 60* 60 * 1000) - (mNum * 60 * 1000)
                        - (dNum * 60* 60 * 1000L * 24);
                String min;
                LogUtil.i("countDownTimerhour","second==="+lNum+"==aa=="+(dNum * 60* 60 * 1000 * 24)+(hNum * 60* 60 * 1000)+(mNum * 60 * 1000) );
                if (mNum > 9) {
                    min = mNum+"";
                } else {
                    min = "0" + mNum ;
                }

                // With showDay true the day part appears even at 0 days; the example gives text +
                // "1day1:01:01".
                if (dNum > 0 || showDay) {
                    if (((lNum+ 15) / 1000 )< 10) {
                        buttonSendLiveGiftTime.setText(text + dNum+"day"+ hNum + ":" + min + ":" + "0"+((lNum+ 15) / 1000));
                    } else {
                        buttonSendLiveGiftTime.setText(text + dNum+"day"+ hNum + ":" + min + ":" + ((lNum + 15) / 1000));
                    }
                } else {
                    if (((lNum+ 15) / 1000 )< 10){
                        buttonSendLiveGiftTime.setText(text + hNum+":"+min+":"+"0"+((lNum+ 15) / 1000));
                    } else {
                        buttonSendLiveGiftTime.setText(text + hNum+":"+min+":"+((lNum+ 15) / 1000));
                    }
                }


                LogUtil.i("countDownTimerhour",millisUntilFinished+"--------="+dNum+"--------="+hNum+"-----="+mNum+"---------="+((lNum+ 15) / 1000)
                        +"--------="+millis);
            }
            @Override
            public void onFinish() {
                if (listener != null)
                    listener.finish();
            }
        };
    }

    /**
     * Remaining milliseconds from the last tick of the first constructor's timer, 0 before the
     * first tick.
     */
    public long getMtime() {
        return mtime;
    }

    public void start() {
        countDownTimer.start();
    }

    public void stop() {
        // Cancels without calling onFinish, so neither the listener nor the hiding in the first
        // constructor runs.
        countDownTimer.cancel();
    }



    /**
     * 倒计时结束监听
     */
    public void setOnFinishListener(CountDownButtonHelper.OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }

}

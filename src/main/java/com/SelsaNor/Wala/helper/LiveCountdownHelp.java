/*
 * Holds one app-wide countdown that lowers a seconds value once per second through a Handler and
 * pushes (time, index) pairs to the registered listeners. Ticks only take effect while the index
 * is 0 or more. stop() resets time and index to -1, and it is also triggered when the receive
 * count changes or when the stored system-time string changes. restart() loads new values and
 * begins ticking, pause() freezes the current values, and start() resumes from them.
 */
package com.SelsaNor.Wala.helper;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.SelsaNor.Wala.mylistener.OnCountdownTimeListener;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveCountdownHelp {
    private String ymd = "";
    private static LiveCountdownHelp liveCountdownHelp;
    /**
     * The getter is not synchronized, so the first call should come from a single thread. That
     * thread must also have a Looper, because the Handler field binds to the creating thread's
     * Looper on construction.
     */
    public static LiveCountdownHelp getInstance(){
        if(liveCountdownHelp == null){
            liveCountdownHelp = new LiveCountdownHelp();
        }
        return liveCountdownHelp;
    }

    private  LiveCountdownHelp(){
    }

    private int receiveNumber = 0; //领取次数
    /**
     * The first non-empty value is simply stored. Any later, different value stops the running
     * countdown before it replaces the old one.
     */
    public void setSysTime(String systime){
        if(!TextUtils.isEmpty(ymd)){
            if(!ymd.equals(systime)){
                stop();
            }
        }
        this.ymd = systime;
    }

    /**
     * Any change in the count resets the countdown through stop(), while setting the same value
     * leaves it running.
     */
    public void setReceiveNumber(int receiveNumber){
        if(this.receiveNumber!=receiveNumber){
            stop();
        }
        this.receiveNumber = receiveNumber;
    }

    public int getReceiveNumber(){
        return receiveNumber;
    }

    /**
     * Unlike setReceiveNumber, incrementing does not stop the countdown.
     */
    public void addReceiveNumber(){
        receiveNumber = receiveNumber+1;
    }


    private boolean isStart;
    private int countdownTime = -1;  //倒计时时间
    private int countdownIndex = -1; //第几次领取，-1 时不计时
    private List<OnCountdownTimeListener> listeners;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1) {
                // An index below zero ends the tick chain here, without notifying listeners or
                // queuing another tick.
                if (countdownIndex < 0) return;
                countdownTime = countdownTime - 1;
                if(countdownTime<0) countdownTime = 0;
                if(!CollectionUtils.isEmpty(listeners)){
                    for (OnCountdownTimeListener listener : listeners) {
                        listener.onTime(countdownTime,countdownIndex);
                    }
                }
                // Worked example: restart(3, 2) notifies 3 at once, then 2, 1 and 0 one second
                // apart. At 0 no further tick is queued.
                if (countdownTime>0&&isStart) {
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    public int getCountdownIndex(){
        return countdownIndex;
    }


    public int getCountdownTime(){
        return countdownTime;
    }

    /**
     * Time and index are kept, so start() continues from the same value, and listeners receive the
     * frozen value.
     */
    public void pause() {
        isStart = false;
        mHandler.removeMessages(1);
        if(!CollectionUtils.isEmpty(listeners)){
            for (OnCountdownTimeListener listener : listeners) {
                listener.onTime(countdownTime,countdownIndex);
            }
        }
    }

    public void stop() {
        countdownTime  = -1;
        countdownIndex = -1;
        isStart        = false;
        mHandler.removeMessages(1);
        if(!CollectionUtils.isEmpty(listeners)){
            for (OnCountdownTimeListener listener : listeners) {
                listener.onTime(countdownTime,countdownIndex);
            }
        }
    }

    /**
     * 开启倒计时
     */
    public void start() {
        // Listeners hear the current value immediately. The isStart guard stops a second call from
        // queuing a second tick chain, which would make the count run twice as fast.
        if(!CollectionUtils.isEmpty(listeners)){
            for (OnCountdownTimeListener listener : listeners) {
                listener.onTime(countdownTime,countdownIndex);
            }
        }
        if (!isStart) {
            isStart = true;
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 重新开始计时
     */
    public void restart(int countdownTime, int nextIndex){
        this.countdownTime = countdownTime;
        this.countdownIndex = nextIndex;
        // Clearing pending ticks and isStart first makes start() always queue exactly one fresh
        // tick.
        mHandler.removeMessages(1);
        isStart = false;
        start();
    }


    public void addListeners(OnCountdownTimeListener listener){
        if(listeners==null){
            listeners = new ArrayList<>();
        }
        // Duplicates are not checked, so a listener added twice is notified twice per tick.
        listeners.add(listener);
    }

    public void removeListeners(OnCountdownTimeListener listener){
        if(listeners==null){
         listeners = new ArrayList<>();
        }else{
            // ArrayList.remove drops only the first matching entry. A null list is replaced by an
            // empty one instead.
            listeners.remove(listener);
        }
    }




}

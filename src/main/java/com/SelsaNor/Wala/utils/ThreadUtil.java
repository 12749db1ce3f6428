/*
 * Lazily created singleton, built with double-checked locking on a volatile field and holding a
 * main-looper handler. runOnMainThread runs the task at once when already on the main thread, and
 * otherwise queues it.
 */
package com.SelsaNor.Wala.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程切换
 */
public class ThreadUtil {
    private static volatile ThreadUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ThreadUtil getInstance() {
        if (instance == null) {
            synchronized (ThreadUtil.class) {
                if (instance == null) {
                    instance = new ThreadUtil();
                }
            }
        }
        return instance;
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}

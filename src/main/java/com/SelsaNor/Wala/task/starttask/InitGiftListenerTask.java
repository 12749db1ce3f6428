/*
 * Turns on Firebase Analytics collection, stores the instance on the BaseApp object for other
 * code, and logs the setup time.
 */
package com.SelsaNor.Wala.task.starttask;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.LogUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitGiftListenerTask
 * @Function Firebase 数据分析初始化
 */
public class InitGiftListenerTask extends Task {

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // Enabled on every start, so an earlier disable does not carry over.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        BaseApp.mContext.setmFirebaseAnalytics(mFirebaseAnalytics);
        LogUtil.i("Displayed ", "InitGiftListenerTask 初始化完成:" + (System.currentTimeMillis() - startT));
    }
}

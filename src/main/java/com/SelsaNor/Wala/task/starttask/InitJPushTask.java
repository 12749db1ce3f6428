/*
 * Starts JPush with debug logging off, then logs the device's registration ID and the setup time.
 */
package com.SelsaNor.Wala.task.starttask;

import cn.jpush.android.api.JPushInterface;

import com.SelsaNor.Wala.utils.LogUtil;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitJPushTask
 * @Function 极光推送
 */
public class InitJPushTask  extends Task{

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(mContext);
        // Read right after init, and used here only for logging.
        String rid = JPushInterface.getRegistrationID(mContext);
        LogUtil.i("JPushReceiver", "registerId=" + rid);
        LogUtil.i("Displayed ", "InitJPushTask 初始化完成:" + (System.currentTimeMillis() - startT));
    }
}

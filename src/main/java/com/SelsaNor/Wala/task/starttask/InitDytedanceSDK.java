/*
 * Initializes ByteDance AppLog analytics under the app's channel name, with the visual event
 * picker and A/B testing on, and logs the time taken.
 */
package com.SelsaNor.Wala.task.starttask;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.picker.Picker;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitDytedanceSDK
 * @Function 字节跳动数据分析Dytedance
 */
public class InitDytedanceSDK extends Task {

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        LogUtil.i("InitDytedanceSDK", BaseApp.getChannelName(BaseApp.getApplication()));
        // The channel name tags the analytics data; it is also logged just before for checking.
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", BaseApp.getChannelName(BaseApp.getApplication()));
        config.setUriConfig(1);
        // The picker is built from the same config object it is then attached to.
        config.setPicker(new Picker(BaseApp.getApplication(), config));
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(BaseApp.getApplication(), config);
        LogUtil.i("Displayed ", "InitDytedanceSDK 初始化结束:" + (System.currentTimeMillis() - startT));
    }
}

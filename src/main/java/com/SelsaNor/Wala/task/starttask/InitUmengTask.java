/*
 * Initializes the Umeng common SDK with logging on; it also offers getTestDeviceInfo, which
 * returns the device ID and MAC address.
 */
package com.SelsaNor.Wala.task.starttask;

import android.content.Context;

import com.SelsaNor.Wala.utils.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitUmengTask
 * @Function 友盟初始化
 */
public class InitUmengTask extends Task {

    private static long startT;
    @Override
    public void run() {
        startT = System.currentTimeMillis();
        // 初始化组件化基础库
        UMConfigure.init(mContext, 1, "YOUR_UMENG_KEY");
        // 开启日志
        UMConfigure.setLogEnabled(true);
        UMConfigure.setLogEnabled(true);
        LogUtil.i("Displayed ", "InitUmengTask 初始化完成:");
    }

    /**
     * Returns a two-element array of device ID then MAC; any entry not yet filled stays null when
     * context is null or a call throws, since the exception is swallowed.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }
}

/*
 * Builds a single-fix, battery-saving AMap location client with address lookup and hands it to
 * BaseApp; no location request is started here, and the setup time is logged.
 */
package com.SelsaNor.Wala.task.starttask;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.LogUtil;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitAMapTask
 * @Function 高德定位获取城市地址
 */
public class InitAMapTask extends Task {

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        AMapLocationClient mLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setNeedAddress(true);
        // One fix per start, and with setNeedAddress on the result carries address fields.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setInterval(5000);
        option.setGpsFirst(false);
        option.setOffset(true);
        // HTTP timeout in milliseconds: 10000 is ten seconds.
        option.setHttpTimeOut(10000);
        option.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(option);
        // Stored on BaseApp so other code can reach the configured client.
        BaseApp.setmLocationClient(mLocationClient);
        LogUtil.i("Displayed ", "InitAMapTask 初始化结束:" + (System.currentTimeMillis() - startT));
    }
}

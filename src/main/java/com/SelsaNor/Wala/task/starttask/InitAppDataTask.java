/*
 * Configures screen adaptation, language, Fresco and crash capture, then has BaseApp load the
 * device ID, user info and splash image, and logs the elapsed time.
 */
package com.SelsaNor.Wala.task.starttask;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.utils.CrashHandler;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import org.jay.launchstarter.Task;

/**
 * @ClassName InitAppDataTask
 * @Function 适配屏幕，初始化语言等本地APP数据
 */
public class InitAppDataTask extends Task {

    private static long startT;

    @Override
    public void run() {
        startT = System.currentTimeMillis();
        // AutoSize adapts dp and sp units and also pt as a subunit; setCustomFragment(true) turns
        // on its custom fragment handling.
        AutoSizeConfig.getInstance().setCustomFragment(true)
                .getUnitsManager()
                .setSupportDP(true)
                .setSupportSP(true)
                .setSupportSubunits(Subunits.PT);
        LanguangeUtils.setInitLanguage(mContext);
        // Fresco must be initialized before any Fresco view is inflated.
        Fresco.initialize(mContext);
        //全局捕获异常
        CrashHandler.getInstance().init(mContext);
        //获取设备ID
        BaseApp.getDeviceId_2();
        //获取个人信息
        BaseApp.getApplication().getUserInfo(true, null);
        //启动页图片
        BaseApp.getApplication().checkSplashImg();
        LogUtil.i("Displayed ", "InitAppDataTask 初始化完成:" + (System.currentTimeMillis() - startT));
    }
}

package com.SelsaNor.Wala.utils;

/**
 * App 启动状态: -1 until the splash screen has started the app (it sets 1).
 */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}

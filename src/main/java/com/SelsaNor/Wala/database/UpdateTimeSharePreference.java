/*
 * Keeps refresh timestamps for gift, vehicle and magic data and the splash image id and time in a
 * separate private preferences file, "lastupdata". It uses the same lazy single-instance pattern,
 * with one shared editor committed synchronously on each save.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateTimeSharePreference {

    private final String FILE_NAME = "lastupdata";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private static UpdateTimeSharePreference preferenceUtil;

    private UpdateTimeSharePreference(Context context) {
        this.sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
    }

    /**
     * Built once from the application context; later context arguments are ignored.
     */
    public static UpdateTimeSharePreference getAppConfig(Context context) {
        if (null == preferenceUtil) {
            preferenceUtil = new UpdateTimeSharePreference(
                    context.getApplicationContext());
        }
        return preferenceUtil;
    }

    //保存最后一次更新礼物数据请求的时间
    public void saveGiftTime(String time) {
        editor.putString("gift", time);
        editor.commit();
    }

    //读取最后一次更新礼物数据请求的时间
    public String readGiftTime() {
        // The gift, vehicle and magic reads return "0" when nothing is saved, while the splash
        // reads return "".
        return sp.getString("gift", "0");
    }


    //保存最后一次更新载具数据请求的时间
    public void saveVehicleTime(String time) {
        editor.putString("vehicle", time);
        editor.commit();
    }

    //读取最后一次更新载具数据请求的时间
    public String readVehicleTime() {
        return sp.getString("vehicle", "0");
    }

    //保存最后一次更新魔法窗数据请求的时间
    public void saveMagicTime(String time) {
        editor.putString("magic", time);
        editor.commit();
    }

    //读取最后一次更新魔法窗数据请求的时间
    public String readMagicTime() {
        return sp.getString("magic", "0");
    }


    /** 更新启动页 **/
    public void saveSplashTime(String dateTime) {
        editor.putString("splashTime", dateTime);
        editor.commit();
    }

    public String readSplashTime() {
        return sp.getString("splashTime", "");
    }

    public void saveSplashId(String id) {
        // Chained commit: the write is finished before this returns, like the other saves here.
        editor.putString("splashImgName", id).commit();
    }

    public String readSplashId() {
        return sp.getString("splashImgName", "");
    }

}

/*
 * Stores per-account values in a private preferences file, "VABind", by adding a fixed suffix to
 * the user name for each key. It uses the same lazy single-instance pattern and synchronous
 * commits as the other preference classes.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class VABindAcountSharePreference {

    private final String FILE_NAME = "VABind";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private static VABindAcountSharePreference preferenceUtil;

    private VABindAcountSharePreference(Context context) {
        this.sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
    }

    public static VABindAcountSharePreference getAppConfig(Context context) {
        if (null == preferenceUtil) {
            preferenceUtil = new VABindAcountSharePreference(
                    context.getApplicationContext());
        }
        return preferenceUtil;
    }

    //保存VA账号的注册天数
    public void saveVARegisterDay(String userName, int day){
        editor.putInt(userName + "VARegDay", day);
        editor.commit();
    }

    //读取VA账号的注册天数
    public int readVARegisterDay(String userName) {
       // Returns 1 when no register day has been saved for this user name.
       return  sp.getInt(userName + "VARegDay",1);
    }

    //保存VA账号是否点击过按钮
    public void saveVAClick(String userName, boolean purchased) {
        editor.putBoolean(userName + "VAClick", purchased);
        editor.commit();
    }

    //读取VA账号是否点击过按钮
    public boolean readVAClick(String userName) {
        // Returns false until a value is saved for this user name.
        return sp.getBoolean(userName + "VAClick", false);
    }

    //清空数据
    public void clearCookie(){
        // Clears every key in "VABind", so the values for all user names are removed, not just
        // one.
        editor.clear();
        editor.commit();
    }



}

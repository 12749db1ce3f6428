/*
 * Stores per-type sharing records, a time string and a count, in the private preferences file
 * "share_app".
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareAppPreference {

    private static ShareAppPreference shareAppPreference;

    private ShareAppPreference(Context mContext) {
        sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    // SharedPreferences 对象
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final String FILE_NAME = "share_app";

    public static ShareAppPreference getAppConfig(Context mContext) {
        if (shareAppPreference == null) {
            shareAppPreference = new ShareAppPreference(mContext.getApplicationContext());
        }
        return shareAppPreference;
    }

    /**
     * Keys join a prefix with the type, so type "1" uses "shareTime1" and "shareNum1", and each
     * type keeps its own pair.
     */
    public void saveShareTime(String type, String time) {
        editor.putString("shareTime" + type, time);
        editor.commit();
    }

    /**
     * Returns "" when nothing was saved for that type; the string is not parsed here.
     */
    public String readShareTime(String type) {
        return sp.getString("shareTime" + type, "");
    }

    public void saveShareNum(String type, int num) {
        editor.putInt("shareNum" + type, num);
        editor.commit();
    }

    public int readShareNum(String type) {
        return sp.getInt("shareNum" + type, 0);
    }


    /**
     * Removes every type's time and count; commit writes before returning.
     */
    public void clearCookie() {
        editor.clear();
        editor.commit();
    }

}

/*
 * Keeps a single boolean under "isClick" in the private preferences file "mentor".
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class MentorSharePreference {

    private static MentorSharePreference preferenceUtil;

    private MentorSharePreference(Context mContext) {
        sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    // SharedPreferences 对象
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final String FILE_NAME = "mentor";

    public static MentorSharePreference getAppConfig(Context mContext) {
        if (preferenceUtil == null) {
            preferenceUtil = new MentorSharePreference(mContext.getApplicationContext());
        }
        return preferenceUtil;
    }

    public void saveIsClick(boolean value) {
        editor.putBoolean("isClick", value);
        editor.commit();

    }

    /**
     * Returns the value that saveIsClick stored, or false when it was never saved or after
     * clearCookie.
     */
    public boolean readLangRegion() {
        return sp.getBoolean("isClick", false);
    }


    /**
     * Removes the flag, so the reader falls back to false.
     */
    public void clearCookie() {
        editor.clear();
        editor.commit();
    }

}

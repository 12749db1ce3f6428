/*
 * Stores three call-related values in the private "iscall" file through one application-scoped
 * instance and a shared editor that commits each write. Two are boolean flags that both default to
 * true, and one is a long time that defaults to 0.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class IsCallSharePreference {


    private static IsCallSharePreference preferenceUtil;
    private final String FILE_NAME = "iscall";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private IsCallSharePreference(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static IsCallSharePreference getAppConfig(Context context) {

        if (preferenceUtil == null)
            preferenceUtil = new IsCallSharePreference(context.getApplicationContext());

        return preferenceUtil;
    }

    public void saveCallState(boolean isnormal) {
        editor.putBoolean("isnormal", isnormal);
        editor.commit();
    }

    public boolean readCallState() {
        // A missing value reads as true, as does readCallIsClose below.
        return sp.getBoolean("isnormal", true);
    }

    public void saveCallIsClose(boolean isCloseApp) {
        editor.putBoolean("close", isCloseApp);
        editor.commit();
    }

    public boolean readCallIsClose() {
        return sp.getBoolean("close", true);
    }

    public void saveCallTime(long time) {
        editor.putLong("time", time);
        editor.commit();
    }
    public long readCallTime() {
        // Returns 0 when no time was saved; otherwise the stored long comes back unchanged.
        return sp.getLong("time", 0);
    }


}

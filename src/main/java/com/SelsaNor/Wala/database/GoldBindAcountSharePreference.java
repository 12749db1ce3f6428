/*
 * Keeps per-user gold binding values in the private "GoldBind" file, keying each entry by the user
 * id followed by a fixed suffix. Access goes through one application-scoped instance and a shared
 * editor that commits on every write.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;

public class GoldBindAcountSharePreference {


    private static GoldBindAcountSharePreference preferenceUtil;
    private final String FILE_NAME = "GoldBind";
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private GoldBindAcountSharePreference(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static GoldBindAcountSharePreference getAppConfig(Context context) {

        if (preferenceUtil == null)
            preferenceUtil = new GoldBindAcountSharePreference(context.getApplicationContext());

        return preferenceUtil;
    }

    public void saveGoldRegisterDay(String userId, int day) {
        // The key is userId + "goldRegDay", so user "42" uses "42goldRegDay", and a null id
        // becomes "nullgoldRegDay".
        editor.putInt(userId + "goldRegDay", day);
        editor.commit();
    }

    public int readGoldRegisterDay(String userId) {
        // Returns 1 when nothing was saved for this user.
        return sp.getInt(userId + "goldRegDay", 1);
    }

    public void saveGoldClick(String userId, boolean isAgreeClick) {
        editor.putBoolean(userId + "goldClick", isAgreeClick);
        editor.commit();
    }

    public boolean readGoldClick(String userId) {
        return sp.getBoolean(userId + "goldClick", false);
    }


    /**
     * Removes the entries of all users, not just one.
     */
    public void clearCookie() {
        editor.clear();
        editor.commit();
    }
}

/*
 * Saves a language code in the private "language" file and turns it back into a Locale, with
 * Arabic "ar" as the default when nothing was saved. The system language from LanguangeUtils is
 * used only when the saved value is empty.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.SelsaNor.Wala.utils.LanguangeUtils;

import java.util.Locale;

public class LanguagePreference {

    private static LanguagePreference preferenceUtil;
    private final String FILE_NAME = "language";
    private SharedPreferences sp;

    private LanguagePreference(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static LanguagePreference getAppConfig(Context context) {

        if (preferenceUtil == null)
            preferenceUtil = new LanguagePreference(context.getApplicationContext());

        return preferenceUtil;
    }

    /**
     * Each call gets its own editor and commits synchronously; a null language removes the key, so
     * the next read falls back to "ar".
     */
    public void saveLauguage(String language) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("language", language);
        edit.commit();
    }

    public Locale readLanguage() {
        //语言 默认为阿拉伯语
        String arLanguage = sp.getString("language", "ar");
        // Any non-empty code is accepted as is, so "en" gives new Locale("en"); only an explicitly
        // saved empty string reaches the system language.
        if (!TextUtils.isEmpty(arLanguage)) {
            return new Locale(arLanguage);
        }

        return LanguangeUtils.readSystemLanguage();
    }


    /**
     * Removes the saved code, so the next read returns the "ar" default.
     */
    public void clearCookie() {
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }
}

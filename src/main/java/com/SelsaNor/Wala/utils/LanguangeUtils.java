package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.SelsaNor.Wala.database.LanguagePreference;

import java.util.Locale;

/**
 * 应用语言切换
 */
public class LanguangeUtils {

    /** The device's own first language, whatever the app is set to. */
    public static Locale readSystemLanguage() {
        Configuration config = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    /**
     * Applies the locale to the context's resources and returns a context to use from then on
     * (on N and later a configuration context, as attachBaseContext needs).
     */
    public static Context changeLanguage(Context context, Locale locale) {
        if (context == null || locale == null) {
            return context;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.locale = locale;
        }
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(config);
        }
        return context;
    }

    /** The same for a language code such as "ar"; an empty code leaves the context as it is. */
    public static Context changeLanguage(Context context, String language) {
        return TextUtils.isEmpty(language) ? context : changeLanguage(context, new Locale(language));
    }

    /** Applies the saved app language to the application's resources at start-up. */
    public static void setInitLanguage(Context context) {
        changeLanguage(context, LanguagePreference.getAppConfig(context).readLanguage());
    }
}

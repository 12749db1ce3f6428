/*
 * Detects the phone maker by comparing Build.MANUFACTURER, case-insensitively, with fixed names,
 * and opens permission settings screens. The maker-specific helpers pass their intents to
 * startOrDetails, which falls back to this app's details page when the intent cannot start. Each
 * launch adds FLAG_ACTIVITY_NEW_TASK so that a non-activity Context can start it.
 */
package com.SelsaNor.Wala.utils.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;

/**
 * 手机厂商判断与权限设置页跳转
 */
public class RomUtils {

    private static boolean maker(String... names) {
        // A null manufacturer becomes "", so every check returns false instead of throwing.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        for (String name : names) {
            if (manufacturer.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkIsMiuiRom() {
        return maker("Xiaomi");
    }

    public static boolean checkIsMeizuRom() {
        return maker("Meizu");
    }

    public static boolean checkIsHuaweiRom() {
        // Either name matches, ignoring case; for example, a manufacturer of "honor" makes this
        // true.
        return maker("HUAWEI", "HONOR");
    }

    public static boolean checkIs360Rom() {
        return maker("QiKU", "360");
    }

    public static boolean checkIsOppoRom() {
        return maker("OPPO");
    }

    public static boolean checkIsVivoRom() {
        return maker("vivo");
    }

    public static boolean checkIsSamsunRom() {
        return maker("samsung");
    }

    /** Opens the system page with this app's details (and its permissions). */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the system's "draw over other apps" page for this app. */
    public static void commonROMPermissionApplyInternal(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The action constant is read by reflection; a Settings class without the field throws
        // NoSuchFieldException to the caller. The get(null) works because the field is static.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString(), Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the maker's own permission page, or the app details page where there is none. */
    static void startOrDetails(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            getAppDetailSettingIntent(context);
        }
    }
}

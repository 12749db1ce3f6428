/*
 * Opens the system's app permission editor through an implicit action, passing this package as
 * extra_pkgname, with RomUtils.startOrDetails falling back to app details. The Activity-taking
 * method only delegates to it.
 */
package com.SelsaNor.Wala.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 小米权限设置页
 */
public class MiuiUtils {

    public static void applyMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        RomUtils.startOrDetails(context, intent);
    }

    public static void Xiaomi(Activity activity) {
        applyMiuiPermission(activity);
    }
}

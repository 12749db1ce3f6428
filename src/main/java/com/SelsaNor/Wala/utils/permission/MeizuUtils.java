/*
 * Opens the security app's per-app permission page through an implicit action with this package
 * name as extra. When nothing handles it, the app details page opens instead.
 */
package com.SelsaNor.Wala.utils.permission;

import android.content.Context;
import android.content.Intent;

/**
 * 魅族权限设置页
 */
public class MeizuUtils {

    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        RomUtils.startOrDetails(context, intent);
    }
}

/*
 * Opens the security app's entry screen by explicit component. Where the activity is missing or
 * refused, RomUtils.startOrDetails shows the app details page.
 */
package com.SelsaNor.Wala.utils.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 360权限设置页
 */
public class QikuUtils {

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"));
        RomUtils.startOrDetails(context, intent);
    }
}

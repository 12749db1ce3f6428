/*
 * Opens the system manager's floating-window monitor screen by explicit component. If that
 * activity is absent or refused, RomUtils.startOrDetails opens the app details page instead.
 */
package com.SelsaNor.Wala.utils.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 华为权限设置页
 */
public class HuaweiUtils {

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        RomUtils.startOrDetails(context, intent);
    }
}

/*
 * Opens the safety center's floating-window list by explicit component. When that screen cannot
 * start, RomUtils.startOrDetails opens this app's details page instead.
 */
package com.SelsaNor.Wala.utils.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * OPPO权限设置页
 */
public class OppoUtils {

    public static void applyOppoPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        RomUtils.startOrDetails(context, intent);
    }
}

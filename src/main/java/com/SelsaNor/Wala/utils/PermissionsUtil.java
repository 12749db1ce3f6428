/*
 * Checks permissions: a raw check for any named permission, location when either fine or coarse
 * access is granted, and camera access. Before Android M, camera access is judged by
 * CameraPermissionTool instead of a permission check.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class PermissionsUtil {

    /**
     * Returns the raw result, PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not a
     * boolean, so callers compare it themselves.
     */
    public static int lacksPermission(Context context, String permission) {
        int granted = context.checkCallingOrSelfPermission(permission);
        return (granted);
    }

    // 判断定位权限
    public static boolean chechPermissionsLocation(Context context) {
        context.getPackageManager();
        int locationPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            // Coarse is checked only when fine is denied, so a grant of either one makes the
            // method return true.
            locationPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
        }
        return locationPermission == PackageManager.PERMISSION_GRANTED;
    }

    // 判断相机权限
    public static boolean checkPermissionsCamera(Context context) {
        // Below Android M, CameraPermissionTool.isCameraCanUse() decides instead of a permission
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (CameraPermissionTool.isCameraCanUse()) {
                return true;
            }
            return false;
        } else {
            int cameraPermission = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
            if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
    }
}

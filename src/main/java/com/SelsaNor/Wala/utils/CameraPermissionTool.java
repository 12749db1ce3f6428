package com.SelsaNor.Wala.utils;

import android.hardware.Camera;

/**
 * Camera check for systems without runtime permissions: the camera counts as usable when it can
 * be opened.
 */
public class CameraPermissionTool {

    @SuppressWarnings("deprecation")
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}

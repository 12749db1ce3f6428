// Stand-in for the GalleryFinal photo picker (no registry serves it): opens the system's gallery or camera through PickPhotoActivity and hands the chosen photo, cropped as configured, to the callback.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    static CoreConfig coreConfig;
    /** The one pick in progress: its request code, options and callback. */
    static int requestCode;
    static FunctionConfig functionConfig;
    static OnHanlderResultCallback callback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, false);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, null, callback, true);
    }

    private static void open(int code, FunctionConfig config, OnHanlderResultCallback cb, boolean camera) {
        if (coreConfig == null) {
            if (cb != null) cb.onHanlderFailure(code, "GalleryFinal is not initialized");
            return;
        }
        requestCode = code;
        functionConfig = config != null ? config : coreConfig.functionConfig;
        callback = cb;
        Intent intent = new Intent(coreConfig.context, PickPhotoActivity.class)
                .putExtra(PickPhotoActivity.EXTRA_CAMERA, camera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.context.startActivity(intent);
    }
}

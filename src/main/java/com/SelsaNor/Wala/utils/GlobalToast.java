/*
 * Shows a short toast from any thread by posting to the main looper; an empty message, or a call
 * made before the application object exists, shows nothing.
 */
package com.SelsaNor.Wala.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.SelsaNor.Wala.base.BaseApp;

/**
 * Toast shown with the application context, from any thread.
 */
public class GlobalToast {

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg) || BaseApp.getApplication() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BaseApp.getApplication(), msg, Toast.LENGTH_SHORT).show());
    }
}

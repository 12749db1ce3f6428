/*
 * Answers connectivity questions through the system ConnectivityManager, obtained from UIUtil's
 * context. isNetworkConnected checks that an active network exists and is available. isWifiActive
 * asks whether that active network runs over Wi-Fi, reading transport capabilities on API 23 and
 * later and the legacy network type before that.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {


    public static boolean isNetworkConnected() {
        // When no network is active, getActiveNetworkInfo yields null and the method returns
        // false.
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo().getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }

    private static ConnectivityManager getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) UIUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager;
    }

    public static boolean isWifiActive() {
        ConnectivityManager connectivityManager = getActiveNetworkInfo();
        boolean result = false;
        // The NetworkCapabilities path applies from Android M; older releases fall back to
        // NetworkInfo.getType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network net = connectivityManager.getActiveNetwork();
            if (net != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(net);
                if (networkCapabilities != null) {
                    result = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            }
        } else {
            NetworkInfo net = connectivityManager.getActiveNetworkInfo();
            if (net != null && net.getType() == ConnectivityManager.TYPE_WIFI) {
                result = true;
            }
        }
        LogUtil.i("NetworkUtils", "isWifi =" + (result));
        return result;
    }

}

// Stand-in for the Umeng common SDK's device lookups (no registry serves it): answers from Android itself.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Android hides the hardware address from apps and answers this fixed value. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}

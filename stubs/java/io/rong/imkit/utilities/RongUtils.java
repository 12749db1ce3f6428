// Stand-in for RongCloud's kit helpers (SDK not served): screen size.
package io.rong.imkit.utilities;

import android.content.res.Resources;

public class RongUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

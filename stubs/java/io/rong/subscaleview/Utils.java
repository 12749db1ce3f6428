// Stand-in for RongCloud's image-view helpers (SDK not served): screen size.
package io.rong.subscaleview;

import android.content.Context;

public class Utils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

// Stand-in for RongCloud's plugin permission callback (SDK not served).
package io.rong.imkit.plugin;

import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    /** The answer to RongExtension.requestPermissionForPluginResult; true when the plugin handled it. */
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                      String[] permissions, int[] grantResults);
}

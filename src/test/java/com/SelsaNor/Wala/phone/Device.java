package com.SelsaNor.Wala.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** What a phone has and Robolectric leaves out, for the phone host and the tests. */
public final class Device {

    private static int port;
    /** The permissions that the person refused the app. */
    static final Set<String> refused = new HashSet<>();

    private Device() {
    }

    /**
     * Starts the backend stand-in once for the test process and points the app at it: the app's Retrofit client
     * keeps the first address it is given. Returns its port.
     */
    public static synchronized int backend() throws IOException {
        if (port == 0) {
            port = stubserver.Main.start(0).getAddress().getPort(); // a free port of this machine
            System.setProperty("wala.baseUrl", "http://localhost:" + port + "/");
        }
        return port;
    }

    /** A folder for the app's native libraries, which Fresco's SoLoader reads. */
    public static void prepare() {
        File natives = new File(System.getProperty("java.io.tmpdir"), "wala-native-libs");
        natives.mkdirs();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = natives.getPath();
        refused.clear();
    }

    /** The running task, whose top is the screen being opened (BaseActivity reads it). */
    public static void topActivity(ComponentName component) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = component;
        task.baseActivity = component;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The package manager of a phone: a permission that the person refused stays refused for the app. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class PhonePackageManager extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkPermission(String permission, String packageName) {
            if (refused.contains(permission) && packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return PackageManager.PERMISSION_DENIED;
            }
            return super.checkPermission(permission, packageName);
        }
    }

    /** A web view that keeps the address of the page it loaded (a script run in the page is no new page). */
    @Implements(android.webkit.WebView.class)
    public static class PhoneWebView extends ShadowWebView {
        String page;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            if (!url.startsWith("javascript:")) {
                page = url;
            }
            super.loadUrl(url, headers);
        }
    }

    /** The phone has Play services, up to date. */
    @Implements(GooglePlayServicesUtilLight.class)
    public static class PlayServices {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minimumVersion) {
            return ConnectionResult.SUCCESS;
        }
    }
}

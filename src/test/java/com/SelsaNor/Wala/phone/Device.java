package com.SelsaNor.Wala.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/** What a phone has and Robolectric leaves out, for the phone host and the tests. */
public final class Device {

    private static int port;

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
    }

    /** The running task, whose top is the screen being opened (BaseActivity reads it). */
    public static void topActivity(ComponentName component) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = component;
        task.baseActivity = component;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }
}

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

    /** The backend stand-in's port for the whole test run. */
    public static final int PORT = 18866;
    private static boolean backendStarted;

    private Device() {
    }

    /**
     * Starts the backend stand-in once for the whole run and points the app at it: the app's Retrofit client
     * keeps the first address it is given, so every test class shares one server (and fresh phone numbers).
     */
    public static synchronized void backend() throws IOException {
        if (!backendStarted) {
            stubserver.Main.start(PORT);
            System.setProperty("wala.baseUrl", "http://localhost:" + PORT + "/");
            backendStarted = true;
        }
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

/*
 * Installs one process-wide handler for uncaught exceptions. init stores the application context
 * and puts this handler in front of whatever default handler was set before it. When a thread
 * dies, save writes a text report to a time-stamped file: the device, the package, the thread name
 * and the stack trace. The previous handler then runs, so the usual crash behaviour still follows.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕获: writes each uncaught exception to a file under the storage root's crash folder,
 * then hands it on to the system's handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeping the application context rather than an activity lets the singleton hold it for
        // the life of the process.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Skipping when already installed keeps defaultHandler from pointing at this object, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        save(thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void save(Thread thread, Throwable ex) {
        File dir = new File(FileUtil.getExternalFile(), "WalaTemp/crash");
        // If the crash folder cannot be created, the report is dropped without any log entry.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
            out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            out.println("package: " + (context == null ? "" : context.getPackageName()));
            out.println("thread: " + thread.getName());
            ex.printStackTrace(out);
        } catch (IOException e) {
            LogUtil.e("CrashHandler", "save: " + e.getMessage());
        }
    }
}

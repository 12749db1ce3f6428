// Stand-in for the launch-starter library's start task (no registry serves it): one unit of app start-up work that TaskDispatcher runs.
package org.jay.launchstarter;

import android.content.Context;

import java.util.List;

public abstract class Task implements Runnable {

    /** The application context, set by TaskDispatcher before run(). */
    protected Context mContext;

    /** Tasks that must have finished before this one runs; null for none. */
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    /** Whether the task runs on the main thread rather than on the dispatcher's thread pool. */
    public boolean runOnMainThread() {
        return false;
    }
}

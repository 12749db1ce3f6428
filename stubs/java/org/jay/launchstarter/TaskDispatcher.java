// Stand-in for the launch-starter library's dispatcher (no registry serves it): runs the added tasks in declared order after their dependsOn(), main-thread ones on the main thread, the rest on a thread pool; await() waits until the pool's ones are done.
package org.jay.launchstarter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {
    private static final String TAG = "TaskDispatcher";
    /** The longest await() blocks, so a hung start task can't freeze the app's start. */
    private static final long WAIT_MS = 10000;
    private static Context sContext;
    private static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors() - 1));

    private final List<Task> tasks = new ArrayList<>();
    private final Map<Class<? extends Task>, CountDownLatch> done = new HashMap<>();
    private CountDownLatch waitLatch;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static TaskDispatcher createInstance() {
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        tasks.add(task);
        return this;
    }

    /** Starts every task; main-thread tasks run here when called on the main thread. */
    public void start() {
        List<Task> sorted = sort();
        int wait = 0;
        for (Task t : sorted) {
            t.mContext = sContext;
            done.put(t.getClass(), new CountDownLatch(1));
            if (!t.runOnMainThread()) wait++;
        }
        waitLatch = new CountDownLatch(wait);
        List<Task> main = new ArrayList<>();
        for (final Task t : sorted) {
            if (t.runOnMainThread()) {
                main.add(t);
            } else {
                POOL.execute(() -> execute(t));
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Task t : main) {
            if (onMain) {
                execute(t);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> execute(t));
            }
        }
    }

    /** Blocks until every thread-pool task has finished. */
    public void await() {
        if (waitLatch == null) return;
        try {
            if (!waitLatch.await(WAIT_MS, TimeUnit.MILLISECONDS)) Log.w(TAG, "await timed out");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void execute(Task t) {
        try {
            List<Class<? extends Task>> deps = t.dependsOn();
            if (deps != null) {
                for (Class<? extends Task> d : deps) {
                    CountDownLatch latch = done.get(d);
                    if (latch != null) latch.await();
                }
            }
            t.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            if (t.runOnMainThread()) throw e;
            Log.e(TAG, t.getClass().getSimpleName() + " failed", e);
        } finally {
            done.get(t.getClass()).countDown();
            if (!t.runOnMainThread()) waitLatch.countDown();
        }
    }

    /** Declared order, with each task moved after the tasks it depends on. */
    private List<Task> sort() {
        List<Task> out = new ArrayList<>();
        for (Task t : tasks) visit(t, out, new ArrayList<Task>());
        return out;
    }

    private void visit(Task t, List<Task> out, List<Task> path) {
        if (out.contains(t)) return;
        if (path.contains(t)) throw new IllegalStateException("cyclic dependsOn at " + t.getClass().getName());
        path.add(t);
        List<Class<? extends Task>> deps = t.dependsOn();
        if (deps != null) {
            for (Class<? extends Task> d : deps) {
                for (Task other : tasks) {
                    if (other.getClass() == d) visit(other, out, path);
                }
            }
        }
        out.add(t);
    }
}

package com.SelsaNor.Wala.utils;

import android.app.Activity;

import com.SelsaNor.Wala.base.BaseActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理: BaseActivity adds itself on create and removes itself on destroy.
 */
public class ActivityUtil {
    private static final Stack<BaseActivity> activityStack = new Stack<>();

    public static synchronized void addActivity(BaseActivity activity) {
        activityStack.add(activity);
    }

    public static synchronized void removeActivity(BaseActivity activity) {
        activityStack.remove(activity);
    }

    /** The activity added last, or null when none is open. */
    public static synchronized BaseActivity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** The most recent open activity of the given class, or null. */
    public static synchronized Activity getActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            BaseActivity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes the current activity. */
    public static synchronized void finishActivty() {
        BaseActivity activity = getCurrentActivity();
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public static synchronized void finishAllActivity() {
        // A copy: finishing can remove an activity from the stack before this loop ends.
        for (BaseActivity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** Closes every activity and ends the app's process. */
    public static void appExit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

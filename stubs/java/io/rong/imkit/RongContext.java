// Stand-in for RongCloud's kit context (SDK not served): the application context, set by RongIM.init.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Null until RongIM.init has run. */
    public static RongContext getInstance() {
        return instance;
    }
}

// Stand-in for XBanner's repeat-tap guard (no registry serves it): a click listener that drops taps coming within a second of the last one.
package com.stx.xhb.xbanner;

import android.os.SystemClock;
import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {
    private static final long MIN_GAP_MS = 1000;
    private long lastClick = -MIN_GAP_MS;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_GAP_MS) return;
        lastClick = now;
        onNoDoubleClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}

/*
 * An Activity that hands every touch event to Tracker before normal dispatch.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Activity;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;

public class LiveFansFixMedelDialog extends Activity {
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Tracker.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}

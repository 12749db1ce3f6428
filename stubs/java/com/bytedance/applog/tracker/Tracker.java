// Stand-in for the AppLog analytics client's click/page tracker (no registry serves it): accepts every call and records nothing.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * Every method here has an empty body, so no click, check, focus, page or web-view event is
 * recorded, whereas the AppLog tracker reports these events to its analytics.
 */
public class Tracker {

    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    public static void onFocusChange(View view, boolean hasFocus) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void dispatchTouchEvent(MotionEvent event) {
    }

    /** page is the fragment or activity that calls. */
    public static void onResume(Object page) {
    }

    public static void onPause(Object page) {
    }

    public static void onHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onPageStarted(Object client, WebView view, String url, Bitmap favicon) {
    }

    public static void onPageFinished(Object client, WebView view, String url) {
    }
}

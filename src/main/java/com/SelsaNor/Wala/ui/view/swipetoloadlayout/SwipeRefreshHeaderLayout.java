/*
 * FrameLayout base for headers that implements the refresh and swipe callbacks as empty methods.
 * Subclasses such as RefreshHeaderView override only the steps they react to and inherit no-ops
 * for the rest.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {
    /**
     * The constructors chain down to the three-argument form, passing a null attribute set and a
     * default style of 0.
     */
    public SwipeRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int yScroll, boolean isComplete, boolean automatic) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete(boolean isSuccess) {

    }

    @Override
    public void onReset() {

    }
}

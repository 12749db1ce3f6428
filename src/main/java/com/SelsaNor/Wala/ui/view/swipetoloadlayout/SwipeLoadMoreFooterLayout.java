/*
 * FrameLayout base for footers that implements the load-more and swipe callbacks as empty methods.
 * Subclasses such as LoadMoreFooterView override only the steps they react to and inherit no-ops
 * for the rest.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLoadMoreFooterLayout extends FrameLayout implements SwipeLoadMoreTrigger, SwipeTrigger {
    /**
     * The constructors chain down to the three-argument form, passing a null attribute set and a
     * default style of 0.
     */
    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int yScroll, boolean isComplete, boolean automatic) {

    }

    @Override
    public void onLoadMore() {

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

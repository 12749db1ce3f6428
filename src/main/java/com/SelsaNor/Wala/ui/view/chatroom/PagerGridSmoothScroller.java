/*
 * Smooth scroller for PagerGridLayoutManager. Once the target item is found, it scrolls by that
 * manager's snap offset so the page lands aligned, at a speed set by PagerConfig's milliseconds
 * per inch.
 */
package com.SelsaNor.Wala.ui.view.chatroom;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

public class PagerGridSmoothScroller extends LinearSmoothScroller {

    private RecyclerView mRecyclerView;

    public PagerGridSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.mRecyclerView = recyclerView;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        /* 对于 PagerGridLayoutManager */
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerGridLayoutManager = (PagerGridLayoutManager) layoutManager;

            // getSnapOffset returns {dx, dy}, the move that brings the target item's page into
            // place.
            int[] out = pagerGridLayoutManager.getSnapOffset(mRecyclerView.getChildAdapterPosition(targetView));
            final int dx = out[0];
            final int dy = out[1];

            // Duration is taken from the longer axis, e.g. dx=0 and dy=-600 is timed as 600 px; a
            // zero time leaves the action unchanged.
            final int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }

    /**
     * Dividing the per-inch time by screen density gives time per pixel, so a scroll takes the
     * same physical time at any dpi.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        /* 返回每一个像素滚动的时间 */
        return PagerConfig.getMillisecondsPreInch() / displayMetrics.densityDpi;
    }
}

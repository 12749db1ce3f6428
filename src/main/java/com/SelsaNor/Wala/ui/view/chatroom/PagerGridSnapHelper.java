/*
 * Turns flings and drag releases on a list into whole-page scrolls. Both paths find the current
 * position from the list's scroll offset and a page size equal to its inner width or height.
 * onFling picks the page for a fast gesture, and calculateDistanceToFinalSnap picks the nearest
 * page when the list settles. Item positions are not used.
 */
package com.SelsaNor.Wala.ui.view.chatroom;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Makes a grid list scroll a whole page (the list's visible height, or width when it scrolls
 * sideways) at a time: a fling turns one page, and a slow drag settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Stored before the base call, which may already ask for a snap distance that reads this
        // field.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || recyclerView.getAdapter() == null) {
            return false;
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int velocity = horizontal ? velocityX : velocityY;
        if (Math.abs(velocity) < recyclerView.getMinFlingVelocity()) {
            return false;
        }
        // Floor gives the page the offset lies in, and a positive velocity adds one. With a 1000
        // px page at offset 2300, a forward fling goes to page 3 (700 px) and a backward one to
        // page 2 (-300 px).
        int page = (int) Math.floor(offset(horizontal) / (float) pageExtent(horizontal)) + (velocity > 0 ? 1 : 0);
        scrollToPage(page, horizontal);
        return true;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        boolean horizontal = layoutManager.canScrollHorizontally();
        // Rounds to the nearest page: offset 2300 snaps back 300 px to page 2, and offset 2600
        // moves on 400 px to page 3.
        int page = Math.round(offset(horizontal) / (float) pageExtent(horizontal));
        int distance = page * pageExtent(horizontal) - offset(horizontal);
        return horizontal ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Any child will do: the distance is worked out from the scroll offset, not the view.
        return layoutManager.getChildCount() > 0 ? layoutManager.getChildAt(0) : null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }

    private void scrollToPage(int page, boolean horizontal) {
        // Pages below zero are held at the first page.
        int distance = Math.max(0, page) * pageExtent(horizontal) - offset(horizontal);
        if (horizontal) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            recyclerView.smoothScrollBy(0, distance);
        }
    }

    private int offset(boolean horizontal) {
        return horizontal ? recyclerView.computeHorizontalScrollOffset() : recyclerView.computeVerticalScrollOffset();
    }

    private int pageExtent(boolean horizontal) {
        int extent = horizontal
                ? recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()
                : recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
        // At least 1, so the page maths never divides by zero before the list is laid out.
        return Math.max(1, extent);
    }
}

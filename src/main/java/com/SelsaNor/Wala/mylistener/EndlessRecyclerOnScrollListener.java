/*
 * Calls onLoadMore when a list stops scrolling with its last item fully visible, but only if the
 * latest scroll moved toward the end.
 */
package com.SelsaNor.Wala.mylistener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Holds the direction of the latest onScrolled delta; a layout pass that reports dy as 0 sets
     * it back to false.
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires a LinearLayoutManager; any other manager throws ClassCastException
        // here.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
        int totalItemCount = manager.getItemCount();
        // For example, with 20 items and position 19 fully visible, 19 equals 20 - 1, so reaching
        // idle after a downward scroll triggers a load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemPosition == (totalItemCount - 1)) && isSlidingUpward) {
            this.onLoadMore();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // 判断是向下滑动  还是向上滑动
        isSlidingUpward = dy > 0;

    }


    public abstract void onLoadMore();


}

package com.SelsaNor.Wala.utils;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Lets pull-to-refresh start only while the app bar is fully open and the list is at its top, so
 * a downward drag first opens the collapsed app bar.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener
        implements AppBarLayout.OnOffsetChangedListener {
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final RecyclerView recyclerView;
    private boolean appBarOpen = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, SwipeToLoadLayout swipeToLoadLayout, RecyclerView recyclerView) {
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.recyclerView = recyclerView;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOpen = verticalOffset == 0;
        update();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    private void update() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshEnabled(appBarOpen && !recyclerView.canScrollVertically(-1));
        }
    }
}

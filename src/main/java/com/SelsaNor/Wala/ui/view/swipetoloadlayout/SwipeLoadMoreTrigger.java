/*
 * Declares the load-more step that footers add to the SwipeTrigger callbacks.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {

    void onLoadMore();
}

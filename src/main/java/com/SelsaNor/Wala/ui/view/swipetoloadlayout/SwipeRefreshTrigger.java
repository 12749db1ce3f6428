/*
 * Declares the refresh step that headers add to the SwipeTrigger callbacks.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

public interface SwipeRefreshTrigger {

    void onRefresh();
}

/*
 * Callbacks that a header or footer receives during a swipe, from prepare to reset.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int yScroll, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete(boolean isSuccess);

    void onReset();
}

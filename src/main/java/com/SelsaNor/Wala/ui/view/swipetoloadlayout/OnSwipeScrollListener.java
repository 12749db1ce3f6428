/*
 * Single-method callback that receives a vertical scroll position in pixels.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

public interface OnSwipeScrollListener {

    void onScroll(int scrollY);
}

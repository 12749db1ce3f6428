/*
 * Single-method callback for a load-more event; implementers supply the work.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}

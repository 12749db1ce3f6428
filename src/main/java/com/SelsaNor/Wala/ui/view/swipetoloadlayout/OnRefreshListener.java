/*
 * Single-method callback for a refresh event; implementers supply the work.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}

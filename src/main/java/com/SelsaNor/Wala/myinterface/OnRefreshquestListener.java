/*
 * Two no-argument callbacks: one when a refresh starts, one for comment.
 */
package com.SelsaNor.Wala.myinterface;

public interface OnRefreshquestListener {
    void onRefreshStart();

    void onComment();
}

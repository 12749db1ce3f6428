/*
 * Listener that is told when swiping has removed the last card.
 */
package com.SelsaNor.Wala.ui.view.momo;

public interface CardSwipeCallback {
    void onClear();
}

/*
 * HotClanGuideView callbacks for skipping, tapping the highlighted item, and step two.
 */
package com.SelsaNor.Wala.ui.view.guide;

public interface OnHotClanGuideListener {
    void onSkip();
    void onItem();
    void onSecond();
}

/*
 * Declares three no-argument callback methods for a room guide.
 */
package com.SelsaNor.Wala.ui.view.guide;

public interface OnRoomGuideListener {
    void onEndGuide();
    void onOpenGift();
    void onSendMessage();
}

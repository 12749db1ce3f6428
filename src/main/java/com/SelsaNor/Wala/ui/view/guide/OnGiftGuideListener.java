/*
 * Gift guide callbacks: onSkip from skip, onSend from the second tap area.
 */
package com.SelsaNor.Wala.ui.view.guide;

public interface OnGiftGuideListener {
    void onSkip();
    void onSend();
}

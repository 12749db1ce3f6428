package com.SelsaNor.Wala.ui.view.wheelsurf;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Follows a {@link WheelSurfView}: the tap on its start image, each frame of a turn, and the stop.
 */
public interface RotateListener {
    /**
     * The wheel stopped at the position given to startRotate; the item is the wheel info entry now
     * under the pointer (null without wheel info).
     */
    void rotateEnd(int position, Object item);

    void rotating(ValueAnimator valueAnimator);

    /**
     * The start image was tapped; the caller decides whether and where the wheel turns.
     */
    void rotateBefore(ImageView goImg);
}

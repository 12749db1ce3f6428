/*
 * Spins the round image once every eight seconds while the view is in a window. One animator is
 * built on the first attach and reused. It starts on each attach and is cancelled on detach.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * Round avatar that turns slowly like a record while it is attached to a window.
 */
public class RotatingCircleView extends CircleImageView {
    /**
     * Null until the first attach, then kept for later attaches.
     */
    private ObjectAnimator rotation;

    public RotatingCircleView(Context context) {
        super(context);
    }

    public RotatingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            // 8000 ms per full turn, at constant speed because of the linear interpolator,
            // repeated without end.
            rotation.setDuration(8000);
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
        }
        // Starting again after a detach begins the turn from 0 degrees.
        rotation.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotation != null) {
            // Stops the infinite animation once the view leaves the window.
            rotation.cancel();
        }
        super.onDetachedFromWindow();
    }
}

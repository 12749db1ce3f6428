/*
 * Shows a busy state by animating its image. startLoading plays the drawable's own animation when
 * the drawable is Animatable. Otherwise it spins the view with one rotation animator that is built
 * on first use and reused. stopLoading stops both kinds of animation and straightens the view.
 * Detaching from the window also calls it.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: {@link #startLoading()} plays the image (frame animation if it is one,
 * otherwise a spin) until {@link #stopLoading()}.
 */
public class LoadingImage extends AppCompatImageView {
    /**
     * Built on the first startLoading for a non-animatable drawable; null until then.
     */
    private ObjectAnimator spin;

    public LoadingImage(Context context) {
        this(context, null);
    }

    public LoadingImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
            return;
        }
        if (spin == null) {
            spin = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            // One full turn per 1000 ms, at constant speed because of the linear interpolator,
            // repeated without end.
            spin.setDuration(1000);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
        }
        // Skips a restart while spinning, so repeated calls don't jump back to 0 degrees.
        if (!spin.isStarted()) {
            spin.start();
        }
    }

    public void stopLoading() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        if (spin != null) {
            spin.cancel();
        }
        // A cancelled spin leaves the view at whatever angle it had reached, so rotation is reset.
        setRotation(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite spin or frame animation when the view leaves the window.
        stopLoading();
        super.onDetachedFromWindow();
    }
}

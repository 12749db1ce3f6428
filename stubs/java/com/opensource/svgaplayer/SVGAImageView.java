// Stand-in for the SVGA player's view (no registry serves it; a renderer is not rebuilt): shows nothing, and each startAnimation() reports onFinished on the main thread so the code after the animation runs.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SVGAImageView extends AppCompatImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            animating = false;
            if (callback != null) callback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        MAIN.removeCallbacks(finish);
        animating = true;
        MAIN.post(finish);
    }

    public void stopAnimation() {
        MAIN.removeCallbacks(finish);
        animating = false;
    }
}

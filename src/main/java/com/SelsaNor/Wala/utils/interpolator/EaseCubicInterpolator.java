package com.SelsaNor.Wala.utils.interpolator;

import android.view.animation.Interpolator;

/**
 * Cubic Bézier easing from (0,0) to (1,1) with control points (x1,y1) and (x2,y2), as in CSS
 * cubic-bezier().
 */
public class EaseCubicInterpolator implements Interpolator {
    private final float x1, y1, x2, y2;

    public EaseCubicInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        // Solve x(t) = input for t by bisection, then return y(t).
        float lo = 0f, hi = 1f, t = input;
        for (int i = 0; i < 30; i++) {
            t = (lo + hi) / 2f;
            if (bezier(t, x1, x2) < input) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return bezier(t, y1, y2);
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}

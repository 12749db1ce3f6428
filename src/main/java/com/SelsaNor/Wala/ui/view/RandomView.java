/*
 * Floats small heart images up the view along random cubic Bezier curves, as an overlay that lets
 * touches through. addImageView throttles calls, adds an ImageView at the bottom centre, and
 * starts two animations on it: a short grow from setAnim and a four-second flight from
 * getBezierValueAnimator. During the flight, BezierEvaluator computes each point and
 * BezierListener moves and fades the view to it; the view is removed when the flight ends. Curve
 * points come from the size recorded in onMeasure, so they all collapse to zero before the first
 * measure.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.LanguagePreference;

import java.util.ArrayList;
import java.util.List;

public class RandomView extends RelativeLayout {
    private int screenWidth;
    private int screenHeight;
    private List<Drawable> drawableList;
    private RelativeLayout.LayoutParams layoutParams;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the throttle is shared by every RandomView in the process.
     */
    private static long lastClickTime;
    private String language;

    public RandomView(Context context) {
        super(context);
        init(context);
    }

    public RandomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        drawableList = new ArrayList<>();
        drawableList.add(getResources().getDrawable(R.drawable.live_ic_love1));
        drawableList.add(getResources().getDrawable(R.drawable.live_ic_love2));
        drawableList.add(getResources().getDrawable(R.drawable.live_ic_love3));
        drawableList.add(getResources().getDrawable(R.drawable.live_ic_love4));
        drawableList.add(getResources().getDrawable(R.drawable.live_ic_love5));
        drawableList.add(getResources().getDrawable(R.drawable.live_ic_love6));
        drawableList.add(getResources().getDrawable(R.drawable.live_ic_love7));
        // Read once at construction; "ar" moves the flight's start point to the left edge.
        language = LanguagePreference.getAppConfig(context).readLanguage().getLanguage();
        // One params object, 100 by 100 pixels at the bottom centre, is shared by every heart
        // added. The Bezier animation then overrides the position with setX and setY.
        layoutParams = new RelativeLayout.LayoutParams(100, 100);
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    public void addImageView() {
        long currentTime = System.currentTimeMillis();
        // A call less than 2000 ms after the last accepted one is ignored and adds nothing.
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME * 2) {
            lastClickTime = currentTime;
            final ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(drawableList.get((int) (Math.random() * drawableList.size())));
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
            setAnim(imageView).start();
            getBezierValueAnimator(imageView).start();
        }
    }

    private ValueAnimator getBezierValueAnimator(final View target) {
        PointF pointF1 = getPointF();
        PointF pointF2 = getPointF();
        BezierEvaluator evaluator = new BezierEvaluator(pointF1, pointF2);
        // The end point lies in the left half of the width and within 50 pixels of the top.
        PointF end = new PointF((float) (Math.random() * screenWidth / 2), (float) (Math.random() * 50));
        // Floats up from the bottom edge towards a random point near the top
        ValueAnimator bezierAnimator = ValueAnimator.ofObject(evaluator,
                new PointF(language.equals("ar") ? 0 : (screenWidth - screenWidth / 5), screenHeight), end);
        bezierAnimator.addUpdateListener(new BezierListener(target));
        bezierAnimator.setTarget(target);
        bezierAnimator.setDuration(4000);
        bezierAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each heart removes itself, so the layout holds only hearts still in flight.
                removeView(target);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return bezierAnimator;
    }

    private PointF getPointF() {
        PointF pointF = new PointF();
        pointF.x = (float) (Math.random() * screenWidth);
        // Control points fall anywhere across the width but only within the top quarter of the
        // height.
        pointF.y = (float) (Math.random() * screenHeight / 4);
        return pointF;
    }

    private class BezierListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public BezierListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            // Opacity stays full for the first half, then falls linearly to zero; at fraction
            // 0.75, alpha is 0.25.
            if (animation.getAnimatedFraction() > 0.5) {
                target.setAlpha(1 - animation.getAnimatedFraction());
            }
        }
    }

    public class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float fraction, PointF figure, PointF targetFigure) {
            // Cubic Bezier through the start point, two control points and the end point. At
            // fraction 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, and the weights always
            // sum to one.
            float one = 1 - fraction;
            PointF point = new PointF();
            point.x = one * one * one * (figure.x)
                    + 3 * one * one * fraction * (pointF1.x)
                    + 3 * one * fraction * fraction * (pointF2.x)
                    + fraction * fraction * fraction * (targetFigure.x);

            point.y = one * one * one * (figure.y)
                    + 3 * one * one * fraction * (pointF1.y)
                    + 3 * one * fraction * fraction * (pointF2.y)
                    + fraction * fraction * fraction * (targetFigure.y);
            return point;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        screenWidth = getMeasuredWidth();
        screenHeight = getMeasuredHeight();
    }

    private AnimatorSet setAnim(final View target) {
        AnimatorSet set = new AnimatorSet();
        // Grows the heart from 0.2 to 0.8 of its 100-pixel size over the first 500 ms, while the
        // flight runs.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.2f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.2f, 0.8f);

        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(scaleX, scaleY);
        set.setTarget(target);
        return set;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps touches from this layout and its hearts, so
        // other views can take them.
        return false;
    }
}

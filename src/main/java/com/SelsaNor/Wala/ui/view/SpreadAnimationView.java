/*
 * Builds a stack of ripple circles centered in a frame and pulses them outward. The constructor
 * creates three WateRipple children, each 64 px square. It then builds one AnimatorSet in which
 * each child grows from 1× to 30× its size while fading. Each child starts 150 ms after the
 * previous one. startRippleAnimation and stopAnimation switch the set on and off through a flag,
 * and the view stops itself when its window becomes hidden.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * 水波纹动画的controller 里面包含水波纹view
 */
public class SpreadAnimationView extends FrameLayout {
    private int rippleColor = Color.parseColor("#1a1a1a");
    private Paint paint;
    private int radius = 0;
    private long animDelay;
    /**
     * Each pulse cycle lasts 300 ms. With animDelay at 150 ms, a new ripple starts while the
     * previous one is halfway through its cycle.
     */
    private long anim_duration = 3000 / 10;
    private int water_ripple_count = 3;
    private FrameLayout.LayoutParams rippleParams;
    private AnimatorSet animatorSet;
    /**
     * Target scale factor: a 64 px ripple reaches 64 × 30 = 1920 px across at the end of each
     * cycle.
     */
    private int scale = 30;
    private ArrayList<Animator> animatorList;
    private ArrayList<WateRipple> rippleViewList = new ArrayList<>();
    /**
     * Records the start and stop calls made here instead of querying animatorSet, so it only
     * reflects those calls.
     */
    private boolean isAnimRunning = false;

    public SpreadAnimationView(Context context) {
        this(context, null);
    }

    public SpreadAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: addChildView fills rippleViewList and sets animDelay, and initAnim reads
     * both. Reversing the two calls would build an empty set with no stagger.
     */
    public SpreadAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        addChildView();
        initAnim();
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorList = new ArrayList<>();
        // Three animators per ripple (X scale, Y scale, alpha) share one duration and delay, so
        // each circle grows evenly and fades in step.
        for (int i = 0; i < rippleViewList.size(); i++) {
            // 缩放
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(rippleViewList.get(i), "ScaleX", 1f, scale);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.RESTART);
            // The start delay applies only before the first run, and each animator then restarts
            // on its own. The offsets of 0, 150 and 300 ms between the three ripples therefore
            // hold across every repeat.
            scaleX.setStartDelay(i * animDelay);// 设置延时 这样效果就错开了
            scaleX.setDuration(anim_duration);// 设置动画时间
            animatorList.add(scaleX);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(rippleViewList.get(i), "ScaleY", 1f, scale);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatMode(ValueAnimator.RESTART);
            scaleY.setStartDelay(i * animDelay);
            scaleY.setDuration(anim_duration);
            animatorList.add(scaleY);
            // 透明度
            ObjectAnimator alpha = ObjectAnimator.ofFloat(rippleViewList.get(i), "Alpha", 1f, 0.1f);
            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            alpha.setStartDelay(i * animDelay);
            alpha.setDuration(anim_duration);
            animatorList.add(alpha);
        }
        // With three ripples this starts nine animators at once, and the stagger comes only from
        // their start delays.
        animatorSet.playTogether(animatorList);//一起运行

    }

    private void addChildView() {
        // 32 gives each ripple a 64×64 box in raw pixels, not dp.
        radius = 32;
        animDelay = 1500 / 10;
        rippleParams = new FrameLayout.LayoutParams(radius * 2, radius * 2);
        // Centering plus the default center pivot makes each circle grow outward from the middle
        // of this layout.
        rippleParams.gravity = Gravity.CENTER;
        for (int i = 0; i < water_ripple_count; i++) {
            WateRipple waterRipple = new WateRipple(getContext());
            addView(waterRipple, rippleParams);
            rippleViewList.add(waterRipple);
        }
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(rippleColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void startRippleAnimation() {
        // Repeated calls while running are ignored, so the set is never restarted mid-cycle.
        if (!isRunning()) {
            for (WateRipple ripple : rippleViewList) {
                ripple.setVisibility(View.VISIBLE);
            }
            animatorSet.start();
            isAnimRunning = true;
        }
    }

    public void stopAnimation() {
        // Cancel halts the animators where they are. The ripples keep their current scale and
        // alpha until the next start.
        if (isRunning()) {
            animatorSet.cancel();
            isAnimRunning = false;
        }
    }

    public boolean isRunning() {
        return isAnimRunning;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // This only stops the animation. Becoming visible again does not restart it, so callers
        // must call startRippleAnimation again.
        if (visibility == INVISIBLE || visibility == GONE) {
            stopAnimation();
        }
    }
}

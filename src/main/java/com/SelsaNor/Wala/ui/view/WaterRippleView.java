/*
 * Draws a centred round icon over three faint concentric borders and, while playing, keeps
 * launching circles that grow from the icon's size to screen width as they fade out. startNext
 * adds one circle, animates it for 2100 ms, removes it when it ends, and reschedules itself every
 * 600 ms through the shared handler for as long as isPlay holds. setPlay is the single switch:
 * visibility changes and detaching from the window both go through it, and the constructor starts
 * it when the view is already visible.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 水波纹效果
 */
public class WaterRippleView extends RelativeLayout {

    private int screenWidth;
    /**
     * Start and end scale of each ripple; the constructor replaces both values, so a ripple grows
     * from the 112 dp icon size up to full size.
     */
    private float[] scale = new float[]{1f, 0.1f};
    /**
     * Each ripple fades from 0.4 opacity to fully transparent.
     */
    private float[] alpha = new float[]{0.4f, 0f};
    private boolean isPlay = false;

    /**
     * Ripples still running; each one removes itself when it ends, and setPlay ends all of them.
     */
    private List<AnimatorSet> animatorSets = new ArrayList<>();

    private WeakReference<Handler> mHandler;

    /**
     * Bound to the Looper of the thread that builds the view; it posts the next ripple and is
     * cleared when play stops.
     */
    private final Handler handler = new Handler();


    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new WeakReference<>(handler);
        screenWidth = UIUtil.getScreenWidth(getContext());
        // Ratio of icon size to screen width, e.g. if dip2px(112) gives 336 and the screen is 1080
        // wide, ripples start at about 0.31 scale.
        scale[0] = (float) UIUtil.dip2px(112) / screenWidth;
        scale[1] = 1;
        initView();
    }


    private void initView() {
        AppCompatImageView icon = new AppCompatImageView(getContext());
        icon.setImageResource(R.mipmap.ic_caomiaoyemian);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setBackgroundDrawable(UIUtil.getBadgeDrawable(UIUtil.dip2px(60), "#6a2cf7"));
        LayoutParams layoutParams = new LayoutParams(UIUtil.dip2px(112), UIUtil.dip2px(112));
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(icon, 0, layoutParams);

        // Each border is inserted at index 0, so afterwards the order is the 316, 246 and 180
        // borders, then the icon at index 3; larger rings draw beneath smaller ones.
        addBorder(UIUtil.dip2px(180), 0.02f);
        addBorder(UIUtil.dip2px(246), 0.03f);
        addBorder(UIUtil.dip2px(316), 0.05f);
        // Starts ripples right away if the view is visible once its attributes are applied.
        setPlay(getVisibility() == VISIBLE);
    }

    private void addBorder(int width, float bgAlpha) {
        AppCompatImageView imgBorder = new AppCompatImageView(getContext());
        imgBorder.setAlpha(bgAlpha);
        imgBorder.setImageResource(R.drawable.round_border_purple);
        LayoutParams layoutParams = new LayoutParams(width, width);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(imgBorder, 0, layoutParams);
    }

    private void startNext() {
        final AppCompatImageView icon = new AppCompatImageView(getContext());
        icon.setAlpha(0f);
        icon.setImageDrawable(UIUtil.getBadgeDrawable(screenWidth, "#6a2cf7"));
        // Index 3 puts the ripple above the three borders but below the centre icon.
        addView(icon, 3, new LayoutParams(screenWidth, screenWidth));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", scale);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(icon, "alpha", WaterRippleView.this.alpha);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(2100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs both on natural finish and when setPlay calls end(); it detaches the ripple
                // view and drops the set from the list.
                animatorSet.removeAllListeners();
                removeView(icon);
                animatorSets.remove(animatorSet);
            }
        });
        animatorSet.start();
        animatorSets.add(animatorSet);

        // The Handler is also held strongly by this view, so it stays available for scheduling.
        if (mHandler.get() != null) {
            // A new ripple every 600 ms, each living 2100 ms, means up to four overlap: ripples
            // born at 0, 600, 1200 and 1800 ms all run until the first ends at 2100.
            mHandler.get().postDelayed(() -> {
                if (isPlay)
                    startNext();
            }, 600);
        }
    }

    public void setPlay(boolean yes) {
        // Repeat calls with the same state do nothing, so setVisibility and onDetachedFromWindow
        // can call this freely without starting a second ripple chain.
        if (isPlay == yes) return;
        isPlay = yes;
        if (yes) {
            startNext();
        } else {
            if (mHandler.get() != null) {
                // Drops the pending delayed post so no new ripple is launched after stopping.
                mHandler.get().removeCallbacksAndMessages(null);
            }
            // Walks backwards because end() fires onAnimationEnd, which removes the set from this
            // list during the loop.
            for (int i = animatorSets.size() - 1; i >= 0; i--) {
                animatorSets.get(i).end();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setPlay(visibility == VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ripple chain and its pending callback before detaching, so no more ripple
        // views are added to the detached layout.
        setPlay(false);
        super.onDetachedFromWindow();
    }
}

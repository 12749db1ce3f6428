/*
 * Draws expanding, fading concentric circles around its centre while running, giving a pulsing
 * ring effect. start() runs mCreateCircle, which adds a Circle and reposts itself every mSpeed ms
 * until stop(). Each Circle keeps its creation time and computes its radius and alpha from the
 * elapsed time. onDraw draws the live circles, drops those older than mDuration and redraws every
 * 10 ms while any remain. As a result, stop() lets existing rings finish while stopImmediately()
 * clears them.
 */
package com.SelsaNor.Wala.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.SelsaNor.Wala.utils.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 麦上波浪View
 */

public class MicWaveView extends View {

    private float mInitialRadius; //初始半径
    private float mMaxRadius;//最大半径
    /**
     * When true, onSizeChanged keeps the radius from setMaxRadius instead of the 40dp default.
     */
    private boolean mMaxRadiusSet; //是否设置了最大半径
    /**
     * Each ring grows over 20 s by default and a new one starts every 300 ms, so many rings
     * overlap.
     */
    private long mDuration = 20000; //每个圆的持续时长
    private int mSpeed = 300; //创建圆的间隔
    private boolean mIsRunning;
    private long mLastCreateTime;
    private float mMaxRadiusRate = 0.85f;
    private List<MicWaveView.Circle> mCircleList = new ArrayList<>();
    private Runnable mCreateCircle = new Runnable() {
        public void run() {
            if (MicWaveView.this.mIsRunning) {
                MicWaveView.this.newCircle();
                MicWaveView.this.postDelayed(MicWaveView.this.mCreateCircle, (long) MicWaveView.this.mSpeed);
            }
        }
    };
    private Paint mPaint;//画笔
    private Interpolator mInterpolator;


    public MicWaveView(Context context) {
        super(context);
    }

    public MicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Paint.Style style) {
        this.mPaint.setStyle(style);
    }

    {
        this.mInterpolator = new LinearInterpolator();//插值器
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!this.mMaxRadiusSet) {
            //设置最大半径，如果没设置就是40dp
            this.mMaxRadius = (float) UIUtil.dip2px(40);
        }
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        this.mMaxRadiusRate = maxRadiusRate;
    }

    public void setColor(int color) {
        this.mPaint.setColor(color);
    }

    /**
     * Only a call made while stopped starts the chain, and it creates a ring immediately.
     */
    public void start() {
        if (!this.mIsRunning) {
            this.mIsRunning = true;
            this.mCreateCircle.run();
        }
    }

    public void stop() {
        this.mIsRunning = false;
    }

    /**
     * Drops all rings and redraws once so they vanish at once; the posted runnable stops reposting
     * because mIsRunning is false.
     */
    public void stopImmediately() {
        this.mIsRunning = false;
        this.mCircleList.clear();
        this.invalidate();
    }

    protected void onDraw(Canvas canvas) {
        Iterator iterator = this.mCircleList.iterator();

        while (iterator.hasNext()) {
            MicWaveView.Circle circle = (MicWaveView.Circle) iterator.next();
            float radius = circle.getCurrentRadius();
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the list.
            if (System.currentTimeMillis() - circle.mCreateTime < this.mDuration) {
                this.mPaint.setAlpha(circle.getAlpha());
                canvas.drawCircle((float) (this.getWidth() / 2), (float) (this.getHeight() / 2), radius, this.mPaint);
            } else {
                iterator.remove();
            }
        }

        // Keeps animating at about 10 ms per frame only while rings remain; an empty list stops
        // the redraws.
        if (this.mCircleList.size() > 0) {
            this.postInvalidateDelayed(10L);
        }

    }


    public void setInitialRadius(float initialRadius) {
        this.mInitialRadius = initialRadius;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setMaxRadius(float maxRadius) {
        this.mMaxRadius = maxRadius;
        this.mMaxRadiusSet = true;
    }

    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }


    private void newCircle() {
        long time = System.currentTimeMillis();
        // Keeps at least mSpeed ms between rings, even if more than one posted chain of
        // mCreateCircle is running after a quick stop() and start().
        if (time - this.mLastCreateTime >= (long) this.mSpeed) {
            MicWaveView.Circle circle = new MicWaveView.Circle();
            this.mCircleList.add(circle);
            this.invalidate();
            this.mLastCreateTime = time;
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
        if (this.mInterpolator == null) {
            this.mInterpolator = new LinearInterpolator();
        }

    }

    private class Circle {
        private long mCreateTime;

        private Circle() {
            this.mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {
            // Alpha falls as the ring grows: percent 0 gives 255 - 0.8*255 = 51, and at the max
            // radius percent 1 gives 255 - 0.9*255 = 25.5, cast to 25.
            double percent = (double) ((this.getCurrentRadius() - MicWaveView.this.mInitialRadius) / (MicWaveView.this.mMaxRadius - MicWaveView.this.mInitialRadius));
            return (int) (255.0D - (0.8D + (double) ((float) (0.1D * percent))) * 255.0D);
        }

        float getCurrentRadius() {
            // The elapsed share of the lifetime goes through the interpolator, e.g. 5000 ms of
            // 20000 with the linear default gives 0.25, so a 0 to 40dp ring is at 10dp.
            float percent = (float) (System.currentTimeMillis() - this.mCreateTime) * 1.0F / (float) MicWaveView.this.mDuration;
            float rate = MicWaveView.this.mInterpolator.getInterpolation(percent);
            return MicWaveView.this.mInitialRadius + rate * (MicWaveView.this.mMaxRadius - MicWaveView.this.mInitialRadius);
        }
    }
}

/*
 * Draws ripple circles centred on the view's top-left corner. While the view is running, a
 * self-reposting runnable adds a circle every mSpeed ms. onDraw sizes each circle by its age,
 * interpolated from mInitialRadius to mMaxRadius over mDuration, drops circles older than
 * mDuration, and redraws every 10 ms while any circles remain. stop halts only the creation of
 * circles, so circles already drawn finish, while stopImmediately also clears them.
 */
package com.SelsaNor.Wala.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹
 */
public class WaveView extends View {

    private long mDuration = 20000;

    private int mSpeed = 1000;

    private Paint mPaint;

    private float mInitialRadius;

    private float mMaxRadius;

    private boolean mMaxRadiusSet;

    private float mMaxRadiusRate = 0.9f;

    private List<Circle> mCircleList = new ArrayList<>();

    private long mLastCreateTime;

    private boolean mIsRunning;

    /**
     * Adds a circle and reposts itself mSpeed ms later; once mIsRunning is false, the chain ends
     * at its next tick.
     */
    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    private Interpolator mInterpolator = new LinearInterpolator();

    public WaveView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!mMaxRadiusSet) {
            // Scales the width by mMaxRadiusRate. It is skipped after
            // setMaxRadius so an explicit radius is kept.
            mMaxRadius = getWidth() * mMaxRadiusRate;
        }
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        mMaxRadiusRate = maxRadiusRate;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Runs the first tick at once instead of waiting mSpeed ms.
            mCreateCircle.run();
        }
    }

    public void stop() {
        mIsRunning = false;
    }

    public void stopImmediately() {
        mIsRunning = false;
        mCircleList.clear();
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            float radius = circle.getCurrentRadius();
            // Circles are removed by age, not by radius; by default each one stays drawn for 20000
            // ms.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                canvas.drawCircle(0, 0, radius, mPaint);
            } else {
                iterator.remove();
            }
        }
        if (mCircleList.size() > 0) {
            // Redrawing continues only while circles remain, so it stops by itself once the list
            // is empty.
            postInvalidateDelayed(10);
        }
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // Keeps circles at least mSpeed ms apart, even if a quick stop and start leaves two
        // runnable chains posted.
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = currentTime;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    private class Circle {
        private long mCreateTime;
        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {
            // Alpha fades from 25 at the initial radius to 0 at the max radius: percent 0 gives
            // 255 - 0.9*255 = 25.5, which is cast to 25, and percent 1 gives 0.
            float percent = (getCurrentRadius() - mInitialRadius) / (mMaxRadius - mInitialRadius);
            return (int) (255 - ((float) (percent * 0.1) + 0.9) * 255);
        }
        float getCurrentRadius() {
            // For example, 5000 ms into a 20000 ms duration gives 0.25; with a linear interpolator
            // and radii from 0 to 400, the radius is then 100.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1f / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }

}

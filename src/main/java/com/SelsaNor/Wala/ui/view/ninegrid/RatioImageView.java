/*
 * Image view that can derive its height from its measured width and a ratio, and darkens its
 * picture while pressed. The ratio comes from the RatioImageView styleable when inflated with
 * attributes, or from setRatio.
 */
package com.SelsaNor.Wala.ui.view.ninegrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.SelsaNor.Wala.R;

/**
 * 长宽比例ImageView
 */
public class RatioImageView extends AppCompatImageView {

    /**
     * 宽高比
     */
    private float mRatio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Index 0 of the styleable is read; a missing attribute leaves the ratio at 0, meaning no
        // forced height.
        mRatio = typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        // The ratio is width over height: width 300 with ratio 1.5 forces an exact height of 200,
        // while 0 keeps the parent's height spec.
        if (mRatio != 0f) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (width / mRatio), View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate() gives this view its own drawable state, so the gray tint does not
                    // appear on other views sharing that drawable.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawable1 = getDrawable();
                if (drawable1 != null) {
                    // Release or cancel removes the tint set on press.
                    drawable1.mutate().clearColorFilter();
                }
                break;
            default:
                break;
        }
        // The super call still runs, so normal click handling proceeds after the tint change.
        return super.onTouchEvent(event);
    }

}

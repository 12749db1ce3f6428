/*
 * Text view with one theme colour as its background and a second colour swept over it from the
 * left, under the text. startAnim animates the sweep's right edge from 0 to the current width, and
 * onDraw paints both colours before the text is drawn on top.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.SelsaNor.Wala.R;

public class ReplaceColorTextView extends AppCompatTextView {
    private Rect rect;
    private Paint paint;
    /**
     * Stays at the full width after a sweep, so the second colour then covers the whole
     * background; nothing here sets it back.
     */
    private int right = 0;
    private int originColor;

    public ReplaceColorTextView(Context context) {
        this(context,null);
    }

    public ReplaceColorTextView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    public ReplaceColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rect = new Rect();
        paint = new Paint();
        originColor = context.getResources().getColor(R.color.themePink);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.top = 0;
        rect.bottom = getHeight();
        rect.left = 0;
        rect.right = right;
        canvas.drawColor(originColor);
        canvas.drawRect(rect,paint);
        super.onDraw(canvas);
    }

    private void init(){
        paint.setColor(getContext().getResources().getColor(R.color.color_ffd767));
        paint.setAntiAlias(true);
    }

    public void startAnim(){
        // getWidth is 0 before layout, so a call made that early animates nothing.
        ValueAnimator animator = ValueAnimator.ofInt(0,this.getWidth());
        animator.addUpdateListener(animation -> {
            right = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        animator.setDuration(100);
        animator.start();
    }
    /**
     * Same sweep as startAnim(), but with a caller-chosen duration in milliseconds instead of 100.
     */
    public void startAnim(long duration){
        ValueAnimator animator = ValueAnimator.ofInt(0,this.getWidth());
        animator.addUpdateListener(animation -> {
            right = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        animator.setDuration(duration);
        animator.start();
    }
}

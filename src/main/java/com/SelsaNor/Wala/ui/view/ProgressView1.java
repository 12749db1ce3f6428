/*
 * Shows a left-aligned slice of a bitmap resource and sweeps it open from the left edge; the
 * slice's width is a percentage of the view's measured width. onMeasure records maxWidth,
 * setProgress decodes the resource and crops it in calcWidth, and start animates the right edge
 * that onDraw clips to. setProgress therefore has to run after measure and layout and before
 * start; otherwise the crop width or height is zero and nothing is drawn.
 */
package com.SelsaNor.Wala.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.SelsaNor.Wala.utils.LogUtil;

public class ProgressView1 extends View {

    private Paint paint;
    private Rect rectf;
    /**
     * Right edge, in pixels, of the slice onDraw currently shows; start moves it from 0 to
     * progressWidth.
     */
    private int right = 0;
    private int maxWidth = 0;
    private Bitmap progressBitmap;
    private int progress = 0;
    private int progressWidth = 0;
    private int lineOffset = 0;

    public ProgressView1(Context context) {
        this(context,null);
    }

    public ProgressView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        rectf = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void calcWidth(Bitmap bitmap){
        // Example: progress 35 with maxWidth 400 gives 0.35 and a crop 140 pixels wide. Progress
        // is treated as a percentage, so a value above 100 asks for more than the view's width.
        float percent = ((float)progress)/100;
        progressWidth = (int) (maxWidth*percent);
        if(progressWidth<=0||getHeight()<=0){
            progressBitmap = null;
            return;
        }
        // The decoded bitmap must be at least progressWidth wide and as tall as the view, because
        // the crop starts at its top-left corner.
        progressBitmap = Bitmap.createBitmap(bitmap,0,0,progressWidth,getHeight());
        Log.i("ProgressView1","progressBitmap="+progressWidth);
        Log.i("ProgressView1","progressBitmap="+progressBitmap.isRecycled());
    }

    public void setProgress(int res,int progress){
        this.progress = progress;
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),res);
        calcWidth(bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        lineOffset = maxWidth/20;
        LogUtil.i("ProgressView1","maxWidth="+maxWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rectf.top = 0;
        rectf.bottom = getHeight();
        rectf.left = 0;
        rectf.right = right;
        if(progressBitmap!=null){
            // Source and destination are the same rectangle, so the bitmap is drawn unscaled and
            // only its first right pixels appear.
            canvas.drawBitmap(progressBitmap,rectf,rectf,paint);
        }else{
            canvas.drawColor(Color.TRANSPARENT);
        }
        super.onDraw(canvas);
    }

    public void start(){
        ValueAnimator animator = ValueAnimator.ofInt(0,progressWidth);
        animator.addUpdateListener(animation -> {
            right = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        animator.setDuration(600);
        animator.start();
    }
    public void clear(){
        progressBitmap = null;
        right = 0;
        postInvalidate();
    }
}

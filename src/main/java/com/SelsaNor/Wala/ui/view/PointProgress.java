/*
 * Draws a four-step progress bar: a grey track across the full width, pink segments up to the
 * selected step, a selected or unselected dot bitmap per step and a label under each. onMeasure
 * sizes the view from the dot bitmap's height plus room for the label. onDraw splits the measured
 * width into pointNum + 1 slots to place segments and dots. setFinishPoint changes which steps
 * count as done and schedules a redraw.
 */
package com.SelsaNor.Wala.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;

public class PointProgress extends View {
    private Paint linePaint = new Paint();
    private Paint lineFinishPaint = new Paint();
    private Paint textPaint = new Paint();
    private int width = 1080;
    private int height = 0;
    private Bitmap pointSel;
    private Bitmap pointNoSel;
    private int pointNum = 4;//总显示的点数
    private int textSize = 12;//文字大小
    private int textPadding = 10;//文字距离点的距离
    private Context mContext;
    private int finishPoint = 0;//选中点

    /**
     * The only constructor takes attributes, and it decodes the dot bitmaps that onMeasure and
     * onDraw both read.
     */
    public PointProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
    }

    /***
     * 选中节点
     */
    public void setFinishPoint(int finishPoint) {
        this.finishPoint = finishPoint;
        // postInvalidate can be called from any thread; steps with index up to finishPoint are
        // drawn as done, so 0 marks only the first.
        postInvalidate();
    }

    private static final String TAG = "PointProgress";

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        // The height ignores heightMeasureSpec: it is the dot height plus dip2px(22), text size
        // and padding together.
        height = pointNoSel.getHeight() + UIUtil.dip2px(textSize + textPadding);
        LogUtil.i(TAG,"onMeasure width="+widthMeasureSpec);
        LogUtil.i(TAG,"onMeasure width="+width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int py = pointNoSel.getHeight() / 2;//y位置
        int heightPoint = pointNoSel.getHeight();
        int widthPoint = pointNoSel.getWidth();
        // With width 1000, itemWidth is 200, and with a 40-pixel dot the loop below places dots at
        // x = 100, 350, 610 and 860.
        int itemWidth = width / (pointNum + 1);
        //画整条线
        canvas.drawLine(0, py, width, py, linePaint);
        //控制选中
        for (int i = 0; i < pointNum + 1; i++) {
            //真实坐标
            int x = itemWidth * i;
            // For the same 1000, 200 and 40 the segments run 0 to 120, 100 to 370, 300 to 630, 600
            // to 1000 and 700 to 1030; segment i is drawn only when finishPoint >= i.
            int xi = itemWidth * (i + 1) + widthPoint / 2;
            int realStopWith;
            if (i == 0) {//第一个
                realStopWith = xi - itemWidth / 2;
            } else if (i == pointNum - 1) {//最后
                realStopWith = width;
            } else {//中间
                x = x - itemWidth / 2;
                if (xi > width / 2) {
                    // Points right of the middle are pushed right by a quarter slot minus the dot
                    // width and points left of it pulled left by a quarter slot; the dot loop
                    // below applies the same rule.
                    realStopWith = xi + itemWidth / 4 - widthPoint;
                } else {
                    realStopWith = xi - itemWidth / 4;
                }
            }
            if (finishPoint >= i) {
                //选中线
                canvas.drawLine(x, py, realStopWith, py, lineFinishPaint);
            }
        }
        for (int i = 0; i < pointNum; i++) {
            Bitmap bitmap;
            if (finishPoint >= i) {
                bitmap = pointSel;
            } else {
                bitmap = pointNoSel;
            }
            py = 0;
            //真实坐标
            int x = itemWidth * (i + 1);
            if (i == 0) {//第一个
                x = x / 2;
            } else if (i == pointNum - 1) {//最后
                x = width - widthPoint - itemWidth / 2;
            } else {
                if (x > width / 2) {
                    x = x + itemWidth / 4 - widthPoint;
                } else {
                    x = x - itemWidth / 4;
                }
            }
            canvas.drawBitmap(bitmap, x, py, new Paint());
            String text = getText(i);
            // Labels start one dot width left of the dot and sit at twice the dot height plus 5,
            // textPadding halved and used as raw pixels here.
            canvas.drawText(text, x - widthPoint, heightPoint * 2 + textPadding / 2, textPaint);
        }
        super.onDraw(canvas);
    }

    private void initPaint() {
        pointSel = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_pg_point_sel);
        pointNoSel = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_pg_point_nosel);
        linePaint.setColor(getResources().getColor(R.color.setting_background));
        linePaint.setStrokeWidth(UIUtil.dip2px(4));


        lineFinishPaint.setColor(getResources().getColor(R.color.themePink));
        lineFinishPaint.setStrokeWidth(UIUtil.dip2px(4));

        textPaint.setColor(getResources().getColor(R.color.rankingage));
        textPaint.setTextSize(UIUtil.dip2px(textSize));
    }

    /**
     * Returns the label for steps 0 to 3 and an empty string for any other index.
     */
    private String getText(int i) {
        String text = "";
        switch (i) {
            case 0:
                text = mContext.getString(R.string.wait_sure);
                break;
            case 1:
                text = mContext.getString(R.string.wait_service);
                break;
            case 2:
                text = mContext.getString(R.string.process);
                break;
            case 3:
                text = mContext.getString(R.string.finished);
                break;
        }
        return text;

    }
}

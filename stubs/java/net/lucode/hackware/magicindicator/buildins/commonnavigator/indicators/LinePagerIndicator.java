// Stand-in for MagicIndicator's line indicator (no registry serves it): a rounded bar under the current title that slides to the next one as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth long, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight, lineWidth, roundRadius, xOffset, yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();
    private List<View> titles = new ArrayList<>();
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    /** Takes only the height it is given exactly, so the titles decide the navigator's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0);
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || position >= titles.size()) return;
        View from = titles.get(position);
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        float[] a = span(from), b = span(to);
        float left = a[0] + (b[0] - a[0]) * startInterpolator.getInterpolation(offset);
        float right = a[1] + (b[1] - a[1]) * endInterpolator.getInterpolation(offset);
        if (!colors.isEmpty()) {
            int c1 = colors.get(position % colors.size());
            int c2 = colors.get((position + 1) % colors.size());
            paint.setColor(ArgbEvaluatorHolder.eval(offset, c1, c2));
        }
        float bottom = getHeight() - yOffset;
        rect.set(Math.min(left, right), bottom - lineHeight, Math.max(left, right), bottom);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    /** Left and right of the line under one title, in this view's coordinates. */
    private float[] span(View title) {
        View row = (View) title.getParent();
        float l = row.getLeft() + title.getLeft();
        float r = l + title.getWidth();
        float center = (l + r) / 2f;
        switch (mode) {
            case MODE_EXACTLY:
                return new float[]{center - lineWidth / 2f, center + lineWidth / 2f};
            case MODE_WRAP_CONTENT:
                if (title instanceof TextView) {
                    TextView tv = (TextView) title;
                    float w = tv.getPaint().measureText(String.valueOf(tv.getText()));
                    return new float[]{center - w / 2f - xOffset, center + w / 2f + xOffset};
                }
                return new float[]{l - xOffset, r + xOffset};
            default:
                return new float[]{l + xOffset, r - xOffset};
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator != null ? startInterpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator != null ? endInterpolator : new LinearInterpolator();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }
}

package com.SelsaNor.Wala.ui.view.ninegrid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine pictures (all of them once setIsShowAll(true)): one picture is shown alone at
 * the size the subclass works out, four sit in two columns, any other count in three square
 * columns. Subclasses load the pictures and handle a tap.
 */
public abstract class NineGridLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;

    protected Context mContext;
    private final List<String> urlList = new ArrayList<>();
    private boolean isShowAll;
    private boolean needsDisplay;
    private final int gap;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        removeAllViews();
        int count = isShowAll ? urlList.size() : Math.min(MAX_COUNT, urlList.size());
        for (int i = 0; i < count; i++) {
            final int index = i;
            RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickImage(index, urlList.get(index), urlList);
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Loading waits for the first layout, when the width the pictures share is known.
        needsDisplay = true;
        requestLayout();
    }

    /**
     * Gives the single picture its size and shows it.
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, Drawable drawable, int width, int height) {
        imageView.setLayoutParams(new LayoutParams(width, height));
        imageView.setImageDrawable(drawable);
        // The picture may arrive while this grid is still laying out, when a new layout request
        // would be dropped; asking again afterwards applies the size.
        post(this::requestLayout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            View child = getChildAt(0);
            LayoutParams lp = child.getLayoutParams();
            int w = lp.width > 0 ? Math.min(lp.width, width) : width / 2;
            int h = lp.height > 0 ? lp.height : w;
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 1) {
            int columns = count == 4 ? 2 : 3;
            int cell = (width - 2 * gap) / 3;
            int rows = (count + columns - 1) / columns;
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            height = rows * cell + (rows - 1) * gap;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = (i % columns) * (child.getMeasuredWidth() + gap);
            int top = (i / columns) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (needsDisplay && getWidth() > 0) {
            needsDisplay = false;
            for (int i = 0; i < count; i++) {
                RatioImageView imageView = (RatioImageView) getChildAt(i);
                if (count == 1) {
                    displayOneImage(imageView, urlList.get(i), getWidth());
                } else {
                    displayImage(imageView, urlList.get(i));
                }
            }
        }
    }

    /**
     * Loads the only picture and sizes it through setOneImageLayoutParams.
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract boolean displayOneImage(RatioImageView imageView, int resId, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void displayImage(RatioImageView imageView, int resId);

    protected abstract void onClickImage(int position, String url, List<String> urlList);
}

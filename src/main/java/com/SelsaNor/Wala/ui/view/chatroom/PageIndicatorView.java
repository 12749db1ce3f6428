/*
 * Row of page dots. initIndicator builds one grey dot per page and highlights the first.
 * setSelectedPage then turns the chosen dot into a wider white bar and resets all the others. Dot
 * size and spacing are given in dp and converted to pixels once, at construction.
 */
package com.SelsaNor.Wala.ui.view.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context mContext = null;

    /**
     * 所有的圆点指示器
     **/
    private List<View> indicatorViews = null;

    /**
     * 圆点的大小
     **/
    private int dotSize = 6;

    /**
     * 圆点的间隔
     **/
    private int margins = 2;

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(Context context) {
        this.mContext = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        this.dotSize = UIUtil.dip2px(this.dotSize);
        this.margins = UIUtil.dip2px(this.margins);
    }

    /**
     * 初始化
     * @param size
     */
    public void initIndicator(int size) {
        // A second call with a new page count drops the old dots, so the list and the child views
        // stay in step.
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<View>();
        } else {
            indicatorViews.clear();
            removeAllViews();
        }

        // All dots share one params object, so changing it would resize every dot at once.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        params.setMargins(margins, margins, margins, margins);

        for (int i = 0; i < size; i++) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.dot_gray);
            addView(view, params);
            indicatorViews.add(view);
        }
        if (indicatorViews.size() > 0) {
            (indicatorViews.get(0))
                    .setBackgroundResource(R.drawable.dot_white);
        }
    }

    /**
     * 设置选中的page
     *
     * @param position
     */
    public void setSelectedPage(int position) {
        // Needs a prior initIndicator, which creates the list; a position outside 0 to size-1
        // leaves every dot grey; the selected one becomes a 9 by 4 dp bar.
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == position) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(9), UIUtil.dip2px(4));
                params.setMargins(margins, margins, margins, margins);
                indicatorViews.get(i).setLayoutParams(params);
                indicatorViews.get(i).setBackgroundResource(R.drawable.bg_white_10);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                params.setMargins(margins, margins, margins, margins);
                indicatorViews.get(i).setLayoutParams(params);
                indicatorViews.get(i).setBackgroundResource(R.drawable.dot_gray);
            }

        }
    }
}

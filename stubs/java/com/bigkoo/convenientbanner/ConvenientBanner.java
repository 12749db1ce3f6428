// Stand-in for ConvenientBanner (no registry serves it): a ViewPager over the items, each page made by the holder creator, with indicator dots, taps reported, and turning to the next page every few seconds once started.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose default pager loops through a large virtual page count so the banner
 * scrolls on past the last page, this stub gives its ViewPager exactly one page per item and wraps
 * around only through the turning timer.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private static final long TURN_MS = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private CBViewHolderCreator creator;
    private List<T> items = new ArrayList<>();
    private int[] dotRes;
    private OnItemClickListener clickListener;
    private boolean turning;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            // With 3 items on page 2, the next page is (2+1)%3 = 0, and the smooth flag is 3 < 3,
            // which is false, so the banner jumps back to the first page without the library's
            // seamless scroll.
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, pager.getCurrentItem() + 1 < count);
            postDelayed(this, TURN_MS);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> items) {
        this.creator = creator;
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
        pager.setAdapter(new Pages());
        buildDots();
        return this;
    }

    /** res[0] marks the other pages, res[1] the current one. */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        dotRes = res;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    public ConvenientBanner<T> startTurning() {
        turning = true;
        removeCallbacks(turn);
        postDelayed(turn, TURN_MS);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        dots.removeAllViews();
        if (dotRes == null || dotRes.length < 2 || items.size() < 2) return;
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dots.addView(dot);
        }
        updateDots();
    }

    private void updateDots() {
        if (dotRes == null || dotRes.length < 2) return;
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(dotRes[i == pager.getCurrentItem() ? 1 : 0]);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(creator.getLayoutId(), container, false);
            Holder<T> holder = creator.createHolder(view);
            holder.initView(view);
            holder.updateUI(items.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

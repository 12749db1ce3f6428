// Stand-in for RtlViewPager (no registry serves it): a ViewPager that, in a right-to-left layout, shows its adapter's pages in reverse so page 0 sits at the right; positions given and reported stay the adapter's own.
package com.booking.rtlviewpager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The stub picks the direction only when setAdapter runs, from the app's RTL-support flag and the
 * configuration's layout direction. Positions going in and out are translated through flip, which
 * is an identity unless the wrapping adapter is installed.
 */
public class RtlViewPager extends ViewPager {
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();
    private final Map<OnAdapterChangeListener, OnAdapterChangeListener> adapterListeners = new HashMap<>();
    private PagerAdapter original;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Right-to-left as the views lay out: an RTL locale in an app that declares RTL support. */
    private boolean isRtl() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0
                && getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private boolean reversed() {
        return original != null && super.getAdapter() instanceof ReversingAdapter;
    }

    private int flip(int position) {
        return reversed() ? original.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        original = adapter;
        super.setAdapter(adapter != null && isRtl() ? new ReversingAdapter(adapter) : adapter);
        if (reversed()) super.setCurrentItem(flip(0), false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return original;
    }

    @Override
    public int getCurrentItem() {
        return flip(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(flip(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(flip(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        ReversingListener wrapper = new ReversingListener(listener);
        listeners.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        ReversingListener wrapper = listeners.remove(listener);
        if (wrapper != null) super.removeOnPageChangeListener(wrapper);
    }

    /** Adapter listeners (a TabLayout's titles) get the adapters as set, in whose positions this pager takes and reports pages. */
    @Override
    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        OnAdapterChangeListener wrapper = (pager, oldAdapter, newAdapter) -> listener.onAdapterChanged(pager, unwrap(oldAdapter), unwrap(newAdapter));
        adapterListeners.put(listener, wrapper);
        super.addOnAdapterChangeListener(wrapper);
    }

    @Override
    public void removeOnAdapterChangeListener(OnAdapterChangeListener listener) {
        OnAdapterChangeListener wrapper = adapterListeners.remove(listener);
        if (wrapper != null) super.removeOnAdapterChangeListener(wrapper);
    }

    private static PagerAdapter unwrap(PagerAdapter adapter) {
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).inner : adapter;
    }

    /** Reports the adapter's positions: a scroll between shown pages p and p+1 is one between adapter pages n-2-p and n-1-p. */
    private class ReversingListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            if (!reversed()) {
                listener.onPageScrolled(position, offset, offsetPixels);
            } else if (offset == 0f) {
                listener.onPageScrolled(flip(position), 0f, 0);
            } else {
                listener.onPageScrolled(flip(position) - 1, 1f - offset, getWidth() - offsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(flip(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Shows the wrapped adapter's pages in reverse order. */
    private static class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter inner;

        ReversingAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    ReversingAdapter.super.notifyDataSetChanged();
                }
            });
        }

        private int flip(int position) {
            return inner.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, flip(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, flip(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            inner.setPrimaryItem(container, flip(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int p = inner.getItemPosition(object);
            return p < 0 ? p : flip(p);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return inner.getPageTitle(flip(position));
        }

        @Override
        public float getPageWidth(int position) {
            return inner.getPageWidth(flip(position));
        }

        @Override
        public Parcelable saveState() {
            return inner.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            inner.restoreState(state, loader);
        }
    }
}

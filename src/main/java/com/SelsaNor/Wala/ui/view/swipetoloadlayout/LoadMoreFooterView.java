/*
 * Footer for pull-up loading that changes its label and starts or stops its loading animation as
 * each footer callback arrives. The child views are looked up in onFinishInflate, so the callbacks
 * depend on inflation having finished first. A 55dp threshold picks between the release prompt and
 * the pull-up prompt while the footer moves.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.utils.UIUtil;

public class LoadMoreFooterView extends SwipeLoadMoreFooterLayout {
    private LoadingImage loading;
    private AppCompatTextView txt;
    /**
     * Threshold in pixels, converted from 55dp when the view is built.
     */
    private int mFooterHeight = UIUtil.dip2px(55);

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both lookups need inflated children with these ids, because every callback below
        // dereferences these fields.
        loading = findViewById(R.id.lf_loading);
        txt = findViewById(R.id.lf_txt);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int yScroll, boolean isComplete, boolean automatic) {
        // Once isComplete is true, the result text set by onComplete stays while the footer
        // scrolls back.
        if (!isComplete) {
            // An upward pull gives a negative yScroll, so it is negated. With a 165px threshold,
            // -165 shows the release prompt and -100 shows the pull-up prompt.
            if (-yScroll >= mFooterHeight) {
                txt.setText(R.string.release_to_load);
                loading.startLoading();
            } else {
                loading.stopLoading();
                txt.setText(R.string.pullup_to_load);
            }
        }
    }

    @Override
    public void onLoadMore() {
        loading.startLoading();
        txt.setText(R.string.pull_loading);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete(boolean isSuccess) {
        loading.stopLoading();
        txt.setText(isSuccess ? R.string.load_succeed : R.string.load_fail);
    }

    @Override
    public void onReset() {
        loading.stopLoading();
    }
}

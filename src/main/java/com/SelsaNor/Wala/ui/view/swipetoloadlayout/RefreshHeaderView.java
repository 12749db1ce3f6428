/*
 * Header for pull-down refresh that changes its label and loading animation as each header
 * callback arrives. The children are found in onFinishInflate, so the callbacks must come after
 * inflation. A 55dp threshold separates the release prompt from the pull prompt while the header
 * moves.
 */
package com.SelsaNor.Wala.ui.view.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.utils.UIUtil;

public class RefreshHeaderView extends SwipeRefreshHeaderLayout {
    private LoadingImage loading;
    private AppCompatTextView txt;
    /**
     * Threshold in pixels, converted from 55dp when the view is built.
     */
    private int mHeaderHeight = UIUtil.dip2px(55);

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loading = findViewById(R.id.rh_loading);
        txt = findViewById(R.id.rh_txt);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int yScroll, boolean isComplete, boolean automatic) {
        // After completion, the result text from onComplete stays while the header scrolls back.
        if (!isComplete) {
            // A downward pull arrives as a positive value. Unlike the footer's >= test, a value
            // exactly equal to the threshold matches neither branch, so the prompt and animation
            // set last stay in place.
            if (yScroll > mHeaderHeight) {
                txt.setText(R.string.release_to_refresh);
                loading.startLoading();
            } else if (yScroll < mHeaderHeight) {
                loading.stopLoading();
                txt.setText(R.string.pull_to_refresh);
            }
        }
    }

    @Override
    public void onRefresh() {
        loading.startLoading();
        txt.setText(R.string.refreshing);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete(boolean isSuccess) {
        loading.stopLoading();
        txt.setText(isSuccess ? R.string.refresh_succeed : R.string.refresh_fail);
    }

    @Override
    public void onReset() {
        loading.stopLoading();
    }
}

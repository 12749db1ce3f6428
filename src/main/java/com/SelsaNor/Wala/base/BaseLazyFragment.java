/*
 * Defers a fragment's data loading until its view is ready and it is visible. Visibility comes
 * from setUserVisibleHint or onHiddenChanged. On onActivityCreated, initView, a first load attempt
 * and initEvent run once per instance. obtainData runs at most once, when isViewReady and
 * isFragmentVisible are both true. Neither isLoaded nor isLoadedData is reset in onDestroyView.
 */
package com.SelsaNor.Wala.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

public abstract class BaseLazyFragment extends Fragment {

    /**
     * Starts true so a fragment that never gets a visibility callback still loads in
     * onActivityCreated.
     */
    public boolean isFragmentVisible = true;
    protected boolean isViewReady = false;
    protected boolean isLoaded = false;
    protected boolean isLoadedData = false;
    protected View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentView = inflater.inflate(setContentLayout(), container, false);
        return mContentView;
    }

    protected abstract int setContentLayout();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before onFragmentVisiable so the onData call inside it can go ahead.
        isViewReady = true;
        onFragmentVisiable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        // hidden maps to not visible. After hide() then show(), onData runs with false and then
        // true, and obtainData runs on the show only if it has not run before.
        isFragmentVisible = !hidden;
        onData();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        Tracker.setUserVisibleHint(this, visible);
        super.setUserVisibleHint(visible);
        // This can arrive before the view exists; onData then does nothing because isViewReady is
        // false, and the stored flag is used later in onActivityCreated.
        isFragmentVisible = visible;
        onData();
    }

    private void onFragmentVisiable() {
        // Keeps views and events from being set up twice for the same instance, even after the
        // view is recreated.
        if (isLoaded) {
            return;
        }
        isLoaded = true;

        initView();
        // Placed between initView and initEvent, so obtainData sees set-up views but no listeners
        // yet.
        onData();
        initEvent();
    }

    private void onData() {
        if (isViewReady && isFragmentVisible) {
            if (isLoadedData) {
                return;
            }
            // Set before obtainData so a visibility change during loading cannot start a second
            // load.
            isLoadedData = true;
            obtainData();
        }
    }

    protected abstract void initView();

    protected abstract void obtainData();

    protected abstract void initEvent();

    /**
     * 将指定View的高度设为状态栏高度
     */
    protected void setStatusBar(int viewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Looks the view up through mContentView, so it works only after onCreateView. The
            // view must already have LayoutParams from its parent layout.
            View view = findViewById(viewId);
            int statusBarHeight = getStatusBarHeight(getContext());
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Replaces the height outright; for example, a 72 px status bar makes the view exactly
            // 72 px tall.
            layoutParams.height = statusBarHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    protected <T extends View> T findViewById(int resId) {
        // Unchecked cast: T is inferred from the assignment target, so a wrong type fails with
        // ClassCastException at the caller.
        return (T) mContentView.findViewById(resId);
    }

    @Override
    public void onDestroyView() {
        if (mContentView != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }

        // Visibility changes after this no longer reach obtainData until onActivityCreated sets
        // the flag again.
        isViewReady = false;

        //停止Glide加载图片
        GlideUtils.stopGlide(this);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

}

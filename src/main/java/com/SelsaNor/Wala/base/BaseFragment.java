/*
 * Base for fragments that inflate a layout, bind views with ButterKnife and then call subclass
 * hooks in a fixed order: init, both initData overloads, then setListener. Each fragment owns a
 * Handler that holds it only weakly. The UI-refresh message code goes to updateUI and every other
 * message goes to dealBaseFragmentHandlerMsg. The send, post and remove helpers do nothing once
 * the handler is gone. onDestroyView clears queued messages, drops the handler, dismisses the
 * shared loading dialog and stops Glide loads. Status-bar helpers and Tracker forwarding of
 * lifecycle and visibility changes complete the class.
 */
package com.SelsaNor.Wala.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.ui.dialog.LoadingDialog;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {

    /**
     * Created in onCreateView and set to null in onDestroyView. Every helper checks it for null,
     * so messages sent before the view exists or after it is destroyed are silently dropped.
     */
    private BaseFragmentHandler baseFragmentHandler;

    /**
     * Cast from the host activity's application in onCreateView; if the application class is not a
     * BaseApp this throws ClassCastException.
     */
    protected BaseApp baseApp;

    /**
     * Created only after init, initData and setListener have run, so showProgressDialog calls made
     * from those hooks find it null and return without showing anything.
     */
    private LoadingDialog progressDialog;

    /**
     * Static nested class, so it keeps no implicit reference to the fragment; the WeakReference
     * lets the fragment be collected while messages are still queued.
     */
    private static class BaseFragmentHandler extends Handler{
        WeakReference<BaseFragment> weakReference;

        private BaseFragmentHandler(BaseFragment baseFragment){
            weakReference=new WeakReference<BaseFragment>(baseFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null once the fragment has been collected; both branches then drop the message.
            BaseFragment baseFragment=weakReference.get();
            // The refresh code sent by notityUpdateUI goes to updateUI; any other what value,
            // delayed or not, goes to dealBaseFragmentHandlerMsg.
            if(msg.what==LocalConfig.UPDATE_FRAGEMNT_UI_WHAT){//刷新UI消息
                if(baseFragment!=null){
                    baseFragment.updateUI();
                }
            }else{
                if(baseFragment!=null){
                    baseFragment.dealBaseFragmentHandlerMsg(msg);
                }
            }
        }
    }

    public BaseFragmentHandler getBaseFragmentHandler() {
        return baseFragmentHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        baseApp= (BaseApp) getActivity().getApplication();
        // Created before the subclass hooks so they can already send or post messages; each new
        // view gets a fresh handler.
        baseFragmentHandler=new BaseFragmentHandler(this);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view=inflater.inflate(getRootView(),group,false);
        // Binding happens before init so annotated view fields are already filled when the hooks
        // run.
        ButterKnife.bind(this,view);

        init();

        initData(view);
        // Runs right after the abstract initData(View); its default body is empty, so only
        // subclasses that need the inflater or container override it.
        initData(inflater,group,view);

        setListener();

        progressDialog=new LoadingDialog(getContext(),R.style.LoadingDialog);
        // Non-cancelable by default, but the two-argument showProgressDialog overwrites this and
        // the one-argument form never restores it.
        progressDialog.setCancelable(false);
        //完成数据绑定和事件监听
        return view;
    }

    //布局资源id
    protected abstract int getRootView();

    //用于初始化数据
    protected abstract void init();

    //初始化UI，调用于init方法之后
    protected abstract void initData(View view);

    //初始化监听器
    protected abstract void setListener();

    //刷新UI
    protected abstract void updateUI();

    public void initData(LayoutInflater inflater, ViewGroup group, View view) {
    }

    //处理Handler消息
    public abstract void dealBaseFragmentHandlerMsg(Message msg);

    public void onResume() {
        // In this and the three overrides below, Tracker is notified before the superclass call.
        Tracker.onResume(this);
        super.onResume();
    }

    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        Tracker.setUserVisibleHint(this, visible);
        super.setUserVisibleHint(visible);
    }


    @Override
    public void onDestroyView() {
        // Clearing the queue first keeps delayed messages and runnables from reaching updateUI or
        // dealBaseFragmentHandlerMsg after the view is gone.
        destroyHander();
        dismissProgressDialog();
        //停止Glide加载图片
        GlideUtils.stopGlide(this);
        super.onDestroyView();
    }

    private void destroyHander(){
        if(baseFragmentHandler!=null){
            // A null token removes every pending callback and message, whatever its what value.
            baseFragmentHandler.removeCallbacksAndMessages(null);
            baseFragmentHandler=null;
        }
    }

    public void notityUpdateUI(){
        if(baseFragmentHandler!=null){
            baseFragmentHandler.sendEmptyMessage(LocalConfig.UPDATE_FRAGEMNT_UI_WHAT);
        }
    }

    public void sendBaseFragmentHanlderMessage(int what){
        if(baseFragmentHandler!=null){
            baseFragmentHandler.sendEmptyMessage(what);
        }
    }

    /**
     * delayTime is in milliseconds from now, as Handler.sendEmptyMessageDelayed takes it.
     */
    public void sendBaseFragmentHanlderMessage(int what,long delayTime){
        if(baseFragmentHandler!=null){
            baseFragmentHandler.sendEmptyMessageDelayed(what,delayTime);
        }
    }

    /**
     * The message is queued as given, and its what decides the routing. A message whose what
     * equals the refresh code calls updateUI, not dealBaseFragmentHandlerMsg.
     */
    public void sendBaseFragmentHanlderMessage(Message msg){
        if(baseFragmentHandler!=null){
            baseFragmentHandler.sendMessage(msg);
        }
    }

    public void sendBaseFragmentHanlderMessage(Message msg,long delayTime){
        if(baseFragmentHandler!=null){
            baseFragmentHandler.sendMessageDelayed(msg,delayTime);
        }
    }


    public void postRunableDelayed(Runnable runnable,long delayTime){
        if(baseFragmentHandler!=null){
            baseFragmentHandler.postDelayed(runnable,delayTime);
        }
    }


    /**
     * Removes only queued messages with this what; runnables from postRunableDelayed stay queued.
     */
    public void removeHandlerWhat(int what){
        if(baseFragmentHandler!=null){
            baseFragmentHandler.removeMessages(what);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    public int getStatusBarHeight(Context context) {
        // Stays 0 when the platform has no status_bar_height dimen, so callers then add no
        // padding.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Runs only on KITKAT and later. Example: a 72 px status bar and an existing 16 px top padding
     * give the view 88 px of top padding. Each further call adds the height again.
     */
    public void setImmerseLayout(View view, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(activity);
            // Lets the content draw under the status bar; the padding below then moves the view's
            // content clear of it.
            translucentStatusBar();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop()
                            + statusBarHeight, view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    /**
     * 半透明化StatusBar
     */
    protected void translucentStatusBar() {
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();
        // Translucent status bar

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent flag is cleared so the bar shows the transparent color set below
            // instead of a system-drawn scrim.
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // LAYOUT_FULLSCREEN lays content out under the status bar; LAYOUT_STABLE keeps the insets
        // constant while bars show and hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            // Turning off fitsSystemWindows on the content root stops it padding itself for the
            // bar, and requestApplyInsets reruns the inset pass with that setting.
            mChildView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /**
     * 设置状态栏字体图标为深色
     */
    public void setDarkStatusIcon(boolean darkStatusIcon) {
        if(getActivity()==null){
            return;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from M on; on older versions the call changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getActivity().getWindow().getDecorView();
            if (decorView != null) {
                // Reads the current flags and toggles only the light-status-bar bit, so the layout
                // flags set by translucentStatusBar are kept.
                int vis = decorView.getSystemUiVisibility();
                if (darkStatusIcon) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    public void showProgressDialog(String info) {
        // Returns if the dialog is not yet created or is already showing, so a second call neither
        // changes the text nor opens a second dialog.
        if(progressDialog==null||progressDialog.isShowing()){
            return;
        }

        // Null or empty info falls back to R.string.loading.
        if(TextUtils.isEmpty(info)){
            progressDialog.setHintText(getString(R.string.loading));
        }else{
            progressDialog.setHintText(info);
        }
        // Only the show call is run on the UI thread through the activity; the hint text is set on
        // the calling thread before it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
            }
        });
    }

    public void showProgressDialog(String info, boolean canCancelable) {
        if(progressDialog==null||progressDialog.isShowing()){
            return;
        }

        // Unlike the one-argument form, this permanently changes the dialog's cancel settings and
        // shows it directly on the calling thread.
        progressDialog.setCanceledOnTouchOutside(canCancelable);
        progressDialog.setCancelable(canCancelable);
        if(TextUtils.isEmpty(info)){
            progressDialog.setHintText(getString(R.string.loading));
        }else{
            progressDialog.setHintText(info);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // dismiss is called whether or not the dialog is showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}

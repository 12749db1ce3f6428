/*
 * Base for the app's dialogs: each constructor inflates getLayoutId into the content view, sizes
 * and positions the window from overridable getters, then calls initView, initData and initEvent.
 * show and dismiss skip invalid states and record page analytics.
 */
package com.SelsaNor.Wala.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.rong.subscaleview.Utils;

/**
 * dialog
 */
public abstract class BaseDialog extends Dialog {
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();


    protected int getDialogWight() {

        // Default width is 80 percent of the screen width, e.g. 1080 pixels gives 864.
        return (int) (Utils.getScreenWidth(getContext()) * 0.8);
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setDialogHeight(int Height) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = Height;
        window.setAttributes(wl);
    }


    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }


    public BaseDialog(Context context) {
        super(context, R.style.CustomDialog);
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // Runs inside the constructor, so subclass fields set in initializers or constructor
        // bodies are not yet assigned when these hooks run.
        setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null));

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = getDialogGravity(); //自定义位置
        wl.width = getDialogWight(); //宽度
        wl.height = getDialogHeight(); //高度

        window.setAttributes(wl);


        setCanceledOnTouchOutside(getCanceledOnTouchOutside());//是否能点击空白区域 dismiss()
        // Back-key cancelling follows the same getter as outside-touch cancelling.
        setCancelable(getCanceledOnTouchOutside()); //是否阻断后退按钮

        initView();
        initData();
        initEvent();
    }


    protected void setInterceptBack(boolean isIntercept) {
        // The listener consumes only the back key, and only when isIntercept is true.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && isIntercept);
    }


    protected float getDimension(int id) {
        // The layout constants -1 and -2 pass through unchanged; any other id is read as a
        // dimension resource in pixels.
        if (id == LinearLayout.LayoutParams.MATCH_PARENT) {
            return -1;
        }
        if (id == LinearLayout.LayoutParams.WRAP_CONTENT) {
            return -2;
        }
        return getContext().getResources().getDimension(id);
    }


    @Override
    public void show() {

        // Skips showing when the owning activity is finishing or the dialog is already visible.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        if (this.isShowing()) return;

        try{
            super.show();
        }catch (Exception e){
            ToastUtil.getIntance().showCenterToast("dialog error");

        }
        // The page start is recorded even when super.show threw and only a toast appeared.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // The page end is recorded when a listener is set, not when the dialog is dismissed.
        MobclickAgent.onPageEnd(getClass().getName());
    }
}

/*
 * Shows toasts from anywhere in the app through one lazily created singleton tied to BaseApp. Each
 * text toast is built against the current activity when BaseApp reports one, otherwise against the
 * application context, and is centred on screen. showGiftToast instead inflates a custom gift
 * layout and loads its images through GlideUtils. Every call creates its own local Toast, so
 * nothing here cancels one already showing.
 */
package com.SelsaNor.Wala.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.view.CircleImageView;

/**
 * 描述：Toast统一管理类
 */
public class ToastUtil {

    private Toast toast = null;
    private BaseApp baseApp;

    private static ToastUtil instance;

    private ToastUtil() {
        baseApp = BaseApp.getApplication();
    }

    /**
     * Double-checked lazy creation: the outer test skips the lock after the first call, and the
     * inner test stops two threads that both passed it from each building an instance.
     */
    public static ToastUtil getIntance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }


    /**
     * 短时间显示Toast
     *
     * @param resIdStr(要显示的文本)
     */
    public void showToast(String resIdStr) {
        Toast toast = Toast.makeText(currentContext(),resIdStr, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }


    /**
     * The int is appended to the text as digits, e.g. ("Code ", 5) shows "Code 5"; it is not
     * looked up as a resource id.
     */
    public void showToast(String resIdStr, int resId) {
        Toast toast = Toast.makeText(currentContext(), resIdStr + resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * 短时间显示Toast
     *
     * @param resId(要显示的文本的资源id，int类型)
     */
    public void showToast(int resId) {
        Toast toast = Toast.makeText(currentContext(), resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * 长时间显示Toast
     *
     * @param resIdStr(要显示的文本)
     */
    public void showLongToast(String resIdStr) {
        Toast toast = Toast.makeText(currentContext(), resIdStr, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * duration goes straight to Toast.makeText, which expects Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public void showLongToast(String resIdStr, int duration) {
        Toast toast = Toast.makeText(currentContext(), resIdStr, duration);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * 长时间显示Toast
     *
     * @param resId(要显示的文本的资源id，int类型)
     */
    public void showLongToast(int resId) {
        Toast toast = Toast.makeText(currentContext(), resId, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * Resource-id version of the caller-chosen duration toast; the id is resolved by Toast against
     * currentContext().
     */
    public void showLongToast(int resId, int duration) {
        Toast toast = Toast.makeText(currentContext(), resId, duration);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * 短时间居中显示Toast
     *
     * @param resIdStr(要显示的文本)
     */
    public void showCenterToast(String resIdStr) {
        Toast toast = Toast.makeText(currentContext(), resIdStr, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Uses the caller's context rather than currentContext() for both the inflation and the Toast.
     * Image names are turned into URLs by LocalUrl.getPicUrl before loading, the count is shown as
     * "x" followed by number, and the toast is placed at Gravity.START for the long duration.
     */
    public void showGiftToast(Context context, String giftName, String giftPrice, String userImage, String giftImage, String number) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_gift, null);
        final AppCompatTextView name = (AppCompatTextView)layout.findViewById(R.id.giftToast_user_name);
        final CircleImageView image = (CircleImageView) layout.findViewById(R.id.giftToast_user_image);
        final AppCompatImageView img = (AppCompatImageView)layout.findViewById(R.id.giftToast_gift_image);
        final AppCompatTextView num = (AppCompatTextView)layout.findViewById(R.id.giftToast_gift_num);
        num.setText("x"+number);
        name.setText(giftName);

        GlideUtils.loadToastAnimPic(context, LocalUrl.getPicUrl(giftImage), img);
        GlideUtils.loadToastAnimPic(context, LocalUrl.getPicUrl(userImage), image);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.START, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Prefers the current activity so the toast is tied to the visible screen, and falls back to
     * the application context when no activity is reported.
     */
    private Context currentContext() {
        Context context = baseApp.getCurrentAcivity();
        if (context == null) {
            context = baseApp.getApplicationContext();
        }
        return context;
    }
}

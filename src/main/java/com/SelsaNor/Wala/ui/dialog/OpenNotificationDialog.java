/*
 * Shows a centred prompt to turn on notifications. Its close button only dismisses it. Its open
 * button calls UIUtil.openNotificationSetting and then dismisses.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * 开启消息通知弹窗
 */
public class OpenNotificationDialog extends Dialog {

    AppCompatImageView colseBtn;

    AppCompatTextView openBtn;


    public OpenNotificationDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_layout_notification, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The width is the screen width minus UIUtil.dip2px(52); the height wraps its content.
        params.width = this.getScreenWidth() - UIUtil.dip2px(52);

        // Binds from the inflated view before setContentView, so colseBtn and openBtn are set
        // before the listeners below use them.
        ButterKnife.bind(this,view);
        super.setContentView(view, params);
        colseBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        openBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Uses the clicked view's context rather than the dialog's to start the settings
            // screen.
            UIUtil.openNotificationSetting(v.getContext());
            dismiss();
        });
    }


    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

}

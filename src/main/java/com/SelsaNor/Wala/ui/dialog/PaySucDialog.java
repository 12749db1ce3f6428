/*
 * Success dialog shown after a top-up, filling the whole window. It keeps an image spinning until
 * dismissed and shows a description set through setDesc. Any tap on the root view closes it, while
 * taps on the spinning image are tracked but do nothing. Each show logs an analytics event, and
 * dismiss stops the animation before closing.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

/**
 * 充值成功弹窗
 */
public class PaySucDialog extends BaseDialog {
    View rootView;
    AppCompatImageView iv;
    AppCompatTextView contentTv;
    private ObjectAnimator rotation;

    public PaySucDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Binds against the dialog's window, so the layout from getLayoutId must already be set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Needs iv already bound. One turn from 0 to 359 degrees takes 5000 ms at constant speed
        // and repeats without end until dismiss.
        rotation = ObjectAnimator.ofFloat(iv, "rotation", 0f, 359.0f);
        rotation.setDuration(5000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.start();
        contentTv.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(10), null, 0xfffffae1));
    }

    @Override
    protected void initEvent() {
        rootView.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        iv.setOnClickListener(v -> {
            // Gives the image its own click listener, so a tap on it is only tracked and does not
            // fall through to the root view's dismiss.
            Tracker.onClick(v);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_suc;
    }

    @Override
    protected int getDialogWight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void setDesc(String desc) {
        // Before binding contentTv is null, and the text is then dropped rather than saved for
        // later.
        if (contentTv != null) {
            contentTv.setText(desc);
        }
    }

    @Override
    public void show() {
        super.show();
        MobclickAgent.onEvent(getContext(), "FM4_3_6");
    }

    @Override
    public void dismiss() {
        // Ends and drops the endless animator so it stops turning after close. The null check lets
        // a repeat dismiss skip this step.
        if (rotation != null) {
            rotation.end();
            rotation = null;
        }
        super.dismiss();
    }
}

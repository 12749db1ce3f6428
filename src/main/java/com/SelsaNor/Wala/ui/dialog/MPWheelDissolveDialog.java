/*
 * Shows a notice that a wheel was dissolved, with the given user name inserted into the message.
 * The constructor sizes the window, binds the views, and then sets up closing: the OK button
 * dismisses at once and logs an event, and a delayed task on the same button dismisses the dialog
 * on its own.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.utils.UIUtil;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.utilities.RongUtils;

public class MPWheelDissolveDialog extends Dialog {
    // Views are bound by MPWheelDissolveDialog_ViewBinding
    AppCompatTextView dissolveTv;
    AppCompatTextView okBtn;

    public MPWheelDissolveDialog(@NonNull Context context, String userName) {
        super(context, R.style.CustomDialog);
        ViewGroup.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                UIUtil.dip2px(385));
        params.width = RongUtils.getScreenWidth() - 60;
        int layoutRes = R.layout.dialog_mp_dissolve_wheel;
        View view = View.inflate(context, layoutRes, null);
        setContentView(view, params);
        ButterKnife.bind(this, view);
        addListener();
        // With a null name the message text keeps whatever the layout holds.
        if (userName != null) {
            // The name fills the format argument in the already_dissolve_mp_wheel_hint string.
            String dissolveStr = String.format(context.getString(R.string.already_dissolve_mp_wheel_hint), userName);
            dissolveTv.setText(dissolveStr);
        }
    }

    private void addListener() {
        // Posted on the button's view instead of run directly, so it fires on the UI thread after
        // the delay.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        okBtn.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MobclickAgent.onEvent(getContext(), "FM7_26_28");
                dismiss();
            }
        });
        // Close automatically after three seconds
        okBtn.postDelayed(runnable, 3000);
    }
}

/*
 * Asks the user to confirm joining, showing the given percentage in a hint, with a checkbox that
 * controls whether the dialog is shown again. The constructor sets the layout, binds the four view
 * fields through ButterKnife, fills the hint and attaches click handlers. The ensure button calls
 * the supplied listener, saves the show-again flag and closes. The cancel button only logs an
 * event and closes.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class JoinMPWheelDialog extends Dialog {

    /**
     * Package-visible so the binding class can assign them; they are null until ButterKnife.bind
     * runs.
     */
    AppCompatTextView hintTv;
    AppCompatImageView checkBox;
    AppCompatTextView cancelBtn;
    AppCompatTextView ensureBtn;

    private View.OnClickListener listener;
    private boolean isCheck = false;

    public JoinMPWheelDialog(Context context, String percentage, View.OnClickListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_mp_hint_join);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this, this);
        // The caller's percentage is the first format argument; "90%" is fixed as the second.
        hintTv.setText(getContext().getString(R.string.join_mp_wheel_hint, percentage, "90%"));
        addListener();
    }

    private void addListener() {
        checkBox.setOnClickListener(v -> {
            Tracker.onClick(v);
            changeBox();
        });
        cancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(getContext(), "FM7_26_22");
            dismiss();
        });
        ensureBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            // With a null listener, the ensure click does nothing beyond tracking: no event, no
            // saved flag, and the dialog stays open.
            if (listener != null) {
                MobclickAgent.onEvent(getContext(), "FM7_26_23");
                listener.onClick(v);
                // Saves the inverse of the checkbox, so a checked box stores false.
                SharePreferenceUtil.getAppConfig(getContext()).saveShowJoinMPDialog(!isCheck);
                dismiss();
            }
        });
    }

    private void changeBox() {
        // Each tap flips the state, swaps the box image and logs a different event for checked and
        // unchecked.
        isCheck = !isCheck;
        checkBox.setImageResource(isCheck ? R.mipmap.ic_mp_sel_box : R.mipmap.ic_mp_unsel_box);
        if (isCheck) {
            MobclickAgent.onEvent(getContext(), "FM7_26_24");
        } else {
            MobclickAgent.onEvent(getContext(), "FM7_26_25");
        }
    }
}

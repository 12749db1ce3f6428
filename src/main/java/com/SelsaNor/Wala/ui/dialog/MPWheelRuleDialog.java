/*
 * Shows the wheel rules in a dialog that only its return button can close. The back key and
 * outside touches are disabled, and the button dismisses the dialog and logs an event when
 * ButtonUtils.isFastDoubleClick() returns false.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.utilities.RongUtils;

public class MPWheelRuleDialog extends Dialog {
    public MPWheelRuleDialog(Context context) {
        super(context, R.style.CustomDialog);
        ViewGroup.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The width is the screen width minus 74 dp converted to pixels, which overrides the
        // MATCH_PARENT passed above.
        params.width = RongUtils.getScreenWidth() - UIUtil.dip2px(74);
        int layoutRes = R.layout.dialog_mp_wheel_rule;
        View view = View.inflate(context, layoutRes, null);
        setContentView(view, params);

        // With both kinds of cancel disabled, return_btn_2 must stay in the layout, or the dialog
        // cannot be closed by the user.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // findViewById works here only because setContentView ran first; a missing id would make
        // this call fail.
        findViewById(R.id.return_btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // When the check returns true, the tap is ignored and the dialog stays open.
                if (!ButtonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(getContext(), "FM7_26_6");
                    dismiss();
                }
            }
        });
    }
}

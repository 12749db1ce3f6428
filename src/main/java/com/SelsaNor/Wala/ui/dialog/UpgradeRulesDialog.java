/*
 * Shows the dialog_upgrade_rules layout with a close button that dismisses it. Only initEvent does
 * any work, wiring that button; the data and view hooks are empty.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.bytedance.applog.tracker.Tracker;

/**
 * @Description:升级规则
 */

public class UpgradeRulesDialog extends BaseDialog {
    public UpgradeRulesDialog(Context context) {
        super(context);
    }

    @Override
    protected void initEvent() {
        // The ur_close view must exist in the layout, or this lookup returns null and setting the
        // listener fails.
        findViewById(R.id.ur_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade_rules;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}

/*
 * Shows a static level-privileges details screen: init sets the status bar and the title,
 * setListener wires the back button, and the data, UI-update and handler hooks are left empty.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.bytedance.applog.tracker.Tracker;

public class PrivilegesDetailsActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivBack;

    @Override
    protected int getRootView() {
        return R.layout.activity_privileges_details;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false,0,false);
        tvTitle.setText(R.string.Level_privileges_details);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        // Reports the click to AppLog's Tracker before closing the screen.
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }
}

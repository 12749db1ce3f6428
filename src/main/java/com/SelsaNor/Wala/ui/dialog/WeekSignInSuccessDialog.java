/*
 * Shows the result of a weekly sign-in, with today's and tomorrow's reward image and text, an
 * experience number and a scrolling tip. setData fills these views from caller values. Both the
 * close and OK buttons only dismiss. Every call to show also records an exposure event through
 * AppLog.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseDialog;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.view.MarqueeTextView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekSignInSuccessDialog extends BaseDialog {

    private AppCompatImageView close;
    private AppCompatImageView todayRewardIv;
    private AppCompatTextView todayRewardTv;
    private AppCompatImageView tomorrowRewardIv;
    private AppCompatTextView tomorrowRewardTv;
    private AppCompatTextView wsisExp;
    /**
     * A MarqueeTextView, so a long tip can scroll inside its single line.
     */
    private MarqueeTextView tipTv;
    private AppCompatTextView ok;

    public WeekSignInSuccessDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_week_sign_in_success;
    }

    @Override
    protected void initView() {
        close = findViewById(R.id.wsis_close);
        todayRewardIv = findViewById(R.id.wsis_todayRewardIv);
        todayRewardTv = findViewById(R.id.wsis_todayRewardTv);
        tomorrowRewardIv = findViewById(R.id.wsis_tomorrowRewardIv);
        tomorrowRewardTv = findViewById(R.id.wsis_tomorrowRewardTv);
        wsisExp = findViewById(R.id.wsis_exp);
        tipTv = findViewById(R.id.appCompatTextView2);
        ok = findViewById(R.id.wsis_ok);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        close.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        ok.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
    }

    /**
     * Writes into the views found in initView. Image names pass through LocalUrl.getPicUrl before
     * Glide loads them, and exp is shown as its decimal string, for example 15 becomes "15".
     */
    public void setData(int exp, String todayRewardImg, String todayRewardTxt, String tomorrowRewardImg, String tomorrowRewardTxt, String tipTxt) {
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(todayRewardImg), todayRewardIv);
        todayRewardTv.setText(todayRewardTxt);

        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(tomorrowRewardImg), tomorrowRewardIv);
        tomorrowRewardTv.setText(tomorrowRewardTxt);

        wsisExp.setText(exp + "");
        tipTv.setText(tipTxt);
    }

    @Override
    public void show() {
        // The event is sent after the dialog is shown, once per show call, so showing the dialog
        // twice logs two exposures.
        super.show();
        JSONObject properties = new JSONObject();
        // A failed put is ignored, and the event is still sent with whatever the properties object
        // holds.
        try {
            properties.put("FM5_17_2", "我的-每周签到-签到奖励弹窗曝光量");

        } catch (JSONException e) {
        }
        // The event name matches the single property value put above.
        AppLog.onEventV3("我的-每周签到-签到奖励弹窗曝光量", properties);
    }
}

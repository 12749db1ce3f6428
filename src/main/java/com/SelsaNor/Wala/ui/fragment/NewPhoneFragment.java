/*
 * Collects the new phone number and its country area code for the phone-change flow hosted by
 * ChargePhoneActivity. The area comes from the activity's saved areaName/areaCode in initData,
 * from setDate, or from the country chooser's result in onActivityResult. Next stays disabled
 * while the number field is empty. When tapped, it strips "+" from the area text and passes the
 * number and code to postChangeVerify. The arrow icon points up while the chooser is open and is
 * reset on any activity result.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.ui.activity.ChargePhoneActivity;
import com.SelsaNor.Wala.ui.activity.CountryAreaActivity;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

/**
 * 新手机验证码
 */
public class NewPhoneFragment extends BaseFragment {

    AppCompatTextView lacName;
    AppCompatTextView tvLac;
    AppCompatImageView ivlacType;
    View viewChoose;
    AppCompatEditText edPhone;
    AppCompatTextView tvNext;
    ChargePhoneActivity activity;

    @Override
    protected void setListener() {
        viewChoose.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(activity, "FM4_14_1_4");
            ivlacType.setImageResource(R.mipmap.ic_anquanhzanghaoshanglajiantou);
            CountryAreaActivity.chooseCountryArea(getActivity());
        });
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MobclickAgent.onEvent(activity, "FM4_14_1_5");
                // Only the empty string disables Next; a run of spaces still counts as input and
                // enables it.
                if (!TextUtils.isEmpty(editable.toString())) {
                    tvNext.setEnabled(true);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_theme_color_8));
                } else {
                    tvNext.setEnabled(false);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_gray_20));

                }
            }
        });
        tvNext.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Every "+" is removed, so "+44" is sent as "44".
            String lac = tvLac.getText().toString().replace("+", "");
            if (activity != null){
                MobclickAgent.onEvent(activity, "FM4_14_1_6");
                activity.postChangeVerify(edPhone.getText().toString(), lac);
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_new_phone;
    }

    @Override
    protected void initData(View rootView) {
        activity = (ChargePhoneActivity) getActivity();
        // Next starts disabled until the text watcher sees input.
        tvNext.setEnabled(false);
        if (!TextUtils.isEmpty(activity.areaCode)) { // the area answer came before this page's views
            setDate(activity.areaName, activity.areaCode);
        }
    }

    @Override
    protected void updateUI() {

    }

    public void setDate(String countryName, String lac) {
        if (lacName == null) {
            return; // no views yet: initData takes the activity's values
        }
        lacName.setText(countryName);
        // setDate adds the "+" that the Next click strips again.
        tvLac.setText("+" + lac);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The arrow is reset for every result, including a cancelled chooser or another request
        // code.
        ivlacType.setImageResource(R.mipmap.ic_anquanhzanghaoxialadiantou);
        if (requestCode == CountryAreaActivity.REQUEST_CODE && resultCode == CountryAreaActivity.RESULT_CODE) {
            // The chosen number is shown as delivered, without the "+" that setDate adds.
            String countryName = data.getStringExtra("countryName");
            String areaNum = data.getStringExtra("countryNumber");
            tvLac.setText(areaNum);
            lacName.setText(countryName);
        }
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}

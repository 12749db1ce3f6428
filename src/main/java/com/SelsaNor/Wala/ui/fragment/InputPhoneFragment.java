/*
 * Shows a phone number, lets the user request an SMS code and submits the typed code through the
 * host ChargePhoneActivity. The activity does the requests via getSmsCode and postChangePhone;
 * this fragment only forwards input, runs the button countdown and keeps Complete disabled while
 * the code field is empty.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.helper.CountDownButtonHelper;
import com.SelsaNor.Wala.ui.activity.ChargePhoneActivity;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class InputPhoneFragment extends BaseFragment {
    AppCompatTextView edPhone;
    AppCompatEditText edYan;
    AppCompatTextView btnVerifica;
    AppCompatTextView tvNext;
    AppCompatTextView tvTip;

    /**
     * Cast from getActivity in initData; null before then, and a host other than
     * ChargePhoneActivity makes the cast throw.
     */
    ChargePhoneActivity activity;
    @Override
    protected int getRootView() {
        return R.layout.fragment_old_phone;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData(View view) {

        activity = (ChargePhoneActivity) getActivity();
        tvTip.setText(R.string.Description);
        tvNext.setText(R.string.Complete);
    }

    @Override
    protected void setListener() {

        // Starts disabled; the watcher below enables it once the code field has text.
        tvNext.setEnabled(false);
        edYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text enables the button with the theme background; clearing the
                // field disables it and turns it gray.
                if (!TextUtils.isEmpty(s.toString())) {

                    tvNext.setEnabled(true);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_theme_color_8));
                } else {

                    tvNext.setEnabled(false);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_gray_20));
                }
            }
        });

        btnVerifica.setOnClickListener(view -> {
            Tracker.onClick(view);
            if(activity!=null){

                activity.getSmsCode();
            }
            // The countdown starts as soon as the code is requested, whatever the reply.
            setCountDownTimer();
            MobclickAgent.onEvent(activity,"FM4_14_1_7");
        });

        tvNext.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Disabled at once so repeated taps cannot post twice; the next edit of the code field
            // enables it again.
            tvNext.setEnabled(false);
            if(activity!=null){
                MobclickAgent.onEvent(activity,"FM4_14_1_8");
                activity.postChangePhone("2",edYan.getText().toString());
            }

        });


    }

    public void setDate(String mobile,String code){

        // Code "1" and mobile "5550100" are shown as "+15550100".
        edPhone.setText("+"+code+mobile);
    }

    /**
     * 设置倒计时
     */
    private void setCountDownTimer() {

        CountDownButtonHelper helper = new CountDownButtonHelper(btnVerifica, getString(R.string.Verification_Code), getString(R.string.Reacquire),60 , 1);
        helper.start();
        // The button keeps this background while counting and gets the theme background back in
        // finish.
        btnVerifica.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_331a_color_8));
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {

                btnVerifica.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_theme_color_8));
            }
        });

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}

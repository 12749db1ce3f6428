/*
 * A screen that shows the current phone number, lets the user request an SMS code, and sends the
 * typed code to the host activity. It reads the host ChargePhoneActivity for the number parts and
 * for both network actions. The next button is enabled only while the code field has text.
 * Requesting a code calls the activity and also starts a countdown on the code button. Submitting
 * disables the button and hands the code to the activity's postChangePhone.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.helper.CountDownButtonHelper;
import com.SelsaNor.Wala.ui.activity.ChargePhoneActivity;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class OldPhoneFragment extends BaseFragment {
    @BindView(R.id.ed_phone)
    AppCompatTextView edPhone;
    @BindView(R.id.ed_yanzhengma)
    AppCompatEditText edYan;
    @BindView(R.id.btn_verification)
    AppCompatTextView btnVerifica;
    @BindView(R.id.tv_next)
    AppCompatTextView tvNext;
    /**
     * Host activity, assigned in initData. The click handlers check it for null before using it,
     * though the countdown's background change at start does not.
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
    protected void setListener() {
        // Starts disabled so nothing can be submitted before the watcher below sees text.
        tvNext.setEnabled(false);
        edYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable sdf) {
                // Any non-empty text enables the button, even one character, since no length or
                // format is checked. Clearing the field disables it again and switches to the grey
                // background.
                if (!TextUtils.isEmpty(sdf.toString())) {
                    tvNext.setEnabled(true);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_theme_color_8));
                } else {
                    tvNext.setEnabled(false);
                    tvNext.setBackground(getResources().getDrawable(R.drawable.bg_gray_20));
                }
            }
        });

        btnVerifica.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The countdown below starts even when activity is null and no code request was made.
            if (activity!= null)
                activity.getSmsCode();
            setCountDownTimer();
            // Each of these click handlers logs its own analytics event id, passing activity as
            // the context.
            MobclickAgent.onEvent(activity,"FM4_14_1_2");
        });
        tvNext.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Disabling first stops a second submit while the request runs. Later typing in the
            // code field, or setEnable(true), turns the button back on.
            tvNext.setEnabled(false);
            if (activity != null) {
                MobclickAgent.onEvent(activity,"FM4_14_1_3");
                // The first argument is passed as the fixed value "1", and the code is sent as
                // typed, without trimming.
                activity.postChangePhone("1",edYan.getText().toString());
            }

        });
    }

    /**
     * Lets the owner turn the next button back on, for example after postChangePhone finishes,
     * without the user having to edit the code.
     */
    public void setEnable(boolean enable){
        tvNext.setEnabled(enable);
    }


    @Override
    protected void initData(View view) {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        activity = (ChargePhoneActivity) getActivity();
        // Joins "+", lac and modil with no separator, so lac "12" and modil "345" display as
        // "+12345".
        edPhone.setText("+" + activity.lac + activity.modil);
    }


    private void setCountDownTimer() { //利用CountDownButtonHelper来实现倒计时功能
        CountDownButtonHelper helper = new CountDownButtonHelper(btnVerifica, getString(R.string.Verification_Code), getString(R.string.Reacquire), 60, 1);
        helper.start();
        // Swaps in a different background while counting. The finish listener below restores the
        // theme background, which keeps the two states apart.
        btnVerifica.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_331a_color_8));
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                if (activity != null) {
                    btnVerifica.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_theme_color_8));
                }
            }
        });
    }


    @Override
    protected void updateUI() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {
    }

}

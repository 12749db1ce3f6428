/*
 * Binds a phone number to the current account: the user enters the number, a code sent to it and a
 * password, and ChangeModelImpl carries out the code request and the bind, answering through
 * ChangeSmsCallback and ChangeCallback. The country code is kept only as the text of tv_phone_src,
 * which the "+966" default, the IP lookup and the country picker write and lac() reads whenever a
 * request goes out. The get-code and bind buttons are disabled while their request runs and
 * enabled again on failure; a sent code starts a 60-second countdown, and a bind closes the screen
 * with RESULT_OK. onDestroy cancels a running countdown.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.ChangeCallback;
import com.SelsaNor.Wala.callback.ChangeSmsCallback;
import com.SelsaNor.Wala.callback.common.AreaCallback;
import com.SelsaNor.Wala.model.ChangeModel;
import com.SelsaNor.Wala.model.impl.ChangeModelImpl;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.SecretUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * Binds a phone number to an account that has none: the country code comes from
 * CountryAreaActivity, a code is sent to the number, and the number is bound with that code (the
 * change-phone requests, step "2", with the password the number logs in with, as MD5 like sign-up).
 */
public class BindPhoneActivity extends BaseActivity implements ChangeSmsCallback, ChangeCallback, AreaCallback {

    ImageView iv_back;
    TextView tv_title;
    EditText accountBindPhoneText;
    Button accountBindPhoneAuthcode;
    EditText accountBindMesText;
    Button accountBindPhone;
    EditText accountBindPasText;
    RelativeLayout iv_phone_src;
    TextView tv_phone_src;
    TextView tv_phone_txt;

    private ChangeModel changeModel;
    private CountDownTimer codeTimer;

    @Override
    protected int getRootView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        changeModel = new ChangeModelImpl();
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.account_bind_text);
        // Default country code shown until the IP-based lookup answers through onAreaInfo().
        tv_phone_src.setText("+966");
        // The answer comes later through onAreaInfo, which only changes the label when it carries
        // an area code.
        new CommonModelImpl().getAreaInfoByIP(this);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        iv_phone_src.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                // The picked country comes back in onActivityResult.
                CountryAreaActivity.chooseCountryArea(this);
            }
        });
        accountBindPhoneAuthcode.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            String phone = accountBindPhoneText.getText().toString().trim();
            // An empty number is refused before the button is disabled, so the button stays
            // usable.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getIntance().showToast(R.string.phone_number_hint);
                return;
            }
            // Stays disabled until onChangeSmsFail or the countdown's onFinish enables it.
            accountBindPhoneAuthcode.setEnabled(false);
            changeModel.getChangeSms(phone, lac(), this);
        });
        accountBindPhone.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            String phone = accountBindPhoneText.getText().toString().trim();
            String code = accountBindMesText.getText().toString().trim();
            String password = accountBindPasText.getText().toString().trim();
            // Fields are checked in order and only the first empty one is reported: with both code
            // and password empty, only the code hint shows.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.getIntance().showToast(R.string.phone_number_hint);
            } else if (TextUtils.isEmpty(code)) {
                ToastUtil.getIntance().showToast(R.string.please_code);
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.getIntance().showToast(R.string.please_put_password);
            } else {
                // Disabled against a second submit while the request runs; onChangeFail enables it
                // again, and onChangeSuccess closes the screen instead.
                accountBindPhone.setEnabled(false);
                showProgressDialog("", true);
                changeModel.postChangePhone(phone, lac(), "2", code, SecretUtil.bytesToMD5(password), this);
            }
        });
    }

    private String lac() {
        // The code sent is whatever the label shows, with every "+" removed: "+966" becomes "966".
        return tv_phone_src.getText().toString().replace("+", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request's result leaves the current country unchanged.
        if (requestCode == CountryAreaActivity.REQUEST_CODE && resultCode == CountryAreaActivity.RESULT_CODE && data != null) {
            tv_phone_src.setText(data.getStringExtra("countryNumber"));
            tv_phone_txt.setText(data.getStringExtra("countryName"));
        }
    }

    /**
     * The lookup hands the area name first and its number second (as LoginActivity reads it).
     */
    @Override
    public void onAreaInfo(String areaName, String areaCode) {
        if (!TextUtils.isEmpty(areaCode)) {
            // The "+" is added here; a lookup that answers after the user has picked a country
            // replaces that choice.
            tv_phone_src.setText("+" + areaCode);
            tv_phone_txt.setText(areaName);
        }
    }

    @Override
    public void onChangeSmsSuccess() {
        // The button shows the whole seconds left for one minute, then gets its label back and is
        // enabled again.
        codeTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                accountBindPhoneAuthcode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                accountBindPhoneAuthcode.setText(R.string.get_verification_code);
                accountBindPhoneAuthcode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onChangeSmsFail(String errorCode, String desc) {
        accountBindPhoneAuthcode.setEnabled(true);
        ToastUtil.getIntance().showToast(desc);
    }

    @Override
    public void onChangeSuccess() {
        dismissProgressDialog();
        // Logs the bind event before the toast and the result.
        LogEvents.getInstance().bindAccount();
        ToastUtil.getIntance().showToast(getString(R.string.toast_bind_success) + getString(R.string.mobile) + getString(R.string.toast_bind_success_1));
        // RESULT_OK tells the caller that the phone is now bound.
        setResult(RESULT_OK);
        supportFinishAfterTransition();
    }

    @Override
    public void onChangeFail(String errorCode, String desc) {
        dismissProgressDialog();
        accountBindPhone.setEnabled(true);
        ToastUtil.getIntance().showToast(desc);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep updating the button after the screen is
        // destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}

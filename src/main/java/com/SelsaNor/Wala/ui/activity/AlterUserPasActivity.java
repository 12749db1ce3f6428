/*
 * Resets an account's password by phone verification: a tap on the get-code view asks
 * AcountOptController to text a code, and the bind view's tap sends that code with the new
 * password, while the controller answers through the FindPwdCallback methods. The get-code view is
 * disabled from the tap until the send fails or the 60-second countdown started by a successful
 * send has finished. The password request shows a progress dialog that both result callbacks
 * dismiss, and a success closes the screen. codeTimer is the only object kept between requests,
 * and onDestroy cancels it so it stops ticking once the screen is gone.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.account.FindPwdCallback;
import com.SelsaNor.Wala.controller.AcountOptController;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * Changes the password of the bound phone: the "phone" and "lac" extras name the number, a code
 * sent to it verifies the user, then the new password is set (the find-password requests).
 */
public class AlterUserPasActivity extends BaseActivity implements FindPwdCallback {

    ImageView iv_back;
    TextView tv_title;
    AppCompatTextView accountAlterGetCode;
    EditText accountAlterMesText;
    ImageView accountAlterPasSrc;
    EditText accountAlterPasText;
    AppCompatTextView accountAlterBind;
    AppCompatTextView tvRelation;
    AppCompatTextView edPhone;

    private String phone;
    private String lac;
    /**
     * False keeps the password masked; each tap on accountAlterPasSrc flips it and picks the
     * matching transformation.
     */
    private boolean showPassword = false;
    private AcountOptController controller;
    private CountDownTimer codeTimer;

    @Override
    protected int getRootView() {
        return R.layout.activity_alter_user_pas;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        // Either extra may be missing; initData and areaCode turn a null into an empty string
        // rather than failing.
        phone = getIntent().getStringExtra("phone");
        lac = getIntent().getStringExtra("lac");
        controller = new AcountOptController();
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.reset_pass);
        edPhone.setText(phone == null ? "" : phone);
        // Shows the code with one leading "+" whatever the extra held: "966" and "+966" both
        // display as "+966", and a missing code leaves the label empty.
        tvRelation.setText(TextUtils.isEmpty(lac) ? "" : "+" + lac.replace("+", ""));
    }

    @Override
    protected void setListener() {
        accountAlterGetCode.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Disabled before the request so repeated taps cannot ask for more codes;
            // sendVerificationCodeFailer or the timer's onFinish enables it again.
            accountAlterGetCode.setEnabled(false);
            controller.sendVerificationCode(phone, areaCode(), this);
        });
        accountAlterPasSrc.setOnClickListener(v -> {
            Tracker.onClick(v);
            showPassword = !showPassword;
            accountAlterPasText.setTransformationMethod(showPassword
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            accountAlterPasText.setSelection(accountAlterPasText.getText().length());
        });
    }

    public void onClick(View v) {
        Tracker.onClick(v);
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_left_img:
                supportFinishAfterTransition();
                break;
            case R.id.account_alter_bind:
                // The same trimmed password goes into both password arguments of
                // verificationAcount, since this screen has a single password field.
                String pwd = accountAlterPasText.getText().toString().trim();
                String code = accountAlterMesText.getText().toString().trim();
                // The dialog stays up until onFindPwdSuccess or onFindPwdFailer dismisses it.
                showProgressDialog("", true);
                controller.verificationAcount(phone, areaCode(), pwd, pwd, code, this);
                break;
            default:
                break;
        }
    }

    /**
     * The country code as sent to the server, without any "+": "+966" becomes "966", and a null
     * extra becomes "".
     */
    private String areaCode() {
        return lac == null ? "" : lac.replace("+", "");
    }

    @Override
    public void sendVerificationCodeSuccess(String desc) {
        // The button counts down a minute before another code can be asked for.
        codeTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows "59"; the text stays a number
                // until onFinish restores the label.
                accountAlterGetCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                accountAlterGetCode.setText(R.string.get_verification_code);
                accountAlterGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void sendVerificationCodeFailer(String errorCode, String desc) {
        // Enabled again so the user can ask for a new code after a failed send.
        accountAlterGetCode.setEnabled(true);
        ToastUtil.getIntance().showToast(desc);
    }

    @Override
    public void onFindPwdSuccess(String account, String pwd) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(getString(R.string.save_success));
        // Closes the screen after the toast; no result code is set for the caller.
        supportFinishAfterTransition();
    }

    @Override
    public void onFindPwdFailer(String errorCode, String desc) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(desc);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was sent successfully; otherwise the running timer would go on
        // touching this screen's views after it is destroyed.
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

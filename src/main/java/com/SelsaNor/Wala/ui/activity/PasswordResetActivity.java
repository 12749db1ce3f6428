/*
 * Checks three password fields and, when they pass, sends the new password through
 * AcountModel.resetPasswordByFind. The model reports back through the FindPwdCallback methods. The
 * click handler disables the ensure button and opens a progress dialog before the call.
 * onFindPwdSuccess shows a toast and closes the screen. onFindPwdFailer closes the dialog,
 * re-enables the button and shows the server message. The interface's two verification-code
 * callbacks have nothing to do here.
 */
package com.SelsaNor.Wala.ui.activity;

import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.account.FindPwdCallback;
import com.SelsaNor.Wala.model.AcountModel;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.SecretUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;

/**
 * Sets a new password: the old one and the new one twice must be filled, and the two new ones
 * must match. The new password goes out hashed, like the find-password reset, which the server
 * accepts only after the phone has been verified in this session.
 */
public class PasswordResetActivity extends BaseActivity implements FindPwdCallback {

    ImageView iv_back;
    TextView tv_title;
    EditText et_old_password;
    EditText et_new_password;
    EditText et_confirm_new_password;
    Button btn_ensure;

    /**
     * Created in init and used for every submit.
     */
    private AcountModel acountModel;

    @Override
    protected int getRootView() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBar(this, false, 0, false);
        acountModel = new AcountModelImpl();
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.reset_pass);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            supportFinishAfterTransition();
        });
        btn_ensure.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Quick repeated taps are ignored.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Each field is trimmed before the checks, so spaces around a password are not part of
            // it.
            String oldPwd = et_old_password.getText().toString().trim();
            String newPwd = et_new_password.getText().toString().trim();
            String confirm = et_confirm_new_password.getText().toString().trim();
            // Any single empty field stops here with one toast; new and confirm filled but old
            // empty still fails.
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirm)) {
                ToastUtil.getIntance().showToast(R.string.please_put_password);
            } else if (!newPwd.equals(confirm)) {
                ToastUtil.getIntance().showToast(R.string.two_pwd_atypism_text);
            } else {
                // Disabled before the request so it cannot be sent twice; only onFindPwdFailer
                // enables it again.
                btn_ensure.setEnabled(false);
                showProgressDialog("", true);
                // The new password is passed as the MD5 digest from SecretUtil.bytesToMD5, not as
                // typed.
                acountModel.resetPasswordByFind("", SecretUtil.bytesToMD5(newPwd), this);
            }
        });
    }

    @Override
    public void sendVerificationCodeSuccess(String desc) {
    }

    @Override
    public void sendVerificationCodeFailer(String errorCode, String desc) {
    }

    @Override
    public void onFindPwdSuccess(String account, String pwd) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(R.string.save_success);
        supportFinishAfterTransition();
    }

    @Override
    public void onFindPwdFailer(String errorCode, String desc) {
        dismissProgressDialog();
        // The fields keep their text, so the user can resubmit after the message.
        btn_ensure.setEnabled(true);
        ToastUtil.getIntance().showToast(desc);
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }
}

/*
 * Drives a password-reset screen. The user enters a phone number with a dialling code, requests a
 * verification code, then types a new password twice and submits. Text watchers on the four inputs
 * enlarge the text once something is typed and hide that field's error row. onClick validates in a
 * fixed order and stops at the first failure. Requests go through AcountOptController with this
 * activity as the callback, and the success and failure callbacks update the same error rows,
 * toasts and buttons. The dialling code comes from the intent, from an area lookup, or from the
 * country picker.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.callback.account.FindPwdCallback;
import com.SelsaNor.Wala.callback.common.AreaCallback;
import com.SelsaNor.Wala.controller.AcountOptController;
import com.SelsaNor.Wala.helper.CountDownButtonHelper;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.choseaddress.Tools.FindCountry;
import com.bytedance.applog.tracker.Tracker;

/**
 * 找回登录密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener, FindPwdCallback, AreaCallback {

    @BindView(R.id.title_bar_text)
    AppCompatTextView title_bar_text;

    @BindView(R.id.iv_left_img)
    AppCompatImageView iv_left_img;
    @BindView(R.id.tv_code_hint)
    AppCompatTextView tvcodeHint;
    @BindView(R.id.tv_phone_hint)
    AppCompatTextView tvphonehint;
    @BindView(R.id.tv_hint)
    AppCompatTextView tvhint;
    @BindView(R.id.tv_hint_one)
    AppCompatTextView tvhintone;
    @BindView(R.id.lin_hint_one)
    LinearLayout linhintOne;
    @BindView(R.id.lin_hint_phone)
    LinearLayout linhintPhone;
    @BindView(R.id.lin_hint_code)
    LinearLayout linhintcode;
    @BindView(R.id.lin_hint)
    LinearLayout linhint;
    @BindView(R.id.et_number_find_password)
    EditText et_number;
    @BindView(R.id.clear)
    AppCompatImageView clear;
    @BindView(R.id.et_verification_find_password)
    EditText et_verification;
    @BindView(R.id.btn_verification_find_password)
    AppCompatTextView btn_verification;

    @BindView(R.id.btn_next_step_find_password)
    AppCompatTextView btnEnsure;

    @BindView(R.id.rl_area)
    RelativeLayout iv_phone_src;

    @BindView(R.id.tv_phone_src)
    AppCompatTextView tv_phone_src;

    @BindView(R.id.et_new_find_password_reset)
    EditText et_new_password;
    @BindView(R.id.et_confirm_find_password_reset)
    EditText et_confirm_new_password;
    @BindView(R.id.ic_show_pass)
    AppCompatImageView isshowpass;
    @BindView(R.id.ic_show_pass_again)
    AppCompatImageView isshowpassagain;
    /**
     * Created in init and used by both the send-code and the submit paths; set to null in
     * onDestroy.
     */
    private AcountOptController controller;
    private FindCountry findCountry;
    private String country = "";
    /**
     * True while the new-password field is masked; the eye icon's handler flips it and then picks
     * the icon and transformation from the new value.
     */
    private boolean ishint = true;
    /**
     * Same toggle for the confirmation field, kept separately so each field can be shown or masked
     * on its own.
     */
    private boolean ishintagain = true;
    /**
     * Used only for the area lookup that runs when no dialling code is passed in.
     */
    private CommonModel commonModel;

    /**
     * 初始化控件
     */
    @Override
    protected void init() {
        // init creates the controller and models that initData and the click handlers call, so it
        // has to run before them.
        controller = new AcountOptController();
        findCountry = new FindCountry();
        commonModel = new CommonModelImpl();
        setImmerseLayout(findViewById(R.id.rel_title_bar));
        title_bar_text.setText(getString(R.string.reset_pass));
        setDarkStatusIcon(true);
    }

    private void initTitle() {

    }

    @Override
    protected int getRootView() {
        return R.layout.activity_new_find_password;
    }


    @Override
    protected void initData() {
        initTitle();
        // The caller may pass a dialling code in the "code" extra; without it the field shows
        // "+966" until commonModel reports a code through onAreaInfo.
        String code = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(code)) {
            tv_phone_src.setText(code);
        } else {
            tv_phone_src.setText("+966");
            commonModel.getAreaInfoByIP(this);
        }
        // A prefilled "phone" extra gets the same treatment the number watcher gives typed text:
        // send-code enabled, 24sp text, phone error row hidden. Without it the send-code button
        // stays disabled until something is typed.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            et_number.setText(phone);
            btn_verification.setEnabled(true);
            et_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            if (linhintPhone.getVisibility() == View.VISIBLE) {
                linhintPhone.setVisibility(View.INVISIBLE);
            }

        } else {
            btn_verification.setEnabled(false);
        }
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        // The two buttons, the area row and the back arrow share this activity's onClick, which
        // dispatches on the view id.
        btn_verification.setOnClickListener(this);
        btnEnsure.setOnClickListener(this);
        //选择国家
        iv_phone_src.setOnClickListener(this);
        iv_left_img.setOnClickListener(this);
        // Keeps the send-code button enabled only while the number is non-empty. For example,
        // typing "5" enables it, and deleting back to "" disables it and shrinks the text to 18sp.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If a NullPointerException is thrown anywhere in this block, the field falls back
                // to the empty state: 18sp text and send-code disabled.
                try {
                    if (!TextUtils.isEmpty(s.toString())) {
                        btn_verification.setEnabled(true);
                        et_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        if (linhintPhone.getVisibility() == View.VISIBLE) {
                            linhintPhone.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        et_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        btn_verification.setEnabled(false);
                    }
                } catch (NullPointerException e) {
                    et_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    btn_verification.setEnabled(false);
                }

            }
        });
        // This watcher only resizes the text and hides the code error row; it changes no button
        // state.
        et_verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s.toString())) {
                        et_verification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        if (linhintcode.getVisibility() == View.VISIBLE) {
                            linhintcode.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        et_verification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                } catch (NullPointerException e) {
                    et_verification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }

            }
        });
        // Typing into the new password hides its error row, including the length error that
        // onClick sets on the same row.
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (linhintOne.getVisibility() == View.VISIBLE) {
                            linhintOne.setVisibility(View.INVISIBLE);
                        }
                        et_new_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    } else {
                        et_new_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                } catch (NullPointerException e) {
                    et_new_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }

            }
        });
        // linhint is also the row shown for a password mismatch, so typing here hides that error
        // too.
        et_confirm_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s.toString())) {
                        et_confirm_new_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        if (linhint.getVisibility() == View.VISIBLE) {
                            linhint.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        et_confirm_new_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                } catch (NullPointerException e) {
                    et_confirm_new_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }

            }
        });
        // Setting the text to "" fires the number watcher with empty text, which disables
        // send-code and shrinks the text.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                et_number.setText("");
                et_number.setHint(R.string.please_input_phone_num);
            }
        });
        isshowpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Flip first, then apply. Starting from true, the first tap sets false and shows
                // the password as plain text with the show icon.
                ishint = !ishint;
                if (ishint) {
                    isshowpass.setImageResource(R.mipmap.ic_tongyong_yincangmima);
                    //隐藏密码
                    et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isshowpass.setImageResource(R.mipmap.ic_tongyong_xianshimima);
                    //显示密码
                    et_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        isshowpassagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Mirrors the handler above for the confirmation field, using its own flag.
                ishintagain = !ishintagain;
                if (ishintagain) {
                    isshowpassagain.setImageResource(R.mipmap.ic_tongyong_yincangmima);
                    //隐藏密码
                    et_confirm_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isshowpassagain.setImageResource(R.mipmap.ic_tongyong_xianshimima);
                    //显示密码
                    et_confirm_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to the tracker before the switch.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                supportFinishAfterTransition();
                break;
            case R.id.iv_left_img:
                finish();
                break;
            // The picker's choice comes back through onActivityResult under
            // CountryAreaActivity.REQUEST_CODE.
            case R.id.rl_area:
                //选择国家
                CountryAreaActivity.chooseCountryArea(this);
                break;
            case R.id.btn_next_step_find_password:
                //下一步
                if (TextUtils.isEmpty(et_number.getText().toString().trim())) {
                    linhintPhone.setVisibility(View.VISIBLE);
                    tvphonehint.setText(R.string.please_enter);
                    return;
                }
                if (TextUtils.isEmpty(et_verification.getText().toString())) {
                    linhintcode.setVisibility(View.VISIBLE);
                    tvcodeHint.setText(R.string.please_code);
                    return;
                }
                if (TextUtils.isEmpty(et_new_password.getText().toString())) {
                    linhintOne.setVisibility(View.VISIBLE);
                    tvhintone.setText(R.string.plase_pass);
                    return;
                }
                if (TextUtils.isEmpty(et_confirm_new_password.getText().toString())) {
                    linhint.setVisibility(View.VISIBLE);
                    tvhint.setText(R.string.plase_pass);
                    return;
                }
                // Length is counted on the trimmed text and must be 6 to 16. For example,
                // "abc12" (5) fails, and " abcdef" counts as 6 and passes.
                if (et_new_password.getText().toString().trim().length() < 6 || et_new_password.getText().toString().trim().length() > 16) {
                    linhintOne.setVisibility(View.VISIBLE);
                    tvhintone.setText(R.string.setting_password);
                    return;
                }
                // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal. A mismatch shows the confirmation row without setting its text, so tvhint
                // keeps whatever text it held.
                if (!et_new_password.getText().toString().trim().equals(et_confirm_new_password.getText().toString().trim())) {
                    linhint.setVisibility(View.VISIBLE);
                    return;
                }

                // Stays disabled until onFindPwdSuccess or onFindPwdFailer enables it again, so
                // repeated taps cannot send a second request while one is pending.
                btnEnsure.setEnabled(false);
                String phone = et_number.getText().toString().trim();
                // Only "+" is removed from the dialling code, so "+966" is sent as "966".
                String code = tv_phone_src.getText().toString().replace("+", "");
                String vailCode = et_verification.getText().toString().trim();
                String psd = et_new_password.getText().toString().trim();
                String repsd = et_confirm_new_password.getText().toString().trim();
                // Argument order is phone, dialling code, new password, repeated password, then
                // verification code.
                controller.verificationAcount(phone, code, psd, repsd,vailCode, this);
                break;
            case R.id.btn_verification_find_password:
                // Sending a code does no validation here; the button can only be tapped while the
                // number watcher has it enabled for non-empty text.
                String phone_ = et_number.getText().toString().trim();
                String code_ = tv_phone_src.getText().toString().replace("+", "");
                //发送验证码
                controller.sendVerificationCode(phone_, code_, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CountryAreaActivity.REQUEST_CODE:
                // Other result codes leave the current dialling code in place; on a match, the
                // picker's "countryNumber" extra is shown as is.
                if (resultCode == CountryAreaActivity.RESULT_CODE) {
                    String number = data.getStringExtra("countryNumber");
                    //国家地区的数字
                    tv_phone_src.setText(number);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onAreaInfo(String areaName, String countryCode) {
        // Prefixing "+" keeps the field in the same form as "+966", and the request paths strip it
        // again before sending.
        tv_phone_src.setText("+" + countryCode);
    }

    @Override
    public void sendVerificationCodeSuccess(String msg) {
        // The countdown starts only after the request succeeds, not when the button is tapped.
        setCountDownTimer();
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void sendVerificationCodeFailer(String code, String msg) {
        // Codes "1001" and "1006" put the message into the phone or code error row and return
        // without a toast; any other code shows the message as a toast.
        if (code.equals("1001")) {
            linhintPhone.setVisibility(View.VISIBLE);
            tvphonehint.setText(msg);
            return;
        }
        if (code.equals("1006")) {
            linhintcode.setVisibility(View.VISIBLE);
            tvcodeHint.setText(msg);
            return;
        }
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void onFindPwdSuccess(String message, String msg) {
        btnEnsure.setEnabled(true);
        ToastUtil.getIntance().showToast(R.string.save_success);
        supportFinishAfterTransition();
    }

    @Override
    public void onFindPwdFailer(String code, String msg) {
        btnEnsure.setEnabled(true);
        // Unlike the send-code failure there is no return, so "10099901" or "10099902" fills the
        // matching error row and the message is still shown as a toast.
        if (code.equals("10099901")) {
            linhintPhone.setVisibility(View.VISIBLE);
            tvphonehint.setText(msg);

        }
        if (code.equals("10099902")) {
            linhintcode.setVisibility(View.VISIBLE);
            tvcodeHint.setText(msg);
        }
        ToastUtil.getIntance().showToast(msg);
    }

    /**
     * 发送验证码按钮动画
     */
    private void setCountDownTimer() {
        CountDownButtonHelper helper = new CountDownButtonHelper(btn_verification, getString(R.string.get_verification_code), 60, 1);
        helper.start();
        // The button background goes dark while the helper runs, and the finish listener restores
        // the theme background when it ends.
        btn_verification.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_20));
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                btn_verification.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_color_20));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        findCountry = null;
        controller = null;
    }
}

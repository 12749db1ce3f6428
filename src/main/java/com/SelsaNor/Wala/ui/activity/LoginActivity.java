/*
 * Runs the phone-number login screen: the user types a number and a password, picks an area code,
 * and the credentials go to LoginController. Two text watchers keep isPhone and isPas in step with
 * the fields and call isBtn, so the login button is enabled only while both fields are non-empty.
 * The watchers also hide an error hint once the user edits the rejected value. loginSuccess stores
 * the session and restarts at MainActivity, while loginFail maps the server code to a hint, a
 * handler message or a toast. The area code starts as a default, is replaced by an IP lookup or a
 * CountryAreaActivity choice, and is sent without its "+".
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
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
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.LoginCallback;
import com.SelsaNor.Wala.callback.common.AreaCallback;
import com.SelsaNor.Wala.controller.LoginController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.ui.dialog.TipDialog;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.choseaddress.Tools.FindCountry;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginCallback, AreaCallback {


    EditText et_phone;

    EditText et_password;

    TextView tv_forget_password;


    AppCompatTextView btn_login;

    RelativeLayout iv_phone_src;

    TextView tv_phone_src;

    private FindCountry findCountry;




    private LoginController controller;


    LinearLayout linResiter;

    LinearLayout linhint;
    LinearLayout linphonehint;

    AppCompatImageView clear;


    AppCompatImageView icshowPass;


    /**
     * True while the password is masked; it starts true and flips on every tap of icshowPass.
     */
    private boolean ishint = true;

    /**
     * Set by the text watchers to whether the phone and password fields are non-empty; isBtn reads
     * both flags.
     */
    private boolean isPhone = false;
    private boolean isPas = false;

    /**
     * Last text seen in each field, compared with the current text so that an error hint hides
     * only once the value actually changes.
     */
    String phonelast;
    String passlast;
    private CommonModel commonModel;

    AppCompatTextView tvHintPass;
    AppCompatTextView tvphonerror;
        AppCompatImageView iv_left_img;

    AppCompatTextView title_bar_text;
    @Override
    protected void init() {
        setImmerseLayout(findViewById(R.id.rel_title_bar));
        title_bar_text.setText(getString(R.string.phone_login));
        setDarkStatusIcon(true);
        setNoToClan(false);
        findCountry = new FindCountry();
        controller = new LoginController(this);
        commonModel = new CommonModelImpl();
        JSONObject object = new JSONObject();
        try {
            // The analytics event payload is built here; the JSONException is ignored, so the
            // event is still sent with whatever the object holds.
            object.put("FM7_6_0", "登录_手机号登录页面曝光量");
        } catch (JSONException ignored) {
        }
        AppLog.onEventV3("登录_手机号登录页面曝光量", object);
        // Both flags start false, so the login button begins disabled, with its inactive
        // background.
        isBtn(isPhone, isPas);
    }

    @Override
    protected void initData() {
        // Default code shown until getAreaInfoByIP answers through onAreaInfo.
        tv_phone_src.setText("+966");
        commonModel.getAreaInfoByIP(this);
        // onClick handles the tv_sure id in the same branch as the register link, dismissing this
        // dialog if it is showing.
        tipDialog = new TipDialog(this, this);
        clear.setVisibility(View.INVISIBLE);

    }

    @Override
    protected int getRootView() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void updateUI() {

    }


    @Override
    protected void setListener() {
        btn_login.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        linResiter.setOnClickListener(this);
        iv_phone_src.setOnClickListener(this);

        iv_left_img.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon, clears isPhone and sets the font to 18 sp; any
                // text shows the icon, sets isPhone and uses 24 sp.
                if (s.toString().length() == 0) {
                    clear.setVisibility(View.INVISIBLE);
                    isPhone = false;
                    et_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    clear.setVisibility(View.VISIBLE);
                    try {

                        if (linphonehint.getVisibility() == View.VISIBLE) {
                            // While the phone error hint is visible, it is hidden as soon as the
                            // text differs from phonelast; if phonelast is still null, equals
                            // throws and the catch only records the current text.
                            if (!phonelast.equals(et_phone.getText().toString())) {
                                linphonehint.setVisibility(View.INVISIBLE);

                            }
                        }
                        phonelast = et_phone.getText().toString();
                    } catch (NullPointerException e) {
                        phonelast = et_phone.getText().toString();
                    }
                    isPhone = true;
                    et_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                }
                // Called after every edit, so the button state always reflects both fields.
                isBtn(isPhone, isPas);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone field: isPas follows whether the field is empty, and the
                // font switches between 18 and 24 sp.
                if (s.toString().length() == 0) {
                    isPas = false;
                    et_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    isPas = true;
                    et_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    try {
                        et_password.getText().toString();

                        // Hides the password error hint once the text differs from passlast, with
                        // the same null handling as the phone watcher.
                        if (linhint.getVisibility() == View.VISIBLE) {
                            if (!passlast.equals(et_password.getText().toString())) {
                                linhint.setVisibility(View.INVISIBLE);

                            }
                        }
                        passlast = et_password.getText().toString();
                    } catch (NullPointerException e) {
                        passlast = et_password.getText().toString();
                    }
                }
                isBtn(isPhone, isPas);
            }
        });
        clear.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Clearing the text fires the phone watcher, which hides this icon, clears isPhone and
            // disables the login button.
            et_phone.setText("");
            et_phone.setHint(R.string.please_input_phone_num);
        });
        icshowPass.setOnClickListener(view -> {
            Tracker.onClick(view);
            ishint = !ishint;
            // Masked mode uses PasswordTransformationMethod; unmasked mode uses
            // HideReturnsTransformationMethod, which shows the characters.
            if (ishint) {
                icshowPass.setImageResource(R.mipmap.ic_tongyong_yincangmima);
                //隐藏密码
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                //明文显示密码
                icshowPass.setImageResource(R.mipmap.ic_tongyong_xianshimima);
                et_password.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            }

        });
    }
    /**
     * Login is allowed only when both flags are true; the background switches between
     * bg_login_true and bg_login to match.
     */
    private void isBtn(boolean isphone,boolean ispas) {
        if (isphone && ispas) {
            btn_login.setEnabled(true);
            btn_login.setBackgroundResource(R.drawable.bg_login_true);
        } else {
            btn_login.setEnabled(false);
            btn_login.setBackgroundResource(R.drawable.bg_login);
        }
    }

    TipDialog tipDialog;

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        int what = msg.what;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Taps that ButtonUtils treats as a fast double click are dropped before any navigation or
        // analytics call.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_left_img:
                finish();
                break;
            case R.id.back:
                supportFinishAfterTransition();
                break;
            case R.id.tv_forget_login_activity://忘记密码
                MobclickAgent.onEvent(this, "FM6_6_3");
                Intent intent1 = new Intent(this, FindPasswordActivity.class);
                // The typed number and the area code on screen are passed on so that the next
                // screen receives them as extras.
                intent1.putExtra("phone", et_phone.getText().toString());
                intent1.putExtra("code", tv_phone_src.getText().toString());
                ActivityCompat.startActivity(LoginActivity.this, intent1, null);
                break;
            case R.id.btn_login_activity://登录
                // Disabled at once to block repeat submits while the request runs; loginFail
                // enables it again.
                btn_login.setEnabled(false);
                MobclickAgent.onEvent(this, "FM6_6_2");
                starLogin();
                break;
            case R.id.rl_area:
                MobclickAgent.onEvent(this, "FM6_6_1");
                CountryAreaActivity.chooseCountryArea(this);
                break;
            // tv_sure shares the register branch: a showing tip dialog is dismissed, then
            // RegisterActivity starts with the same phone and code extras as the forgot-password
            // path.
            case R.id.tv_sure:
            case R.id.lin_register://注册
                if (tipDialog != null && tipDialog.isShowing())
                    tipDialog.dismiss();
                JSONObject object = new JSONObject();
                try {
                    object.put("FM7_6_4", "登录_手机号登录_手机号注册点击量");
                } catch (JSONException ignored) {
                }
                AppLog.onEventV3("登录_手机号登录_手机号注册点击量", object);
                MobclickAgent.onEvent(this, "FM6_6_4");
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("phone", et_phone.getText().toString());
                intent.putExtra("code", tv_phone_src.getText().toString());
                ActivityCompat.startActivity(LoginActivity.this, intent, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }


    @Override
    public void onAreaInfo(String areaName, String areaCode) {
        // Shows "+" followed by the area code; the area name is not used.
        tv_phone_src.setText("+" + areaCode);
    }


    /**登录成功
     * @param loginResponse*/

    @Override
    public void loginSuccess(Person loginResponse,String login_token,String refresh_token) {
        // The progress dialog opened in starLogin is closed first, on success here and on failure
        // in loginFail.
        dismissProgressDialog();
        // Stores the person and both tokens, tagged "phone", before the connection flags are
        // written to the app config.
        baseApp.saveLoginInfo(loginResponse,login_token,refresh_token,"phone");
        MobclickAgent.onProfileSignIn(loginResponse.get_id());
        SharePreferenceUtil.getAppConfig(this).saveConnHotData(true);
        SharePreferenceUtil.getAppConfig(this).saveConnZego(true);
        // Open activities are closed through ActivityUtil before MainActivity is started.
        ActivityUtil.finishAllActivity();
        MainActivity.startThis(LoginActivity.this, "", 0);
    }

    /**
     * 登录失败
     *
     * @param message
     */

    @Override
    public void loginFail(String code, String message) {
        dismissProgressDialog();
        btn_login.setEnabled(true);
        // The password hint text is chosen before the code is checked: pass_error when a password
        // was typed, plase_pass when the field is empty. It is seen only if a branch below makes
        // linhint visible.
        if (!TextUtils.isEmpty(et_password.getText().toString())) {
            tvHintPass.setText(R.string.pass_error);
        } else {
            tvHintPass.setText(R.string.plase_pass);
        }

        // The code string is mapped to a flag, and the flag picks the reaction; code must not be
        // null, since a switch on a null String throws NullPointerException. Example: "1005" gives
        // flag 1 and shows linhint, while an unlisted code leaves flag at -1 and shows message as
        // a long toast.
        int flag = -1;
        switch (code) {
            case "100999":
                flag = 0;
                break;
            case "1005":
                flag = 1;
                break;
            case "1006":
                flag = 2;
                break;
            case "1003":
                flag = 3;
                break;
            case "1":
                flag = 4;
                break;
        }

        switch (flag) {
            case 0:
                // Codes "100999" and "1" both show the phone hint; only "100999" also sets its
                // text to please_enter.
                linphonehint.setVisibility(View.VISIBLE);
                tvphonerror.setText(R.string.please_enter);
                break;
            case 1:
                linhint.setVisibility(View.VISIBLE);
                break;
            case 2:
                linhint.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Code "1003" is passed to the base handler as message 4099 instead of being shown
                // here.
                sendBaseHandlerMessage(4099);
                break;
            case 4:
                linphonehint.setVisibility(View.VISIBLE);
                break;
            default:
                ToastUtil.getIntance().showLongToast(message);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying both CountryAreaActivity codes is used, and countryNumber
        // replaces the shown area code exactly as returned.
        if (requestCode == CountryAreaActivity.REQUEST_CODE && resultCode == CountryAreaActivity.RESULT_CODE) {
            String countryNumber = data.getStringExtra("countryNumber");
            tv_phone_src.setText(countryNumber);
        }
    }




    public void starLogin() {//登录
        showProgressDialog("", true);
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();
        // The "+" is removed before sending; for example, "+966" becomes "966".
        String code = tv_phone_src.getText().toString().replace("+", "");
        // The device's JPush registration ID is sent along with the credentials.
        String token = JPushInterface.getRegistrationID(LoginActivity.this);//极光id
        controller.loginAcount(phone, password, code, token, LoginActivity.this);

    }




}

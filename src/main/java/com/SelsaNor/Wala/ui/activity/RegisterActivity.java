/*
 * Runs phone sign-up: the user enters an area code, phone number, SMS code and a password typed
 * twice, and the code checks these on the device before calling RegisterController.registerAcount.
 * When registration succeeds, onRegisterSuccess downloads a head image and then calls
 * perfectAcountInfo with a zone built from location fixes, a fixed birthday and gender, the
 * channel and the system language. registerCallback then saves the login and opens MainActivity.
 * The area code comes from the launching intent, from an IP lookup answered by onAreaInfo, or from
 * CountryAreaActivity through onActivityResult. Clicks, focus changes and milestones are also
 * logged as analytics events.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.DownHeadImgCallback;
import com.SelsaNor.Wala.callback.account.PerfectInfoCallback;
import com.SelsaNor.Wala.callback.account.RegisterCallback;
import com.SelsaNor.Wala.callback.common.AreaCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.controller.RegisterController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.helper.CountDownButtonHelper;
import com.SelsaNor.Wala.helper.DownLoadManager;
import com.SelsaNor.Wala.model.CommonModel;
import com.SelsaNor.Wala.model.impl.CommonModelImpl;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.choseaddress.Tools.FindCountry;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册：注册完成之后直接登录
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, RegisterCallback, AreaCallback {

    EditText et_number;
    EditText et_verification;
    EditText et_password;
    EditText et_password_again;
    TextView tv_phone_src;
    AppCompatImageView iv_left_img;
    AppCompatTextView btn_verification;
    AppCompatTextView btn_next_step;
    RelativeLayout iv_phone_src;
    LinearLayout linhint;
    AppCompatTextView tvhint;
    LinearLayout linhintOne;
    AppCompatTextView tvhintone;
    LinearLayout linhintcode;
    AppCompatTextView tvcodeHint;
    AppCompatImageView isshowpass;
    AppCompatImageView isshowpassagain;
    AppCompatImageView clear;
    LinearLayout linhintPhone;
    AppCompatTextView tvphonehint;
    AppCompatTextView title_bar_text;
    /**
     * True while the password field is masked; each tap on isshowpass flips it, and ishintagain
     * does the same for the confirm field.
     */
    private boolean ishint = true;
    private boolean ishintagain = true;

    private RegisterController registerController;

    private CommonModel commonModel;

    private String channel;
    /**
     * Default placeholder kept until onLocationChanged supplies a non-empty value; the three
     * location fields are joined into the zone string in onRegisterSuccess.
     */
    private String mCity = "火星";
    private String mProvince = "火星";
    private String mDistrict = "火星";
    private FindCountry findCountry;
    /**
     * Fixed values sent unchanged to perfectAcountInfo; no code in this class sets them.
     */
    private String birthday = "1997-01-01";
    private String gender = "male";
    /**
     * Set to the current time once the next-step click passes every check, and later sent with the
     * success event in registerCallback.
     */
    private long clickBtnTime = 0;

    /**
     * 完善资料结果：成功后保存登录信息并进入主页
     */
    private PerfectInfoCallback registerCallback = new PerfectInfoCallback() {
        // Success path: hides the dialog, re-enables the button, records the event with
        // clickBtnTime, saves login info using mobile and password (both stored by
        // onRegisterSuccess, which must run first), clears two config flags, then finishes all
        // activities before starting MainActivity.
        @Override
        public void onInfoSuccess(Person person) {
            dismissProgressDialog();
            LogUtil.i("注册流程:", "注册成功!");
            btn_next_step.setEnabled(true);
            commonModel.eventRecord("手机注册,填写信息", clickBtnTime, "0", "注册成功");
            MobclickAgent.onProfileSignIn(person.get_id());
            baseApp.saveLoginInfo(person, mobile, password, "phone");
            SharePreferenceUtil.getAppConfig(baseContext).saveConnZego(false);
            SharePreferenceUtil.getAppConfig(baseContext).saveConnHotData(false);
            ActivityUtil.finishAllActivity();
            MainActivity.startThis(baseContext, "phone", 0);
        }

        // Re-enables the next-step button so the user can try again after the server rejects the
        // profile data, then shows the server message.
        @Override
        public void onInfoFailer(String code, String msg) {
            LogUtil.i("注册流程:", "注册失败! " + msg);
            dismissProgressDialog();
            btn_next_step.setEnabled(true);
            ToastUtil.getIntance().showToast(msg);
        }
    };


    @Override
    protected int getRootView() {
        return R.layout.activity_new_register;
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void init() {
        // Sets up the title bar and status bar, then creates the controller and models that later
        // callbacks rely on.
        setImmerseLayout(findViewById(R.id.rel_title_bar));
        title_bar_text.setText(getString(R.string.phone_redigter));
        setDarkStatusIcon(true);
        setNoToClan(false);

        registerController = new RegisterController();
        findCountry = new FindCountry();
        commonModel = new CommonModelImpl();

        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads the UMENG_CHANNEL manifest meta-data; onRegisterSuccess sends it as the channel.
        channel = appInfo.metaData.getString("UMENG_CHANNEL");

        //埋点
        JSONObject object = new JSONObject();
        // A JSONException is ignored, so the exposure event is sent even if the put failed.
        try {
            object.put("FM7_6_4_0", "登录_手机号注册页曝光量");
        } catch (JSONException e) {
        }
        AppLog.onEventV3("登录_手机号注册页曝光量", object);
    }

    @Override
    protected void initData() {
        initTitle();
        // 启动定位,获取城市
        AMapLocationClient aMapLocationClient = BaseApp.getLocationClient();
        // Uses the app-wide location client with this activity as listener; onDestroy removes the
        // listener and stops the client.
        aMapLocationClient.setLocationListener(this);
        aMapLocationClient.startLocation();
        String countryNumber = getIntent().getStringExtra("code");
        // A "code" extra is shown as-is; without one the field shows +966 until getAreaInfoByIP
        // answers through onAreaInfo and replaces it.
        if (!TextUtils.isEmpty(countryNumber)) {
            tv_phone_src.setText(countryNumber);
        } else {
            tv_phone_src.setText("+966");
            commonModel.getAreaInfoByIP(this);
        }
        String phone;
        phone = getIntent().getStringExtra("phone");
        // A prefilled phone gets the same state as the phone watcher's non-empty branch: the
        // send-code button is enabled, the text is larger and the phone hint is hidden.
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
    protected void setListener() {
        // All these views send clicks to onClick, which picks the action by view id.
        btn_verification.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        iv_phone_src.setOnClickListener(this);
        tv_phone_src.setOnClickListener(this);
        iv_left_img.setOnClickListener(this);

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty number enables the send-code button and hides the phone error;
                // clearing the field disables the button, so no code can be requested for an empty
                // number.
                if (!TextUtils.isEmpty(s)) {
                    btn_verification.setEnabled(true);
                    et_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    if (linhintPhone.getVisibility() == View.VISIBLE) {
                        linhintPhone.setVisibility(View.INVISIBLE);
                    }
                } else {
                    et_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    btn_verification.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each focus listener first passes the event to Tracker, then logs its event only when the
        // field gains focus, not when it loses it.
        et_password.setOnFocusChangeListener((v, hasFocus) -> {
            Tracker.onFocusChange(v, hasFocus);
            if (hasFocus) {
                //埋点
                JSONObject object = new JSONObject();
                try {
                    object.put("FM7_6_4_4", "登录_手机号注册_输入密码点击量");
                } catch (JSONException e) {
                }
                AppLog.onEventV3("登录_手机号注册_输入密码点击量", object);
            }
        });
        et_verification.setOnFocusChangeListener((v, hasFocus) -> {
            Tracker.onFocusChange(v, hasFocus);
            if (hasFocus) {
                //埋点
                JSONObject object = new JSONObject();
                try {
                    object.put("FM7_6_4_3", "登录_手机号注册_输入验证码点击量");
                } catch (JSONException e) {
                }
                AppLog.onEventV3("登录_手机号注册_输入验证码点击量", object);
            }
        });
        et_password_again.setOnFocusChangeListener((v, hasFocus) -> {
            Tracker.onFocusChange(v, hasFocus);
            if (hasFocus) {
                //埋点
                JSONObject object = new JSONObject();
                try {
                    object.put("FM7_6_4_5", "登录_手机号注册_再次输入密码点击量");
                } catch (JSONException e) {
                }
                AppLog.onEventV3("登录_手机号注册_再次输入密码点击量", object);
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
                // Same pattern as the other fields: 24sp once there is text (and the field's error
                // row is hidden), 18sp when empty or if reading the text throws.
                try {
                    if (!TextUtils.isEmpty(s.toString())) {
                        et_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        if (linhintOne.getVisibility() == View.VISIBLE) {
                            linhintOne.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        et_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                } catch (NullPointerException e) {
                    et_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
            }


        });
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
        et_password_again.addTextChangedListener(new TextWatcher() {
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
                        et_password_again.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        if (linhint.getVisibility() == View.VISIBLE) {
                            linhint.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        et_password_again.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                } catch (NullPointerException e) {
                    et_password_again.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Resets the phone field; the phone watcher then sees empty text and disables the
                // send-code button.
                et_number.setText("");
                et_number.setHint(R.string.please_input_phone_num);
            }
        });
        isshowpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Example: ishint starts true, so the first tap sets it to false, shows the
                // visible-password icon and shows the password as plain text; a second tap masks
                // it again.
                ishint = !ishint;
                if (ishint) {
                    isshowpass.setImageResource(R.mipmap.ic_tongyong_yincangmima);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isshowpass.setImageResource(R.mipmap.ic_tongyong_xianshimima);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        isshowpassagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Same toggle as above, for the confirm-password field.
                ishintagain = !ishintagain;
                if (ishintagain) {
                    isshowpassagain.setImageResource(R.mipmap.ic_tongyong_yincangmima);
                    et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isshowpassagain.setImageResource(R.mipmap.ic_tongyong_xianshimima);
                    et_password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            // 返回
            case R.id.back:
                ActivityUtil.finishActivty();
                break;
            // 发送验证码
            case R.id.btn_verification_sign_up_activity:
                //埋点
                JSONObject object = new JSONObject();
                try {
                    object.put("FM7_6_4_2", "登录_手机号注册_获取验证码点击量");
                } catch (JSONException e) {
                }
                // Logged before the request, so it counts taps, not successful sends; success is
                // logged in sendVerificationCodeSuccess.
                AppLog.onEventV3("登录_手机号注册_获取验证码点击量", object);

                String sendPhone = et_number.getText().toString().trim();
                // Drops the plus sign from the shown area code, e.g. "+966" becomes "966" before
                // it is sent.
                String sendArea = tv_phone_src.getText().toString().replace("+", "");
                registerController.sendVerificationCode(sendPhone, sendArea, this);
                break;
            // 下一步
            case R.id.btn_next_step_sign_up_activity:
                // Checks run in order: phone, code, password, confirm, length, match. The first
                // failure shows its own error row and returns, so each tap shows at most one new
                // error.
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
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    linhintOne.setVisibility(View.VISIBLE);
                    tvhintone.setText(R.string.plase_pass);
                    return;
                }
                if (TextUtils.isEmpty(et_password_again.getText().toString())) {
                    linhint.setVisibility(View.VISIBLE);
                    tvhint.setText(R.string.plase_pass);
                    return;
                }
                // 密码长度需在6到16位之间
                if (et_password.getText().toString().trim().length() < 6 || et_password.getText().toString().trim().length() > 16) {
                    // Length is measured after trimming: "abc12" (5) is rejected, while "  abcdef
                    // " trims to 6 and passes.
                    linhintOne.setVisibility(View.VISIBLE);
                    tvhintone.setText(R.string.setting_password);
                    return;
                }
                // 密码和确认密码不一致
                if (!et_password.getText().toString().trim().equals(et_password_again.getText().toString().trim())) {
                    // Only makes the confirm error row visible; tvhint keeps whatever text it last
                    // had.
                    linhint.setVisibility(View.VISIBLE);
                    return;
                }
                // 注册
                // 点击完成埋点
                MobclickAgent.onEvent(this, "FM6_6_5");
                String phone = et_number.getText().toString().trim();
                String area = tv_phone_src.getText().toString().replace("+", "");
                String code = et_verification.getText().toString().trim();
                String pass = et_password.getText().toString().trim();
                // Disabled before the request so repeated taps cannot send duplicate
                // registrations; onRegisterFailer and both registerCallback methods enable it
                // again.
                btn_next_step.setEnabled(false);
                registerController.registerAcount(phone, area, pass, code, this);
                //埋点 点击注册时间
                clickBtnTime = System.currentTimeMillis();
                // Dismissed in onRegisterFailer and in both registerCallback methods.
                showProgressDialog("");
                break;
            // 所在区域
            case R.id.rl_area:
                // The chosen code comes back through onActivityResult.
                CountryAreaActivity.chooseCountryArea(this);
                break;
            case R.id.iv_left_img:
                // The top-left image just finishes this activity, while the back id goes through
                // ActivityUtil.
                finish();
                break;
        }

    }

    @Override
    public void onAreaInfo(String area, String code) {

        // Adds the plus sign the send paths strip again, e.g. code "971" is shown as "+971".
        tv_phone_src.setText("+" + code);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.i("tag", "位置信息" + "signupfirst-->" + aMapLocation.toString());
        aMapLocation.getCountry();
        // Only non-empty parts overwrite the stored values, so a partial fix keeps the placeholder
        // for the missing parts; later fixes keep updating them.
        if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
            mProvince = aMapLocation.getProvince();
        }
        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
            mCity = aMapLocation.getCity();
        }
        if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
            mDistrict = aMapLocation.getDistrict();
        }
    }

    @Override
    public void sendVerificationCodeSuccess(String msg) {
        //埋点
        JSONObject object = new JSONObject();
        try {
            object.put("FM7_6_4_2_1", "登录_手机号注册_获取验证码成功量");
        } catch (JSONException e) {
        }
        // The send worked: log the event, lock the send button with a countdown, then show the
        // server message.
        AppLog.onEventV3("登录_手机号注册_获取验证码成功量", object);

        setCountDownTimer();
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    public void sendVerificationCodeFailer(String code, String msg) {
        // Code 1001 shows its message under the phone field and 1006 under the code field, each
        // returning without a toast; any other code only shows a toast.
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

    /**
     * 验证码倒计时
     */
    private void setCountDownTimer() {
        // Counts down 60 steps of 1 on the send button, which is restored to the get-code label
        // when it ends; the background is switched while counting and restored in the finish
        // listener.
        CountDownButtonHelper helper = new CountDownButtonHelper(btn_verification, getString(R.string.get_verification_code), 60, 1);
        helper.start();
        btn_verification.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_black_20));
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                btn_verification.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_color_20));
            }
        });

    }

    private String mobile;
    private String password;

    /**
     * 注册
     */
    @Override
    public void onRegisterSuccess(String acount, String psw) {
        // Checks province, then city, then district; because of the else-if chain, only the first
        // one that is blank after trimming is reset to the placeholder.
        if (TextUtils.isEmpty(mProvince.trim())) {
            mProvince = "火星";
        } else if (TextUtils.isEmpty(mCity.trim())) {
            mCity = "火星";
        } else if (TextUtils.isEmpty(mDistrict.trim())) {
            mDistrict = "火星";
        }
        // Kept in fields because registerCallback reads them later to save the login.
        mobile = acount;
        password = psw;
        String newBirthday = birthday;// 生日
        //极光推送注册id
        String registrationId = JPushInterface.getRegistrationID(this);
        //渠道
        String newChannel = channel;
        //地域
        String zone = mProvince + " " + mCity + " " + mDistrict;
        //获取手机系统语言
        String language = LanguangeUtils.readSystemLanguage().getLanguage();
        // Both download outcomes go on to perfectAcountInfo: success sends the downloaded file and
        // failure sends null, so a failed image download does not stop sign-up. The zone is the
        // three location parts joined by single spaces.
        LogUtil.i("注册流程:", "开始注册!!");
        //1:先下载头像
        DownLoadManager.getInstance(this).DownLoadFile("https://graph.facebook.com/v5.0/135968304908707/picture?height=320&width=480&migration_overrides=%7Boctober_2012%3Atrue%7D&access_token=YOUR_ACCESS_TOKEN",
                LocalConfig.SVGA_PATH, "headImg.jpg", new DownHeadImgCallback() {

                    @Override
                    public void onDownSuccess() {
                        //2：调用完善资料接口
                        File file = new File(FileUtil.getExternalFile() + File.separator + LocalConfig.SVGA_PATH + "headImg.jpg");
                        // Built from the same folder and file name that DownLoadFile was given, so
                        // it points at the file just downloaded.
                        LogUtil.i("注册流程:", "头像下载成功!! 文件地址: " + file.getAbsolutePath());
                        registerController.perfectAcountInfo(file, registerCallback, true, "", gender,
                                newBirthday, "", registrationId, newChannel, zone, language);
                    }

                    @Override
                    public void onDownFailure() {
                        LogUtil.i("注册流程:", "头像下载失败!! 文件地址: " + new File(FileUtil.getExternalFile() + File.separator + LocalConfig.AVATAR_PATH).getAbsolutePath());
                        registerController.perfectAcountInfo(null, registerCallback, true, "", gender,
                                newBirthday, "", registrationId, newChannel, zone, language);

                    }
                });


    }

    /**
     * 失败
     */
    @Override
    public void onRegisterFailer(String code, String msg) {
        // Unlike sendVerificationCodeFailer, these checks do not return, so a matching code shows
        // both its error row and the toast; the dialog is hidden and the button re-enabled for
        // every code.
        dismissProgressDialog();
        LogUtil.i("onRegisterFailer---", code + "-----------" + msg);
        btn_next_step.setEnabled(true);
        if (code.equals("10099901")) {
            linhintPhone.setVisibility(View.VISIBLE);
            tvphonehint.setText(msg);
        }
        if (code.equals("10099902")) {
            linhintcode.setVisibility(View.VISIBLE);
            tvcodeHint.setText(msg);
        }
        if (code.equals("10099903")) {
            linhint.setVisibility(View.VISIBLE);
            tvhint.setText(msg);
        }
        if (code.equals("1002")) {
            linhintcode.setVisibility(View.VISIBLE);
            tvcodeHint.setText(msg);
        }
        ToastUtil.getIntance().showToast(msg);
    }

    /**
     * 返回选择的国家区号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a CountryAreaActivity result with its own result code changes the field; the
        // returned countryNumber is shown as given, and the country name is read but not kept.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CountryAreaActivity.REQUEST_CODE:
                if (resultCode == CountryAreaActivity.RESULT_CODE) {
                    data.getStringExtra("countryName");
                    String countryNumber = data.getStringExtra("countryNumber");
                    tv_phone_src.setText(countryNumber);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the shared location client and stops it, so no more location
        // fixes reach this activity after it is destroyed.
        super.onDestroy();
        AMapLocationClient aMapLocationClient = BaseApp.getLocationClient();
        aMapLocationClient.unRegisterLocationListener(this);
        aMapLocationClient.stopLocation();
        findCountry = null;
    }

    /**
     * 初始化title
     */
    private void initTitle() {
    }
}

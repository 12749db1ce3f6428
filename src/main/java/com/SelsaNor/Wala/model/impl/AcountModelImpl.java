/*
 * Runs the app's account requests against the backend: phone, third-party and guest login,
 * verification codes, registration, password recovery, profile completion, online/offline status,
 * logout, platform binding, language lists and first-recharge gifts. Each method builds a form
 * map, a multipart part list or plain arguments and enqueues a call on the shared service proxy. A
 * RetrofitCallback then turns the JSON reply into beans or values and hands them to the caller's
 * callback. Registration and password recovery take two requests: the first one's success starts
 * the second, which sends an MD5 of the password. Most requests add the device id from BaseApp as
 * "UDID" unless it is "-1".
 */
package com.SelsaNor.Wala.model.impl;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.FirstChargeGift;
import com.SelsaNor.Wala.bean.FirstRechargeNewBean;
import com.SelsaNor.Wala.bean.LangRegion;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.AccountInfoCallback;
import com.SelsaNor.Wala.callback.account.BindAccountCallback;
import com.SelsaNor.Wala.callback.account.FindPwdCallback;
import com.SelsaNor.Wala.callback.account.FirstChargeGiftCallback;
import com.SelsaNor.Wala.callback.account.FirstChargeGiftNewCallback;
import com.SelsaNor.Wala.callback.account.LangCallback;
import com.SelsaNor.Wala.callback.account.LoginCallback;
import com.SelsaNor.Wala.callback.account.LogoutCallback;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.callback.account.PerfectInfoCallback;
import com.SelsaNor.Wala.callback.account.RegisterCallback;
import com.SelsaNor.Wala.callback.account.SplashDataCallback;
import com.SelsaNor.Wala.callback.account.UserStatusCallback;
import com.SelsaNor.Wala.model.AcountModel;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.AcountService;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SecretUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Its only state is the service proxy. Each call is independent, so no call order is needed except
 * inside the two chained flows.
 */
public class AcountModelImpl implements AcountModel {


    /**
     * Created once per instance from the RetrofitClient singleton's Retrofit. Retrofit's create
     * returns a proxy whose methods return Call objects, which every method here enqueues.
     */
    private AcountService acountService = RetrofitClient.getInstance().getRetrofit().create(AcountService.class);


    /**
     * 账号登录
     *
     * @param mobile
     * @param password
     * @param lad
     * @param deviceId
     * @param callback
     */
    @Override
    public void acountLogin(final String mobile, final String password, String lad,String deviceId, final LoginCallback callback) {

        // The "lac" key receives the lad argument. The password goes out exactly as passed; unlike
        // the register and recovery flows, this method does not hash it.
        Map<String, String> map = new HashMap();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("lac", lad);
        map.put("device_id", deviceId);
        // "-1" means no device id, and then the UDID key is left out entirely: the map carries
        // four keys instead of five. The same check appears before most requests in this class.
        if(!BaseApp.getDeviceId_2().equals("-1"))
            map.put("UDID",BaseApp.getDeviceId_2());

        // enqueue is asynchronous, so this method returns at once and the result reaches only the
        // callback.
        acountService.acountLogin(map).enqueue(new RetrofitCallback() {

            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("acountLogin", "json=" + json);

                // Only the reply's "data" object becomes the Person. The callback also gets back
                // the mobile and password captured from the call's arguments, so the caller can
                // keep them after a successful login.
                Person person = GsonUtil.parse(json, Person.class,"data" );

                if (callback != null) {
                    callback.loginSuccess(person,mobile,password);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("acountLogin", "json=" + json);
                if (callback != null) {
                    callback.loginFail(code, msg);
                }
            }
        });

    }

    @Override
    public void getSplashData(String channel, SplashDataCallback callback) {

    }

    /**
     * 第三方登录
     *
     * @param body
     * @param callback
     */
    @Override
    public void otherLogin(Map<String, String> body, final Map<String, String> platformInfo, final OtherLoginCallback callback) {
        // This adds UDID straight into the caller's own map, so the caller's map is changed after
        // the call.
        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());
        LogUtil.i("getPlatformAcountInfo","==getDeviceId=="+BaseApp.getDeviceId_2());
        acountService.otherLogin(body).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("getPlatformAcountInfo", "==success==" + json);

                // The reply is expected to hold a "data" object containing a "firstlogin" flag and
                // a nested "user" object.
                JSONObject object = new JSONObject(json).optJSONObject("data");

                // A missing "firstlogin" defaults to true, so a reply without the flag treats the
                // user as new.
                boolean isNewUser = object.optBoolean("firstlogin", true);

                // The Person comes from "data.user", not from "data" itself as in acountLogin.
                Person person = GsonUtil.parse(object, Person.class, "user");

                if (callback != null) {
                    // platformInfo is passed through unchanged, so the callback can link the
                    // server's Person to the platform data used to sign in.
                    callback.otherLoginSuccess(person, platformInfo, isNewUser);
                }

            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("getPlatformAcountInfo", "==fail==" + json);
                if (callback != null) {
                    callback.loginFail(code, msg);
                }
            }
        });
    }


    /**
     * 游客登录
     *
     * @param channel
     * @param callback
     */
    @Override
    public void touristLogin(String location,String channel, final OtherLoginCallback callback) {

        // Only the language part of the system language is sent as "lang", together with the
        // channel and the location given as "city".
        String acountLang = LanguangeUtils.readSystemLanguage().getLanguage();
        Map<String, String> body = new HashMap();
        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());
        body.put("channel", channel);
        body.put("city", location);
        body.put("lang",acountLang);
        LogUtil.i("channelcity",channel+"-----------------"+location+"=========="+acountLang);
        acountService.touristLogin(body).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("AcountModelImpl", "touristLogin---" + json);
                JSONObject object = new JSONObject(json).optJSONObject("data");

                // "result" arrives as the callback's first-time flag, defaulting to false when
                // absent; "facility_sign" also defaults to false.
                boolean isFirst = object.optBoolean("result", false);
                boolean facility_sign = object.optBoolean("facility_sign",false);
                Person person = GsonUtil.parse(object, Person.class,"user" );

                if (callback != null) {
                    callback.touristLoginSuccess(isFirst, person, facility_sign);
                }


            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) {
                    callback.loginFail(code, msg);
                }
            }
        });

    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param lad
     * @param callback
     */
    @Override
    public void sendVerificationCode(String mobile, String lad, final RegisterCallback callback) {
        Map<String, String> body = new HashMap();
        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());
        body.put("mobile", mobile);
        body.put("lac", lad);
        acountService.sendVerificationCode(body).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {

                // The success message is read from the top-level "msg", not from a data object.
                JSONObject object = new JSONObject(json);

                String msg = object.optString("msg");

                if (callback != null) {
                    callback.sendVerificationCodeSuccess(msg);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) {
                    // Server code "1001" is replaced with the localized entry_you_num string. Any
                    // other code passes the server's message through unchanged.
                    if (code.equals("1001")) {
                        callback.sendVerificationCodeFailer(code, UIUtil.getString(R.string.entry_you_num));
                    } else {
                        callback.sendVerificationCodeFailer(code, msg);
                    }
                }
            }
        });


    }

    /**
     * 注册账号
     *
     * @param mobile
     * @param lad
     * @param pwd
     * @param code
     * @param callback
     */
    @Override
    public void registerAcount(final String mobile, String lad, final String pwd, String code, final RegisterCallback callback) {


        // This first step sends only mobile, verification code and lac; the password is held back
        // for setAcountPwd, which runs only if this request succeeds.
        Map<String, String> body = new HashMap();
        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());
        body.put("mobile", mobile);
        body.put("verify_code", code);
        body.put("lac", lad);

        Call<String> call = acountService.registerAcount(body);
        LogUtil.i("注册流程:", "注册手机号!!");

        call.enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("注册流程:", "注册手机号!!onSuccess");
                // The password is MD5-hashed here before the second request. setAcountPwd sends
                // its pwd argument as given, so onRegisterSuccess receives the hash, not the typed
                // password. Direct callers of setAcountPwd must hash for themselves.
                AcountModelImpl.this.setAcountPwd(mobile, SecretUtil.bytesToMD5(pwd), callback);

            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("注册流程:", "注册手机号!!onFail");
                LogUtil.i("registerAcountofail", "code--" + code + "000000" + msg + "---------" + json);
                if (callback != null) {
                    callback.onRegisterFailer(code, msg);
                }
            }
        });

    }

    /**
     * 设置账号密码
     *
     * @param mobile
     * @param pwd
     * @param callback
     */
    @Override
    public void setAcountPwd(final String mobile, final String pwd, final RegisterCallback callback) {
        // Only the password (plus UDID) is sent. The mobile is not part of the request and is only
        // echoed back to the callback.
        Map<String, String> body = new HashMap();
        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());
        body.put("password", pwd);
        LogUtil.i("注册流程:", "设置账号密码!!");
        acountService.setAcountPassword(body).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("注册流程:", "设置账号密码!!onSuccess");

                // On success the callback gets the mobile and the pwd exactly as this method
                // received them.
                if (callback != null)
                    callback.onRegisterSuccess(mobile, pwd);

            }

            @Override
            public void onFail(String code, String msg, String json) {
                LogUtil.i("注册流程:", "设置账号密码!!onFail");
                if (callback != null) {
                    callback.onRegisterFailer(code, msg);
                }
            }
        });

    }

    /**
     * 完善资料
     *
     * @param photoFile
     * @param body
     * @param callback
     */
    @Override
    public void perfectAcountInfo(File photoFile, Map<String, String> body, final PerfectInfoCallback callback) {

        // generateMult is given the photo file under the part name "photo" together with the text
        // fields of body, and its parts form the whole multipart request.
        List<MultipartBody.Part> parts = RetrofitClient.getInstance().generateMult(photoFile, "photo", body);

        acountService.perfectAcountInfo(parts).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {

                LogUtil.i("perfectAcountInfo=", json);
                // As in acountLogin, the updated profile is read from the reply's "data" object.
                Person person = GsonUtil.parse(json, Person.class,"data" );

                if (callback != null) {
                    callback.onInfoSuccess(person);
                }

            }

            @Override
            public void onFail(String code, String msg, String json) {

                if (callback != null) {
                    callback.onInfoFailer(code, msg);
                }
            }
        });


    }

    /**
     * 忘记密码-》获取验证码
     *
     * @param mobile
     * @param lad
     * @param callback
     */
    @Override
    public void verificationCodeByFindPwd(String mobile, String lad, final FindPwdCallback callback) {
        // This mirrors sendVerificationCode but calls the password-recovery endpoint. The key
        // order does not matter, since a HashMap is sent.
        Map<String, String> body = new HashMap();

        body.put("mobile", mobile);
        body.put("lac", lad);

        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());

        acountService.verificationCodeByFindPwd(body).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                JSONObject object = new JSONObject(json);

                String msg = object.optString("msg");

                if (callback != null) {
                    callback.sendVerificationCodeSuccess(msg);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {

                // Code "1001" is swapped for the entry_you_num string here as well. The code check
                // comes before the null check, but a null callback still gets nothing.
                if (code.equals("1001")) {
                    if (callback != null)
                        callback.sendVerificationCodeFailer(code, UIUtil.getString(R.string.entry_you_num));
                } else {
                    if (callback != null) {
                        callback.sendVerificationCodeFailer(code, msg);
                    }
                }
            }
        });
    }

    @Override
    public void verificationPhoneByFindPwd(final String mobile, String lad, final String password, String verify_code, final FindPwdCallback callback) {

        // Step one of recovery sends only mobile, lac and code to verify ownership. The new
        // password is kept for resetPasswordByFind, which runs only after this succeeds.
        Map<String, String> body = new HashMap();
        body.put("mobile", mobile);
        body.put("lac", lad);
        body.put("verify_code", verify_code);
        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());
        acountService.verificationAcountByFindPwd(body).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                // The password is hashed here, so onFindPwdSuccess later receives the MD5 value
                // instead of what the user typed.
                AcountModelImpl.this.resetPasswordByFind(mobile, SecretUtil.bytesToMD5(password), callback);
            }

            @Override
            public void onFail(String code, String msg, String json) {

                if (callback != null) {
                    // A failed verification reports through onFindPwdFailer, the same method the
                    // reset step uses, so the callback cannot tell which of the two steps failed.
                    callback.onFindPwdFailer(code, msg);
                }
            }
        });
    }

    /**
     * 修改忘记密码
     *
     * @param mobile
     * @param password
     * @param callback
     */
    @Override
    public void resetPasswordByFind(final String mobile, final String password, final FindPwdCallback callback) {
        // The mobile is not sent; it is only returned to the callback on success.
        Map<String, String> body = new HashMap();
        body.put("password", password);
        if(!BaseApp.getDeviceId_2().equals("-1"))
            body.put("UDID",BaseApp.getDeviceId_2());

        acountService.findPassword(body).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                if (callback != null) {
                    callback.onFindPwdSuccess(mobile, password);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {

                if (callback != null) {
                    callback.onFindPwdFailer(code, msg);
                }
            }
        });
    }


    /**
     * * 完善平台登录用户的账号信息
     *
     * @param photoFile
     * @param body
     * @param callback
     */
    @Override
    public void perfectPlatAcountInfo(File photoFile, Map<String, String> body, final PerfectInfoCallback callback) {
        // Built the same way as perfectAcountInfo but sent to the endpoint for users who signed in
        // through a third-party platform.
        List<MultipartBody.Part> parts = RetrofitClient.getInstance().generateMult(photoFile, "photo", body);
        acountService.perfectPlatAcountInfo(parts).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {

                LogUtil.i("perfectPlatAcountInfo=", json);
                Person person = GsonUtil.parse(json, Person.class, "data");

                if (callback != null) {
                    callback.onInfoSuccess(person);
                }

            }

            @Override
            public void onFail(String code, String msg, String json) {

                LogUtil.i("perfectPlatAcountInfo=", json);
                if (callback != null) {
                    callback.onInfoFailer(code, msg);
                }
            }
        });
    }


    /**
     * 完善游客登录用户的账户信息
     *
     * @param photoFile
     * @param body
     * @param callback
     */
    @Override
    public void perfectTouristInfo(File photoFile, Map<String, String> body, final PerfectInfoCallback callback) {
        // Same multipart shape again, sent to the endpoint that completes a guest account.
        List<MultipartBody.Part> parts = RetrofitClient.getInstance().generateMult(photoFile, "photo", body);
        acountService.perfectTouristInfo(parts).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {

                LogUtil.i("perfectPlatAcountInfo=", json);
                Person person = GsonUtil.parse(json, Person.class, "data");

                if (callback != null) {
                    callback.onInfoSuccess(person);
                }

            }

            @Override
            public void onFail(String code, String msg, String json) {

                if (callback != null) {
                    callback.onInfoFailer(code, msg);
                }
            }
        });
    }

    /**
     * 通知后台用户在线
     *
     * @param callback
     */
    @Override
    public void requestOnline(final UserStatusCallback callback) {

        // The device id is passed as a plain argument instead of a UDID map entry, and "-1"
        // becomes the empty string. The second argument "online" names the status being reported.
        String lad = BaseApp.getDeviceId_2().equals("-1") ? "" : BaseApp.getDeviceId_2();
        acountService.requestOnline(lad, "online").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                if (callback != null)
                    callback.onUserOnline();
            }

            @Override
            public void onFail(String code, String msg, String json) {
                // The boolean tells the shared failure handler which request failed: true here for
                // online, false in requestOffline.
                if (callback != null)
                    callback.onRequsetFail(code, true);
            }
        });


    }

    /**
     * 通知后台用户下线
     *
     * @param callback
     */
    @Override
    public void requestOffline(final UserStatusCallback callback) {

        // The same device id substitution as requestOnline, this time paired with the "offline"
        // status.
        String lad = BaseApp.getDeviceId_2().equals("-1") ? "" : BaseApp.getDeviceId_2();
        acountService.requestOffline(lad, "offline").enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                if (callback != null)
                    callback.onUserOffline();
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null)
                    callback.onRequsetFail(code, false);
            }
        });

    }

    /**
     * 账号登出
     */
    @Override
    public void acountLogout(final LogoutCallback callback) {

        // Logout sends only the device id, with "-1" again replaced by the empty string.
        String lad = BaseApp.getDeviceId_2().equals("-1") ? "" : BaseApp.getDeviceId_2();


        acountService.acountLogout(lad).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                if (callback != null) {
                    callback.logoutSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) {
                    callback.logoutOnFailer(code, msg);
                }
            }
        });

    }

    @Override
    public void getAccountInfo(final AccountInfoCallback callback) {
        acountService.getAccountSecurityInfo().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("AcountModel", "getAccountInfo=" + json);

                // optString returns "" and optBoolean returns false for missing keys. So an absent
                // binding flag reads as not bound, and an absent mobile as an empty number.
                JSONObject jsonObject = new JSONObject(json).optJSONObject("data");


                String type = jsonObject.optString("login_type");

                String phoneNum = jsonObject.optString("mobile");
                String lad = jsonObject.optString("lac");

                boolean phoneIsBind = jsonObject.optBoolean("mobile_bind");
                boolean wechatIsBind = jsonObject.optBoolean("wechat_bind");
                boolean facebookIsBind = jsonObject.optBoolean("facebook_bind");
                boolean twitterIsBind = jsonObject.optBoolean("twitter_bind");
                boolean googleIsBind = jsonObject.optBoolean("google_bind");

                if (callback != null) {
                    // All five binding flags reach the callback in a fixed order: phone, WeChat,
                    // Facebook, Twitter, Google.
                    callback.onAccountInfo(type, phoneNum, lad, phoneIsBind, wechatIsBind, facebookIsBind, twitterIsBind, googleIsBind);
                }

            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) {
                    // Only the server message is forwarded; the failure code is dropped.
                    callback.onAccountError(msg);
                }
            }
        });
    }

    /**
     * 解绑第三方账号
     *
     * @param platName
     */
    @Override
    public void unBindPlatform(final String platName, final BindAccountCallback callback) {

        // platName goes back to both success and failure callbacks, so one handler can tell which
        // platform's switch to update.
        acountService.unBindPlatformAccount(platName).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                if (callback != null) {
                    callback.unBindlatformSuccess(platName);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) {
                    // bindError is shared with bindPlatform, so a failed unbind and a failed bind
                    // arrive through the same method.
                    callback.bindError(platName, msg);
                }
            }
        });
    }

    /**
     * 绑定第三方账号
     *
     * @param platName
     * @param openId
     * @param accessToken
     * @param unionId
     * @param nickName
     */
    @Override
    public void bindPlatform(final String platName, String openId, String accessToken, String unionId, String nickName, final BindAccountCallback callback) {
        // The platform credentials go to the service as separate arguments rather than through a
        // map, and no UDID is added.
        acountService.bindPlatformAccount(platName, openId, accessToken, unionId, nickName).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                if (callback != null) {
                    callback.onBindPlatformSuccess(platName);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) {
                    callback.bindError(platName, msg);
                }
            }
        });
    }


    /**
     * 获取app下的支持的所有地区+语言+余额
     *
     * @param callback
     */
    @Override
    public void getLangs(final LangCallback callback) {

        acountService.getAllLangs().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("getLangRegion", "json=" + json);

                JSONObject object = new JSONObject(json).optJSONObject("data");

                // The balance is read as a string from "charge". When the key is absent it falls
                // back to "500".
                String account = object.optString("charge", "500");

                // The LangRegion is parsed from the whole "data" object, and only its list of
                // regions is handed on with the balance.
                LangRegion region = GsonUtil.parse(object, LangRegion.class);

                if (callback != null) {
                    callback.onLangRegions(account, region.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {

                if (callback != null) {
                    callback.onLangError(code, msg);
                }
            }
        });

    }

    /**
     * 切换语言
     *
     * @param langRegion
     * @param callback
     */
    @Override
    public void changeLang(final LangRegion langRegion, final LangCallback callback) {

        // Only the language of the chosen region is sent, along with fixed arguments false and
        // "select_lang". On success the same LangRegion object is given back to the callback.
        acountService.changeLang(false, "select_lang", langRegion.getLang()).enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("getLangRegion", "json=" + json);
                if (callback != null) {
                    callback.onChangeLangSuccess(langRegion);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                if (callback != null) {
                    callback.onLangError(code, msg);
                }
            }
        });
    }

    @Override
    public void firstChargeGift(final FirstChargeGiftCallback callback) {
        acountService.firstChargeGift().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("AcountModel", "firstChargeGift=" + json);
                // The gift list comes from the reply's "data".
                FirstChargeGift firstChargeGift = GsonUtil.parse(json, FirstChargeGift.class, "data");
                // The callback fires only when parsing produced an object with a non-null list.
                // Otherwise the success ends silently.
                if (firstChargeGift != null && firstChargeGift.getList() != null) {
                    callback.getChagreGiftList(firstChargeGift.getList());
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                // A failed request is only logged; the callback is never told.
                LogUtil.i("AcountModel", "firstChargeGift=" + json);
            }
        });
    }

    @Override
    public void firstChargeGiftNew(final FirstChargeGiftNewCallback callback) {
        acountService.firstChargeGiftNew().enqueue(new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) throws JSONException {
                LogUtil.i("AcountModel", "firstChargeGiftNew=" + json);
                JSONObject jsonObject = new JSONObject(json);
                // getJSONArray throws JSONException when "data" is missing or not an array.
                // onSuccess declares that exception, so it goes to RetrofitCallback, not to this
                // callback.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // The list stays null when the array is empty, so the callback gets null, not an
                // empty list. For example, "data": [] gives null, and a two-element array gives a
                // list of two beans.
                List<FirstRechargeNewBean> firstRecharges = null;
                if (jsonArray != null && jsonArray.length() > 0) {
                    firstRecharges = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is read with getString and parsed on its own by GsonUtil,
                        // so the list keeps the array's order, one bean per element.
                        String firstRechargeStr = jsonArray.getString(i);
                        FirstRechargeNewBean bean = GsonUtil.parse(firstRechargeStr, FirstRechargeNewBean.class);
                        firstRecharges.add(bean);
                    }

                }
                if (callback != null) {
                    // The first argument is always the empty string; only the list carries data.
                    callback.getChagreGiftList("", firstRecharges);
                }
            }

            @Override
            public void onFail(String code, String msg, String json) {
                // As in firstChargeGift, a failure is only logged and the callback gets nothing.
                LogUtil.i("AcountModel", "firstChargeGiftNew=" + json);

            }
        });
    }
}

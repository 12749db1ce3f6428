/*
 * Validates account-related input and forwards requests to an AcountModelImpl. When input is bad,
 * it reports straight to the given callback with a code and a localized message and does not call
 * the model. Password recovery runs in two steps: sendVerificationCode requests a code for the
 * phone, then verificationAcount submits the phone, code and new password. Third-party binding
 * gathers an id, a token and a name from Google Sign-In or the Facebook SDK and hands them to the
 * private bind helpers, which call the model's bindPlatform with a platform tag. For Facebook,
 * initFacebookInfo must run before startPullFacebookInfo so that the login callback and the stored
 * profile tracker exist, and stopFacebookInfo ends that tracking.
 */
package com.SelsaNor.Wala.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.LangRegion;
import com.SelsaNor.Wala.callback.account.AccountInfoCallback;
import com.SelsaNor.Wala.callback.account.BindAccountCallback;
import com.SelsaNor.Wala.callback.account.FindPwdCallback;
import com.SelsaNor.Wala.callback.account.FirstChargeGiftCallback;
import com.SelsaNor.Wala.callback.account.FirstChargeGiftNewCallback;
import com.SelsaNor.Wala.callback.account.LangCallback;
import com.SelsaNor.Wala.callback.account.LogoutCallback;
import com.SelsaNor.Wala.callback.account.SplashDataCallback;
import com.SelsaNor.Wala.callback.account.UserStatusCallback;
import com.SelsaNor.Wala.model.AcountModel;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

/**
 * 账号相关操作
 */

public class AcountOptController {
    /**
     * Every request goes through this model, which is created once in the constructor and never
     * replaced.
     */
    private AcountModel acountModel;
    /**
     * Set only by initFacebookInfo and null until then, which is why stopFacebookInfo checks it
     * before use.
     */
    private ProfileTracker profileTracker;

    public AcountOptController() {
        acountModel = new AcountModelImpl();
    }

    /**
     * 验证码
     *
     * @param areaCode
     */
    public void sendVerificationCode(String phone, String areaCode, final FindPwdCallback callback) {
        // Only the phone is checked, so an empty areaCode is still forwarded. With a null
        // callback, an empty phone just returns silently.
        if (TextUtils.isEmpty(phone)) {
            if (callback != null) {
                callback.sendVerificationCodeFailer("100999", UIUtil.getString(R.string.phone_number_hint));
            }
            return;
        }
        acountModel.verificationCodeByFindPwd(phone, areaCode, callback);
    }

    /**
     * 验证手机
     *
     * @param phone
     * @param pwd
     * @param code
     * @param callback
     */
    public void verificationAcount(String phone, String areaCode, String pwd, String comfirmPwd, String code, final FindPwdCallback callback) {

        // Checks run in the order phone, code, both passwords, then equality, and only the first
        // failure is reported. For example, phone "123" with an empty code yields "10099902", and
        // the passwords are never looked at.
        if (TextUtils.isEmpty(phone) && callback != null) {
            callback.onFindPwdFailer("10099901", UIUtil.getString(R.string.phone_number_hint));
            return;
        }

        if (TextUtils.isEmpty(code) && callback != null) {
            callback.onFindPwdFailer("10099902", UIUtil.getString(R.string.verification_code_hint));
            return;
        }
        if ((TextUtils.isEmpty(pwd) || TextUtils.isEmpty(comfirmPwd)) && callback != null) {
            callback.onFindPwdFailer("10099904", UIUtil.getString(R.string.hint_set_password));
            return;
        }
        // String.equals is case sensitive, so "Abc" and "abc" are reported as a mismatch with
        // "10099903".
        if (!pwd.equals(comfirmPwd) && callback != null) {
            callback.onFindPwdFailer("10099903",
                    UIUtil.getString(R.string.two_pwd_atypism_text));
            return;
        }
        // Only pwd is sent to the model; comfirmPwd serves solely for the equality check above.
        acountModel.verificationPhoneByFindPwd(phone, areaCode, pwd, code, callback);
    }

    /***退出登陆*/
    public void logout(final LogoutCallback callback) {
        acountModel.acountLogout(callback);
    }

    /***请求下线*/
    public void offline(final UserStatusCallback callback) {
        acountModel.requestOffline(callback);
    }

    /***请求重新上线*/
    public void online(final UserStatusCallback callback) {
        acountModel.requestOnline(callback);
    }

    public void getAccountInfo(final AccountInfoCallback callback) {
        acountModel.getAccountInfo(callback);
    }

    /**
     * The button is disabled before the request so it cannot start a second unbind while this one
     * is pending. Re-enabling it is left to whoever handles the callback.
     */
    public void unBindPlatform(final Button view, String platform, final BindAccountCallback callback) {
        view.setEnabled(false);
        acountModel.unBindPlatform(platform, callback);
    }

    /****************************************谷歌登录*********************************************************/
    public void getGoogleInfo(Activity activity, GoogleSignInClient client, BindAccountCallback callback) {
        // An account cached from an earlier Google sign-in is bound right away, without showing
        // any sign-in screen.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            String openId = account.getId();
            String accessToken = account.getIdToken();
            String email = account.getEmail();
            String userName = account.getDisplayName();
            bindGooglePlatform(openId, accessToken, email, userName, callback);
        } else {
            // Without a cached account the sign-in screen is launched. Its result returns to the
            // activity's onActivityResult under request code 4417, where the Task overload below
            // handles the chosen account.
            activity.startActivityForResult(client.getSignInIntent(), 4417);
        }
    }

    public void getGoogleInfo(Task<GoogleSignInAccount> task, BindAccountCallback callback) {
        try {
            // getResult throws ApiException when sign-in did not succeed. That case and a null
            // account both end in the same "google" bindError with the oauth_fail message.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null) {
                String openId = account.getId();
                String accessToken = account.getIdToken();
                String email = account.getEmail();
                String userName = account.getDisplayName();
                bindGooglePlatform(openId, accessToken, email, userName, callback);
            } else {
                if (callback != null) {
                    callback.bindError("google", UIUtil.getString(R.string.oauth_fail));
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.bindError("google", UIUtil.getString(R.string.oauth_fail));
            }
        }
    }

    /********************************脸书登录相关************************************************/
    public void initFacebookInfo(CallbackManager callbackManager, final BindAccountCallback callback) {
        // onSuccess does nothing; binding is driven by the profile tracker below, which reacts
        // when the SDK's current profile changes after login. Cancel and error are both reported
        // as "facebook" bind errors, with different messages.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.bindError("facebook", UIUtil.getString(R.string.oauth_cancel));
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) {
                    callback.bindError("facebook", UIUtil.getString(R.string.oauth_fail));
                }
            }
        });
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                LogUtil.i("AcountOptController", "回调了getFacebookUserInfo()");
                // The token is read from the SDK's current access token, not from the login
                // result. A missing token becomes "", and that, like a null profile, skips
                // binding.
                String accessToken = AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getToken()
                        : "";
                if (!TextUtils.isEmpty(accessToken) && currentProfile != null) {
                    String openId = currentProfile.getId();
                    String userName = currentProfile.getName();
                    bindFacebookPlatform(openId, accessToken, userName, callback);
                }
            }
        };
    }

    public void stopFacebookInfo() {
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
    }

    public void startPullFacebookInfo(Activity activity, final BindAccountCallback callback) {
        // An existing session is logged out first, which clears the current access token, so the
        // recursive call falls into the login branch. Each call therefore forces a fresh login.
        if (AccessToken.getCurrentAccessToken() != null) {
            //已经登陆过了
            LoginManager.getInstance().logOut();
            startPullFacebookInfo(activity, callback);
        } else {
            //首次登陆
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
        }
    }

    /*********************************************/
    /**
     * 以下是各系统账号绑定
     **/
    private void bindWechatPlatform(String openId, String accessToken, String userName, String sex, final BindAccountCallback callback) {
        //wechat
        acountModel.bindPlatform("wechat", openId, accessToken, userName, sex, callback);
    }

    /**
     * The fourth and fifth bindPlatform arguments here are the literal "facebook" and the user
     * name, where the Google helper passes the email and the user name.
     */
    private void bindFacebookPlatform(String openId, String accessToken, String userName, final BindAccountCallback callback) {
        acountModel.bindPlatform("facebook", openId, accessToken, "facebook", userName, callback);
    }

    private void bindTwitterPlatform(String openId, String accessToken, String userName, final BindAccountCallback callback) {
        acountModel.bindPlatform("twitter", openId, accessToken, "twitter", userName, callback);
    }

    /**
     * accessToken here is the Google id token, read through getIdToken in both getGoogleInfo
     * overloads.
     */
    private void bindGooglePlatform(String openId, String accessToken, String email, String userName, final BindAccountCallback callback) {
        acountModel.bindPlatform("google", openId, accessToken, email, userName, callback);
    }

    /****************************多语言*****************************/
    /**
     * 获取所有的语言类型
     */
    public void getAllLang(LangCallback callback) {
        acountModel.getLangs(callback);

    }

    /**
     * 更改语言类型
     */
    public void changeLang(LangRegion model, LangCallback callback) {
        // A null region is rejected locally with code "100999", and no request is made.
        if (model != null) {
            acountModel.changeLang(model, callback);
        } else {
            if (callback != null) {
                callback.onLangError("100999", " lang is null");
            }
        }
    }

    public void getFirstChargeGift(FirstChargeGiftCallback callback) {
        acountModel.firstChargeGift(callback);
    }

    public void getFirstChargeGiftNew(FirstChargeGiftNewCallback callback) {
        acountModel.firstChargeGiftNew(callback);
    }

    /**
     * source is passed through unchanged, with no validation here.
     */
    public void getSplashData(String source, SplashDataCallback callback) {
        acountModel.getSplashData(source, callback);
    }


}

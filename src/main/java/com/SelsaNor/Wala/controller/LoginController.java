/*
 * Gathers third-party account data from Facebook and Google sign-in, and sends third-party,
 * tourist and password logins to an AcountModel. The Facebook flow has two halves. getFaceBookInfo
 * registers a login callback that only stores the access token. A ProfileTracker later reads that
 * token and reports the profile through OtherLoginCallback. The token is therefore filled only if
 * login succeeded before the profile change fires. The caller reaches the CallbackManager and
 * tracker through the getters, and stopFackbook stops the tracker.
 */
package com.SelsaNor.Wala.controller;

import android.content.Context;
import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.account.LoginCallback;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.model.AcountModel;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SecretUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Map;

/**
 * LoginController
 */
public class LoginController {
    private final String TAG = LoginController.class.getSimpleName();
    /**
     * Null until getFaceBookInfo runs. Each call to it replaces this with a new manager.
     */
    private CallbackManager manager;
    /**
     * Starts empty. Set on a successful Facebook login and read by the profile tracker when it
     * builds the account info.
     */
    private String facebookToken = "";
    private AccessToken facebookAccessToken;
    /**
     * Created in getFaceBookInfo. It stays null until then, which stopFackbook depends on.
     */
    private ProfileTracker profileTracker;

    private AcountModel acountModel;

    public LoginController(Context context) {
        acountModel = new AcountModelImpl();
    }

    public CallbackManager getManager() {
        return manager;
    }

    public ProfileTracker getProfileTracker() {
        return profileTracker;
    }

    /**
     * 停用FaceBook回调
     */
    public void stopFackbook() {
        // getFaceBookInfo must have run first, because profileTracker is created only there.
        profileTracker.stopTracking();
    }


    /**
     * 获取Facebook个人信息
     */
    public void getFaceBookInfo(final OtherLoginCallback callback) {
        //获取个人信息
        manager = CallbackManager.Factory.create();
        // Cancel and error report failure right away. Success reports nothing here and leaves that
        // to the profile tracker.
        LoginManager.getInstance().registerCallback(manager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtil.i("facecc", "登陆成功->");
                facebookAccessToken = loginResult.getAccessToken();
                if (facebookAccessToken != null) {
                    String applicationId = facebookAccessToken.getApplicationId();
                    LogUtil.i("facecc", "登陆成功->信息 " +
                            facebookAccessToken.getUserId() + "  " + applicationId);
                }

                // The token is read from the login result again, not from the field checked above.
                facebookToken = loginResult.getAccessToken().getToken();
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    LogUtil.i("facecc", "登陆取消->");
                    // Cancel and error both end in failPlatformAcountInfo with no details passed
                    // on.
                    callback.failPlatformAcountInfo();
                }
            }

            @Override
            public void onError(FacebookException e) {
                if (callback != null) {
                    LogUtil.i("facecc", "登陆失败->" + e.toString());
                    callback.failPlatformAcountInfo();

                }
            }
        });
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile profile, Profile currentProfile) {
                LogUtil.i("facecc", "获取个人信息--11-> ");
                // Fires on profile change. A null new profile, or a null callback, produces no
                // report at all.
                if (currentProfile != null && callback != null) {
                    String openId = currentProfile.getId();
                    LogUtil.i("facecc", "获取个人信息--openId-> " + openId);

                    String token = facebookToken;
                    String name = currentProfile.getName();
                    // The picture URI is requested at 480 by 320. The email slot is filled with
                    // "facebook" and gender is always sent as "male".
                    String headImg = currentProfile.getProfilePictureUri(480, 320).toString();
                    callback.getPlatformAcountInfo("facebook", openId, "facebook", token, name, "male", headImg);
                }
            }
        };
    }

    /**
     * 获取Google个人信息
     */
    public void getGoogleInfo(GoogleSignInAccount account, final OtherLoginCallback callback) {
        // A null account with a non-null callback reports failure. A null callback makes the
        // method do nothing.
        if (callback != null && account != null) {

            // A missing photo URL becomes an empty string, so headImg is never null.
            String headImg = "";
            if (account.getPhotoUrl() != null) {
                headImg = account.getPhotoUrl().toString();
            }

            LogUtil.i("googleInfo", "id=" + account.getId());
            LogUtil.i("googleInfo", "email=" + account.getEmail());
            LogUtil.i("googleInfo", "name=" + account.getDisplayName());
            LogUtil.i("googleInfo", "photo=" + headImg);

            // The account email fills the third slot and the ID token serves as the token. Gender
            // is sent empty.
            callback.getPlatformAcountInfo("google", account.getId(), account.getEmail(), account.getIdToken(), account.getDisplayName(),
                    "", headImg);
        } else if (callback != null) {
            callback.failPlatformAcountInfo();
        }
    }

    /**
     * 第三方登陆
     *
     * @param body
     * @param platformInfo
     * @param callback
     */
    public void loginOtherAcount(Map<String, String> body, Map<String, String> platformInfo, OtherLoginCallback callback) {
        acountModel.otherLogin(body, platformInfo, callback);
    }


    /**
     * 游客登陆
     * 游客登录得提供设备唯一标识符
     */

    public void touristLogin(String location, String channel, OtherLoginCallback callback) {
        acountModel.touristLogin(location, channel, callback);
    }

    /**
     * 登陆
     */
    public void loginAcount(String userName, String password, String countryCode, String deviceId, final LoginCallback callback) {
        // Checks run in order. An empty userName fails with the hint_number text, but only when a
        // callback exists. With a null callback, an empty name or password falls through to the
        // hashing branch.
        if (TextUtils.isEmpty(userName) && callback != null) {
            callback.loginFail("100999", UIUtil.getString(R.string.hint_number));
        } else if (TextUtils.isEmpty(password) && callback != null) {
            // An empty password is sent to the model as "" without hashing.
            acountModel.acountLogin(userName, "", countryCode, deviceId, callback);
        } else {
            // Any non-empty password is sent only as the result of SecretUtil.bytesToMD5, never as
            // plain text.
            String md5 = SecretUtil.bytesToMD5(password);
            acountModel.acountLogin(userName, md5, countryCode, deviceId, callback);
        }
    }
}

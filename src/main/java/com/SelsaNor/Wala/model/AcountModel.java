/*
 * Declares the account operations: password, tourist and third-party login, logout, phone
 * registration, password recovery, profile completion, online status, language, first-charge gifts
 * and platform binding. Every method returns void, so results reach the caller only through the
 * callback argument each one takes. Several operations share a callback type across one flow, such
 * as RegisterCallback for registration, password setting and sending a verification code, and
 * FindPwdCallback for the three password-recovery methods.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.bean.LangRegion;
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

import java.io.File;
import java.util.Map;

public interface AcountModel {


    /**
     * The country code and device id travel with the user name and password, and the outcome
     * arrives on LoginCallback.
     */
    void acountLogin(String uname, String pwd, String countryCode, String deviceId, LoginCallback callback);


    /**
     * Takes two separate string maps, body and platformInfo, and answers through
     * OtherLoginCallback like touristLogin.
     */
    void otherLogin(Map<String, String> body, Map<String, String> platformInfo, OtherLoginCallback callback);


    /**
     * Shares OtherLoginCallback with otherLogin, so one handler type can serve both tourist and
     * third-party login.
     */
    void touristLogin(String location, String channel, OtherLoginCallback callback);

    void acountLogout(LogoutCallback callback);

    void registerAcount(String phone, String areaCode, String pwd, String code,RegisterCallback callback);


    void setAcountPwd(String phone, String newPwd, RegisterCallback callback);
    /**
     * Uses RegisterCallback like registerAcount, so the code request and the registration answer
     * on the same callback type.
     */
    void sendVerificationCode(String phone, String areaCode, RegisterCallback callback);


    /**
     * verificationPhoneByFindPwd, verificationCodeByFindPwd and resetPasswordByFind all answer on
     * FindPwdCallback; only this one takes both a password and a code.
     */
    void verificationPhoneByFindPwd(String phone, String areaCode, String pwd, String code, FindPwdCallback callback);


    void verificationCodeByFindPwd(String phone, String areaCode, FindPwdCallback callback);


    void resetPasswordByFind(String phone, String pwd, FindPwdCallback callback);


    void getSplashData(String channel, SplashDataCallback callback);


    /**
     * The three profile-completion variants, for accounts, tourists and platform accounts, take
     * the same File plus string map and answer on PerfectInfoCallback.
     */
    void perfectAcountInfo(File file, Map<String, String> map, PerfectInfoCallback callback);

    void perfectTouristInfo(File file, Map<String, String> map, PerfectInfoCallback callback);

    void perfectPlatAcountInfo(File file, Map<String, String> map, PerfectInfoCallback callback);

    /**
     * requestOnline and requestOffline take no input and both report through UserStatusCallback.
     */
    void requestOnline(UserStatusCallback callback);

    void requestOffline(UserStatusCallback callback);


    void getLangs(LangCallback callback);


    /**
     * Takes a LangRegion, while getLangs takes no input; both use LangCallback.
     */
    void changeLang(LangRegion langRegion, LangCallback callback);


    void firstChargeGift(FirstChargeGiftCallback callback);

    void firstChargeGiftNew(FirstChargeGiftNewCallback callback);

    /**
     * unionId is sent as the unionid field; the callers pass the Google email, or the platform
     * name for Facebook and Twitter.
     */
    void bindPlatform(String platName, String openId, String accessToken, String unionId, String nickName, BindAccountCallback callback);

    void getAccountInfo(AccountInfoCallback callback);

    /**
     * Only the platform name identifies what to unbind, unlike bindPlatform, which needs ids and a
     * token.
     */
    void unBindPlatform(String platName, BindAccountCallback callback);
}

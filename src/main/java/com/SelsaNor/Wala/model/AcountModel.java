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

/**
 * Account and login requests. Every method returns void, so a caller learns the outcome only
 * through the callback it passes.
 */
public interface AcountModel {


    void acountLogin(String uname, String pwd, String countryCode, String thirdUserId, LoginCallback callback);


    /**
     * Takes two separate string maps, hashMap and otherParam, and answers through
     * OtherLoginCallback like touristLogin.
     */
    void otherLogin(Map<String, String> hashMap, Map<String, String> otherParam, OtherLoginCallback callback);


    void touristLogin(String countryCode, String code, OtherLoginCallback callback);

    void acountLogout(LogoutCallback callback);

    void registerAcount(String phone, String psword, String code, String invitationCode,RegisterCallback callback);


    /**
     * Shares RegisterCallback with registerAcount and sendVerificationCode, so one callback type
     * serves all three requests.
     */
    void setAcountPwd(String code, String newPwd, RegisterCallback callback);
    void sendVerificationCode(String phone, String code, RegisterCallback callback);


    void verificationPhoneByFindPwd(String phone, String code, String countryNo, String countryCode, FindPwdCallback callback);


    void verificationCodeByFindPwd(String phone, String newPwd, FindPwdCallback callback);


    void resetPasswordByFind(String phone, String code, FindPwdCallback callback);


    void getSplashData(String code, SplashDataCallback callback);


    /**
     * The three perfect...Info methods share one shape: a File plus a string map, answered through
     * PerfectInfoCallback.
     */
    void perfectAcountInfo(File file, Map<String, String> map, PerfectInfoCallback callback);

    void perfectTouristInfo(File file, Map<String, String> map, PerfectInfoCallback callback);

    void perfectPlatAcountInfo(File file, Map<String, String> map, PerfectInfoCallback callback);

    void requestOnline(UserStatusCallback callback);

    void requestOffline(UserStatusCallback callback);


    void getLangs(LangCallback callback);


    void changeLang(LangRegion langRegion, LangCallback callback);


    void firstChargeGift(FirstChargeGiftCallback callback);

    void firstChargeGiftNew(FirstChargeGiftNewCallback callback);

    /**
     * time is passed as a String, not a number, so the caller formats it before the call.
     */
    void bindPlatform(String openid, String token, String time, String userId, String platCode, BindAccountCallback callback);

    void getAccountInfo(AccountInfoCallback callback);

    void unBindPlatform(String userId, BindAccountCallback callback);
}

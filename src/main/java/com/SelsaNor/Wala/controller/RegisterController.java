/*
 * Validates and assembles the parameters for the registration steps, then hands them to an
 * AcountModelImpl. sendVerificationCode and registerAcount report a missing field to the callback
 * with a fixed error code and a hint string. The three perfect-info methods read a positional
 * varargs array into a parameter map, fill defaults for missing fields and blank any invite code
 * that is not all digits. They then upload the map with the given file.
 */
package com.SelsaNor.Wala.controller;

import android.text.TextUtils;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.account.PerfectInfoCallback;
import com.SelsaNor.Wala.callback.account.RegisterCallback;
import com.SelsaNor.Wala.model.AcountModel;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description: 含有注册时需要用到的方法
 */
public class RegisterController {
    private AcountModel acountModel;

    public RegisterController() {
        acountModel = new AcountModelImpl();
    }

    public void sendVerificationCode(String phone, String areaCode, RegisterCallback callback) {
        // The empty-phone check applies only when a callback is present; with a null callback the
        // request is sent even if phone is empty.
        if (TextUtils.isEmpty(phone) && callback != null) {
            callback.sendVerificationCodeFailer("100999", UIUtil.getString(R.string.phone_number_hint));
        } else {
            acountModel.sendVerificationCode(phone, areaCode, callback);
        }

    }

    public void registerAcount(String phoneNumber, String areaCode, String loginPassword, String code, RegisterCallback callback) {
        // Fields are checked in the order phone, code, password, and only the first missing one is
        // reported, with codes 10099901, 10099902 and 10099903; with a null callback none of these
        // checks apply.
        if (TextUtils.isEmpty(phoneNumber) && callback != null) {
            callback.onRegisterFailer("10099901", UIUtil.getString(R.string.phone_number_hint));
        } else if (TextUtils.isEmpty(code) && callback != null) {
            callback.onRegisterFailer("10099902", UIUtil.getString(R.string.verification_code_hint));
        } else if (TextUtils.isEmpty(loginPassword) && callback != null) {
            callback.onRegisterFailer("10099903", UIUtil.getString(R.string.hint_set_password));
        } else {
            acountModel.registerAcount(phoneNumber, areaCode, loginPassword, code, callback);
        }
    }

    /**
     * reples must hold at least eight entries in this order: nick name, gender, birthday, invite
     * code, device id, channel, city, language; fewer throws ArrayIndexOutOfBoundsException.
     */
    public void perfectAcountInfo(File file, PerfectInfoCallback callback, boolean isSend, String... reples) {

        Map<String, String> params = new HashMap<>();
        params.put("isSend", String.valueOf(isSend));
        if (!TextUtils.isEmpty(reples[0])) {
            params.put("nick_name", reples[0]);
        }
        // An empty gender becomes "male", and an empty birthday gets the fixed default below.
        if (!TextUtils.isEmpty(reples[1])) {
            params.put("gender", reples[1]);
        } else {
            params.put("gender", "male");
        }
        if (!TextUtils.isEmpty(reples[2])) {
            params.put("birthday", reples[2]);
        } else {
            params.put("birthday", "1997-01-01");  //默认生日
        }
        if (!TextUtils.isEmpty(reples[3])) {
            //这儿是邀请码为纯数字
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(reples[3]);
            LogUtil.i("tag", "邀请码为--------》" + isNum);
            // Example: "123" is kept, while "12a" is replaced by an empty string in reples itself;
            // an empty or null code is sent as given.
            if (!isNum.matches()) {
                reples[3] = "";
            }
        }
        params.put("invite_code", reples[3]);
        params.put("device_id", reples[4]);
        params.put("channel", reples[5]);
        params.put("city", reples[6]);
        params.put("lang", reples[7]);

        acountModel.perfectAcountInfo(file, params, callback);
    }

    /**
     * 第三方平台授权注册用的
     */

    public void perfectPlatAcountInfo(File file, PerfectInfoCallback callback, boolean isSend, String... reples) {
        // reples needs at least thirteen entries, read in the order the keys are filled below.
        Map<String, String> params = new HashMap<>();
        params.put("isSend", String.valueOf(isSend));
        params.put("openid", reples[0]);
        params.put("unionid", reples[1]);
        params.put("access_token", reples[2]);
        params.put("device_id", reples[3]);
        params.put("platform", reples[4]);
        if (!TextUtils.isEmpty(reples[5])) {
            // Usernames longer than eight characters are cut: "abcdefghij" becomes "abcdefgh"; an
            // empty username is left out of the map entirely.
            if (reples[5].length() > 8) {
                params.put("username", reples[5].substring(0, 8));
            } else {
                params.put("username", reples[5]);
            }
        }
        params.put("nickname", reples[6]);
        LogUtil.i("tag","gender--------》" + reples[7]);
        if (!TextUtils.isEmpty(reples[7])) {
            // The Chinese words for male and female map to "male" and "female"; any other
            // non-empty value is sent unchanged, and an empty one becomes "male".
            if (reples[7].equals("男")) {
                params.put("gender", "male");
            } else if (reples[7].equals("女")) {
                params.put("gender", "female");
            } else {
                params.put("gender", reples[7]);
            }
        } else {
            params.put("gender", "male");
        }

        if (!TextUtils.isEmpty(reples[8])) {
            params.put("birth", reples[8]);
        } else {
            params.put("birth", "1997-01-01");
        }
        params.put("city", reples[9]);
        params.put("channel", reples[10]);
        if (!TextUtils.isEmpty(reples[11])) {
            //这儿是邀请码为纯数字
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(reples[11]);
            LogUtil.i("tag", "邀请码为--------》" + isNum);
            // Same digits-only rule as in perfectAcountInfo, applied to the twelfth entry.
            if (!isNum.matches()) {
                reples[11] = "";
            }
        }
        params.put("invite_code", reples[11]);
        params.put("lang", reples[12]);
        LogUtil.i("platsign", "lang=" + reples[12]);

        acountModel.perfectPlatAcountInfo(file, params, callback);

    }

    /**
     * 完善游客数据
     */
    public void perfectTouristInfo(File file, PerfectInfoCallback callback, boolean isSend, String... reples) {
        // reples needs at least six entries: channel, user name, gender, city, language, invite
        // code; unlike the other two methods, no device id or birthday is sent.
        Map<String, String> params = new HashMap<>();
        params.put("channel", reples[0]);
        params.put("city", reples[3]);
        params.put("lang", reples[4]);
        params.put("isSend", String.valueOf(isSend));
        if (!TextUtils.isEmpty(reples[2])) {
            params.put("gender", reples[2]);
        } else {
            params.put("gender", "male");
        }
        if (!TextUtils.isEmpty(reples[1])) {
            // An empty user name is left out of the map rather than sent blank.
            params.put("user_name", reples[1]);
        }

        if (!TextUtils.isEmpty(reples[5])) {
            //这儿是邀请码为纯数字
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(reples[5]);
            LogUtil.i("tag", "邀请码为--------》" + isNum);
            if (!isNum.matches()) {
                reples[5] = "";
            }
        }
        params.put("invite_code", reples[5]);
        acountModel.perfectTouristInfo(file, params, callback);
    }

}

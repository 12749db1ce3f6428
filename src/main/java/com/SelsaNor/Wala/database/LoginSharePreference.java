/*
 * Stores the signed-in user's mobile number, password hash, id, name, avatar, token, device id,
 * language-region and entry type, plus the fields read through the readAd methods, in the private
 * preferences file "login". Each value sits under a fixed key, and each reader returns "" (or 0
 * for the jump type) when nothing was saved. All writes go through the one Editor created in the
 * constructor. Most end with commit, which writes to disk before returning; saveLoginMethod uses
 * apply, which returns at once and writes in the background.
 */
package com.SelsaNor.Wala.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.SelsaNor.Wala.utils.SecretUtil;

public class LoginSharePreference {

    private static LoginSharePreference preferenceUtil;

    private LoginSharePreference(Context mContext) {
        sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    // SharedPreferences 对象
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private final String FILE_NAME = "login";

    /**
     * Created once; later calls ignore the context passed in.
     */
    public static LoginSharePreference getAppConfig(Context mContext) {
        if (preferenceUtil == null) {
            preferenceUtil = new LoginSharePreference(mContext.getApplicationContext());
        }
        return preferenceUtil;
    }

    public void saveUserMoblie(String value) {
        editor.putString("mobile", value);
        editor.commit();

    }

    public String readUserMoblie() {
        return sp.getString("mobile", "");
    }

    /**
     * Keeps only a SHA-256 of the value (the login credential the server takes); "" stays "".
     */
    public void saveUserPassword(String value) {
        editor.putString("password", TextUtils.isEmpty(value) ? value : SecretUtil.stringToShar256(value));
        editor.commit();

    }

    /**
     * Returns the stored hash, not the value that was given to saveUserPassword.
     */
    public String readUserPassword() {
        return sp.getString("password", "");
    }

    public void saveDeviceId(String value) {
        editor.putString("device_id", value);
        editor.commit();

    }

    public String readDeviceId() {
        return sp.getString("device_id", "");
    }

    public void saveUserId(String value) {
        editor.putString("id", value);
        editor.commit();

    }

    public String readUserId() {
        return sp.getString("id", "");
    }

    public void saveUserName(String value) {
        editor.putString("userName", value);
        editor.commit();

    }

    public String readUserName() {
        return sp.getString("userName", "");
    }

    public void saveUserAvatar(String value) {
        editor.putString("userAvatar", value);
        editor.commit();

    }

    public String readUserAvatar() {
        return sp.getString("userAvatar", "");
    }

    public void saveToken(String value) {
        editor.putString("ry_token", value);
        editor.commit();

    }

    public String readToken() {
        return sp.getString("ry_token", "");
    }

    public void saveLangRegion(String value) {
        editor.putString("lang_region", value);
        editor.commit();

    }

    public String readLangRegion() {
        return sp.getString("lang_region", "");
    }

    public void saveLoginMethod(String value) {
        editor.putString("loginMethod", value);
        editor.apply();
    }

    public String readLoginMethod() {
        return sp.getString("loginMethod", "");
    }


    /**
     * Removes every key, device id and ad fields included, so all readers fall back to their
     * defaults.
     */
    public void clearCookie() {
        editor.clear();
        editor.commit();
    }

    public void saveEnterAppType(String value) {
        editor.putString("enter_type", value);
        editor.commit();
    }

    public String readEnterAppType() {
        return sp.getString("enter_type", "");
    }


    public void saveImage(String value) {
        editor.putString("image", value);
        editor.commit();

    }

    /**
     * Defaults to 0 until saveAdJumpType has run.
     */
    public int readAdJumpType() {
        return sp.getInt("jumpType", 0);
    }

    public String readAdTargetId() {
        return sp.getString("targetId", "");
    }

    public String readAdImageUrl() {
        return sp.getString("imageUrl", "");
    }

    public String readAdJumpId() {
        return sp.getString("jumpId", "");
    }

    /**
     * Returns the string that saveAdLast_update stored; it is not parsed here.
     */
    public String readAdLast_update() {
        return sp.getString("last_update", "");
    }

    public void saveAdLast_update(String value) {
        editor.putString("last_update", value);
        editor.commit();
    }

    public void saveAdJumpType(int value) {
        editor.putInt("jumpType", value);
        editor.commit();
    }

    public void saveAdTargetId(String value) {
        editor.putString("targetId", value);
        editor.commit();
    }

    public void saveAdImageUrl(String value) {
        editor.putString("imageUrl", value);
        editor.commit();
    }

    public void saveAdJumpId(String value) {
        editor.putString("jumpId", value);
        editor.commit();
    }

}

package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.UserDetail;

/**
 * The nine success arguments come in a fixed order; sceneId is a String and isCost a boolean.
 */
public interface SendMagicCallback {
    void sendMagicSuccess(UserDetail userDetail, Magic magic, boolean isCost, String sceneId, String receiverId, String effect, String type, String value, String result);

    void sendMagicFail(String error_code, String msg);
}

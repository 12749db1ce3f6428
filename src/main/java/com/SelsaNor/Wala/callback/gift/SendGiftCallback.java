package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.UserDetail;

/**
 * onSendGiftFail takes an int code, while LiveSendGiftCallback's method of the same name takes two
 * Strings.
 */
public interface SendGiftCallback {
    void onSendGiftSuccess(UserDetail userDetail, String receiverId, String sceneId, Gift gift, String num);
    void onSendGiftFail(int code, String msg, String toastMsg);
}

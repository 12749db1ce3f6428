package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.UserDetail;

/**
 * onSendGiftFail takes an int currency type ahead of the code and message, while
 * LiveSendGiftCallback's method of the same name takes two Strings.
 */
public interface SendGiftCallback {
    void onSendGiftSuccess(UserDetail userDetail, String receiverId, String sceneId, Gift gift, String num);
    void onSendGiftFail(int currencyType, String code, String msg);
}

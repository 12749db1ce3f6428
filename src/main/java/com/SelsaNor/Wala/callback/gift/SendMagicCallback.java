package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.UserDetail;

/**
 * The nine success arguments come in a fixed order; cost is a String and useFreeCount a boolean.
 */
public interface SendMagicCallback {
    void sendMagicSuccess(UserDetail userDetail, Magic userVehicle, boolean useFreeCount, String cost, String senderId, String senderName, String receiverId, String receiverName, String roomId);

    void sendMagicFail(String error_code, String msg);
}

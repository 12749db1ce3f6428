package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.Gift;

import java.util.List;

/**
 * coins and giftNumber come as Strings; failure supplies an int code, a message and toast text.
 */
public interface GroupSendGiftCallback {
    void onGroupSendGiftSuccess(List<ChatRoomUser> users, String senderId, Gift gift, String coins, String giftNumber, String roomId);
    void onGroupSendGiftFail(int retCode, String retMsg, String toastMessage);
}

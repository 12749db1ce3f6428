package com.SelsaNor.Wala.callback.gift;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.Gift;

import java.util.List;

/**
 * num and sendMsgWorld come as Strings; failure supplies an int currency type, a code
 * and a message.
 */
public interface GroupSendGiftCallback {
    void onGroupSendGiftSuccess(List<ChatRoomUser> receivers, String clanId, Gift gift, String num, String sendMsgWorld, String sendAllChatroom);
    void onGroupSendGiftFail(int currencyType, String code, String msg);
}

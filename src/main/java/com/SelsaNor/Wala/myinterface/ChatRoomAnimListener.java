package com.SelsaNor.Wala.myinterface;

import com.SelsaNor.Wala.bean.ChatRoomUser;

import java.util.List;

/**
 * Told by the chat room's gift and magic animation views when the VIP badge is tapped, when one
 * animation ends, when the queue has run out, and when the user's own room-wide gift is to be sent
 * on as a world message.
 */
public interface ChatRoomAnimListener {
    void onClickVip();

    void onGiftAnimStop();

    void onGiftEndAll();

    void onGiftAnimEnd(String msg, String sendGender, String receiveAvatar, String receiveNickname,
                       String receiveGender, String receiveId, String presentUrl, String giftId,
                       String animationUrl, String type, String sendMsgWorld, String num,
                       String receiveUserType, List<ChatRoomUser> receiveUsers, String sumSel, String curSel);
}

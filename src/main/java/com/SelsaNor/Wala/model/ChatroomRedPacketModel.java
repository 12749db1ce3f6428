/*
 * Fetches, triggers and draws chat room red packets by id; triggering takes no callback, and the
 * info request also carries a View.
 */
package com.SelsaNor.Wala.model;

import android.view.View;

import com.SelsaNor.Wala.callback.chatroom.ChatroomRedpacketCallback;

public interface ChatroomRedPacketModel {


    void getChatroomRedPacketInfo(View view,String packetId, ChatroomRedpacketCallback callback);


    void triggetChatroomRedPacket(String redPacketId);


    void drawChatroomPacket(String redPacketId, ChatroomRedpacketCallback callback);

}

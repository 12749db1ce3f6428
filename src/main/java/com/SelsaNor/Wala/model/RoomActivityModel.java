/*
 * Declares chat-room activity requests for mic-slot expressions, lucky-wheel info and results, and
 * a lucky number. Every call returns void and answers through its callback.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.chatroom.ChatRoomNetCallBack;
import com.SelsaNor.Wala.callback.chatroom.ChatroomMicExpression;
import com.SelsaNor.Wala.callback.chatroom.LuckyWheelCallback;

public interface RoomActivityModel {
	/**
	 * 1. 获取麦位表情
	 */
	void getChatroomMicExpression(ChatroomMicExpression chatroomMicExpressionBack);


	void getLuckWheelInfo(LuckyWheelCallback callback);

	/**
	 * Unlike getLuckWheelInfo, this call passes a clanId.
	 */
	void getLuckWheelResult(String clanId, LuckyWheelCallback callback);

	void getLuckNum(ChatRoomNetCallBack callback);
}

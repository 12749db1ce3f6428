package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.accompany.AccompanyChatEndCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyHeartCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyListCallback;
import com.SelsaNor.Wala.callback.accompany.AccompanyRobCallback;
import com.SelsaNor.Wala.callback.accompany.CreateAccompanyCallback;

/**
 * Results come back only through the callbacks. chatType is a String, not a number. The heartbeat
 * takes no id, so nothing in its arguments names the chat.
 */
public interface RobChatModel {

	/**
	 * 1. 创建订单
	 * @param gender 性别
	 * @param chatType 陪护类型
	 */
	void createAccompany(String gender, String chatType,
	                     CreateAccompanyCallback callback);

	/**
	 * 2. 抢单
	 * @param anchorId 陪护主播id
	 */
	void robAccompanyOrder(String anchorId,
	                       AccompanyRobCallback callback);

	/**
	 * 3. 接口挂断
	 * @param sec 通话时长（秒）
	 */
	void endAccompanyChat(int sec,
	                      AccompanyChatEndCallback callback);

	/**
	 * 4.心跳
	 */
	void heartAccompanyChat(
			AccompanyHeartCallback callback);

	/**
	 * 5.获取陪护列表
	 */
	void getAccompanyList(String gender,
	                      AccompanyListCallback callback);
}

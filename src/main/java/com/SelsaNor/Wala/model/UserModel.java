/*
 * Declares user-data requests: profile details in several contexts, setting switches, medals,
 * bills, balance, weekly sign-in, privilege package status and details, and level info. Every
 * method returns void and reports through its callback argument. Each method that changes a switch
 * also receives the SwitchCompat widget, so an implementation can reach the toggle behind the
 * change.
 */
package com.SelsaNor.Wala.model;

import android.support.v7.widget.SwitchCompat;

import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.BillCallBack;
import com.SelsaNor.Wala.callback.PrivilegePackageCallback;
import com.SelsaNor.Wala.callback.PrivilegeStatusCallback;
import com.SelsaNor.Wala.callback.SignInWeekCallback;
import com.SelsaNor.Wala.callback.SwitchCallback;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.UserDetailMedalCallback;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;

public interface UserModel {

	/**
	 * @param targetUid 目标用户的id
	 */
	void getUserDetail(String targetUid,
	                   UserDetailCallBack callBack);

	/**
	 * 获取房间内的用户信息
	 */
	void getChatRoomUserDetail(int micIndex,
	                           String clanId,
	                           String userId,
	                           boolean isMyself,
	                           boolean isMicSelClosed,
	                           boolean isMicBanClosed,
	                           boolean isBanSpeakClosed,
	                           boolean isUpMic,
	                           UserDetailCallBack callBack);

	/**
	 * 获取送礼物的用户信息
	 */
	void getSendGiftUserDetail(String targetUid,
	                           int giftNum,
	                           double giftPrice,
	                           String giftId,
	                           Object dialog,
	                           UserDetailCallBack callBack);

	/**
	 * 只获取用户名字、头像
	 */
	void getSimpleUserDetail(String targetUid, UserDetailCallBack callBack);


	/**
	 * Takes only the new checked state plus the widget, with no argument naming which setting
	 * changes.
	 */
	void modifyVisibleSwitch(boolean isChecked, SwitchCompat switchCompat, SwitchCallback switchCallback);

	/**
	 * Unlike its two neighbours, this method names the setting through the switchType string.
	 */
	void modifySwitch(String switchType, boolean isChecked, SwitchCompat switchCompat, SwitchCallback switchCallback);
	void modifySystemMsgSwitch(boolean isChecked, SwitchCompat switchCompat, SwitchCallback switchCallback);

	/**
	 * Reads the current switch states and reports through the same SwitchCallback type that the
	 * modify methods use.
	 */
	void getMySwitchInfo(SwitchCallback switchCallback);

	void getUserDetailMedal( String targetUid,UserDetailMedalCallback callback);

	/**
	 * Both type and billtype are plain ints with no declared range.
	 */
	void getUserBill(int type, int billtype, BillCallBack callBack);

	void getBalance(BalanceCallback callback);

	void getSignInWeekList(String userId, SignInWeekCallback callback);

	/**
	 * Privilege package status and details are fetched by separate calls for the same userId, each
	 * with its own callback type.
	 */
	void getPrivilegePackageStatus(String userId,PrivilegeStatusCallback callBack);

	void getPrivilegePackageDetails(String userId,PrivilegePackageCallback callBack);

	/**
	 * Level info is requested by userId, like the sign-in and privilege calls above.
	 */
	void getUserLevelInfo(String userId,UserLevelResultCallback callBack);
}

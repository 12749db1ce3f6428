package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.roomlock.EnterRoomCallback;
import com.SelsaNor.Wala.callback.roomlock.UseRoomLockCallback;

/**
 * Both verifyRoomPwd and enterRoom report through EnterRoomCallback and carry isSkip. Only
 * verifyRoomPwd takes the password.
 */
public interface RoomLockModel {

	/**
	 * 1. 房间加密
	 */
	void roomLock(String roomId, String pwd, UseRoomLockCallback callback);

	/**
	 * 2. 房间解密
	 */
	void roomUnlock(String roomId, UseRoomLockCallback callback);

	/**
	 * 3. 验证房间密码
	 */
	void verifyRoomPwd(boolean isSkip, String roomId, String pwd, EnterRoomCallback callback);

	/**
	 * 4. 进房间
	 */
	void enterRoom(boolean isSkip, String roomId, EnterRoomCallback callback);
}

/*
 * Carries a room-lock-expired notice for one clan id, with optional user info, as a persisted,
 * counted Rong IM message. encode writes clanId only when it is non-empty, and the byte
 * constructor reads it only when present, so a missing or empty clan id decodes as null.
 * writeToParcel and the Parcel constructor share the order clanId, then user info.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *类型:房间锁过期
 */
@MessageTag(value = "SPD:LockExpire", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RoomLockExpireMessage extends MessageContent {

	public static final Parcelable.Creator<RoomLockExpireMessage> CREATOR = new Parcelable.Creator<RoomLockExpireMessage>() {

		@Override
		public RoomLockExpireMessage createFromParcel(Parcel source) {

			return new RoomLockExpireMessage(source);
		}


		@Override
		public RoomLockExpireMessage[] newArray(int size) {

			return new RoomLockExpireMessage[size];
		}
	};

	/**
	 * The only content field; it stays null until a constructor or setClanId assigns it.
	 */
	private String clanId;




	public RoomLockExpireMessage(Parcel in) {

		// Read order matches writeToParcel: clan id first, then user info.
		setClanId(ParcelUtils.readFromParcel(in));
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
	}

	public RoomLockExpireMessage(byte[] data) {

		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(jsonStr);
			// The has check lets a payload holding only "user" still parse.
			if (jsonObj.has("clanId")) {
				setClanId(jsonObj.optString("clanId"));
			}

			if (jsonObj.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
			}
		} catch (JSONException e) {
			RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
		}
	}

	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			// An empty clan id is not written: "" with no user info encodes as {} and decodes back
			// as null.
			if (!TextUtils.isEmpty(getClanId())) {
				jsonObj.put("clanId", clanId);
			}
			if (getJSONUserInfo() != null)
				jsonObj.putOpt("user", getJSONUserInfo());
		} catch (JSONException e) {
			LogUtil.e("ChatRoomMagicMessage", "JSONException " + e.getMessage());
		}
		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Null only when UTF-8 encoding fails.
		return null;
	}




	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelUtils.writeToParcel(dest, getClanId());
		ParcelUtils.writeToParcel(dest, getUserInfo());
	}

	public String getClanId() {
		return clanId;
	}

	public void setClanId(String clanId) {
		this.clanId = clanId;
	}

	@Override
	public String toString() {
		return "RoomLockExpireMessage{" +
				"clanId='" + clanId + '\'' +
				'}';
	}
}

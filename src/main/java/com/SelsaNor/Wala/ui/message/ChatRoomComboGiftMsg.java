/*
 * Defines a chat-room combo-gift message for the Rong IM library, carrying sender, receiver, clan,
 * gift and count data. It can be built three ways: from arguments via obtain, from a Parcel, or
 * from UTF-8 JSON bytes received over the wire. encode turns the fields back into that JSON, and
 * writeToParcel mirrors the Parcel constructor's field order. The tag flags mark the message as
 * counted and persisted by the library.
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
 * The tag value is the wire type name, so the receiving side must register this same string to
 * decode the payload with this class.
 */
@MessageTag(value = "SPD:ChatRoomComboGiftMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomComboGiftMsg extends MessageContent {

	/**
	 * The Android Parcelable hook: it rebuilds instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		@Override
		public ChatRoomComboGiftMsg createFromParcel(Parcel source) {
			return new ChatRoomComboGiftMsg(source);
		}

		@Override
		public ChatRoomComboGiftMsg[] newArray(int size) {
			return new ChatRoomComboGiftMsg[size];
		}
	};
	private String senderUserId;
	private String receiveUserId;
	private String clanId;
	private String giftId;
	private String senderName;
	private String receiveName;
	private String senderAvatar;
	private String receiveAvatar;
	private String giftImg;
	private int num;
	/**
	 * curSel, sumSel and receive_user_type default to empty strings rather than null, so a JSON
	 * payload without these keys leaves them empty.
	 */
	private String curSel="";// 当前选择标识
	private String sumSel="";// 连击总标识
	private String receive_user_type="";
	/**
	 * Used only by obtain; the other fields start as null and num starts at 0.
	 */
	private ChatRoomComboGiftMsg() {
	}

	/**
	 * Fields must be read in exactly the order writeToParcel writes them (name and avatar of the
	 * sender, then name and avatar of the receiver); reordering either side shifts every later
	 * value.
	 */
	public ChatRoomComboGiftMsg(Parcel in) {
		setSenderUserId(ParcelUtils.readFromParcel(in));
		setReceiveUserId(ParcelUtils.readFromParcel(in));
		setClanId(ParcelUtils.readFromParcel(in));
		setGiftId(ParcelUtils.readFromParcel(in));
		setSenderName(ParcelUtils.readFromParcel(in));
		setSenderAvatar(ParcelUtils.readFromParcel(in));
		setReceiveName(ParcelUtils.readFromParcel(in));
		setReceiveAvatar(ParcelUtils.readFromParcel(in));
		setGiftImg(ParcelUtils.readFromParcel(in));
		setNum(ParcelUtils.readIntFromParcel(in));
		setCurSel(ParcelUtils.readFromParcel(in));
		setSumSel(ParcelUtils.readFromParcel(in));
		setReceive_user_type(ParcelUtils.readFromParcel(in));
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
	}

	/**
	 * Decodes the payload produced by encode; a key missing from the JSON leaves that field at its
	 * default.
	 */
	public ChatRoomComboGiftMsg(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// A JSONException is logged and swallowed, so fields parsed before the failure keep their
		// values. For example, a "user" key that is not an object throws only after all other keys
		// are read.
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			if (jsonObj.has("senderUserId")) {
				senderUserId = jsonObj.optString("senderUserId");
			}

			if (jsonObj.has("receiveUserId")) {
				receiveUserId = jsonObj.optString("receiveUserId");
			}

			if (jsonObj.has("clanId")) {
				clanId = jsonObj.optString("clanId");
			}

			if (jsonObj.has("giftId")) {
				giftId = jsonObj.optString("giftId");
			}
			if (jsonObj.has("senderName")) {
				senderName = jsonObj.optString("senderName");
			}
			if (jsonObj.has("senderAvatar")) {
				senderAvatar = jsonObj.optString("senderAvatar");
			}
			if (jsonObj.has("receiveName")) {
				receiveName = jsonObj.optString("receiveName");
			}
			if (jsonObj.has("receiveAvatar")) {
				receiveAvatar = jsonObj.optString("receiveAvatar");
			}
			if (jsonObj.has("giftImg")) {
				giftImg = jsonObj.optString("giftImg");
			}
			// optInt converts numeric strings; a non-numeric "num" yields 0.
			if (jsonObj.has("num")) {
				num = jsonObj.optInt("num");
			}
			if (jsonObj.has("curSel")) {
				curSel = jsonObj.optString("curSel");
			}
			if (jsonObj.has("sumSel")) {
				sumSel = jsonObj.optString("sumSel");
			}
			if (jsonObj.has("receive_user_type")) {
				receive_user_type = jsonObj.optString("receive_user_type");
			}
			if (jsonObj.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
			}
		} catch (JSONException e) {
			RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
		}
	}

	/**
	 * Note that receiveAvatar comes before receiveName in this parameter list, the reverse of the
	 * Parcel order, so positional callers must follow this list. User info is not set here.
	 */
	public static ChatRoomComboGiftMsg obtain(String senderUserId, String receiveUserId, String clanId,
											  String giftId, String senderName, String senderAvatar,
											  String receiveAvatar, String receiveName, String giftImg,
											  int num,String curSel, String sumSel,String receive_user_type
	) {
		ChatRoomComboGiftMsg model = new ChatRoomComboGiftMsg();
		model.setSenderUserId(senderUserId);
		model.setReceiveUserId(receiveUserId);
		model.setClanId(clanId);
		model.setGiftId(giftId);
		model.setSenderName(senderName);
		model.setSenderAvatar(senderAvatar);
		model.setReceiveAvatar(receiveAvatar);
		model.setReceiveName(receiveName);
		model.setGiftImg(giftImg);
		model.setNum(num);
		model.setCurSel(curSel);
		model.setSumSel(sumSel);
		model.setReceive_user_type(receive_user_type);
		return model;
	}

	public String getSenderUserId() {
		return senderUserId;
	}

	public void setSenderUserId(String senderUserId) {
		this.senderUserId = senderUserId;
	}

	public String getReceiveUserId() {
		return receiveUserId;
	}

	public void setReceiveUserId(String receiveUserId) {
		this.receiveUserId = receiveUserId;
	}

	public String getClanId() {
		return clanId;
	}

	public void setClanId(String clanId) {
		this.clanId = clanId;
	}

	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSenderAvatar() {
		return senderAvatar;
	}

	public void setSenderAvatar(String senderAvatar) {
		this.senderAvatar = senderAvatar;
	}

	public String getReceiveAvatar() {
		return receiveAvatar;
	}

	public void setReceiveAvatar(String receiveAvatar) {
		this.receiveAvatar = receiveAvatar;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getGiftImg() {
		return giftImg;
	}

	public void setGiftImg(String giftImg) {
		this.giftImg = giftImg;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getCurSel() {
		return curSel;
	}

	public void setCurSel(String curSel) {
		this.curSel = curSel;
	}

	public String getSumSel() {
		return sumSel;
	}

	public void setSumSel(String sumSel) {
		this.sumSel = sumSel;
	}

	public String getReceive_user_type() {
		return receive_user_type;
	}

	public void setReceive_user_type(String receive_user_type) {
		this.receive_user_type = receive_user_type;
	}

	/**
	 * Builds a key by plain concatenation with no separator. Java turns a null part into the text
	 * "null", so sender "12", receiver "34", gift "5" and clan "6" give "123456".
	 */
	public String getOnlyId(){
		return getSenderUserId()+getReceiveUserId()+getGiftId()+getClanId();
	}

	/**
	 * Writes only non-empty strings, because TextUtils.isEmpty treats null and "" alike. An empty
	 * senderUserId is therefore dropped and decodes back as null, while an empty curSel decodes
	 * back to its "" default.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			if (!TextUtils.isEmpty(senderUserId)) {
				jsonObj.put("senderUserId", senderUserId);
			}
			if (!TextUtils.isEmpty(receiveUserId)) {
				jsonObj.put("receiveUserId", receiveUserId);
			}
			if (!TextUtils.isEmpty(clanId)) {
				jsonObj.put("clanId", clanId);
			}
			if (!TextUtils.isEmpty(giftId)) {
				jsonObj.put("giftId", giftId);
			}
			if (!TextUtils.isEmpty(senderName)) {
				jsonObj.put("senderName", senderName);
			}
			if (!TextUtils.isEmpty(senderAvatar)) {
				jsonObj.put("senderAvatar", senderAvatar);
			}
			if (!TextUtils.isEmpty(receiveName)) {
				jsonObj.put("receiveName", receiveName);
			}
			if (!TextUtils.isEmpty(receiveAvatar)) {
				jsonObj.put("receiveAvatar", receiveAvatar);
			}
			if (!TextUtils.isEmpty(giftImg)) {
				jsonObj.put("giftImg", giftImg);
			}
			// num is always written, even when 0, so the receiver never falls back to its default
			// for it.
			jsonObj.put("num", num);

			if (!TextUtils.isEmpty(curSel)) {
				jsonObj.put("curSel", curSel);
			}
			if (!TextUtils.isEmpty(sumSel)) {
				jsonObj.put("sumSel", sumSel);
			}
			if (!TextUtils.isEmpty(receive_user_type)) {
				jsonObj.put("receive_user_type", receive_user_type);
			}
			// getJSONUserInfo comes from MessageContent; it is written under "user", the key the
			// byte constructor reads.
			if (this.getJSONUserInfo() != null) {
				jsonObj.putOpt("user", this.getJSONUserInfo());
			}
		}catch (JSONException e) {
			LogUtil.e("ChatRoomComboGiftMsg", "JSONException " + e.getMessage());
		}
		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Reached only if UTF-8 encoding is unsupported; callers then get null instead of bytes.
		return null;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, getSenderUserId());
		ParcelUtils.writeToParcel(dest, getReceiveUserId());
		ParcelUtils.writeToParcel(dest, getClanId());
		ParcelUtils.writeToParcel(dest, getGiftId());
		ParcelUtils.writeToParcel(dest, getSenderName());
		ParcelUtils.writeToParcel(dest, getSenderAvatar());
		ParcelUtils.writeToParcel(dest, getReceiveName());
		ParcelUtils.writeToParcel(dest, getReceiveAvatar());
		ParcelUtils.writeToParcel(dest, getGiftImg());
		ParcelUtils.writeToParcel(dest, getNum());
		ParcelUtils.writeToParcel(dest, getCurSel());
		ParcelUtils.writeToParcel(dest, getSumSel());
		ParcelUtils.writeToParcel(dest, getReceive_user_type());
		// User info is written last, matching the last read in the Parcel constructor.
		ParcelUtils.writeToParcel(dest, getUserInfo());
	}

	/**
	 * User info is left out of this text form.
	 */
	@Override
	public String toString() {
		return "ChatRoomComboGiftMsg{" +
				"senderUserId='" + senderUserId + '\'' +
				", receiveUserId='" + receiveUserId + '\'' +
				", clanId='" + clanId + '\'' +
				", giftId='" + giftId + '\'' +
				", senderName='" + senderName + '\'' +
				", senderAvatar='" + senderAvatar + '\'' +
				", receiveName='" + receiveName + '\'' +
				", receiveAvatar='" + receiveAvatar + '\'' +
				", giftImg='" + giftImg + '\'' +
				", num=" + num +
				", curSel='" + curSel + '\'' +
				", sumSel='" + sumSel + '\'' +
				", receive_user_type='" + receive_user_type + '\'' +
				'}';
	}

	/**
	 * No file descriptors are written, so no special content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}

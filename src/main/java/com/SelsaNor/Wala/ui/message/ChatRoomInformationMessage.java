/*
 * Carries a chat-room text notice with an optional extra string and the sender UserInfo as message
 * content. encode writes message, extra and user into UTF-8 JSON, and the byte[] constructor reads
 * the same keys back. writeToParcel and the Parcel constructor copy the three values in one fixed
 * order. obtain and the String constructor both set only the message.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  聊天室 个人信息管理
 */
@MessageTag(value = "bannedinformationMsg", flag = MessageTag.ISPERSISTED)
public class ChatRoomInformationMessage extends MessageContent {

    /**
     * Rebuilds notices from a Parcel by delegating to the Parcel constructor.
     */
    public static final Parcelable.Creator<ChatRoomInformationMessage> CREATOR = new Parcelable.Creator<ChatRoomInformationMessage>() {
        @Override
        public ChatRoomInformationMessage createFromParcel(Parcel source) {
            return new ChatRoomInformationMessage(source);
        }

        @Override
        public ChatRoomInformationMessage[] newArray(int size) {
            return new ChatRoomInformationMessage[size];
        }
    };

    /**
     * Both fields start null, and encode omits each while it is null or empty.
     */
    protected String extra;
    private String message;

    /**
     * Writes a key only for a non-empty value, so a notice with nothing set encodes as "{}". If a
     * JSONException occurs, the keys already added are still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsoObj = new JSONObject();
        try {
            if(!TextUtils.isEmpty(getMessage())) jsoObj.put("message", getMessage());
            if(!TextUtils.isEmpty(getExtra())) jsoObj.put("extra", getExtra());
            if(getJSONUserInfo() != null) jsoObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            LogUtil.e("ChatRoomInformationMessage","JSONException " + e.getMessage());
        }
        try {
            return jsoObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    protected ChatRoomInformationMessage() {}

    /**
     * Leaves extra and the sender info unset.
     */
    public static ChatRoomInformationMessage obtain(String message) {
        ChatRoomInformationMessage informationMessage = new ChatRoomInformationMessage();
        informationMessage.setMessage(message);
        return informationMessage;
    }

    /**
     * Sets only the fields whose keys are present, so absent keys leave those fields null. A
     * JSONException keeps any values already read.
     */
    public ChatRoomInformationMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("message"))
                setMessage(jsonObject.optString("message"));

            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));

            if (jsonObject.has("user"))
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            LogUtil.e("ChatRoomInformationMessage","JSONException " + e.getMessage());
        }
    }

    /**
     * Writes message, extra, then UserInfo. The Parcel constructor reads in this same order, so
     * the two must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getMessage());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public ChatRoomInformationMessage(Parcel in) {
        setMessage(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public ChatRoomInformationMessage(String message) {
        setMessage(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

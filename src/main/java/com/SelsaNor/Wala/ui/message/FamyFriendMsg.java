/*
 * Moves a friend message between UTF-8 JSON bytes (encode and the byte-array constructor) and an
 * Android Parcel (writeToParcel and the Parcel constructor, reached through CREATOR). The content
 * is one string, type, plus the user info held by the MessageContent base class under the JSON key
 * "user". The JSON pair matches values by key name. The Parcel pair depends on reading and writing
 * the same two values in the same order.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友消息: type is "request", "accept" or "refuse".
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "SPD:FamyFriendMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FamyFriendMsg extends MessageContent {
    private String type;

    /**
     * Leaves type and user info null.
     */
    protected FamyFriendMsg() {
    }

    public FamyFriendMsg(byte[] data) {
        try {
            // Bytes that are not a JSON object throw JSONException, caught below, so every field
            // stays null. A null array throws NullPointerException from the String constructor,
            // which that catch does not cover.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }
            if (jsonObj.has("user")) {
                // getJSONObject throws if "user" holds anything but an object. Type is set before
                // this point, so it survives and only the user info stays null.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("FamyFriendMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getType())) {
                jsonObj.put("type", getType());
            }
            // getJSONUserInfo is called once for the test and again for the value, and putOpt adds
            // nothing for a null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // The bytes are still returned, holding whatever keys were put before the failure.
            RLog.e("FamyFriendMsg", "JSONException " + e.getMessage());
        }
        // Example: type "accept" with no user info gives the bytes of {"type":"accept"}. With type
        // also null, the result is {}.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Android's Parcel machinery finds this public static field to rebuild the message through the
     * Parcel constructor. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<FamyFriendMsg> CREATOR = new Creator<FamyFriendMsg>() {
        @Override
        public FamyFriendMsg createFromParcel(Parcel source) {
            return new FamyFriendMsg(source);
        }

        @Override
        public FamyFriendMsg[] newArray(int size) {
            return new FamyFriendMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: type, then user info.
     */
    public FamyFriendMsg(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor. Otherwise every later value lands in the wrong field.
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // 0 marks the parcel as holding no file descriptors.
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Shows type only; the user info is left out.
        return "FamyFriendMsg{" +
                "type='" + type + '\'' +
                '}';
    }
}

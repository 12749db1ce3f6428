/*
 * Converts a follow-room prompt between UTF-8 JSON bytes and an Android Parcel. Its content is one
 * string, clanId, plus the base class's user info. encode and the byte-array constructor match
 * these by key. writeToParcel and the Parcel constructor, reached through CREATOR, match them by
 * position. Nothing here checks that clanId is set.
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
 * 关注房间: the prompt row asking to follow the room.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "CR:FollowChatRoom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FollowChatRoomMsg extends MessageContent {
    private String clanId;

    /**
     * Leaves clanId and user info null.
     */
    protected FollowChatRoomMsg() {
    }

    public FollowChatRoomMsg(byte[] data) {
        try {
            // Malformed bytes throw here, so both values stay null.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("clanId")) {
                setClanId(jsonObj.optString("clanId"));
            }
            if (jsonObj.has("user")) {
                // A "user" value that is not an object throws only after clanId has been set, so
                // clanId is kept.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("FollowChatRoomMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Example: clanId "12" and no user info encode to {"clanId":"12"}.
            if (!TextUtils.isEmpty(getClanId())) {
                jsonObj.put("clanId", getClanId());
            }
            // getJSONUserInfo runs once for the test and once for the value; putOpt skips a null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // Whatever was put before the failure is still returned.
            RLog.e("FollowChatRoomMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Parcel rebuilds the message through this field; newArray only allocates.
     */
    public static final Creator<FollowChatRoomMsg> CREATOR = new Creator<FollowChatRoomMsg>() {
        @Override
        public FollowChatRoomMsg createFromParcel(Parcel source) {
            return new FollowChatRoomMsg(source);
        }

        @Override
        public FollowChatRoomMsg[] newArray(int size) {
            return new FollowChatRoomMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: clanId, then user info.
     */
    public FollowChatRoomMsg(Parcel in) {
        setClanId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, clanId first and then the user info, must match the reads in the Parcel
        // constructor, or the values are read into the wrong fields.
        ParcelUtils.writeToParcel(dest, getClanId());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the parcel.
        return 0;
    }

    public String getClanId() {
        return clanId;
    }

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    @Override
    public String toString() {
        // Only clanId is printed.
        return "FollowChatRoomMsg{" +
                "clanId='" + clanId + '\'' +
                '}';
    }
}

/*
 * Carries a change of a member's room identity as a UTF-8 JSON payload, through encode and the
 * byte-array constructor, or as a Parcel, through writeToParcel and the Parcel constructor via
 * CREATOR. userId and identity are stored as received text, next to the sender's user info from
 * MessageContent. Nothing here checks what identity values mean.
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
 * 直播间角色变更消息: a member's new identity in the room.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "CR:Identity", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ClanIdentityMsg extends MessageContent {
    /**
     * The member whose identity changed. It is separate from the user info sent under "user",
     * which may name someone else.
     */
    private String userId;
    private String identity;

    protected ClanIdentityMsg() {
    }

    /**
     * A parse failure is logged and not thrown. With {"userId":"5","user":"x"}, userId is "5" and
     * no user info is set, because getJSONObject throws on a string.
     */
    public ClanIdentityMsg(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("userId")) {
                // optString converts non-string values, so a numeric id 5 arrives as "5".
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("identity")) {
                setIdentity(jsonObj.optString("identity"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ClanIdentityMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // A failed put is logged, and the partial object is still encoded and returned.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.put("userId", getUserId());
            }
            if (!TextUtils.isEmpty(getIdentity())) {
                jsonObj.put("identity", getIdentity());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ClanIdentityMsg", "JSONException " + e.getMessage());
        }
        // UTF-8 matches the constructor's decoding.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<ClanIdentityMsg> CREATOR = new Creator<ClanIdentityMsg>() {
        @Override
        public ClanIdentityMsg createFromParcel(Parcel source) {
            return new ClanIdentityMsg(source);
        }

        @Override
        public ClanIdentityMsg[] newArray(int size) {
            return new ClanIdentityMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: userId, identity, then user info.
     */
    public ClanIdentityMsg(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setIdentity(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order. flags is ignored.
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getIdentity());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    @Override
    public String toString() {
        // Omits user info.
        return "ClanIdentityMsg{" +
                "userId='" + userId + '\'' +
                ", identity='" + identity + '\'' +
                '}';
    }
}

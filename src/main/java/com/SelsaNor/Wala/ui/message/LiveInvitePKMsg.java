/*
 * Converts a PK invitation between UTF-8 JSON bytes and an Android Parcel. Its content is six
 * strings (pkId, userId, liveId, nickName, avatar, duration) plus the base class's user info.
 * encode and the byte-array constructor match these by key, so each missing key only leaves its
 * own field null. writeToParcel and the Parcel constructor, reached through CREATOR, rely on one
 * fixed order of seven values. No value is parsed or checked; duration in particular stays text.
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
 * 邀请PK: an anchor invites another live room to a PK.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "Live:InvitePkMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveInvitePKMsg extends MessageContent {
    private String pkId;
    /**
     * Sent under "userId", apart from the base class's user info under "user"; neither is derived
     * from the other.
     */
    private String userId;
    private String liveId;
    private String nickName;
    private String avatar;
    /**
     * Kept as text. optString turns a JSON number such as 300 into "300", and encode then sends it
     * back as the string "300".
     */
    private String duration;

    /**
     * Leaves all six strings and the user info null.
     */
    protected LiveInvitePKMsg() {
    }

    public LiveInvitePKMsg(byte[] data) {
        try {
            // Malformed bytes throw here, so every field stays null.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("pkId")) {
                setPkId(jsonObj.optString("pkId"));
            }
            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("liveId")) {
                setLiveId(jsonObj.optString("liveId"));
            }
            if (jsonObj.has("nickName")) {
                setNickName(jsonObj.optString("nickName"));
            }
            if (jsonObj.has("avatar")) {
                setAvatar(jsonObj.optString("avatar"));
            }
            if (jsonObj.has("duration")) {
                setDuration(jsonObj.optString("duration"));
            }
            if (jsonObj.has("user")) {
                // Throws if "user" is not an object, after the six strings are already set, so
                // only the user info is lost.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveInvitePKMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Each test is independent. Example: pkId "p1", liveId "9" and duration "300", with
            // the rest null, encode to {"pkId":"p1","liveId":"9","duration":"300"}, possibly with
            // the keys in another order.
            if (!TextUtils.isEmpty(getPkId())) {
                jsonObj.put("pkId", getPkId());
            }
            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.put("userId", getUserId());
            }
            if (!TextUtils.isEmpty(getLiveId())) {
                jsonObj.put("liveId", getLiveId());
            }
            if (!TextUtils.isEmpty(getNickName())) {
                jsonObj.put("nickName", getNickName());
            }
            if (!TextUtils.isEmpty(getAvatar())) {
                jsonObj.put("avatar", getAvatar());
            }
            if (!TextUtils.isEmpty(getDuration())) {
                jsonObj.put("duration", getDuration());
            }
            // getJSONUserInfo runs for the test and again for the value; putOpt skips a null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // The bytes are still returned with the keys put before the failure.
            RLog.e("LiveInvitePKMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Parcel rebuilds the message through this field; newArray only allocates.
     */
    public static final Creator<LiveInvitePKMsg> CREATOR = new Creator<LiveInvitePKMsg>() {
        @Override
        public LiveInvitePKMsg createFromParcel(Parcel source) {
            return new LiveInvitePKMsg(source);
        }

        @Override
        public LiveInvitePKMsg[] newArray(int size) {
            return new LiveInvitePKMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: pkId, userId, liveId, nickName, avatar, duration, then user info.
     */
    public LiveInvitePKMsg(Parcel in) {
        setPkId(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setLiveId(ParcelUtils.readFromParcel(in));
        setNickName(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setDuration(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These seven writes must match the seven reads in the Parcel constructor one for one. A
        // field added or moved on one side only shifts every later value into the wrong field.
        ParcelUtils.writeToParcel(dest, getPkId());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getLiveId());
        ParcelUtils.writeToParcel(dest, getNickName());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getDuration());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the parcel.
        return 0;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // The user info is not printed.
        return "LiveInvitePKMsg{" +
                "pkId='" + pkId + '\'' +
                ", userId='" + userId + '\'' +
                ", liveId='" + liveId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}

/*
 * Converts a live-room entry notice between UTF-8 JSON bytes and an Android Parcel. Its content is
 * seven strings (userName, avatar, isVip, nobleName, headwearWebp, vehicleId, vehicleAnimation)
 * plus the base class's user info. encode and the byte-array constructor match these by key, so a
 * missing key only leaves its own field null. writeToParcel and the Parcel constructor, reached
 * through CREATOR, rely on one fixed order of eight values. Nothing is parsed, so flags and ids
 * stay text.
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
 * 直播间加入: a user entering the live room, with the entry effect to play.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "Live:JionMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveJionMsg extends MessageContent {
    /**
     * Sent under "userName", apart from the base class's user info under "user"; neither is filled
     * from the other.
     */
    private String userName;
    private String avatar;
    /**
     * A String, not a boolean. JSON true arrives through optString as "true", and encode writes it
     * back as the string "true", so its JSON type changes on a round trip.
     */
    private String isVip;
    private String nobleName;
    private String headwearWebp;
    /**
     * Kept as text like the rest; a numeric id such as 12 is read as "12".
     */
    private String vehicleId;
    private String vehicleAnimation;

    /**
     * Leaves all seven strings and the user info null.
     */
    protected LiveJionMsg() {
    }

    public LiveJionMsg(byte[] data) {
        try {
            // Malformed bytes throw here, so every field stays null.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("userName")) {
                setUserName(jsonObj.optString("userName"));
            }
            if (jsonObj.has("avatar")) {
                setAvatar(jsonObj.optString("avatar"));
            }
            if (jsonObj.has("isVip")) {
                setIsVip(jsonObj.optString("isVip"));
            }
            if (jsonObj.has("nobleName")) {
                setNobleName(jsonObj.optString("nobleName"));
            }
            if (jsonObj.has("headwearWebp")) {
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }
            if (jsonObj.has("vehicleId")) {
                setVehicleId(jsonObj.optString("vehicleId"));
            }
            if (jsonObj.has("vehicleAnimation")) {
                setVehicleAnimation(jsonObj.optString("vehicleAnimation"));
            }
            if (jsonObj.has("user")) {
                // Throws if "user" is not an object, after the seven strings are already set, so
                // only the user info is lost.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveJionMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Each test is independent. Example: userName "Ann", isVip "1" and vehicleId "12",
            // with the rest null, encode to {"userName":"Ann","isVip":"1","vehicleId":"12"},
            // possibly with the keys in another order.
            if (!TextUtils.isEmpty(getUserName())) {
                jsonObj.put("userName", getUserName());
            }
            if (!TextUtils.isEmpty(getAvatar())) {
                jsonObj.put("avatar", getAvatar());
            }
            if (!TextUtils.isEmpty(getIsVip())) {
                jsonObj.put("isVip", getIsVip());
            }
            if (!TextUtils.isEmpty(getNobleName())) {
                jsonObj.put("nobleName", getNobleName());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }
            if (!TextUtils.isEmpty(getVehicleId())) {
                jsonObj.put("vehicleId", getVehicleId());
            }
            if (!TextUtils.isEmpty(getVehicleAnimation())) {
                jsonObj.put("vehicleAnimation", getVehicleAnimation());
            }
            // getJSONUserInfo runs for the test and again for the value; putOpt skips a null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // The bytes are still returned with the keys put before the failure.
            RLog.e("LiveJionMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Parcel rebuilds the message through this field; newArray only allocates.
     */
    public static final Creator<LiveJionMsg> CREATOR = new Creator<LiveJionMsg>() {
        @Override
        public LiveJionMsg createFromParcel(Parcel source) {
            return new LiveJionMsg(source);
        }

        @Override
        public LiveJionMsg[] newArray(int size) {
            return new LiveJionMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: userName, avatar, isVip, nobleName, headwearWebp, vehicleId, vehicleAnimation, then user info.
     */
    public LiveJionMsg(Parcel in) {
        setUserName(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setNobleName(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setVehicleId(ParcelUtils.readFromParcel(in));
        setVehicleAnimation(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These eight writes must match the eight reads in the Parcel constructor one for one. A
        // field added or moved on only one side shifts every later value into the wrong field, for
        // example vehicleId into vehicleAnimation.
        ParcelUtils.writeToParcel(dest, getUserName());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getIsVip());
        ParcelUtils.writeToParcel(dest, getNobleName());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getVehicleId());
        ParcelUtils.writeToParcel(dest, getVehicleAnimation());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the parcel.
        return 0;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getNobleName() {
        return nobleName;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleAnimation() {
        return vehicleAnimation;
    }

    public void setVehicleAnimation(String vehicleAnimation) {
        this.vehicleAnimation = vehicleAnimation;
    }

    @Override
    public String toString() {
        // The user info is not printed.
        return "LiveJionMsg{" +
                "userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", isVip='" + isVip + '\'' +
                ", nobleName='" + nobleName + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", vehicleAnimation='" + vehicleAnimation + '\'' +
                '}';
    }
}

/*
 * Carries a mic mute or unmute order for one user in a live room, plus optional sender info, as an
 * io.rong MessageContent. encode and the byte[] constructor convert the fields to and from UTF-8
 * JSON for sending, while writeToParcel, the Parcel constructor and CREATOR copy them through an
 * Android Parcel for use inside the app.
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
 * 禁麦功能: isSilence "true" mutes the user's mic, "false" unmutes it.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "Live:SilenceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveSilenceMsg extends MessageContent {
    private String userId;
    /**
     * Held as text and not converted to a boolean anywhere in this class, so a value other than
     * "true" or "false" is carried unchanged.
     */
    private String isSilence;

    protected LiveSilenceMsg() {
    }

    public LiveSilenceMsg(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // The has guard keeps a missing key at null, since optString would otherwise return an
            // empty string.
            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("isSilence")) {
                setIsSilence(jsonObj.optString("isSilence"));
            }
            // If user is present but not a JSON object, getJSONObject throws; the catch logs it,
            // and userId and isSilence keep the values already set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveSilenceMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.put("userId", getUserId());
            }
            // isEmpty skips both null and "", so an empty isSilence never reaches the JSON.
            if (!TextUtils.isEmpty(getIsSilence())) {
                jsonObj.put("isSilence", getIsSilence());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("LiveSilenceMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<LiveSilenceMsg> CREATOR = new Creator<LiveSilenceMsg>() {
        @Override
        public LiveSilenceMsg createFromParcel(Parcel source) {
            return new LiveSilenceMsg(source);
        }

        @Override
        public LiveSilenceMsg[] newArray(int size) {
            return new LiveSilenceMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: userId, isSilence, then user info.
     */
    public LiveSilenceMsg(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setIsSilence(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * The write order must match the Parcel constructor's read order exactly, because Parcel
     * values carry no names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getIsSilence());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsSilence() {
        return isSilence;
    }

    public void setIsSilence(String isSilence) {
        this.isSilence = isSilence;
    }

    @Override
    public String toString() {
        return "LiveSilenceMsg{" +
                "userId='" + userId + '\'' +
                ", isSilence='" + isSilence + '\'' +
                '}';
    }
}

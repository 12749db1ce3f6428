/*
 * Converts a PK-invite cancellation between UTF-8 JSON bytes and an Android Parcel. Its content is
 * two strings, pkId and userId, plus the base class's user info. encode and the byte-array
 * constructor match these by key. writeToParcel and the Parcel constructor, reached through
 * CREATOR, rely on the fixed order pkId, userId, then user info. Neither path checks that pkId is
 * present.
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
 * 取消PK请求: the inviter withdrew the PK invite pkId.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "Live:PkCancelMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveInvitePKCancelMsg extends MessageContent {
    private String pkId;
    /**
     * Sent under "userId", separate from the base class's user info under "user". Neither is
     * filled from the other, so they can disagree.
     */
    private String userId;

    /**
     * Leaves pkId, userId and the user info null.
     */
    protected LiveInvitePKCancelMsg() {
    }

    public LiveInvitePKCancelMsg(byte[] data) {
        try {
            // Malformed bytes throw here, so every field stays null.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("pkId")) {
                setPkId(jsonObj.optString("pkId"));
            }
            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("user")) {
                // A "user" value that is not an object throws after pkId and userId are set, so
                // only the user info is lost.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveInvitePKCancelMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Example: pkId "p1" and userId "u2" with no user info encode to
            // {"pkId":"p1","userId":"u2"}, possibly with the keys in another order.
            if (!TextUtils.isEmpty(getPkId())) {
                jsonObj.put("pkId", getPkId());
            }
            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.put("userId", getUserId());
            }
            // getJSONUserInfo runs twice, for the test and for the value; putOpt skips a null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // The bytes are still returned with the keys put before the failure.
            RLog.e("LiveInvitePKCancelMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Parcel rebuilds the message through this field; newArray only allocates.
     */
    public static final Creator<LiveInvitePKCancelMsg> CREATOR = new Creator<LiveInvitePKCancelMsg>() {
        @Override
        public LiveInvitePKCancelMsg createFromParcel(Parcel source) {
            return new LiveInvitePKCancelMsg(source);
        }

        @Override
        public LiveInvitePKCancelMsg[] newArray(int size) {
            return new LiveInvitePKCancelMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: pkId, userId, then user info.
     */
    public LiveInvitePKCancelMsg(Parcel in) {
        setPkId(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep these writes in the same order as the reads in the Parcel constructor; swapping
        // pkId and userId on one side alone silently exchanges their values.
        ParcelUtils.writeToParcel(dest, getPkId());
        ParcelUtils.writeToParcel(dest, getUserId());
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

    @Override
    public String toString() {
        // The user info is not printed.
        return "LiveInvitePKCancelMsg{" +
                "pkId='" + pkId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}

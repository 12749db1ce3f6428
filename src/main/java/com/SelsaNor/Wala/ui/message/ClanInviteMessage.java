/*
 * Carries a clan invitation step between two users. encode writes it as a UTF-8 JSON payload and
 * the byte-array constructor reads it back. writeToParcel writes it as a Parcel, and CREATOR
 * rebuilds it through the Parcel constructor. type, clanId, sendUserId and receiverUserId travel
 * as text, along with the sender's user info from MessageContent. The class only moves these
 * values; it does not check type or act on it.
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
 * 家族邀请: type is "invite", "agree", "refuse" or "apply".
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "SPD:ClanInvite", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ClanInviteMessage extends MessageContent {
    /**
     * Any string is accepted; nothing here limits it to the values named in the class comment.
     */
    private String type;
    private String clanId;
    /**
     * These ids are separate from the user info sent under "user", so the two need not agree.
     */
    private String sendUserId;
    private String receiverUserId;

    /**
     * Every field stays null until set.
     */
    protected ClanInviteMessage() {
    }

    /**
     * Keys are read only when present. A JSONException is logged, and keys already read stay set.
     * For example, {"type":"invite","clanId":"3","user":"x"} gives type "invite", clanId "3" and
     * no user info.
     */
    public ClanInviteMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }
            if (jsonObj.has("clanId")) {
                // A numeric clanId 3 in the JSON becomes "3" through optString.
                setClanId(jsonObj.optString("clanId"));
            }
            if (jsonObj.has("sendUserId")) {
                setSendUserId(jsonObj.optString("sendUserId"));
            }
            if (jsonObj.has("receiverUserId")) {
                setReceiverUserId(jsonObj.optString("receiverUserId"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ClanInviteMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // If put throws, the error is logged and the bytes of the fields added so far are
        // returned.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getType())) {
                jsonObj.put("type", getType());
            }
            if (!TextUtils.isEmpty(getClanId())) {
                jsonObj.put("clanId", getClanId());
            }
            if (!TextUtils.isEmpty(getSendUserId())) {
                jsonObj.put("sendUserId", getSendUserId());
            }
            if (!TextUtils.isEmpty(getReceiverUserId())) {
                jsonObj.put("receiverUserId", getReceiverUserId());
            }
            if (getJSONUserInfo() != null) {
                // putOpt adds "user" only for non-null user info.
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ClanInviteMessage", "JSONException " + e.getMessage());
        }
        // Encoded as UTF-8, the same charset the byte-array constructor decodes.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<ClanInviteMessage> CREATOR = new Creator<ClanInviteMessage>() {
        @Override
        public ClanInviteMessage createFromParcel(Parcel source) {
            // Goes through the Parcel constructor, which reads in writeToParcel's order.
            return new ClanInviteMessage(source);
        }

        @Override
        public ClanInviteMessage[] newArray(int size) {
            return new ClanInviteMessage[size];
        }
    };

    /**
     * Reads in writeToParcel's order: type, clanId, sendUserId, receiverUserId, then user info.
     */
    public ClanInviteMessage(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setClanId(ParcelUtils.readFromParcel(in));
        setSendUserId(ParcelUtils.readFromParcel(in));
        setReceiverUserId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order type, clanId, sendUserId, receiverUserId, user info must match the Parcel
        // constructor. Swapping the two user ids on one side only would swap sender and receiver.
        // flags is unused.
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getClanId());
        ParcelUtils.writeToParcel(dest, getSendUserId());
        ParcelUtils.writeToParcel(dest, getReceiverUserId());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptors.
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClanId() {
        return clanId;
    }

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    @Override
    public String toString() {
        // User info is not printed.
        return "ClanInviteMessage{" +
                "type='" + type + '\'' +
                ", clanId='" + clanId + '\'' +
                ", sendUserId='" + sendUserId + '\'' +
                ", receiverUserId='" + receiverUserId + '\'' +
                '}';
    }
}

/*
 * Converts a shared room to and from two forms. One is a UTF-8 JSON payload that encode builds and
 * the byte-array constructor reads back. The other is a Parcel that writeToParcel fills and
 * CREATOR reads back through the Parcel constructor. Both forms carry clanId, title and avatar,
 * plus the sender user info that MessageContent holds. The JSON key names, and the order of Parcel
 * writes and reads, must stay the same on both sides.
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
 * 聊天室分享: a room shared in a private chat, opened by its clanId.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "SPD:ChatShare", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatShareMessage extends MessageContent {
    /**
     * Public, but encode and writeToParcel still read it through getClanId.
     */
    public String clanId;
    public String title;
    public String avatar;

    /**
     * Every field starts null here and has to be set through the setters before encode.
     */
    protected ChatShareMessage() {
    }

    /**
     * A JSONException is logged, not thrown, so fields read before the failure keep their values.
     * For example, {"clanId":"7","user":"x"} gives clanId "7" and no user info, because
     * getJSONObject throws on a value that is not an object.
     */
    public ChatShareMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("clanId")) {
                // optString turns a value that is not a string into text, so a JSON number 7
                // arrives as "7".
                setClanId(jsonObj.optString("clanId"));
            }
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("avatar")) {
                setAvatar(jsonObj.optString("avatar"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatShareMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        // If put fails, the error is logged and the bytes of whatever was already added are still
        // returned.
        try {
            if (!TextUtils.isEmpty(getClanId())) {
                jsonObj.put("clanId", getClanId());
            }
            if (!TextUtils.isEmpty(getTitle())) {
                jsonObj.put("title", getTitle());
            }
            if (!TextUtils.isEmpty(getAvatar())) {
                jsonObj.put("avatar", getAvatar());
            }
            if (getJSONUserInfo() != null) {
                // putOpt adds nothing for null, so "user" appears only when user info has been
                // set.
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ChatShareMessage", "JSONException " + e.getMessage());
        }
        // UTF-8 here matches the decoding in the byte-array constructor.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<ChatShareMessage> CREATOR = new Creator<ChatShareMessage>() {
        @Override
        public ChatShareMessage createFromParcel(Parcel source) {
            return new ChatShareMessage(source);
        }

        @Override
        public ChatShareMessage[] newArray(int size) {
            return new ChatShareMessage[size];
        }
    };

    /**
     * Reads in writeToParcel's order: clanId, title, avatar, then user info.
     */
    public ChatShareMessage(Parcel in) {
        setClanId(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the same order as the reads in the Parcel constructor. A field
        // added on one side only would shift every later read. flags is not used.
        ParcelUtils.writeToParcel(dest, getClanId());
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor.
        return 0;
    }

    public String getClanId() {
        return clanId;
    }

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        // User info is not printed.
        return "ChatShareMessage{" +
                "clanId='" + clanId + '\'' +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}

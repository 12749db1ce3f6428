/*
 * A custom Rong IM message, tagged TB:TreasureBox and flagged to be stored and counted, that
 * carries three strings and optional sender info. encode writes them as a UTF-8 JSON object,
 * leaving out empty strings and a missing user. The byte[] constructor reads that JSON back and
 * sets only the keys present. The Parcel constructor and writeToParcel copy the same four values
 * in a fixed order.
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
 * 宝箱消息: the box level and the clan it opens in (userId); tag "1" marks the box as already received.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "TB:TreasureBox", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomTreasureBoxMessage extends MessageContent {
    private String level;
    private String userId;
    private String tag;

    protected ChatRoomTreasureBoxMessage() {
    }

    public ChatRoomTreasureBoxMessage(byte[] data) {
        try {
            // Bytes are decoded as UTF-8 to match encode. If the text is not valid JSON, nothing
            // is set and the error is only logged.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // An absent key leaves its field null, and optString turns a non-string value such as
            // a number into its text.
            if (jsonObj.has("level")) {
                setLevel(jsonObj.optString("level"));
            }
            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("tag")) {
                setTag(jsonObj.optString("tag"));
            }
            if (jsonObj.has("user")) {
                // If "user" is not a JSON object, getJSONObject throws; the error is logged and
                // the fields already read stay set.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTreasureBoxMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // An empty or null field is omitted, so a value of "" comes back as null after a round
            // trip.
            if (!TextUtils.isEmpty(getLevel())) {
                jsonObj.put("level", getLevel());
            }
            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.put("userId", getUserId());
            }
            if (!TextUtils.isEmpty(getTag())) {
                jsonObj.put("tag", getTag());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTreasureBoxMessage", "JSONException " + e.getMessage());
        }
        // Even after a logged JSONException, the keys put so far are still returned.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<ChatRoomTreasureBoxMessage> CREATOR = new Creator<ChatRoomTreasureBoxMessage>() {
        @Override
        public ChatRoomTreasureBoxMessage createFromParcel(Parcel source) {
            return new ChatRoomTreasureBoxMessage(source);
        }

        @Override
        public ChatRoomTreasureBoxMessage[] newArray(int size) {
            return new ChatRoomTreasureBoxMessage[size];
        }
    };

    /**
     * Reads in writeToParcel's order: level, userId, tag, then user info.
     */
    public ChatRoomTreasureBoxMessage(Parcel in) {
        // Changing this order without changing writeToParcel would put values into the wrong
        // fields.
        setLevel(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setTag(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLevel());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getTag());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // The user info is left out of this text.
        return "ChatRoomTreasureBoxMessage{" +
                "level='" + level + '\'' +
                ", userId='" + userId + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }
}

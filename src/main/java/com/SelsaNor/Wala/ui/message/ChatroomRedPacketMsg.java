/*
 * Carries a red packet notice for the room in two forms. One is a UTF-8 JSON payload that encode
 * writes and the byte-array constructor reads. The other is a Parcel that writeToParcel writes and
 * CREATOR reads back through the Parcel constructor. Only packetSendId, content and the sender's
 * user info travel. Nothing here looks up or validates the packet, and the id is passed along as
 * text.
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
 * 红包消息: a red packet to grab in the room, looked up by packetSendId.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "SPD:ChatroomRedPacketMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatroomRedPacketMsg extends MessageContent {
    /**
     * Kept as text; a JSON number 12 arrives as "12" because optString converts it.
     */
    private String packetSendId;
    private String content;

    /**
     * Both fields start null.
     */
    protected ChatroomRedPacketMsg() {
    }

    /**
     * A JSONException is logged rather than thrown, so a key read before the failure keeps its
     * value. For example, {"packetSendId":"12","user":"x"} yields packetSendId "12" and no user
     * info.
     */
    public ChatroomRedPacketMsg(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("packetSendId")) {
                setPacketSendId(jsonObj.optString("packetSendId"));
            }
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatroomRedPacketMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // A failed put is logged, and whatever was added so far is still returned as UTF-8 bytes.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getPacketSendId())) {
                jsonObj.put("packetSendId", getPacketSendId());
            }
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            if (getJSONUserInfo() != null) {
                // Added only when user info is set, since putOpt ignores null.
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ChatroomRedPacketMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<ChatroomRedPacketMsg> CREATOR = new Creator<ChatroomRedPacketMsg>() {
        @Override
        public ChatroomRedPacketMsg createFromParcel(Parcel source) {
            // Rebuilds through the Parcel constructor, whose reads follow writeToParcel's order.
            return new ChatroomRedPacketMsg(source);
        }

        @Override
        public ChatroomRedPacketMsg[] newArray(int size) {
            return new ChatroomRedPacketMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: packetSendId, content, then user info.
     */
    public ChatroomRedPacketMsg(Parcel in) {
        setPacketSendId(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor: id, content, user info.
        // flags is unused.
        ParcelUtils.writeToParcel(dest, getPacketSendId());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptors.
        return 0;
    }

    public String getPacketSendId() {
        return packetSendId;
    }

    public void setPacketSendId(String packetSendId) {
        this.packetSendId = packetSendId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // User info is not included.
        return "ChatroomRedPacketMsg{" +
                "packetSendId='" + packetSendId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}

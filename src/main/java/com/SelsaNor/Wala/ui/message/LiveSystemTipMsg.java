/*
 * Carries one system line of text for the live room, plus optional sender info, as an io.rong
 * MessageContent. encode and the byte[] constructor turn it into and out of UTF-8 JSON, and
 * writeToParcel, the Parcel constructor and CREATOR copy it through a Parcel; the MessageTag flags
 * mark it as stored and counted as unread.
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
 * 直播间系统通知: a system line shown in the live room.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "Live:SystemTip", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveSystemTipMsg extends MessageContent {
    private String content;

    protected LiveSystemTipMsg() {
    }

    /**
     * Malformed JSON is only logged, leaving content null; a missing content key also stays null
     * because of the has guard, not the empty string optString would give.
     */
    public LiveSystemTipMsg(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            // A user value that is not a JSON object throws here, after content has already been
            // set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveSystemTipMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("LiveSystemTipMsg", "JSONException " + e.getMessage());
        }
        // A failed put still returns whatever was built, so a partial JSON body is sent rather
        // than none.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<LiveSystemTipMsg> CREATOR = new Creator<LiveSystemTipMsg>() {
        @Override
        public LiveSystemTipMsg createFromParcel(Parcel source) {
            return new LiveSystemTipMsg(source);
        }

        @Override
        public LiveSystemTipMsg[] newArray(int size) {
            return new LiveSystemTipMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: content, then user info.
     */
    public LiveSystemTipMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Content goes first, then user info; the Parcel constructor reads in this order, so a change
     * to one side must be made to the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LiveSystemTipMsg{" +
                "content='" + content + '\'' +
                '}';
    }
}

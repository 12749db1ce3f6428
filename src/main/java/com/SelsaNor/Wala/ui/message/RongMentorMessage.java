/*
 * Carries a master/apprentice request step (type and action) plus optional sender info between
 * users as an io.rong MessageContent. encode and the byte[] constructor convert to and from UTF-8
 * JSON for the IM transport, while writeToParcel, the Parcel constructor and CREATOR copy the same
 * fields through an Android Parcel. The MessageTag flags mark the message as stored and counted as
 * unread.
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
 * 融云-认师学徒的自定义消息: type "master" or "apprentice", action the step of the request.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "SPD:MentorMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongMentorMessage extends MessageContent {
    private String type;
    /**
     * Free text; nothing in this class checks it against a set of allowed steps.
     */
    private String action;

    protected RongMentorMessage() {
    }

    public RongMentorMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Without the has guard, optString would turn a missing type into "" instead of
            // leaving it null.
            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }
            if (jsonObj.has("action")) {
                setAction(jsonObj.optString("action"));
            }
            // User is read last, so a user value that is not a JSON object throws after type and
            // action are set, and the catch keeps them.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("RongMentorMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A type of "" is treated like null and left out, so the receiver sees no type key at
            // all.
            if (!TextUtils.isEmpty(getType())) {
                jsonObj.put("type", getType());
            }
            if (!TextUtils.isEmpty(getAction())) {
                jsonObj.put("action", getAction());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("RongMentorMessage", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<RongMentorMessage> CREATOR = new Creator<RongMentorMessage>() {
        @Override
        public RongMentorMessage createFromParcel(Parcel source) {
            return new RongMentorMessage(source);
        }

        @Override
        public RongMentorMessage[] newArray(int size) {
            return new RongMentorMessage[size];
        }
    };

    /**
     * Reads in writeToParcel's order: type, action, then user info.
     */
    public RongMentorMessage(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setAction(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Parcel values carry no names, so this write order and the constructor's read order must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getAction());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "RongMentorMessage{" +
                "type='" + type + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}

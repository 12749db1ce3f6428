/*
 * Carries a live-room red package (its id, text and count) plus optional sender info through the
 * io.rong IM library as a MessageContent subclass. Two separate round trips exist: encode and the
 * byte[] constructor turn the fields into and out of UTF-8 JSON for sending, while writeToParcel,
 * the Parcel constructor and CREATOR copy them through an Android Parcel. The MessageTag flags
 * mark the message as stored and counted as unread.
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
 * 直播间红包: a red package sent in the live room.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "newRedPackageMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveRedPackageMsg extends MessageContent {
    private String redPackageId;
    private String content;
    /**
     * Kept as the string sent on the wire; nothing here parses it as a number, so a value such as
     * "5" or "abc" passes through unchanged.
     */
    private String count;

    protected LiveRedPackageMsg() {
    }

    /**
     * Parses the JSON body produced by encode; input that is not a JSON object is logged and
     * leaves every field null.
     */
    public LiveRedPackageMsg(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // The has check matters because optString returns an empty string for a missing key,
            // so without it an absent field would become "" instead of null.
            if (jsonObj.has("redPackageId")) {
                setRedPackageId(jsonObj.optString("redPackageId"));
            }
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("count")) {
                setCount(jsonObj.optString("count"));
            }
            // User is read last, so if its value is not a JSON object, the JSONException from
            // getJSONObject is logged below after the three strings are already set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveRedPackageMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getRedPackageId())) {
                jsonObj.put("redPackageId", getRedPackageId());
            }
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            // An empty count is dropped like a null one, so "" comes back as null after a round
            // trip through the byte[] constructor.
            if (!TextUtils.isEmpty(getCount())) {
                jsonObj.put("count", getCount());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("LiveRedPackageMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<LiveRedPackageMsg> CREATOR = new Creator<LiveRedPackageMsg>() {
        @Override
        public LiveRedPackageMsg createFromParcel(Parcel source) {
            return new LiveRedPackageMsg(source);
        }

        @Override
        public LiveRedPackageMsg[] newArray(int size) {
            return new LiveRedPackageMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: redPackageId, content, count, then user info.
     */
    public LiveRedPackageMsg(Parcel in) {
        setRedPackageId(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setCount(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Any new field must be written and read at the same position here and in the Parcel
     * constructor, or every later read gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getRedPackageId());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getCount());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRedPackageId() {
        return redPackageId;
    }

    public void setRedPackageId(String redPackageId) {
        this.redPackageId = redPackageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Leaves out user info.
     */
    @Override
    public String toString() {
        return "LiveRedPackageMsg{" +
                "redPackageId='" + redPackageId + '\'' +
                ", content='" + content + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}

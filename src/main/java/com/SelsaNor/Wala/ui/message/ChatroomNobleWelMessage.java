/*
 * Carries the room's welcome for an entering noble, either as a UTF-8 JSON payload or through a
 * Parcel. encode and the byte-array constructor handle the JSON; writeToParcel, CREATOR and the
 * Parcel constructor handle the Parcel. obtain builds a message to send. It fills every field from
 * its arguments, the room chief and the static InfoDetail.is_vip, then sets user info from the
 * chief. All six fields are kept as received text. The JSON keys and the Parcel order are all that
 * the writing and reading methods share.
 */
package com.SelsaNor.Wala.ui.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.domain.InfoDetail;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贵族欢迎消息: the room's welcome text sent for a noble entering it.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "SPD:ChatroomNobleWelMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatroomNobleWelMessage extends MessageContent {
    private String content;
    private String noble;
    /**
     * Held as text, not a boolean, so readers compare strings.
     */
    private String isVip;
    private String gender;
    private String age;
    private String headwearWebp;

    /**
     * Leaves every field null; obtain relies on this and then sets each one.
     */
    protected ChatroomNobleWelMessage() {
    }

    /**
     * Keys are read only when present. A JSONException is logged, and fields read before it keep
     * their values. For example, {"content":"hi","user":"x"} gives content "hi" and no user info,
     * since getJSONObject rejects a string.
     */
    public ChatroomNobleWelMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("noble")) {
                setNoble(jsonObj.optString("noble"));
            }
            if (jsonObj.has("isVip")) {
                // optString turns a JSON boolean into text, so true arrives as "true".
                setIsVip(jsonObj.optString("isVip"));
            }
            if (jsonObj.has("gender")) {
                setGender(jsonObj.optString("gender"));
            }
            if (jsonObj.has("age")) {
                setAge(jsonObj.optString("age"));
            }
            if (jsonObj.has("headwearWebp")) {
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatroomNobleWelMessage", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // A failed put is logged, and the bytes of what was already added are still returned.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getNoble())) {
                jsonObj.put("noble", getNoble());
            }
            if (!TextUtils.isEmpty(getIsVip())) {
                jsonObj.put("isVip", getIsVip());
            }
            if (!TextUtils.isEmpty(getGender())) {
                jsonObj.put("gender", getGender());
            }
            if (!TextUtils.isEmpty(getAge())) {
                jsonObj.put("age", getAge());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }
            if (getJSONUserInfo() != null) {
                // putOpt skips null, so "user" is written only when user info exists.
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ChatroomNobleWelMessage", "JSONException " + e.getMessage());
        }
        // UTF-8 matches the byte-array constructor's decoding.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The welcome text sent in the name of the room's chief: the chief is the sender shown, and its
     * gender and age travel with the text; isVip is this user's VIP state.
     */
    public static ChatroomNobleWelMessage obtain(String noble, String content, ClanMember chief, String headwearWebp) {
        ChatroomNobleWelMessage message = new ChatroomNobleWelMessage();
        message.setNoble(noble);
        message.setContent(content);
        // chief must not be null, because each of these lines calls a method on it.
        message.setGender(chief.getGender());
        message.setAge(chief.getAge());
        // InfoDetail.is_vip is read at the moment obtain runs and turned to text by
        // String.valueOf. A later change to that static does not alter a message already built.
        message.setIsVip(String.valueOf(InfoDetail.is_vip));
        // headwearWebp comes from the caller, not from chief.
        message.setHeadwearWebp(headwearWebp);
        // Uri.parse wraps the chief's avatar text as given, with no check that it is a valid
        // address.
        message.setUserInfo(new UserInfo(chief.getUser_id(), chief.getNick_name(), Uri.parse(chief.getAvatar())));
        return message;
    }

    public static final Creator<ChatroomNobleWelMessage> CREATOR = new Creator<ChatroomNobleWelMessage>() {
        @Override
        public ChatroomNobleWelMessage createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so that reads follow writeToParcel's order.
            return new ChatroomNobleWelMessage(source);
        }

        @Override
        public ChatroomNobleWelMessage[] newArray(int size) {
            return new ChatroomNobleWelMessage[size];
        }
    };

    /**
     * Reads in writeToParcel's order: content, noble, isVip, gender, age, headwearWebp, then user info.
     */
    public ChatroomNobleWelMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must mirror the Parcel constructor's reads exactly. Moving or adding one
        // field on a single side would shift gender into age and so on. flags is not used.
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getIsVip());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getAge());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptor is written.
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    @Override
    public String toString() {
        // Omits user info.
        return "ChatroomNobleWelMessage{" +
                "content='" + content + '\'' +
                ", noble='" + noble + '\'' +
                ", isVip='" + isVip + '\'' +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                '}';
    }
}

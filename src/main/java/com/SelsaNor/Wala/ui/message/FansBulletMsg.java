/*
 * Converts a fan-badge bullet message between UTF-8 JSON bytes and an Android Parcel. Its content
 * is six strings (msg, fansName, fansLevel, noble, gender, headwearWebp) plus the base class's
 * user info. encode and the byte-array constructor match these by JSON key. writeToParcel and the
 * Parcel constructor, reached through CREATOR, rely on one fixed order of seven values. No value
 * is checked or converted beyond that, so getters return the text exactly as decoded.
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
 * 直播间粉丝弹幕: a bullet message with the sender's fans badge.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "Live:FansBulletMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FansBulletMsg extends MessageContent {
    private String msg;
    private String fansName;
    /**
     * Held as text. A JSON number such as 5 is read by optString as "5", and encode then sends it
     * back as the string "5", not as a number.
     */
    private String fansLevel;
    private String noble;
    private String gender;
    private String headwearWebp;

    /**
     * Leaves all six strings and the user info null.
     */
    protected FansBulletMsg() {
    }

    public FansBulletMsg(byte[] data) {
        try {
            // Each key below is tested on its own, so a missing key only leaves its own field
            // null, and key order in the JSON does not matter. Malformed bytes throw here and
            // leave every field null.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("msg")) {
                setMsg(jsonObj.optString("msg"));
            }
            if (jsonObj.has("fansName")) {
                setFansName(jsonObj.optString("fansName"));
            }
            if (jsonObj.has("fansLevel")) {
                setFansLevel(jsonObj.optString("fansLevel"));
            }
            if (jsonObj.has("noble")) {
                setNoble(jsonObj.optString("noble"));
            }
            if (jsonObj.has("gender")) {
                setGender(jsonObj.optString("gender"));
            }
            if (jsonObj.has("headwearWebp")) {
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }
            if (jsonObj.has("user")) {
                // A "user" value that is not an object throws after all six strings are already
                // set, so only the user info is lost.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("FansBulletMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The six tests are independent, so the JSON holds only the non-empty values. Example:
            // msg "hi" and gender "1" with the rest null give {"msg":"hi","gender":"1"}, possibly
            // with the keys in another order.
            if (!TextUtils.isEmpty(getMsg())) {
                jsonObj.put("msg", getMsg());
            }
            if (!TextUtils.isEmpty(getFansName())) {
                jsonObj.put("fansName", getFansName());
            }
            if (!TextUtils.isEmpty(getFansLevel())) {
                jsonObj.put("fansLevel", getFansLevel());
            }
            if (!TextUtils.isEmpty(getNoble())) {
                jsonObj.put("noble", getNoble());
            }
            if (!TextUtils.isEmpty(getGender())) {
                jsonObj.put("gender", getGender());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }
            // getJSONUserInfo runs twice, for the test and for the value; putOpt skips a null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // The bytes are still returned with the keys added before the failure.
            RLog.e("FansBulletMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Parcel rebuilds the message through this field; newArray only allocates.
     */
    public static final Creator<FansBulletMsg> CREATOR = new Creator<FansBulletMsg>() {
        @Override
        public FansBulletMsg createFromParcel(Parcel source) {
            return new FansBulletMsg(source);
        }

        @Override
        public FansBulletMsg[] newArray(int size) {
            return new FansBulletMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: msg, fansName, fansLevel, noble, gender, headwearWebp, then user info.
     */
    public FansBulletMsg(Parcel in) {
        setMsg(ParcelUtils.readFromParcel(in));
        setFansName(ParcelUtils.readFromParcel(in));
        setFansLevel(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These seven writes must stay in step with the seven reads in the Parcel constructor.
        // Inserting a field in only one of the two lists shifts every later value into the wrong
        // field.
        ParcelUtils.writeToParcel(dest, getMsg());
        ParcelUtils.writeToParcel(dest, getFansName());
        ParcelUtils.writeToParcel(dest, getFansLevel());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    @Override
    public String toString() {
        // The user info is not printed.
        return "FansBulletMsg{" +
                "msg='" + msg + '\'' +
                ", fansName='" + fansName + '\'' +
                ", fansLevel='" + fansLevel + '\'' +
                ", noble='" + noble + '\'' +
                ", gender='" + gender + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                '}';
    }
}

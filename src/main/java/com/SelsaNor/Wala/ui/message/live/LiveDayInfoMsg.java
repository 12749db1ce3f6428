/*
 * Carries a month string, a day string and optional user info as an IM message content. It is
 * registered under the type name "Live:DayInfo" with the counted and persisted flags. The byte[]
 * constructor parses the UTF-8 JSON that encode produces. The Parcel constructor reads back the
 * values that writeToParcel writes, in the same order.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播日期信息消息
 *
 */
@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "Live:DayInfo")
public class LiveDayInfoMsg extends MessageContent {

    /**
     * Both fields default to "", so a JSON payload that lacks "month" or "day" leaves an empty
     * string rather than null.
     */
    private String month="";
    private String day="";
    protected LiveDayInfoMsg() {}

    /**
     * Reads month, then day, then user info. This order must match writeToParcel exactly, because
     * Parcel values carry no names.
     */
    public LiveDayInfoMsg(Parcel in) {
        setMonth(ParcelUtils.readFromParcel(in));
        setDay(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构造函数
     *
     * @param data 消息内容
     */
    public LiveDayInfoMsg(byte[] data) {
        String jsonStr = null;
        // data must be non-null, because its length is read here before any parsing.
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);

        try {
            // Each key is optional, and a missing key leaves its field at its default. If the text
            // is not a JSON object, the exception is logged and every field keeps its default.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("month")) {
                setMonth(jsonObj.optString("month"));
            }
            if (jsonObj.has("day")) {
                setDay(jsonObj.optString("day"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("LiveAgreeMicMsg", "JSONException " + e.getMessage());
        }

    }

    /**
     * 将消息内容编码为 JSON 字节
     * @return 消息内容
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // TextUtils.isEmpty treats null and "" alike, so either value omits the key, and
            // decoding then restores "". For example, a null month encodes to {} and decodes as
            // "".
            if (!TextUtils.isEmpty(this.getMonth())) {
                jsonObj.put("month", month);
            }

            if (!TextUtils.isEmpty(this.getDay())) {
                jsonObj.put("day", day);
            }


            // The "user" key is written only when getJSONUserInfo returns non-null. The byte[]
            // constructor rebuilds it with parseJsonToUserInfo.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            LogUtil.i("LiveAgreeMicMsg", "JSONException " + e.getMessage());
        }

        // A failed put above is only logged, so the keys added before it are still encoded here.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes month, day, then user info, mirroring the Parcel constructor. Changing one side
        // alone shifts every later value.
        ParcelUtils.writeToParcel(dest, this.getMonth());
        ParcelUtils.writeToParcel(dest, this.getDay());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Creator<LiveDayInfoMsg> CREATOR = new Creator<LiveDayInfoMsg>() {

        @Override
        public LiveDayInfoMsg createFromParcel(Parcel source) {
            return new LiveDayInfoMsg(source);
        }

        @Override
        public LiveDayInfoMsg[] newArray(int size) {
            return new LiveDayInfoMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public String toString() {
        // User info is left out of this text.
        return "LiveDayInfoMsg{" +
                "month='" + month + '\'' +
                ", day='" + day + '\'' +
                '}';
    }
}

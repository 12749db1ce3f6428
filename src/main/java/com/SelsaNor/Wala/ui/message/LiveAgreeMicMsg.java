/*
 * Models a custom IM message holding two optional strings, number and type, plus optional sender
 * info. encode writes only non-empty fields to UTF-8 JSON, and the byte[] constructor reads back
 * only keys that are present, so absent values stay null. writeToParcel and the Parcel
 * constructor, reached through CREATOR, copy the same three values in a fixed order.
 */
package com.SelsaNor.Wala.ui.message;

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
 * Tag name the SDK uses to map incoming payloads to this class; the flags make received copies
 * stored and counted as unread.
 */
@MessageTag(value = "Live:AgreeMicMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveAgreeMicMsg extends MessageContent {
    public static final Creator<LiveAgreeMicMsg> CREATOR = new Creator<LiveAgreeMicMsg>() {
        public LiveAgreeMicMsg createFromParcel(Parcel parcel) {
            return new LiveAgreeMicMsg(parcel);
        }

        public LiveAgreeMicMsg[] newArray(int i) {
            return new LiveAgreeMicMsg[i];
        }
    };

    private String number;
    private String type;

    /**
     * 将非空的消息属性转换为 json 格式。
     *
     * @return 要发送消息的内容。
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Empty or null values are left out, so a number of "" arrives as null on the
            // receiving side.
            if (!TextUtils.isEmpty(getNumber())) {
                jsonObj.put("number", number);
            }
            if (!TextUtils.isEmpty(getType())) {
                jsonObj.put("type", type);
            }
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            LogUtil.i("LiveAgreeMicMsg", "JSONException " + e.getMessage());
        }

        try {
            String jsonStr = jsonObj.toString();
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Open to subclasses and same-package code; no field is set, so both strings start null.
     */
    protected LiveAgreeMicMsg() {

    }


    /**
     * Every key is optional: has guards each read, and optString returns the stored value as text,
     * so a numeric number such as 5 becomes "5".
     */
    public LiveAgreeMicMsg(byte[] bArr) {
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + bArr.length);
        String str = null;
        try {
            str = new String(bArr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("number")) {
                this.setNumber(jSONObject.optString("number"));
            }
            if (jSONObject.has("type")) {
                this.setType(jSONObject.optString("type"));
            }

            if (jSONObject.has("user")) {
                this.setUserInfo(parseJsonToUserInfo(jSONObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveAgreeMicMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * The order number, type, user info must match the Parcel constructor below.
     */
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, this.getNumber());
        ParcelUtils.writeToParcel(parcel, this.getType());
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
    }

    public LiveAgreeMicMsg(Parcel parcel) {

        this.setNumber(ParcelUtils.readFromParcel(parcel));
        this.setType(ParcelUtils.readFromParcel(parcel));
        this.setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));

    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    @Override
    public String toString() {
        return "LiveAgreeMicMsg{" +
                "number='" + number + '\'' +
                '}';
    }

    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a live-room management notice as an io.rong MessageContent tagged "Live:Manage", counted
 * and persisted per its flag. It holds a user id, a type string and the UserInfo inherited from
 * MessageContent. These move between three forms: a UTF-8 JSON payload through encode and the
 * byte-array constructor, an Android Parcel through writeToParcel, the Parcel constructor and
 * CREATOR, and new outgoing instances built by obtain. The JSON side must agree on keys, and the
 * Parcel side on field order.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.os.Parcelable;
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

@MessageTag(value = "Live:Manage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveManageMsg extends MessageContent {

    /**
     * userId
     */
    private String userId = "";
    /**
     * Both id and type start as empty strings, so an instance built without them, or decoded from
     * JSON lacking the keys, reports "" rather than null.
     */
    private String type = "";

    protected LiveManageMsg() {
    }

    /**
     * Reads the three values in the exact order writeToParcel writes them: user id, type, then
     * UserInfo; changing one side alone misaligns the parcel.
     */
    public LiveManageMsg(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public LiveManageMsg(byte[] data) {
        // The data array must be non-null, because its length is read for this log before any
        // error handling.
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);


        try {

            // A JSON failure here or in a later step is logged and swallowed, so fields already
            // set keep their values; for example, a payload with a valid userId but a "user" value
            // that is not an object still keeps that userId.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is optional, and a missing key leaves the field untouched.
            if (jsonObj.has("userId"))
                setUserId(jsonObj.optString("userId"));
            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));
            // The nested user object is converted by the inherited parseJsonToUserInfo.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));


        } catch (JSONException e) {
            RLog.e("LiveAgreeMicMsg", "JSONException " + e.getMessage());
        }


    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Empty values are left out of the payload, and null counts as empty: a message with a
            // null userId encodes without the key and decodes back to "", not null.
            if (!TextUtils.isEmpty(this.getUserId())) {
                jsonObj.put("userId", userId);
            }

            if (!TextUtils.isEmpty(this.getType())) {
                jsonObj.put("type", type);
            }

            // The user key is written only when the inherited getJSONUserInfo yields an object.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            LogUtil.i("LiveAgreeMicMsg", "JSONException " + e.getMessage());
        }


        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Null is returned only when the UTF-8 conversion throws.
        return null;
    }

    /**
     * Builds an outgoing message from just id and type; user info stays unset unless the caller
     * sets it afterwards.
     */
    public static LiveManageMsg obtain(String userId, String type) {
        LiveManageMsg model = new LiveManageMsg();
        model.setUserId(userId);
        model.setType(type);
        return model;
    }

    public static final Parcelable.Creator<LiveManageMsg> CREATOR = new Parcelable.Creator<LiveManageMsg>() {
        @Override
        public LiveManageMsg createFromParcel(Parcel source) {
            return new LiveManageMsg(source);
        }

        @Override
        public LiveManageMsg[] newArray(int size) {
            return new LiveManageMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these three writes must match the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.getUserId());
        ParcelUtils.writeToParcel(dest, this.getType());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // User info is not included in this text.
        return "LiveManageMsg{" +
                "userId='" + userId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

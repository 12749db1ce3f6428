/*
 * Carries a message tagged CR:WorldMsg with a clan id, a sender id and optional UserInfo. encode
 * and the byte[] constructor handle the JSON form, and writeToParcel, CREATOR and the Parcel
 * constructor handle the Parcel form. The userId field travels under the JSON key "fromUserId".
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "CR:WorldMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SendWorldMsg extends MessageContent {

    private String clan_id;
    private String userId;

    public SendWorldMsg() {
    }

    public static SendWorldMsg obtain(String clan_id, String userId) {
        SendWorldMsg model = new SendWorldMsg();
        model.clan_id = clan_id;
        model.userId = userId;
        return model;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 必须写一个入参包含 byte[] 的构造函数
     */
    public SendWorldMsg(byte[] data) {
        // getString throws JSONException when a key is missing, so if "clan_id" is absent, the
        // sender id and user info are not read and all three stay unset.
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setClan_id(jsonObj.getString("clan_id"));
            // The sender id is read from "fromUserId", the key that encode writes userId under.
            setUserId(jsonObj.getString("fromUserId"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 必须写这个函数
     */
    public SendWorldMsg(Parcel in) {
        // Reads values in the order writeToParcel writes them: clan_id, userId, then UserInfo.
        setClan_id(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 必须写这个函数
     */
    public static final Creator<SendWorldMsg> CREATOR = new Creator<SendWorldMsg>() {
        @Override
        public SendWorldMsg createFromParcel(Parcel source) {
            return new SendWorldMsg(source);
        }

        @Override
        public SendWorldMsg[] newArray(int size) {
            return new SendWorldMsg[size];
        }
    };

    /**
     * 必须写这个函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, clan_id);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 必须重写这个函数
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Both fields are put without an emptiness check, and a null value removes the key, so
            // a null clan_id makes the byte[] constructor stop at getString("clan_id").
            jsonObj.put("clan_id", clan_id);
            jsonObj.put("fromUserId", userId);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Returns the JSON text as UTF-8 bytes; the null fallback runs only if UTF-8 were
            // unsupported, which Java platforms do not allow.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getClan_id() {
        return clan_id;
    }

    public void setClan_id(String clan_id) {
        this.clan_id = clan_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

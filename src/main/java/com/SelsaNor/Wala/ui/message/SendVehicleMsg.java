/*
 * Carries a message tagged CR:SendVehicle that holds five string fields plus optional sender
 * UserInfo, and converts it between three forms. encode writes the non-empty fields into a UTF-8
 * JSON object, and the byte[] constructor reads them back. writeToParcel and the Parcel
 * constructor, which CREATOR calls, copy the same fields in a fixed order. Other code builds
 * instances with obtain, because the no-argument constructor is protected. An empty string does
 * not survive the JSON path: encode leaves it out and the decoded field stays null, while the
 * Parcel path keeps it.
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
 * The tag value names this message type on send and receive, and the flag ORs two MessageTag bits
 * together so both apply.
 */
@MessageTag(value = "CR:SendVehicle", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SendVehicleMsg extends MessageContent {


    private String fromUserId;

    private String toUserId;
    private String num;
    private String _id;
    private String clan_id;



    /**
     * 必须重写这个函数
     */
    @Override
    public byte[] encode() {
        // Each field is added only when TextUtils.isEmpty is false, so null and "" are both left
        // out; for example, num "" produces JSON with no num key.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getFromUserId()))
                jsonObj.put("fromUserId", fromUserId);

            if (!TextUtils.isEmpty(getToUserId()))
                jsonObj.put("toUserId", toUserId);

            if (!TextUtils.isEmpty(getNum()))
                jsonObj.put("num", num);

            if (!TextUtils.isEmpty(get_id()))
                jsonObj.put("_id", _id);

            if (!TextUtils.isEmpty(getClan_id()))
                jsonObj.put("clan_id", clan_id);

            // User info goes under "user", the key the byte[] constructor checks before it calls
            // parseJsonToUserInfo.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());


        } catch (JSONException e) {
            // A JSONException is only logged, so the keys added before it are still encoded.
            LogUtil.i("SendVehicleMsg", "JSONException " + e.getMessage());
        }
        try {
            // Every Java platform must support UTF-8, so the null return below is not expected in
            // practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected SendVehicleMsg() {
    }


    /**
     * Sets each argument through its setter and leaves user info unset.
     */
    public static SendVehicleMsg obtain(String fromUserId, String toUserId, String num, String _id, String clan_id) {

        SendVehicleMsg model = new SendVehicleMsg();

        model.setFromUserId(fromUserId);
        model.setToUserId(toUserId);
        model.setNum(num);
        model.set_id(_id);
        model.setClan_id(clan_id);


        return model;

    }



    /**
     * 必须写一个入参包含 byte[] 的构造函数
     */
    public SendVehicleMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {

            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is read only if present, so a missing key leaves its field null rather than
            // the "" that optString would return.
            if (jsonObj.has("fromUserId"))
                setFromUserId(jsonObj.optString("fromUserId"));
            if (jsonObj.has("toUserId"))
                setToUserId(jsonObj.optString("toUserId"));
            if (jsonObj.has("num"))
                setNum(jsonObj.optString("num"));
            if (jsonObj.has("_id"))
                set_id(jsonObj.optString("_id"));
            if (jsonObj.has("clan_id"))
                setClan_id(jsonObj.optString("clan_id"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));


        } catch (JSONException e) {
            RLog.e("SendVehicleMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * 必须写这个函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, because a Parcel
        // holds values by position, not by name.
        ParcelUtils.writeToParcel(dest, getFromUserId());
        ParcelUtils.writeToParcel(dest, getToUserId());
        ParcelUtils.writeToParcel(dest, getNum());
        ParcelUtils.writeToParcel(dest, get_id());
        ParcelUtils.writeToParcel(dest, getClan_id());


        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 必须写这个函数
     */
    public SendVehicleMsg(Parcel in) {

        setFromUserId(ParcelUtils.readFromParcel(in));
        setToUserId(ParcelUtils.readFromParcel(in));
        setNum(ParcelUtils.readFromParcel(in));
        set_id(ParcelUtils.readFromParcel(in));
        setClan_id(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 必须写这个函数
     */
    public static final Creator<SendVehicleMsg> CREATOR = new Creator<SendVehicleMsg>() {
        @Override
        public SendVehicleMsg createFromParcel(Parcel source) {
            return new SendVehicleMsg(source);
        }

        @Override
        public SendVehicleMsg[] newArray(int size) {
            return new SendVehicleMsg[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }



    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getClan_id() {
        return clan_id;
    }

    public void setClan_id(String clan_id) {
        this.clan_id = clan_id;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}

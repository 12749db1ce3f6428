/*
 * Carries a text tip with an optional type and order id as a persisted, counted Rong IM message.
 * It travels as JSON bytes between clients and as a Parcel inside the app. encode writes the three
 * strings and any user info into a JSON object, and the byte constructor reads them back with
 * getString. writeToParcel and the Parcel constructor must keep one field order: message, type,
 * orderId, then user info. obtain builds an outgoing tip with only the text set, so type and
 * orderId stay at their empty defaults.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "SPD:tipsMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongHintMessage extends MessageContent {
    public static final Parcelable.Creator<RongHintMessage> CREATOR = new Parcelable.Creator<RongHintMessage>() {
        @Override
        public RongHintMessage createFromParcel(Parcel parcel) {
            return new RongHintMessage(parcel);
        }

        @Override
        public RongHintMessage[] newArray(int i) {
            return new RongHintMessage[i];
        }
    };
    private String message;
    /**
     * These default to empty strings rather than null, so an obtain-built tip still encodes both
     * keys: obtain("hi") encodes as {"message":"hi","type":"","orderId":""}.
     */
    private String type="";
    private String orderId="";

    public RongHintMessage(Parcel parcel) {
        // Reads in the exact order writeToParcel writes; reordering either side shifts every later
        // value into the wrong field.
        setMessage(ParcelUtils.readFromParcel(parcel));
        setType(ParcelUtils.readFromParcel(parcel));
        setOrderId(ParcelUtils.readFromParcel(parcel));
        setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }

    public RongHintMessage() {
    }


    public RongHintMessage(byte[] bytes) {
        JSONObject jsonObj;
        try {
            String jsonStr = new String(bytes, "UTF-8");
            LogUtil.i("RongHintMessage", "data=" + jsonStr);
            jsonObj = new JSONObject(jsonStr);
            // getString throws on a missing key, so a payload without "message" skips every later
            // setter and leaves type and orderId empty. The exception is only printed, and the
            // object is still built.
            setMessage(jsonObj.getString("message"));
            setType(jsonObj.getString("type"));
            setOrderId(jsonObj.getString("orderId"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static RongHintMessage obtain(String message) {
        RongHintMessage rest = new RongHintMessage();
        rest.message = message;
        return rest;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null message is left out of the JSON, because put with a null value removes the
            // key. Decoding such bytes then stops at the first getString.
            jsonObj.put("message", this.message);
            jsonObj.put("type", this.type);
            jsonObj.put("orderId", this.orderId);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding fails, in which case the caller gets null instead of
        // bytes.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, message);
        ParcelUtils.writeToParcel(parcel, type);
        ParcelUtils.writeToParcel(parcel, orderId);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

/*
 * Carries just an order id and the sender's user info as a RongCloud custom message. It uses the
 * same two forms as APPlaceOrderMsg: UTF-8 JSON through encode and the byte[] constructor, and an
 * Android parcel through writeToParcel, CREATOR and the private Parcel constructor.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;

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
 * Flagged ISCOUNTED and ISPERSISTED, unlike the STATUS-only APPlaceOrderMsg. The type name must
 * match on every decoding client.
 */
@MessageTag(value = "SPD:apServerOrderMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class APServerOrderMsg extends MessageContent {

    /**
     * 订单编号
     */
    private String orderId;



    public static final Creator<APServerOrderMsg> CREATOR = new Creator<APServerOrderMsg>() {
        @Override
        public APServerOrderMsg createFromParcel(Parcel p) {
            return new APServerOrderMsg(p);
        }

        @Override
        public APServerOrderMsg[] newArray(int size) {
            return new APServerOrderMsg[size];
        }
    };


    /**
     * Reads the order id and then the user info, the same order writeToParcel uses.
     */
    private APServerOrderMsg(Parcel in) {
        setOrderId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构造消息内容
     */
    public APServerOrderMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            LogUtil.i("APServerOrderMsg", "json=" + jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Without an orderId key the id stays null. A user value that is not a JSON object throws;
        // the exception is logged, and an id already set is kept.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderId")) {
                setOrderId(jsonObj.optString("orderId"));
                LogUtil.i("APServerOrderMsg", "json=" + orderId);
            }

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e("APServerOrderMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json's put drops a null orderId from the JSON, so it decodes back as null.
            jsonObj.put("orderId", orderId);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.e("APServerOrderMsg", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getOrderId());
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


}

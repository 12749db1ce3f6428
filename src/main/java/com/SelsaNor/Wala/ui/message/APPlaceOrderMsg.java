/*
 * Carries an order notice as a RongCloud custom message: order id, game name, user name, order
 * time, earning, unit, remark, countdown and the sender's user info. The message travels in two
 * forms that must stay in step. encode and the byte[] constructor turn it into and out of UTF-8
 * JSON. writeToParcel and the private Parcel constructor, reached through CREATOR, copy it across
 * Android parcels. Fields with initial values keep them when incoming JSON lacks the key.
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
 * Registered under the type name SPD:apPlaceOrderMsg with only the STATUS flag, unlike the counted
 * and persisted flags on APServerOrderMsg. The type name must match on every client that decodes
 * this message.
 */
@MessageTag(value = "SPD:apPlaceOrderMsg", flag = MessageTag.STATUS)
public class APPlaceOrderMsg extends MessageContent {


    /**
     * 收益订单编号
     */
    private String orderId;

    /**
     * 游戏名称
     */
    private String gameName="";

    /**
     * 昵称
     */
    private String userName;

    /**
     * 接单时间
     */
    private long orderTime;

    /**
     * 收益金额
     */
    private String earning="0";

    /**
     * 时间单位
     */
    private String unit;

    /**
     * 备注
     */
    private String remark="";

    /**
     * 倒计时
     */
    private long countDown;

    /**
     * Lets Android rebuild the message from a parcel. createFromParcel delegates to the private
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<APPlaceOrderMsg> CREATOR = new Creator<APPlaceOrderMsg>() {
        @Override
        public APPlaceOrderMsg createFromParcel(Parcel p) {
            return new APPlaceOrderMsg(p);
        }

        @Override
        public APPlaceOrderMsg[] newArray(int size) {
            return new APPlaceOrderMsg[size];
        }
    };


    /**
     * Reads values in exactly the order writeToParcel writes them, with the two longs at the
     * fourth and eighth positions and user info last. Adding or reordering a field on one side
     * without the other shifts every later value into the wrong field.
     */
    private APPlaceOrderMsg(Parcel in) {
        setOrderId(ParcelUtils.readFromParcel(in));
        setGameName(ParcelUtils.readFromParcel(in));
        setUserName(ParcelUtils.readFromParcel(in));
        setOrderTime(ParcelUtils.readLongFromParcel(in));
        setEarning(ParcelUtils.readFromParcel(in));
        setUnit(ParcelUtils.readFromParcel(in));
        setRemark(ParcelUtils.readFromParcel(in));
        setCountDown(ParcelUtils.readLongFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构造消息内容
     *
     */
    public APPlaceOrderMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            LogUtil.i("APPlaceOrderMsg", "json=" + jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each field is set only when its key is present, so absent keys keep their initial
        // values. For example, {"orderId":"A1","countDown":30} gives orderId A1 and countDown 30.
        // gameName stays empty, earning stays 0, remark stays empty, and userName and unit stay
        // null. A JSONException is logged, and it leaves whatever fields were set before it.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderId"))
                setOrderId(jsonObj.optString("orderId"));

            if (jsonObj.has("gameName"))
                setGameName(jsonObj.optString("gameName"));

            if (jsonObj.has("userName"))
                setUserName(jsonObj.optString("userName"));

            // optLong returns 0 when the value cannot be read as a number, so a non-numeric
            // orderTime becomes 0 rather than an error.
            if (jsonObj.has("orderTime"))
                setOrderTime(jsonObj.optLong("orderTime"));

            if (jsonObj.has("earning"))
                setEarning(jsonObj.optString("earning"));

            if (jsonObj.has("unit"))
                setUnit(jsonObj.optString("unit"));

            if (jsonObj.has("remark"))
                setRemark(jsonObj.optString("remark"));

            if (jsonObj.has("countDown"))
                setCountDown(jsonObj.optLong("countDown"));

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e("APPlaceOrderMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Writes every field, including the defaults. With org.json, put with a null value removes
        // the key, so a null orderId, userName or unit is left out of the JSON and decodes back as
        // null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("orderId", orderId);
            jsonObj.put("gameName", gameName);
            jsonObj.put("userName", userName);
            jsonObj.put("orderTime", orderTime);

            jsonObj.put("earning", earning);
            jsonObj.put("unit", unit);
            jsonObj.put("remark", remark);
            jsonObj.put("countDown", countDown);

            // User info goes under the user key only when the base class can produce it as JSON.
            // This matches the optional user key that the byte[] constructor reads.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.e("APPlaceOrderMsg", "JSONException " + e.getMessage());
        }

        try {
            // Returns null only if the platform lacks UTF-8.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must mirror the Parcel constructor. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getOrderId());
        ParcelUtils.writeToParcel(dest, getGameName());
        ParcelUtils.writeToParcel(dest, getUserName());
        ParcelUtils.writeToParcel(dest, getOrderTime());
        ParcelUtils.writeToParcel(dest, getEarning());
        ParcelUtils.writeToParcel(dest, getUnit());
        ParcelUtils.writeToParcel(dest, getRemark());
        ParcelUtils.writeToParcel(dest, getCountDown());
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }
}

/*
 * Carries a message tagged Live:Close with three string fields (status, lastTime and duration)
 * plus optional sender UserInfo. encode turns the non-empty fields into UTF-8 JSON and the byte[]
 * constructor reads the present keys back, so a null or empty field comes back null. writeToParcel
 * and the Parcel constructor, which CREATOR uses, move the same values through a Parcel in a fixed
 * order. Instances are built with obtain, because the no-argument constructor is protected.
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

@MessageTag(value = "Live:Close", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class UpdateLiverMsg extends MessageContent {

    private String status;

    private String lastTime;

    private String duration;


    /**
     * 必须重写这个函数
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Each value is written only when non-empty; for example, obtain("1", "", null)
            // encodes only the status key among the three fields.
            if (!TextUtils.isEmpty(getStatus()))
                jsonObj.put("status",getStatus());

            if (!TextUtils.isEmpty(getLastTime()))
                jsonObj.put("lastTime", getLastTime());

            if (!TextUtils.isEmpty(getDuration()))
                jsonObj.put("duration", getDuration());


            // putOpt adds "user" only when both the key and the value are non-null.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            // The exception is only logged; keys added before it are still encoded.
            LogUtil.i("UpdateLiverMsg", "JSONException " + e.getMessage());
        }
        try {
            // Every Java platform supports UTF-8, so the null return below is not expected in
            // practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected UpdateLiverMsg() {
    }


    public static UpdateLiverMsg obtain(String status,String lastTime,String duration) {

        UpdateLiverMsg model = new UpdateLiverMsg();

        model.setStatus(status);
        model.setLastTime(lastTime);
        model.setDuration(duration);


        return model;

    }



    /**
     * 必须写一个入参包含 byte[] 的构造函数
     */
    public UpdateLiverMsg(byte[] data) {
    	// Logs the byte length and then the decoded text before parsing.
    	LogUtil.i("tag","UpdateLiverMsg =data="+data.length);
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtil.i("tag","ChatRoomTxtMsg =jsonStr="+jsonStr);

        try {

            JSONObject jsonObj = new JSONObject(jsonStr);
            // Keys are read only when present, so missing ones leave their fields null.
            if (jsonObj.has("status"))
                setStatus(jsonObj.optString("status"));
            if (jsonObj.has("lastTime"))
                setLastTime(jsonObj.optString("lastTime"));
            if (jsonObj.has("duration"))
                setDuration(jsonObj.optString("duration"));

            // User info is parsed last; if "user" is not a JSON object, the exception is caught
            // below and the three fields already read are kept.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * 必须写这个函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order status, lastTime, duration, UserInfo must stay the same as in the Parcel
        // constructor, which reads by position.
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getLastTime());
        ParcelUtils.writeToParcel(dest, getDuration());


        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 必须写这个函数
     */
    public UpdateLiverMsg(Parcel in) {

        setStatus(ParcelUtils.readFromParcel(in));
        setLastTime(ParcelUtils.readFromParcel(in));
        setDuration(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 必须写这个函数
     */
    public static final Creator<UpdateLiverMsg> CREATOR = new Creator<UpdateLiverMsg>() {
        @Override
        public UpdateLiverMsg createFromParcel(Parcel source) {
            return new UpdateLiverMsg(source);
        }

        @Override
        public UpdateLiverMsg[] newArray(int size) {
            return new UpdateLiverMsg[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}

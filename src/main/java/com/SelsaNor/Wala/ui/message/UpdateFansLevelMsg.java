/*
 * Carries a message tagged Live:FansLevel with two strings, fansId and fansLevel, plus optional
 * sender UserInfo. encode and the byte[] constructor convert it to and from UTF-8 JSON, leaving
 * out null or empty fields. writeToParcel and the Parcel constructor, which CREATOR uses, copy the
 * same values by position. Other code builds instances with obtain, because the no-argument
 * constructor is protected.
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

@MessageTag(value = "Live:FansLevel", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class UpdateFansLevelMsg extends MessageContent {



    private String fansId;

    private String fansLevel;



    /**
     * 必须重写这个函数
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Fields must pass TextUtils.isEmpty first, so obtain(null, "3") encodes only
            // fansLevel, and decoding that leaves fansId null.
            if (!TextUtils.isEmpty(getFansId()))
                jsonObj.put("fansId",getFansId());

            if (!TextUtils.isEmpty(getFansLevel()))
                jsonObj.put("fansLevel", getFansLevel());


            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            // The exception is only logged, so the object is still encoded with whatever keys were
            // added before it.
            LogUtil.i("UpdateLiverMsg", "JSONException " + e.getMessage());
        }
        try {
            // UTF-8 is always supported on Java platforms, so the null return is not expected.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected UpdateFansLevelMsg() {
    }


    /**
     * Sets only fansId and fansLevel; user info stays unset until setUserInfo is called.
     */
    public static UpdateFansLevelMsg obtain(String fansId,String fansLevel) {

        UpdateFansLevelMsg model = new UpdateFansLevelMsg();

        model.setFansId(fansId);
        model.setFansLevel(fansLevel);


        return model;

    }



    /**
     * 必须写一个入参包含 byte[] 的构造函数
     */
    public UpdateFansLevelMsg(byte[] data) {
    	// Logs the payload length here and the decoded JSON text below, before parsing.
    	LogUtil.i("tag","UpdateLiverMsg =data="+data.length);
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtil.i("tag","UpdateFansLevelMsg =jsonStr="+jsonStr);

        try {

            JSONObject jsonObj = new JSONObject(jsonStr);
            // has() guards each read, so an absent key leaves the field null instead of the ""
            // that optString returns.
            if (jsonObj.has("fansId"))
                setFansId(jsonObj.optString("fansId"));
            if (jsonObj.has("fansLevel"))
                setFansLevel(jsonObj.optString("fansLevel"));

            // getJSONObject requires "user" to be an object; any other type throws and is caught
            // below, after the two fields are already set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("UpdateFansLevelMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * 必须写这个函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: fansId, fansLevel, then UserInfo.
        ParcelUtils.writeToParcel(dest, getFansId());
        ParcelUtils.writeToParcel(dest, getFansLevel());

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 必须写这个函数
     */
    public UpdateFansLevelMsg(Parcel in) {

        setFansId(ParcelUtils.readFromParcel(in));
        setFansLevel(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 必须写这个函数
     */
    public static final Creator<UpdateFansLevelMsg> CREATOR = new Creator<UpdateFansLevelMsg>() {
        @Override
        public UpdateFansLevelMsg createFromParcel(Parcel source) {
            return new UpdateFansLevelMsg(source);
        }

        @Override
        public UpdateFansLevelMsg[] newArray(int size) {
            return new UpdateFansLevelMsg[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    public String getFansId() {
        return fansId;
    }

    public void setFansId(String fansId) {
        this.fansId = fansId;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }
}

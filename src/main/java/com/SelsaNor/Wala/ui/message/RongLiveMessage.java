/*
 * Carries a fan notification about a live session as a persisted, counted Rong IM message: live
 * id, title, cover, slogan, anchor id and optional user info. encode writes only the non-empty
 * fields into JSON, and the byte constructor reads back only the keys that are present. As a
 * result, a field sent as "" arrives as null on the other side. writeToParcel and the Parcel
 * constructor share one fixed field order for passing the message within the app. Instances come
 * from the byte or Parcel constructor, and the public fields are read and written directly.
 */
package com.SelsaNor.Wala.ui.message;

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

@MessageTag(value = "Live:NotifyFansMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongLiveMessage extends MessageContent {

    public String liveId;
    public String liveTitle;
    public String liveCover;
    public String slogan;
    public String anchorId;

    public RongLiveMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonStr);
            RLog.i("RongLiveMessage", "JSONException " + jsonStr);
            // Each key is read only when present, so a missing key keeps its field null instead of
            // aborting the whole parse the way getString would.
            if (jsonObj.has("liveId")) {
                liveId = jsonObj.optString("liveId");
            }
            if (jsonObj.has("liveTitle")) {
                liveTitle = jsonObj.optString("liveTitle");
            }
            if (jsonObj.has("liveCover")) {
                liveCover = jsonObj.optString("liveCover");
            }
            if (jsonObj.has("slogan")) {
                slogan = jsonObj.optString("slogan");
            }
            if (jsonObj.has("anchorId")) {
                anchorId = jsonObj.optString("anchorId");
            }
            // The user object is optional; without it the message carries no user info.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("RongLiveMessage", "JSONException " + e.getMessage());

        }
    }

    public RongLiveMessage(Parcel in) {
        // Same order as writeToParcel below: liveId, liveTitle, liveCover, slogan, anchorId, then
        // user info.
        liveId = ParcelUtils.readFromParcel(in);
        liveTitle = ParcelUtils.readFromParcel(in);
        liveCover = ParcelUtils.readFromParcel(in);
        slogan = ParcelUtils.readFromParcel(in);
        anchorId = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, liveId);
        ParcelUtils.writeToParcel(dest, liveTitle);
        ParcelUtils.writeToParcel(dest, liveCover);
        ParcelUtils.writeToParcel(dest, slogan);
        ParcelUtils.writeToParcel(dest, anchorId);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Parcelable.Creator<RongLiveMessage> CREATOR = new Parcelable.Creator<RongLiveMessage>() {

        @Override
        public RongLiveMessage createFromParcel(Parcel source) {
            return new RongLiveMessage(source);
        }

        @Override
        public RongLiveMessage[] newArray(int size) {
            return new RongLiveMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            // TextUtils.isEmpty skips both null and "" values. For example, a slogan of "" is not
            // written and decodes as null.
            if (!TextUtils.isEmpty(liveId)) {
                jsonObj.put("liveId", liveId);
            }
            if (!TextUtils.isEmpty(liveTitle)) {
                jsonObj.put("liveTitle", liveTitle);
            }
            if (!TextUtils.isEmpty(liveCover)) {
                jsonObj.put("liveCover", liveCover);
            }
            if (!TextUtils.isEmpty(slogan)) {
                jsonObj.put("slogan", slogan);
            }
            if (!TextUtils.isEmpty(anchorId)) {
                jsonObj.put("anchorId", anchorId);
            }
            // Adds the "user" object only when user info is set; the byte constructor reads it
            // back through parseJsonToUserInfo.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            LogUtil.e("RongLiveMessage", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null only when UTF-8 encoding fails.
        return null;
    }

}

/*
 * Defines a counted, persisted broadcast message describing one bulletin: id, title, image and
 * action URLs, start and end times, language, and the sender's user info. encode writes only the
 * non-empty fields to UTF-8 JSON, and the byte constructor reads back whichever keys are present.
 * The Parcel constructor and writeToParcel copy the same seven strings plus user info in the same
 * order. The times and URLs are kept as plain strings and never parsed or checked.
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
 * 广播消息
 **/
@MessageTag(value = "SPD:Bulletin", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongBulletinMsg extends MessageContent {
    /**
     * All fields default to null. A field stays null after decoding when its key was missing or
     * was dropped by encode for being empty.
     */
    public String id;
    public String title;
    public String image_url;
    public String action_url;
    public String begin_time;
    public String end_time;
    public String lang;

    /**
     * Creates an empty bulletin whose public fields are filled in directly before encoding.
     */
    public RongBulletinMsg() {
    }

    /**
     * Decodes the UTF-8 JSON payload key by key. A JSONException stops at the failing step and
     * keeps the fields read before it.
     */
    public RongBulletinMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            RLog.i("RongBulletinMsg", "JSONException " + jsonStr);
            if (jsonObj.has("id")) {
                id = jsonObj.optString("id");
            }
            if (jsonObj.has("title")) {
                title = jsonObj.optString("title");
            }
            if (jsonObj.has("image_url")) {
                image_url = jsonObj.optString("image_url");
            }
            if (jsonObj.has("action_url")) {
                action_url = jsonObj.optString("action_url");
            }
            if (jsonObj.has("begin_time")) {
                begin_time = jsonObj.optString("begin_time");
            }
            if (jsonObj.has("end_time")) {
                end_time = jsonObj.optString("end_time");
            }
            if (jsonObj.has("lang")) {
                lang = jsonObj.optString("lang");
            }
            if (jsonObj.has("user")) {
                // The sender's details come from the nested "user" object through the inherited
                // parseJsonToUserInfo.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("RongBulletinMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads the seven strings in declaration order, then user info, matching writeToParcel
     * exactly. Reordering either side shifts every later value.
     */
    public RongBulletinMsg(Parcel in) {
        id = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        image_url = ParcelUtils.readFromParcel(in);
        action_url = ParcelUtils.readFromParcel(in);
        begin_time = ParcelUtils.readFromParcel(in);
        end_time = ParcelUtils.readFromParcel(in);
        lang = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, image_url);
        ParcelUtils.writeToParcel(dest, action_url);
        ParcelUtils.writeToParcel(dest, begin_time);
        ParcelUtils.writeToParcel(dest, end_time);
        ParcelUtils.writeToParcel(dest, lang);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Each field is written only when non-null and non-empty. For example, a bulletin with
            // only id "7" and title "Hi" encodes to those two keys plus any user info.
            if (!TextUtils.isEmpty(id)) {
                jsonObj.put("id", id);
            }
            if (!TextUtils.isEmpty(title)) {
                jsonObj.put("title", title);
            }
            if (!TextUtils.isEmpty(image_url)) {
                jsonObj.put("image_url", image_url);
            }
            if (!TextUtils.isEmpty(action_url)) {
                jsonObj.put("action_url", action_url);
            }
            if (!TextUtils.isEmpty(begin_time)) {
                jsonObj.put("begin_time", begin_time);
            }
            if (!TextUtils.isEmpty(end_time)) {
                jsonObj.put("end_time", end_time);
            }
            if (!TextUtils.isEmpty(lang)) {
                jsonObj.put("lang", lang);
            }
            // "user" is added only when the base class can supply user info as JSON.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // After a JSONException the partial object is still serialized below.
            LogUtil.e("RongBulletinMsg", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding is unsupported.
        return null;
    }

    /**
     * Android uses this to rebuild a bulletin from a parcel through the Parcel constructor.
     */
    public static final Creator<RongBulletinMsg> CREATOR = new Creator<RongBulletinMsg>() {
        @Override
        public RongBulletinMsg createFromParcel(Parcel source) {
            return new RongBulletinMsg(source);
        }

        @Override
        public RongBulletinMsg[] newArray(int size) {
            return new RongBulletinMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

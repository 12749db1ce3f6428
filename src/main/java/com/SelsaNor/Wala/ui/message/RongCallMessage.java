/*
 * Defines a custom Rong IM message content tagged "CR:GroupCall". It carries clan id, name and
 * avatar, a sender user id and name, text content, pc and lang strings, plus the inherited
 * UserInfo. Data takes two paths: encode() turns the fields into UTF-8 JSON that the byte[]
 * constructor parses back, and writeToParcel() writes them in a fixed order that the Parcel
 * constructor, reached through CREATOR, reads in the same order. The STATUS flag marks it as a
 * status message rather than a stored, counted one. Empty strings are dropped on encode, so after
 * a JSON round trip they come back as null.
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

@MessageTag(value = "CR:GroupCall", flag = MessageTag.STATUS)
public class RongCallMessage extends MessageContent {

    private String clan_id;
    private String clan_name;
    private String clan_avatar;
    private String user_name;
    private String content;
    private String pc;
    private String lang;
    private String user_id;

    public String getClan_id() {
        return clan_id;
    }

    public void setClan_id(String clan_id) {
        this.clan_id = clan_id;
    }

    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public String getClan_avatar() {
        return clan_avatar;
    }

    public void setClan_avatar(String clan_avatar) {
        this.clan_avatar = clan_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }



    /**
     * Decodes the JSON payload produced by encode(). Each key is applied only if present, so a
     * missing key leaves the field null instead of the empty string that optString would give. A
     * JSONException is only logged and stops parsing, so the caller still gets an object whose
     * remaining fields are unset.
     */
    public RongCallMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("clan_id")) {
                setClan_id(jsonObject.optString("clan_id"));
            }
            if (jsonObject.has("clan_name")) {
                setClan_name(jsonObject.optString("clan_name"));
            }
            if (jsonObject.has("clan_avatar")) {
                setClan_avatar(jsonObject.optString("clan_avatar"));
            }
            if (jsonObject.has("pc")) {
                setPc(jsonObject.optString("pc"));
            }
            if (jsonObject.has("lang")) {
                setLang(jsonObject.optString("lang"));
            }
            if (jsonObject.has("user_id")) {
                setUser_id(jsonObject.optString("user_id"));
            }
            if (jsonObject.has("user_name")) {
                setUser_name(jsonObject.optString("user_name"));
            }
            // The nested "user" object is turned back into the inherited UserInfo by the base
            // class helper, mirroring getJSONUserInfo() in encode().
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel() writes them, content first and UserInfo
     * last. Adding or reordering a field in one method without the other shifts every later value.
     */
    public RongCallMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setClan_id(ParcelUtils.readFromParcel(in));
        setClan_name(ParcelUtils.readFromParcel(in));
        setClan_avatar(ParcelUtils.readFromParcel(in));
        setPc(ParcelUtils.readFromParcel(in));
        setLang(ParcelUtils.readFromParcel(in));
        setUser_id(ParcelUtils.readFromParcel(in));
        setUser_name(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }



    public RongCallMessage() {
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild the message from a Parcel
     * through the Parcel constructor.
     */
    public static final Creator<RongCallMessage> CREATOR = new Creator() {

        @Override
        public RongCallMessage createFromParcel(Parcel source) {
            return new RongCallMessage(source);
        }

        @Override
        public RongCallMessage[] newArray(int size) {
            return new RongCallMessage[size];
        }
    };

    /**
     * No file descriptors are written into the Parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getClan_id());
        ParcelUtils.writeToParcel(dest, getClan_name());
        ParcelUtils.writeToParcel(dest, getClan_avatar());
        ParcelUtils.writeToParcel(dest, getPc());
        ParcelUtils.writeToParcel(dest, getLang());
        ParcelUtils.writeToParcel(dest, getUser_id());
        ParcelUtils.writeToParcel(dest, getUser_name());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Serialises only non-empty fields and returns the UTF-8 bytes. For example, with content "hi"
     * and clan_id "" only {"content":"hi"} is written, so the decoder later leaves clan_id null.
     * If a put throws, the JSON built so far is still returned; null comes back only if UTF-8
     * encoding is unavailable.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();


        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getClan_id())) {
                jsonObj.put("clan_id", getClan_id());
            }
            if (!TextUtils.isEmpty(getClan_name())) {
                jsonObj.put("clan_name", getClan_name());
            }
            if (!TextUtils.isEmpty(getClan_avatar())) {
                jsonObj.put("clan_avatar", getClan_avatar());
            }
            if (!TextUtils.isEmpty(getPc())) {
                jsonObj.put("pc", getPc());
            }
            if (!TextUtils.isEmpty(getLang())) {
                jsonObj.put("lang", getLang());
            }
            if (!TextUtils.isEmpty(getUser_id())) {
                jsonObj.put("user_id", getUser_id());
            }
            if (!TextUtils.isEmpty(getUser_name())) {
                jsonObj.put("user_name", getUser_name());
            }

            // The user key is added only when the base class produces a JSON form of the attached
            // UserInfo.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());


        } catch (JSONException e) {
            LogUtil.e("ChatRoomMagicMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

}

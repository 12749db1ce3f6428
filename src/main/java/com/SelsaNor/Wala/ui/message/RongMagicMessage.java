/*
 * Carries a magic event between users as a persisted, counted Rong IM message: ten string fields
 * describing the magic, its outcome and the sender's gender, plus optional user info. obtain fills
 * all ten fields for sending, and encode writes each one into a JSON object. The byte constructor
 * reads them back in the same order with getString. writeToParcel and the Parcel constructor pass
 * the same ten fields and the user info in one fixed order. All values are kept as strings, so any
 * numeric meaning is left to the code that reads them.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *类型:魔法
 */

@MessageTag(value = "SPD:PrivateSendMagic", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongMagicMessage extends MessageContent {
    public static final Parcelable.Creator<RongMagicMessage> CREATOR = new Parcelable.Creator<RongMagicMessage>() {

        @Override
        public RongMagicMessage createFromParcel(Parcel source) {

            return new RongMagicMessage(source);
        }

        @Override
        public RongMagicMessage[] newArray(int size) {

            return new RongMagicMessage[size];
        }
    };
    private String magic_id;
    private String magic_name;
    private String magic_level;
    private String magic_effect;
    /**
     * Defaults to "fail", so an object from the no-argument constructor, or a decode that stops
     * before this key, reports fail rather than null.
     */
    private String magic_result = "fail";
    private String magic_power;
    private String magic_cover;
    private String magic_type;
    private String magic_effect_value;
    private String send_gender;

    public RongMagicMessage() {
    }

    public RongMagicMessage(Parcel in) {

        // Reads must match the write order in writeToParcel exactly. Each value is taken by
        // position, so adding a field on one side only shifts every later value.
        setMagic_id(ParcelUtils.readFromParcel(in));
        setMagic_name(ParcelUtils.readFromParcel(in));
        setMagic_level(ParcelUtils.readFromParcel(in));
        setMagic_effect(ParcelUtils.readFromParcel(in));
        setMagic_result(ParcelUtils.readFromParcel(in));
        setMagic_power(ParcelUtils.readFromParcel(in));
        setMagic_cover(ParcelUtils.readFromParcel(in));
        setMagic_type(ParcelUtils.readFromParcel(in));
        setMagic_effect_value(ParcelUtils.readFromParcel(in));
        setSend_gender(ParcelUtils.readFromParcel(in));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    public RongMagicMessage(byte[] bytes) {

        String jsonStr = null;
        JSONObject jsonObj;
        try {
            jsonStr = new String(bytes, "UTF-8");
            jsonObj = new JSONObject(jsonStr);

            // getString throws on the first missing key, so none of the setters after it run. For
            // example, a payload without magic_level keeps magic_id and magic_name, leaves
            // magic_result at "fail" and the rest null. getString also turns numbers into text, so
            // "magic_power":5 yields "5".
            setMagic_id(jsonObj.getString("magic_id"));
            setMagic_name(jsonObj.getString("magic_name"));
            setMagic_level(jsonObj.getString("magic_level"));
            setMagic_effect(jsonObj.getString("magic_effect"));
            setMagic_result(jsonObj.getString("magic_result"));
            setMagic_power(jsonObj.getString("magic_power"));
            setMagic_cover(jsonObj.getString("magic_cover"));
            setMagic_type(jsonObj.getString("magic_type"));
            setMagic_effect_value(jsonObj.getString("magic_effect_value"));
            setSend_gender(jsonObj.getString("send_gender"));
            // Unlike the magic keys, the user object is optional and is checked with has first.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 发送的内容
     */
    public static RongMagicMessage obtain(String magic_id, String magic_name, String magic_level, String magic_effect,
                                          String magic_result, String magic_power, String magic_cover, String magic_type,
                                          String magic_effect_value, String send_gender) {

        // Fields are assigned directly, not through the setters. The magic_result argument
        // replaces the "fail" default even when it is null.
        RongMagicMessage model = new RongMagicMessage();

        model.magic_id = magic_id;

        model.magic_name = magic_name;

        model.magic_level = magic_level;

        model.magic_effect = magic_effect;
        model.magic_result = magic_result;
        model.magic_power = magic_power;
        model.magic_cover = magic_cover;

        model.magic_type = magic_type;
        model.magic_effect_value = magic_effect_value;
        model.send_gender = send_gender;

        return model;
    }


    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Same order the Parcel constructor reads back.
        ParcelUtils.writeToParcel(dest, magic_id);
        ParcelUtils.writeToParcel(dest, magic_name);
        ParcelUtils.writeToParcel(dest, magic_level);

        ParcelUtils.writeToParcel(dest, magic_effect);
        ParcelUtils.writeToParcel(dest, magic_result);
        ParcelUtils.writeToParcel(dest, magic_power);
        ParcelUtils.writeToParcel(dest, magic_cover);

        ParcelUtils.writeToParcel(dest, magic_type);
        ParcelUtils.writeToParcel(dest, magic_effect_value);
        ParcelUtils.writeToParcel(dest, send_gender);

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 编码
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Every key is written, but put with a null value removes the key. A null field is
            // therefore absent from the JSON, and decoding those bytes stops at that key's
            // getString.
            jsonObj.put("magic_id", this.magic_id);
            jsonObj.put("magic_name", this.magic_name);
            jsonObj.put("magic_level", this.magic_level);
            jsonObj.put("magic_effect", this.magic_effect);
            jsonObj.put("magic_result", this.magic_result);
            jsonObj.put("magic_power", this.magic_power);
            jsonObj.put("magic_cover", this.magic_cover);
            jsonObj.put("magic_type", this.magic_type);
            jsonObj.put("magic_effect_value", this.magic_effect_value);
            jsonObj.put("send_gender", this.send_gender);

            // User info is added only when it is set.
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

        // Null only when UTF-8 encoding fails.
        return null;
    }


    public String getMagic_id() {
        return magic_id;
    }

    public void setMagic_id(String magic_id) {
        this.magic_id = magic_id;
    }

    public String getMagic_name() {
        return magic_name;
    }

    public void setMagic_name(String magic_name) {
        this.magic_name = magic_name;
    }

    public String getMagic_level() {
        return magic_level;



    }

    public void setMagic_level(String magic_level) {
        this.magic_level = magic_level;
    }

    public String getMagic_effect() {
        return magic_effect;
    }

    public void setMagic_effect(String magic_effect) {
        this.magic_effect = magic_effect;
    }

    public String getMagic_result() {
        return magic_result;
    }

    public void setMagic_result(String magic_result) {
        this.magic_result = magic_result;
    }

    public String getMagic_power() {
        return magic_power;
    }

    public void setMagic_power(String magic_power) {
        this.magic_power = magic_power;
    }

    public String getMagic_cover() {
        return magic_cover;
    }

    public void setMagic_cover(String magic_cover) {
        this.magic_cover = magic_cover;
    }

    public String getMagic_type() {
        return magic_type;
    }

    public void setMagic_type(String magic_type) {
        this.magic_type = magic_type;
    }

    public String getMagic_effect_value() {
        return magic_effect_value;
    }

    public void setMagic_effect_value(String magic_effect_value) {
        this.magic_effect_value = magic_effect_value;
    }

    public String getSend_gender() {
        return send_gender;
    }

    public void setSend_gender(String send_gender) {
        this.send_gender = send_gender;
    }
}

/*
 * Defines a counted, persisted bullet-chat message holding the text, a noble value, gender and a
 * headwear image reference, plus the sender's user info. Senders build one with obtain and send
 * it. The base message flow turns it into bytes with encode and back with the byte constructor.
 * encode leaves out null or empty fields, so those come back as null after decoding. The Parcel
 * constructor and writeToParcel carry the same fields in the same order.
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
 * 弹幕消息
 */
@MessageTag(value = "Live:NormalBulletChat", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class NormalBulletMsg extends MessageContent {
    /**
     * Every field is null until set, and encode skips null or empty ones.
     */
    private String msg;
    private String noble;
    private String gender;
    private String headwearWebp;


    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public NormalBulletMsg() {
    }

    /**
     * Builds an outgoing message from the four values. User info is not set here, so encode adds
     * "user" only if setUserInfo is called elsewhere.
     */
    public static NormalBulletMsg obtain(String msg, String noble, String gender, String headwearWebp) {
        NormalBulletMsg combine = new NormalBulletMsg();
        combine.msg = msg;
        combine.noble = noble;
        combine.gender = gender;
        combine.headwearWebp = headwearWebp;
        return combine;
    }

    /**
     * Decodes the UTF-8 JSON payload. Keys are looked up by name, so their order in the payload
     * does not matter. Fields whose key is missing stay null.
     */
    public NormalBulletMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            LogUtil.i("FamyFriendMsg","data="+jsonStr);
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("headwearWebp")) {
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }
            if (jsonObj.has("noble")) {
                setNoble(jsonObj.optString("noble"));
            }
            if (jsonObj.has("gender")) {
                setGender(jsonObj.optString("gender"));
            }
            if (jsonObj.has("msg")) {
                setMsg(jsonObj.optString("msg"));
            }
            if (jsonObj.has("user")) {
                // The sender's details come from the nested "user" object through the inherited
                // parseJsonToUserInfo.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            RLog.e("FamyFriendMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads msg, noble, gender, headwearWebp, then user info, matching writeToParcel exactly.
     */
    public NormalBulletMsg(Parcel in) {
        setMsg(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, or values land in the wrong fields.
        ParcelUtils.writeToParcel(dest, getMsg());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // An empty string is skipped just like null, so msg "" is encoded without a "msg" key
            // and decodes as null.
            if (!TextUtils.isEmpty(getMsg())) {
                jsonObj.put("msg", getMsg());
            }
            if (!TextUtils.isEmpty(getNoble())) {
                jsonObj.put("noble", getNoble());
            }
            if (!TextUtils.isEmpty(getGender())) {
                jsonObj.put("gender", getGender());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }
            // "user" is added only when the base class can supply user info as JSON.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // After a JSONException the keys added so far are still serialized below.
            e.printStackTrace();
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
     * Android uses this to rebuild the message from a parcel through the Parcel constructor.
     */
    public static final Creator<NormalBulletMsg> CREATOR = new Creator<NormalBulletMsg>() {
        @Override
        public NormalBulletMsg createFromParcel(Parcel source) {
            return new NormalBulletMsg(source);
        }

        @Override
        public NormalBulletMsg[] newArray(int size) {
            return new NormalBulletMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

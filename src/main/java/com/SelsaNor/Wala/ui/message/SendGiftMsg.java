/*
 * Carries a chat-room gift as a persisted, counted Rong IM message: sender, receiver, count, gift
 * id and clan id, plus optional user info. obtain fills the five strings for sending, and encode
 * writes each one only when it is non-empty. The byte constructor reads each key only when
 * present, so a field that was null or "" arrives as null. writeToParcel and the Parcel
 * constructor move the same fields in one fixed order within the app. The count stays a string
 * throughout, with no parsing here.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "CR:SendGift", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SendGiftMsg extends MessageContent {

    private String _id;// 礼物资源的id
    private String fromUserId;// 发送方
    private String toUserId;// 接收方
    private String num;// 礼物数量
    private String clan_id;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getClan_id() {
        return clan_id;
    }

    public void setClan_id(String clan_id) {
        this.clan_id = clan_id;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String id) {
        this._id = id;
    }


    public static final Parcelable.Creator<SendGiftMsg> CREATOR = new Parcelable.Creator<SendGiftMsg>() {

        @Override
        public SendGiftMsg createFromParcel(Parcel source) {

            return new SendGiftMsg(source);
        }

        @Override
        public SendGiftMsg[] newArray(int size) {

            return new SendGiftMsg[size];
        }
    };

    /**
     * Every key is optional, and an absent one leaves its field null. Malformed JSON is logged and
     * swallowed. A "user" entry, which encode can write, becomes the user info.
     */
    public SendGiftMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Logs the size and text of every incoming payload before any parsing.
        Log.i("SendGiftMsg", "data length=" + data.length);
        Log.i("SendGiftMsg", "jsonStr=" + jsonStr);
        JSONObject jsonObj;
        try {
            // Malformed text fails here, before any field is set. A "user" value that is not an
            // object fails later, after the string fields have already been set.
            jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("fromUserId")) {
                setFromUserId(jsonObj.optString("fromUserId"));
            }
            if (jsonObj.has("toUserId")) {
                setToUserId(jsonObj.optString("toUserId"));
            }
            if (jsonObj.has("num")) {
                setNum(jsonObj.optString("num"));
            }
            if (jsonObj.has("_id")) {
                set_id(jsonObj.optString("_id"));
            }
            if (jsonObj.has("clan_id")) {
                setClan_id(jsonObj.optString("clan_id"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            Log.i("SendGiftMsg", "catch jsonStr=" + jsonStr);
            RLog.e("SendGiftMsg", "JSONException " + e.getMessage());

        }
    }

    public SendGiftMsg(Parcel in) {
        // Read order must mirror writeToParcel: fromUserId, toUserId, num, _id, clan_id, then user
        // info.
        setFromUserId(ParcelUtils.readFromParcel(in));
        setToUserId(ParcelUtils.readFromParcel(in));
        setNum(ParcelUtils.readFromParcel(in));
        set_id(ParcelUtils.readFromParcel(in));
        setClan_id(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Protected, so code outside this package and its subclasses builds outgoing gifts through
     * obtain.
     */
    protected SendGiftMsg() {
        super();
    }

    /**
     * The id argument is stored in _id. No value is checked, so a null or "" passes through here
     * and is then left out by encode.
     */
    public static SendGiftMsg obtain(String fromUserId, String toUserId, String num, String id,String clan_id) {
        SendGiftMsg model = new SendGiftMsg();
        model.setFromUserId(fromUserId);
        model.setToUserId(toUserId);
        model.setNum(num);
        model.set_id(id);
        model.setClan_id(clan_id);
        return model;
    }


    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        ParcelUtils.writeToParcel(dest, getFromUserId());
        ParcelUtils.writeToParcel(dest, getToUserId());
        ParcelUtils.writeToParcel(dest, getNum());
        ParcelUtils.writeToParcel(dest, get_id());
        ParcelUtils.writeToParcel(dest, getClan_id());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 编码
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Worked case: obtain("u1","u2","","g7",null) encodes as
            // {"fromUserId":"u1","toUserId":"u2","_id":"g7"}. Decoding that gives num and clan_id
            // as null, not "".
            if (!TextUtils.isEmpty(getFromUserId())) {
                jsonObj.put("fromUserId", fromUserId);
            }
            if (!TextUtils.isEmpty(getToUserId())) {
                jsonObj.put("toUserId", toUserId);
            }
            if (!TextUtils.isEmpty(getNum())) {
                jsonObj.put("num", num);
            }
            if (!TextUtils.isEmpty(get_id()))
                jsonObj.put("_id", _id);
            if (!TextUtils.isEmpty(getClan_id())) {
                jsonObj.put("clan_id", clan_id);
            }


            // User info goes under "user" only when it is set, matching the has check in the byte
            // constructor.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            LogUtil.i("SendGiftMsg", "JSONException " + e.getMessage());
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

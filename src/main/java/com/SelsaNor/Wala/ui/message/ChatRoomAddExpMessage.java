/*
 * Carries clan_id, newExp and newLevel strings plus the sender's user info as a RongCloud custom
 * message. It is built through obtain or the three-string constructor. encode and the byte[]
 * constructor turn it into and out of UTF-8 JSON. writeToParcel, CREATOR and the Parcel
 * constructor copy it across Android parcels.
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

/**
 * Registered as TB:AddExp with the counted and persisted flags. The type name must match across
 * clients.
 */
@MessageTag(value = "TB:AddExp", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomAddExpMessage extends MessageContent {
    private String clan_id;
    private String newExp;
    private String newLevel;

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so both are left out. For example,
     * obtain("7", "", "3") encodes to {"clan_id":"7","newLevel":"3"}, and decoding that leaves
     * newExp null rather than empty.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getClan_id()))
                jsonObj.put("clan_id", clan_id);
            if (!TextUtils.isEmpty(getNewExp()))
                jsonObj.put("newExp", newExp);
            if (!TextUtils.isEmpty(getNewLevel()))
                jsonObj.put("newLevel", newLevel);

            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            LogUtil.e("ChatRoomMagicMessage", "JSONException " + e.getMessage());
        }

        // Reaches the final return null only if UTF-8 is unsupported.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Protected, so outside code goes through obtain or the public constructors. User info stays
     * unset until setUserInfo is called.
     */
    protected ChatRoomAddExpMessage() {
        super();
    }

    /**
     * 创建经验增加消息
     *
     * @param clan_id  家族ID
     * @param newExp   新经验值
     * @param newLevel 新等级
     * @return ChatRoomAddExpMessage 实例
     */
    public static ChatRoomAddExpMessage obtain(String clan_id, String newExp, String newLevel) {
        // Gives the same result as the three-string constructor; neither one sets user info.
        ChatRoomAddExpMessage model = new ChatRoomAddExpMessage();
        model.setClan_id(clan_id);
        model.setNewExp(newExp);
        model.setNewLevel(newLevel);
        return model;
    }

    public ChatRoomAddExpMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Keys absent from the JSON leave their fields null. A user entry that is not an object
        // throws; the exception is logged, and fields set before it are kept.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("clan_id"))
                setClan_id(jsonObj.optString("clan_id"));
            if (jsonObj.has("newExp"))
                setNewExp(jsonObj.optString("newExp"));
            if (jsonObj.has("newLevel"))
                setNewLevel(jsonObj.optString("newLevel"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * 给消息赋值。
     *
     * @param in 入参
     */
    public ChatRoomAddExpMessage(Parcel in) {
        setClan_id(ParcelUtils.readFromParcel(in));
        setNewExp(ParcelUtils.readFromParcel(in));
        setNewLevel(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public ChatRoomAddExpMessage(String clan_id, String newExp, String newLevel) {
        setClan_id(clan_id);
        setNewExp(newExp);
        setNewLevel(newLevel);
    }

    public String getClan_id() {
        return clan_id;
    }

    public void setClan_id(String clan_id) {
        this.clan_id = clan_id;
    }

    public String getNewExp() {
        return newExp;
    }

    public void setNewExp(String newExp) {
        this.newExp = newExp;
    }

    public String getNewLevel() {
        return newLevel;
    }

    public void setNewLevel(String newLevel) {
        this.newLevel = newLevel;
    }

    /**
     * Must keep the same order as the Parcel constructor, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getClan_id());
        ParcelUtils.writeToParcel(dest, getNewExp());
        ParcelUtils.writeToParcel(dest, getNewLevel());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChatRoomAddExpMessage> CREATOR = new Parcelable.Creator<ChatRoomAddExpMessage>() {

        @Override
        public ChatRoomAddExpMessage createFromParcel(Parcel source) {
            return new ChatRoomAddExpMessage(source);
        }

        @Override
        public ChatRoomAddExpMessage[] newArray(int size) {
            return new ChatRoomAddExpMessage[size];
        }
    };

    /**
     * Leaves out the user info.
     */
    @Override
    public String toString() {
        return "ChatRoomAddExpMessage{" +
                "clan_id='" + clan_id + '\'' +
                ", newExp='" + newExp + '\'' +
                ", newLevel='" + newLevel + '\'' +
                '}';
    }
}

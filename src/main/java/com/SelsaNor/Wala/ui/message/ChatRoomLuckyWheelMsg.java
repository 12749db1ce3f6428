/*
 * Sends a lucky-wheel notice into a chat room whose only payload is the sender's user info. obtain
 * builds that UserInfo from the global InfoDetail profile: id, nick name and avatar. Encode stores
 * it under a "user" key in UTF-8 JSON, and the byte[] constructor reads it back. The Parcel path
 * carries only the UserInfo as well.
 */
package com.SelsaNor.Wala.ui.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name this class is matched by, and the flags make the message both
 * counted and persisted.
 */
@MessageTag(value = "CR:LuckyWheelRoom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomLuckyWheelMsg extends MessageContent {
    protected ChatRoomLuckyWheelMsg() {
    }

    /**
     * The avatar value is expanded to a full address by LocalUrl.getPicUrl and then parsed into
     * the Uri that UserInfo expects.
     */
    public static ChatRoomLuckyWheelMsg obtain() {
        ChatRoomLuckyWheelMsg msg = new ChatRoomLuckyWheelMsg();
        Uri userPortrailUri = Uri.parse(LocalUrl.getPicUrl(InfoDetail.avatar));
        UserInfo info = new UserInfo(InfoDetail._id, InfoDetail.nick_name, userPortrailUri);
        msg.setUserInfo(info);
        return msg;
    }

    @Override
    public byte[] encode() {
        // With no user info the object stays empty and encodes as "{}".
        JSONObject jsonObject = new JSONObject();

        try {
            if (null != getJSONUserInfo()) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.i("SendGiftMsg", "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads what encode writes: a "user" entry becomes the user info.
     */
    public ChatRoomLuckyWheelMsg(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            LogUtil.i("ChatRoomLuckyWheelMsg", "JSONException " + e.getMessage());
        }
    }

    public static final Parcelable.Creator<ChatRoomLuckyWheelMsg> CREATOR = new Parcelable.Creator<ChatRoomLuckyWheelMsg>() {
        @Override
        public ChatRoomLuckyWheelMsg createFromParcel(Parcel source) {
            return new ChatRoomLuckyWheelMsg(source);
        }

        @Override
        public ChatRoomLuckyWheelMsg[] newArray(int size) {
            return new ChatRoomLuckyWheelMsg[size];
        }
    };

    /**
     * Reads the single UserInfo that writeToParcel writes, so both must change together.
     */
    public ChatRoomLuckyWheelMsg(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }


}

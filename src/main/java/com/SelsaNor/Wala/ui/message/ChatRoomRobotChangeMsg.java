/*
 * Defines a Rong IM chat-room message, under the tag "CR:RobotChangeMsg", that is counted and
 * persisted and whose only content is the sender's UserInfo. encode writes it as a "user" object
 * in UTF-8 JSON and produces an empty object when no user is set. The byte[] constructor reads it
 * back only if that key exists, and the Parcel form holds just that one UserInfo.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "CR:RobotChangeMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomRobotChangeMsg extends MessageContent {


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            // Only the user object is sent, so without UserInfo the payload is "{}".
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            LogUtil.e("ChatRoomGiftMessage", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param data 消息内容的原始数据
     */
    public ChatRoomRobotChangeMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Malformed JSON or a "user" value that is not an object is logged, and UserInfo stays
        // unset.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds one UserInfo, read back by the Parcel constructor, so both sides must
        // change together.
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ChatRoomRobotChangeMsg> CREATOR = new Creator<ChatRoomRobotChangeMsg>() {
        @Override
        public ChatRoomRobotChangeMsg createFromParcel(Parcel source) {
            return new ChatRoomRobotChangeMsg(source);
        }

        @Override
        public ChatRoomRobotChangeMsg[] newArray(int size) {
            return new ChatRoomRobotChangeMsg[size];
        }
    };

    public ChatRoomRobotChangeMsg(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    @Override
    public int describeContents() {
        return 0;
    }
}

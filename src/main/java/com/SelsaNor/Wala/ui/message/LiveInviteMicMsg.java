/*
 * Carries four strings as a Rong IM message content tagged "Live:InviteMicMsg": a user's name, id
 * and head image, and a position, plus optional sender info. encode writes them as UTF-8 JSON with
 * an optional "user" object, and the byte-array constructor reads the same keys back.
 * writeToParcel and the Parcel constructor move the same values across Android components in one
 * fixed order.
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
 * Receivers resolve this class by the tag string, so it must be identical on both ends; the flags
 * make the message stored and counted.
 */
@MessageTag(value = "Live:InviteMicMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveInviteMicMsg extends MessageContent {
    private String userName;
    private String userId;
    private String headImg;
    private String position;

    /**
     * Null or empty fields are omitted. None of the fields has a default, so an omitted field
     * decodes to null: a position of "" is not sent and arrives as null. A JSONException is logged
     * and the partial object is still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getUserName()))
                jsonObj.put("userName", userName);

            if (!TextUtils.isEmpty(getUserId()))
                jsonObj.put("userId", userId);

            if (!TextUtils.isEmpty(getHeadImg()))
                jsonObj.put("headImg", headImg);

            if (!TextUtils.isEmpty(getPosition()))
                jsonObj.put("position", position);

            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Leaves all four fields null until setters run.
     */
    protected LiveInviteMicMsg() {

    }

    /**
     * Rebuilds the message from encode's UTF-8 JSON, setting only the keys that are present;
     * optString converts non-string values, so "position": 3 becomes "3". A JSONException is
     * logged, and fields after the failing key stay unset.
     */
    public LiveInviteMicMsg(byte[] data) {
        LogUtil.i("tag","ChatRoomTxtMsg =data="+data.length);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtil.i("tag","ChatRoomTxtMsg =jsonStr="+jsonStr);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("userName")) {
                setUserName(jsonObj.optString("userName"));
            }

            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }

            if (jsonObj.has("headImg")) {
                setHeadImg(jsonObj.optString("headImg"));
            }

            if (jsonObj.has("position")) {
                setPosition(jsonObj.optString("position"));
            }

            if (jsonObj.has("user")) {
                // parseJsonToUserInfo, inherited from MessageContent, restores the sender info
                // that encode put under "user".
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Required by Parcelable; it hands the parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<LiveInviteMicMsg> CREATOR = new Parcelable.Creator<LiveInviteMicMsg>() {

        @Override
        public LiveInviteMicMsg createFromParcel(Parcel source) {
            return new LiveInviteMicMsg(source);
        }

        @Override
        public LiveInviteMicMsg[] newArray(int size) {
            return new LiveInviteMicMsg[size];
        }
    };

    /**
     * Writes four strings and then the user info; the Parcel constructor must read in this exact
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUserName());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getHeadImg());
        ParcelUtils.writeToParcel(dest, getPosition());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public LiveInviteMicMsg(Parcel in) {
        setUserName(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setHeadImg(ParcelUtils.readFromParcel(in));
        setPosition(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * User info is not included in the text.
     */
    @Override
    public String toString() {
        return "LiveInviteMicMsg{" +
                "userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", headImg='" + headImg + '\'' +
                ", position='" + position + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a PK id and a user id, plus optional sender info, as a Rong IM message content whose
 * wire type is "Live:UserBusy". encode writes the non-empty ids and any user info as UTF-8 JSON,
 * and the byte-array constructor reads back whichever keys are present. writeToParcel and the
 * Parcel constructor copy the same three values in one fixed order.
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
 * The wire type differs from the class name; receivers match on this string alone, so it must not
 * change on one side only.
 */
@MessageTag(value = "Live:UserBusy", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveInvitePKBusyMsg extends MessageContent {
    private String pkId;
    private String userId;

    /**
     * Empty or null ids are omitted, so the receiver sees them as null: a pkId of "" is not sent
     * and decodes to null. A JSONException is logged and the partial object is still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getPkId()))
                jsonObj.put("pkId", pkId);

            if (!TextUtils.isEmpty(getUserId()))
                jsonObj.put("userId", userId);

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

    protected LiveInvitePKBusyMsg() {

    }

    /**
     * Rebuilds the ids from encode's UTF-8 JSON, setting only keys that exist; a numeric "pkId": 7
     * becomes "7" through optString. A JSONException is logged, leaving the remaining fields
     * unset.
     */
    public LiveInvitePKBusyMsg(byte[] data) {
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

            if (jsonObj.has("pkId")) {
                setPkId(jsonObj.optString("pkId"));
            }

            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<LiveInvitePKBusyMsg> CREATOR = new Parcelable.Creator<LiveInvitePKBusyMsg>() {

        @Override
        public LiveInvitePKBusyMsg createFromParcel(Parcel source) {
            return new LiveInvitePKBusyMsg(source);
        }

        @Override
        public LiveInvitePKBusyMsg[] newArray(int size) {
            return new LiveInvitePKBusyMsg[size];
        }
    };

    /**
     * pkId, userId, then user info; the Parcel constructor reads in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getPkId());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public LiveInvitePKBusyMsg(Parcel in) {
        setPkId(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * User info is not included in the text.
     */
    @Override
    public String toString() {
        return "LiveInvitePKBusyMsg{" +
                "pkId='" + pkId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries the launching and accepting user ids and the launching and accepting live ids of a PK,
 * plus optional sender info, as a Rong IM message content tagged "Live:PkBeganMsg". encode
 * serialises the four ids to UTF-8 JSON, skipping empty ones, and the byte-array constructor
 * restores whichever keys arrived. A parallel path through writeToParcel, CREATOR and the Parcel
 * constructor copies the same values in a fixed order, so both paths must list the fields
 * identically.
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
 * The tag string is how the IM library maps an incoming payload back to this class, so sender and
 * receiver must agree on it; the flags make the message stored and counted.
 */
@MessageTag(value = "Live:PkBeganMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveInvitePKBeganMsg extends MessageContent {
    private String launchUserId;
    private String acceptUserId;
    private String launchLiveId;
    private String acceptLiveId;

    /**
     * Only non-empty ids are written, so a receiver cannot tell an empty id from a null one:
     * launchLiveId "" and launchLiveId null both arrive as null. A JSONException is logged and the
     * partial object is still sent.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getLaunchUserId()))
                jsonObj.put("launchUserId", launchUserId);

            if (!TextUtils.isEmpty(getAcceptUserId()))
                jsonObj.put("acceptUserId", acceptUserId);

            if (!TextUtils.isEmpty(getLaunchLiveId()))
                jsonObj.put("launchLiveId", launchLiveId);

            if (!TextUtils.isEmpty(getAcceptLiveId()))
                jsonObj.put("acceptLiveId", acceptLiveId);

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
     * All four ids start null.
     */
    protected LiveInvitePKBeganMsg() {

    }

    /**
     * Parses the UTF-8 JSON from encode and sets each id only if its key exists; optString renders
     * numeric ids as text, so "acceptUserId": 42 becomes "42". A JSONException is logged, leaving
     * the remaining ids null.
     */
    public LiveInvitePKBeganMsg(byte[] data) {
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

            if (jsonObj.has("launchUserId")) {
                setLaunchUserId(jsonObj.optString("launchUserId"));
            }

            if (jsonObj.has("acceptUserId")) {
                setAcceptUserId(jsonObj.optString("acceptUserId"));
            }

            if (jsonObj.has("launchLiveId")) {
                setLaunchLiveId(jsonObj.optString("launchLiveId"));
            }

            if (jsonObj.has("acceptLiveId")) {
                setAcceptLiveId(jsonObj.optString("acceptLiveId"));
            }

            if (jsonObj.has("user")) {
                // Restores the sender info through MessageContent's parseJsonToUserInfo.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Required by Parcelable; each parcel is rebuilt by the Parcel constructor.
     */
    public static final Parcelable.Creator<LiveInvitePKBeganMsg> CREATOR = new Parcelable.Creator<LiveInvitePKBeganMsg>() {

        @Override
        public LiveInvitePKBeganMsg createFromParcel(Parcel source) {
            return new LiveInvitePKBeganMsg(source);
        }

        @Override
        public LiveInvitePKBeganMsg[] newArray(int size) {
            return new LiveInvitePKBeganMsg[size];
        }
    };

    /**
     * Order is launch user, accept user, launch live, accept live, then user info; the Parcel
     * constructor reads in the same order, and swapping two ids would silently exchange their
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLaunchUserId());
        ParcelUtils.writeToParcel(dest, getAcceptUserId());
        ParcelUtils.writeToParcel(dest, getLaunchLiveId());
        ParcelUtils.writeToParcel(dest, getAcceptLiveId());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public LiveInvitePKBeganMsg(Parcel in) {
        setLaunchUserId(ParcelUtils.readFromParcel(in));
        setAcceptUserId(ParcelUtils.readFromParcel(in));
        setLaunchLiveId(ParcelUtils.readFromParcel(in));
        setAcceptLiveId(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getLaunchUserId() {
        return launchUserId;
    }

    public void setLaunchUserId(String launchUserId) {
        this.launchUserId = launchUserId;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getLaunchLiveId() {
        return launchLiveId;
    }

    public void setLaunchLiveId(String launchLiveId) {
        this.launchLiveId = launchLiveId;
    }

    public String getAcceptLiveId() {
        return acceptLiveId;
    }

    public void setAcceptLiveId(String acceptLiveId) {
        this.acceptLiveId = acceptLiveId;
    }

    /**
     * User info is not included in the text.
     */
    @Override
    public String toString() {
        return "LiveInvitePKBeganMsg{" +
                "launchUserId='" + launchUserId + '\'' +
                ", acceptUserId='" + acceptUserId + '\'' +
                ", launchLiveId='" + launchLiveId + '\'' +
                ", acceptLiveId='" + acceptLiveId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

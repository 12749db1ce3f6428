/*
 * Defines a live-room notice message sent through the Rong IM client under the tag Live:notice,
 * carrying notice text, a type string and the sender's user info. obtain builds one for the
 * current user, encode turns it into UTF-8 JSON, and the byte-array constructor reads that JSON
 * back. The Parcel pair moves it between processes in a fixed field order. type starts as new and
 * keeps that value whenever a payload omits it.
 */
package com.SelsaNor.Wala.ui.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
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
 * 通知
 */
@MessageTag(value = "Live:notice", flag = MessageTag.ISCOUNTED)
public class LiveNoticeMsg extends MessageContent {
    /**
     * encode omits an empty type, and the decoder keeps this initializer when the key is missing.
     * So setting type to an empty string or null before sending arrives as new on the receiving
     * side.
     */
    private String noticeInfo, type = "new";

    protected LiveNoticeMsg() {
    }

    public static final Creator<LiveNoticeMsg> CREATOR = new Creator<LiveNoticeMsg>() {

        @Override
        public LiveNoticeMsg createFromParcel(Parcel source) {
            return new LiveNoticeMsg(source);
        }

        @Override
        public LiveNoticeMsg[] newArray(int size) {
            return new LiveNoticeMsg[size];
        }
    };


    /**
     * Reads noticeInfo, type and user info in the order writeToParcel writes them; changing one
     * side alone misaligns the values.
     */
    public LiveNoticeMsg(Parcel in) {
        setNoticeInfo(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    /**
     * Missing keys leave fields unchanged, and a JSONException is only logged. Because user is
     * parsed last, a bad user value still leaves noticeInfo and type set.
     */
    public LiveNoticeMsg(byte[] data) {
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);
        try {


            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has("noticeInfo")) {
                setNoticeInfo(jsonObject.optString("noticeInfo"));
            }
            if (jsonObject.has("type")) {
                setType(jsonObject.optString("type"));
            }

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

    }


    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();


        try {
            if (!TextUtils.isEmpty(getNoticeInfo())) {
                jsonObj.put("noticeInfo", noticeInfo);
            }

            if (!TextUtils.isEmpty(getType())) {
                jsonObj.put("type", type);
            }

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }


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
     * Attaches the current user from InfoDetail as sender only when InfoDetail._id is non-empty;
     * otherwise no user info is set here. The avatar URI is parsed from LocalUrl.getPicUrl before
     * that check, whether or not it ends up used.
     */
    public static LiveNoticeMsg obtain(String noticeInfo, String type) {
        LiveNoticeMsg model = new LiveNoticeMsg();
        Uri uri = Uri.parse(LocalUrl.getPicUrl(InfoDetail.avatar));
        if (!TextUtils.isEmpty(InfoDetail._id)) {
            model.setUserInfo(new UserInfo(InfoDetail._id, InfoDetail.nick_name, uri));
        }

        model.setNoticeInfo(noticeInfo);
        model.setType(type);
        return model;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getNoticeInfo());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(String noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LiveNoticeMsg{" +
                "noticeInfo='" + noticeInfo + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

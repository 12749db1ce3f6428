/*
 * Defines a smaller Rong IM message type, tagged "Live:FollowMsg", that carries a num string and
 * the sender's user info. encode writes both as UTF-8 JSON, and the byte[] constructor reads them
 * back. writeToParcel and the Parcel constructor copy the same two values in the same order.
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

@MessageTag(value = "Live:FollowMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveFollowMsg extends MessageContent {

    /**
     * num is kept as text. encode leaves it out when it is null or empty, and a decoded message
     * without the key leaves it null.
     */
    private String num;
    public static final Creator<LiveFollowMsg> CREATOR = new Creator<LiveFollowMsg>() {
        public LiveFollowMsg createFromParcel(Parcel source) {
            return new LiveFollowMsg(source);
        }

        public LiveFollowMsg[] newArray(int size) {
            return new LiveFollowMsg[size];
        }
    };

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * With num "3" and no user info the output is {"num":"3"}. With num "" and no user info it is
     * {}. A JSONException is only logged, and the bytes built so far are still returned.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(getNum())) {
                jsonObj.put("num", num);
            }
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected LiveFollowMsg() {
    }

    /**
     * A null array throws NullPointerException at the length log. A JSONException is logged, and
     * anything parsed before it stays set. For example, if "user" is not an object, num has
     * already been read but the user info remains unset.
     */
    public LiveFollowMsg(byte[] data) {
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("num")) {
                setNum(jsonObj.optString("num"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * num first, then the user info. The Parcel constructor reads them in this order, and flags is
     * not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getNum());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public LiveFollowMsg(Parcel in) {
        setNum(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Shows only num and leaves out the user info.
     */
    @Override
    public String toString() {
        return "LiveFollowMsg{" +
                "num='" + num + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

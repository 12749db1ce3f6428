/*
 * Defines a Rong IM message content under the tag "SPD:lottery", counted and persisted, holding
 * six text fields plus the base class's user info. The class has no no-arg constructor or factory,
 * so new instances come only from JSON bytes delivered by the IM layer or from a Parcel through
 * CREATOR. encode and writeToParcel are the matching writers for those two forms.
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

@MessageTag(value = "SPD:lottery", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LotteryMessage extends MessageContent {


    /**
     * Every value is kept as text; optString turns a JSON number such as 7 into "7", and none of
     * the six has a default, so an unset field is null.
     */
    private String status;
    private String current_date;
    private String sel_num;
    private String win_num;
    private String reward;
    private String double_num;

    /**
     * Must read in the exact order writeToParcel writes: the six fields in declaration order, then
     * user info; a mismatch shifts every later value.
     */
    public LotteryMessage(Parcel in) {
        setStatus(ParcelUtils.readFromParcel(in));
        setCurrent_date(ParcelUtils.readFromParcel(in));
        setSel_num(ParcelUtils.readFromParcel(in));
        setWin_num(ParcelUtils.readFromParcel(in));
        setReward(ParcelUtils.readFromParcel(in));
        setDouble_num(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * data must be non-null, since it is decoded into a String before parsing. Keys that are
     * absent leave their field null. Unparsable JSON is only logged and leaves all six fields
     * null. A "user" value that is not an object throws after the six fields are already set, so
     * those fields are kept.
     */
    public LotteryMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);


            if (jsonObject.has("status"))
                setStatus(jsonObject.optString("status"));

            if (jsonObject.has("current_date"))
                setCurrent_date(jsonObject.optString("current_date"));

            if (jsonObject.has("sel_num"))
                setSel_num(jsonObject.optString("sel_num"));

            if (jsonObject.has("win_num"))
                setWin_num(jsonObject.optString("win_num"));

            if (jsonObject.has("reward"))
                setReward(jsonObject.optString("reward"));

            if (jsonObject.has("double_num"))
                setDouble_num(jsonObject.optString("double_num"));

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Null or "" fields are omitted, so a reward of "" decodes back as null on the other side; the
     * user object is added only when the base class has user info.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            if (!TextUtils.isEmpty(getStatus()))
                jsonObj.put("status", status);

            if (!TextUtils.isEmpty(getCurrent_date()))
                jsonObj.put("current_date", current_date);

            if (!TextUtils.isEmpty(getSel_num()))
                jsonObj.put("sel_num", sel_num);

            if (!TextUtils.isEmpty(getWin_num()))
                jsonObj.put("win_num", win_num);

            if (!TextUtils.isEmpty(getReward()))
                jsonObj.put("reward", reward);

            if (!TextUtils.isEmpty(getDouble_num()))
                jsonObj.put("double_num", double_num);

            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            // Only logged; the keys added before the failure are still returned as bytes.
            LogUtil.e("ChatRoomMagicMessage", "JSONException " + e.getMessage());
        }
        try {
            // Null is returned only if UTF-8 is unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so the two share the write order
     * defined in writeToParcel.
     */
    public static final Parcelable.Creator<LotteryMessage> CREATOR = new Parcelable.Creator<LotteryMessage>() {

        public LotteryMessage createFromParcel(Parcel source) {
            return new LotteryMessage(source);
        }

        public LotteryMessage[] newArray(int size) {
            return new LotteryMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * User info is written last, after the six fields, matching the reader; flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getStatus());
        ParcelUtils.writeToParcel(dest, getCurrent_date());
        ParcelUtils.writeToParcel(dest, getSel_num());
        ParcelUtils.writeToParcel(dest, getWin_num());
        ParcelUtils.writeToParcel(dest, getReward());
        ParcelUtils.writeToParcel(dest, getDouble_num());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public String getSel_num() {
        return sel_num;
    }

    public void setSel_num(String sel_num) {
        this.sel_num = sel_num;
    }

    public String getWin_num() {
        return win_num;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getDouble_num() {
        return double_num;
    }

    public void setDouble_num(String double_num) {
        this.double_num = double_num;
    }

    /**
     * Prints the six fields only; user info from the base class is not included.
     */
    @Override
    public String toString() {
        return "LotteryMessage{" +
                "status='" + status + '\'' +
                ", current_date='" + current_date + '\'' +
                ", sel_num='" + sel_num + '\'' +
                ", win_num='" + win_num + '\'' +
                ", reward='" + reward + '\'' +
                ", double_num='" + double_num + '\'' +
                '}';
    }
}

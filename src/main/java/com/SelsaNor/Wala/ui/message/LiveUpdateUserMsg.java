/*
 * Carries a live-room audience update through the io.rong IM library under the tag
 * "Live:UserUpdateMsg", flagged to be counted and persisted. The payload is two counts held as
 * strings and up to three ranked users. A sender builds the message with obtain, and encode turns
 * it into a UTF-8 JSON object; a receiver rebuilds it through the byte-array constructor. CREATOR,
 * writeToParcel and the Parcel constructor form a second, positional path that also carries the
 * sender UserInfo, so the two parcel methods must keep one field order.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.bean.live.LiveRankUserBean;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Live:UserUpdateMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveUpdateUserMsg extends MessageContent {
    /**
     * These are the top three ranked users. Any of them may be null, and encode then leaves out
     * that rank's key.
     */
    private LiveRankUserBean rankFirst;
    private LiveRankUserBean rankSecond;
    private LiveRankUserBean rankThird;
    /**
     * Both counts are strings, and encode skips either one when it is null or empty.
     */
    private String userNum;
    private String onlineNum;

    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    @Override
    public byte[] encode() {
        // Builds one flat object with optional keys. For example, userNum "12", onlineNum "" and
        // only rankFirst set give an object with just the keys userNum and rankFirst.
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(getUserNum())) {
                jsonObj.put("userNum", getUserNum());
            }
            if (!TextUtils.isEmpty(getOnlineNum())) {
                jsonObj.put("onlineNum", getOnlineNum());
            }

            // Each rank user becomes a nested object of userId, avatar and nickName. A null member
            // is dropped, because put with a null value removes the key.
            if (getRankFirst() != null) {
                LiveRankUserBean rankFirst = getRankFirst();
                JSONObject liveRankUser = new JSONObject();
                liveRankUser.put("userId", rankFirst.getUserId());
                liveRankUser.put("avatar", rankFirst.getAvatar());
                liveRankUser.put("nickName", rankFirst.getNickName());
                jsonObj.put("rankFirst", liveRankUser);
            }
            if (getRankSecond() != null) {
                LiveRankUserBean rankSecond = getRankSecond();
                JSONObject liveRankUser = new JSONObject();
                liveRankUser.put("userId", rankSecond.getUserId());
                liveRankUser.put("avatar", rankSecond.getAvatar());
                liveRankUser.put("nickName", rankSecond.getNickName());
                jsonObj.put("rankSecond", liveRankUser);
            }
            if (getRankThird() != null) {
                LiveRankUserBean rankThird = getRankThird();
                JSONObject liveRankUser = new JSONObject();
                liveRankUser.put("userId", rankThird.getUserId());
                liveRankUser.put("avatar", rankThird.getAvatar());
                liveRankUser.put("nickName", rankThird.getNickName());
                jsonObj.put("rankThird", liveRankUser);
            }

        } catch (JSONException e) {
            // A failed put stops the remaining keys, but the keys already added are still encoded
            // below.
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the exception branch and the
            // null return after it do not occur in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * obtain builds instances through this constructor, while receivers use the byte-array or
     * Parcel constructor.
     */
    protected LiveUpdateUserMsg() {

    }

    /**
     * Stores each argument as given with no checks, so null or empty values simply drop out at
     * encode time.
     */
    public static LiveUpdateUserMsg obtain(String userNum, String onlineNum, LiveRankUserBean rankFirst, LiveRankUserBean rankSecond, LiveRankUserBean rankThird) {
        LiveUpdateUserMsg model = new LiveUpdateUserMsg();
        model.setUserNum(userNum);
        model.setOnlineNum(onlineNum);
        model.setRankFirst(rankFirst);
        model.setRankSecond(rankSecond);
        model.setRankThird(rankThird);
        return model;
    }

    /**
     * Reverses encode. data must be non-null, because its length is read for the log line.
     */
    public LiveUpdateUserMsg(byte[] data) {
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);
        try {
            // An absent key leaves its field null. optString turns a non-string value into text,
            // so the number 12 is stored as "12".
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("userNum")) {
                setUserNum(jsonObj.optString("userNum"));
            }
            if (jsonObj.has("onlineNum")) {
                setOnlineNum(jsonObj.optString("onlineNum"));
            }

            if (jsonObj.has("rankFirst")) {
                // getJSONObject throws if rankFirst is not an object, and the catch below then
                // skips every later key, leaving rankSecond, rankThird and the user info unset.
                // Inner keys missing from the object come back as empty strings, not null.
                JSONObject liveRankUser = jsonObj.getJSONObject("rankFirst");
                LiveRankUserBean rankFirst = new LiveRankUserBean();
                rankFirst.setUserId(liveRankUser.optString("userId"));
                rankFirst.setAvatar(liveRankUser.optString("avatar"));
                rankFirst.setNickName(liveRankUser.optString("nickName"));
                setRankFirst(rankFirst);
            }

            if (jsonObj.has("rankSecond")) {
                JSONObject liveRankUser = jsonObj.getJSONObject("rankSecond");
                LiveRankUserBean rankSecond = new LiveRankUserBean();
                rankSecond.setUserId(liveRankUser.optString("userId"));
                rankSecond.setAvatar(liveRankUser.optString("avatar"));
                rankSecond.setNickName(liveRankUser.optString("nickName"));
                setRankSecond(rankSecond);

            }

            if (jsonObj.has("rankThird")) {
                JSONObject liveRankUser = jsonObj.getJSONObject("rankThird");
                LiveRankUserBean rankThird = new LiveRankUserBean();
                rankThird.setUserId(liveRankUser.optString("userId"));
                rankThird.setAvatar(liveRankUser.optString("avatar"));
                rankThird.setNickName(liveRankUser.optString("nickName"));
                setRankThird(rankThird);
            }
            // Reads sender info from a "user" key when the payload has one; encode in this class
            // writes no such key.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

    }


    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Creator<LiveUpdateUserMsg> CREATOR = new Creator<LiveUpdateUserMsg>() {

        @Override
        public LiveUpdateUserMsg createFromParcel(Parcel source) {
            return new LiveUpdateUserMsg(source);
        }

        @Override
        public LiveUpdateUserMsg[] newArray(int size) {
            return new LiveUpdateUserMsg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order of the Parcel constructor: userNum, onlineNum, the
        // three ranks, then UserInfo. Adding or moving a field on one side only shifts every later
        // read.
        ParcelUtils.writeToParcel(dest, getUserNum());
        ParcelUtils.writeToParcel(dest, getOnlineNum());
        ParcelUtils.writeToParcel(dest, getRankFirst());
        ParcelUtils.writeToParcel(dest, getRankSecond());
        ParcelUtils.writeToParcel(dest, getRankThird());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public LiveUpdateUserMsg(Parcel in) {
        setUserNum(ParcelUtils.readFromParcel(in));
        setOnlineNum(ParcelUtils.readFromParcel(in));
        setRankFirst(ParcelUtils.readFromParcel(in, LiveRankUserBean.class));
        setRankSecond(ParcelUtils.readFromParcel(in, LiveRankUserBean.class));
        setRankThird(ParcelUtils.readFromParcel(in, LiveRankUserBean.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public LiveRankUserBean getRankFirst() {
        return rankFirst;
    }

    public void setRankFirst(LiveRankUserBean rankFirst) {
        this.rankFirst = rankFirst;
    }

    public LiveRankUserBean getRankSecond() {
        return rankSecond;
    }

    public void setRankSecond(LiveRankUserBean rankSecond) {
        this.rankSecond = rankSecond;
    }

    public LiveRankUserBean getRankThird() {
        return rankThird;
    }

    public void setRankThird(LiveRankUserBean rankThird) {
        this.rankThird = rankThird;
    }

    @Override
    public String toString() {
        // Omits UserInfo.
        return "LiveUpdateUserMsg{" +
                "rankFirst=" + rankFirst +
                ", rankSecond=" + rankSecond +
                ", rankThird=" + rankThird +
                ", userNum='" + userNum + '\'' +
                ", onlineNum='" + onlineNum + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

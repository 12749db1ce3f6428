/*
 * Carries an image message for a live room as a Rong IM message content, together with the
 * sender's display attributes: age, gender, levels, badges, headwear and a custom label. Outgoing
 * messages are built by obtain, turned into UTF-8 JSON by encode, and rebuilt on the receiving
 * side by the byte-array constructor. The same fields also travel between Android components
 * through writeToParcel and the Parcel constructor, reached via CREATOR. Both pairs must stay
 * symmetric: JSON keys written in encode must match those read back, and the parcel read order
 * must match the write order.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.DiyLebal;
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
 * The tag value is the type name the IM library uses to pick this class for an incoming message,
 * so sender and receiver must use the same string; the flags make the message stored and counted.
 */
@MessageTag(value = "Live:ImageMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveImageMsg extends MessageContent {
    private String imageUrl;
    private String age;
    private String gender;
    private String userLevel;
    /**
     * Fields with declared defaults keep them when encode skipped them as empty and the receiver
     * finds no key; imageUrl, age, gender, userLevel and medal stay null in that case.
     */
    private String noble = "";
    private String medal;
    private String isVip = "false";
    private String specialNum = "";
    private String wealthLevel = "";
    private String headwearWebp = "";
    private DiyLebal diyLabel;

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, which must
     * read in writeToParcel's order.
     */
    public static final Parcelable.Creator<LiveImageMsg> CREATOR = new Parcelable.Creator<LiveImageMsg>() {

        @Override
        public LiveImageMsg createFromParcel(Parcel source) {
            return new LiveImageMsg(source);
        }

        @Override
        public LiveImageMsg[] newArray(int size) {
            return new LiveImageMsg[size];
        }
    };

    /**
     * Leaves every field at its declared default until setters run, as obtain does.
     */
    protected LiveImageMsg() {

    }

    /**
     * Reads twelve values in exactly the order writeToParcel writes them: ten strings with
     * headwearWebp second rather than in declaration order, then the label and user info as
     * objects. Adding or reordering a value on only one side shifts every later read.
     */
    public LiveImageMsg(Parcel in) {
        setImageUrl(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setUserLevel(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setSpecialNum(ParcelUtils.readFromParcel(in));
        setWealthLevel(ParcelUtils.readFromParcel(in));
        setDiyLabel(ParcelUtils.readFromParcel(in, DiyLebal.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Decodes the payload that encode produced on the sending side. Each key is applied only when
     * present, so an absent key leaves the field default. A JSONException ends parsing at that
     * point and is only logged; fields already set keep their values and the message is still
     * built.
     */
    public LiveImageMsg(byte[] data) {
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
            if (jsonObj.has("imageUrl")) {
                setImageUrl(jsonObj.optString("imageUrl"));
            }
            if (jsonObj.has("headwearWebp")) {
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }
            // optString turns a non-string value into text, so "age": 25 arrives as "25".
            if (jsonObj.has("age")) {
                setAge(jsonObj.optString("age"));
            }
            if (jsonObj.has("gender")) {
                setGender(jsonObj.optString("gender"));
            }
            if (jsonObj.has("userLevel")) {
                setUserLevel(jsonObj.optString("userLevel"));
            }
            if (jsonObj.has("noble")) {
                setNoble(jsonObj.optString("noble", ""));
            }
            if (jsonObj.has("medal")) {
                setMedal(jsonObj.optString("medal"));
            }
            if (jsonObj.has("isVip")) {
                setIsVip(jsonObj.optString("isVip"));
            }
            if (jsonObj.has("specialNum")) {
                setSpecialNum(jsonObj.optString("specialNum"));
            }
            if (jsonObj.has("wealthLevel")) {
                setWealthLevel(jsonObj.optString("wealthLevel"));
            }
            // Label keys may be absent when the sender's value was null; those stay null.
            if (jsonObj.has("diyLabel")) {
                // getJSONObject throws if diyLabel is not an object, which skips the rest of the
                // parse, including user info.
                JSONObject diyLabelJson = jsonObj.getJSONObject("diyLabel");

                DiyLebal diyLabel = new DiyLebal();
                diyLabel.setArUrl(diyLabelJson.optString("arUrl", null));
                diyLabel.setEnUrl(diyLabelJson.optString("enUrl", null));
                diyLabel.setZhUrl(diyLabelJson.optString("zhUrl", null));
                diyLabel.setLabelType(diyLabelJson.optString("labelType", null));

                setDiyLabel(diyLabel);
            }
            if (jsonObj.has("user")) {
                // parseJsonToUserInfo, inherited from MessageContent, rebuilds the sender info
                // that encode wrote under "user".
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Builds a flat JSON object and returns its UTF-8 bytes. Null or empty strings are left out,
     * so the receiver sees no key and keeps its own default: an isVip of "" is not sent and
     * decodes as "false". A JSONException is logged and the partly filled object is still sent.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getImageUrl()))
                jsonObj.put("imageUrl", getImageUrl());

            if (!TextUtils.isEmpty(getHeadwearWebp()))
                jsonObj.put("headwearWebp", getHeadwearWebp());

            if (!TextUtils.isEmpty(getAge()))
                jsonObj.put("age", getAge());

            if (!TextUtils.isEmpty(getGender()))
                jsonObj.put("gender", gender);

            if (!TextUtils.isEmpty(getUserLevel()))
                jsonObj.put("userLevel", userLevel);

            if (!TextUtils.isEmpty(getNoble()))
                jsonObj.put("noble", noble);

            if (!TextUtils.isEmpty(getMedal()))
                jsonObj.put("medal", medal);

            if (!TextUtils.isEmpty(getIsVip()))
                jsonObj.put("isVip", isVip);

            if (!TextUtils.isEmpty(getSpecialNum()))
                jsonObj.put("specialNum", specialNum);

            if (!TextUtils.isEmpty(getWealthLevel()))
                jsonObj.put("wealthLevel", wealthLevel);

            // The label becomes a nested object mirroring the constructor's diyLabel branch; it is
            // sent whenever the label exists, even if all four of its values are null.
            if (getDiyLabel() != null) {
                DiyLebal diyLabel = getDiyLabel();
                JSONObject diyLabelJson = new JSONObject();

                // On Android, JSONObject.put with a null value removes the key, so null label
                // values never appear in the payload and the nested object can be empty.
                diyLabelJson.put("arUrl", diyLabel.getArUrl());
                diyLabelJson.put("enUrl", diyLabel.getEnUrl());
                diyLabelJson.put("zhUrl", diyLabel.getZhUrl());
                diyLabelJson.put("labelType", diyLabel.getLabelType());

                jsonObj.put("diyLabel", diyLabelJson);

                LogUtil.i("DiyLebal==", diyLabel.toString());
            }


            // When getJSONUserInfo returns null, no "user" key is written and the receiver leaves
            // its user info unset.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte-array constructor decodes with; Java guarantees
            // that charset, so the null return below is not reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an outgoing message from the caller's values. User info is not set here, so encode
     * writes "user" only if it is set elsewhere first.
     */
    public static LiveImageMsg obtain(String imageUrl, String age, String gender, String userLevel, String noble, String medal, String specialNum, String wealthLevel, String headwearWebp, DiyLebal diyLabel) {
        LiveImageMsg liveImageMsg = new LiveImageMsg();
        liveImageMsg.setImageUrl(imageUrl);
        liveImageMsg.setHeadwearWebp(headwearWebp);
        liveImageMsg.setAge(age);
        liveImageMsg.setGender(gender);
        liveImageMsg.setUserLevel(userLevel);
        liveImageMsg.setNoble(noble);
        liveImageMsg.setMedal(medal);
        // isVip is not a parameter; it is taken from the static InfoDetail.is_vip at the moment
        // obtain runs.
        liveImageMsg.setIsVip(String.valueOf(InfoDetail.is_vip));
        liveImageMsg.setSpecialNum(specialNum);
        liveImageMsg.setWealthLevel(wealthLevel);
        liveImageMsg.setDiyLabel(diyLabel);

        return liveImageMsg;
    }

    /**
     * Writes the same twelve values in the order the Parcel constructor reads them, so the two
     * methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getImageUrl());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getAge());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getUserLevel());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getMedal());
        ParcelUtils.writeToParcel(dest, getIsVip());
        ParcelUtils.writeToParcel(dest, getSpecialNum());
        ParcelUtils.writeToParcel(dest, getWealthLevel());
        ParcelUtils.writeToParcel(dest, getDiyLabel());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public DiyLebal getDiyLabel() {
        return diyLabel;
    }

    public void setDiyLabel(DiyLebal diyLabel) {
        this.diyLabel = diyLabel;
    }

    /**
     * User info is not included in the text.
     */
    @Override
    public String toString() {
        return "LiveImageMsg{" +
                "imageUrl='" + imageUrl + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", noble='" + noble + '\'' +
                ", medal='" + medal + '\'' +
                ", isVip='" + isVip + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", diyLabel=" + diyLabel +
                '}';
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

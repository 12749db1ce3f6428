/*
 * Defines a chat-room custom message that carries an emoji sent in a live room along with the
 * sender's profile badges. Outgoing messages are built by obtain and serialised by encode into
 * UTF-8 JSON. Incoming bytes are parsed back by the byte[] constructor. The Parcel constructor and
 * writeToParcel move an instance between components, and they must read and write the same fields
 * in the same order. Empty string fields are left out of the JSON, and keys missing on decode
 * leave the field at its declared default.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.DiyLebal;
import com.SelsaNor.Wala.domain.Fans;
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
 * The tag value is the type name that sender and receiver must share for this class to be chosen
 * on decode; the flags ask the messaging SDK to store the message and count it as unread.
 */
@MessageTag(value = "Live:EmojiBoardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveEmojiBoardMsg extends MessageContent {

    /**
     * 表情
     */
    private String emoji;
    /**
     * 年龄
     */
    private String age;
    /**
     * 性别
     */
    private String gender;
    //龙魂等级
    private String userLevel;
    // 贵族
    private String noble = "";
    private String medal;
    //true:false
    // 是否vip
    private String isVip = "false";
    // 特殊靓号
    private String specialNum = "";
    /**
     * 财富等级
     */
    private String wealthLevel = "";
    // 头饰地址
    private String headwearWebp = "";
    /**
     * 粉丝等级
     */
    private Fans fans;
    /**
     * DIY标签地址
     */
    private DiyLebal diyLabel;
    /**
     * 是否管理员  "true" : "false"
     */
    private String isAdmin = "false";

    /**
     * Used by obtain; every field keeps its declared default until a setter runs, so emoji, age,
     * gender, userLevel and medal start as null while noble, specialNum, wealthLevel and
     * headwearWebp start as "".
     */
    protected LiveEmojiBoardMsg() {
    }

    /**
     * Reads fourteen values in exactly the order writeToParcel writes them: eleven strings, then
     * Fans, DiyLebal and UserInfo. Adding, removing or reordering a field on one side only shifts
     * every later read onto the wrong value.
     */
    public LiveEmojiBoardMsg(Parcel in) {
        setEmoji(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setUserLevel(ParcelUtils.readFromParcel(in));//龙魂等级
        setNoble(ParcelUtils.readFromParcel(in));//贵族
        setMedal(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));//是否vip
        setSpecialNum(ParcelUtils.readFromParcel(in));//特殊靓号
        setWealthLevel(ParcelUtils.readFromParcel(in));//财富等级
        setIsAdmin(ParcelUtils.readFromParcel(in));
        setFans(ParcelUtils.readFromParcel(in, Fans.class));
        setDiyLabel(ParcelUtils.readFromParcel(in, DiyLebal.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    public Fans getFans() {
        return fans;
    }

    public void setFans(Fans fans) {
        this.fans = fans;
    }

    /**
     * Decodes the JSON produced by encode; data must not be null, because data.length is read for
     * logging before anything else.
     */
    public LiveEmojiBoardMsg(byte[] data) {
        String jsonStr = null;
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);
        // A JSONException stops parsing at the failing key, so fields set before it keep their
        // parsed values and all later fields keep their defaults. For example, a "fans" value that
        // is not an object leaves diyLabel and the user info unset.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each has() guard keeps the field default when a key is absent. Because encode drops
            // empty strings, a sent noble of "" arrives with no noble key and stays "" here.
            if (jsonObj.has("emoji"))
                setEmoji(jsonObj.optString("emoji"));
            if (jsonObj.has("headwearWebp"))
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            if (jsonObj.has("age"))
                setAge(jsonObj.optString("age"));
            if (jsonObj.has("gender"))
                setGender(jsonObj.optString("gender"));//性别
            if (jsonObj.has("userLevel"))
                setUserLevel(jsonObj.optString("userLevel"));//龙魂等级
            if (jsonObj.has("noble"))
                setNoble(jsonObj.optString("noble", ""));//贵族
            if (jsonObj.has("medal"))
                setMedal(jsonObj.optString("medal"));
            if (jsonObj.has("isVip"))
                setIsVip(jsonObj.optString("isVip"));//是否Vip
            if (jsonObj.has("specialNum"))
                setSpecialNum(jsonObj.optString("specialNum"));//特殊靓号
            if (jsonObj.has("wealthLevel"))
                setWealthLevel(jsonObj.optString("wealthLevel"));//财富等级
            if (jsonObj.has("isAdmin"))
                setIsAdmin(jsonObj.optString("isAdmin"));
            // fansName and fansLevel may be missing, since encode omits null values. A missing
            // one is left null.
            if (jsonObj.has("fans")) {
                JSONObject fans = jsonObj.getJSONObject("fans");
                Fans f = new Fans();
                f.setFansName(fans.optString("fansName", null));
                f.setFansLevel(fans.optString("fansLevel", null));
                setFans(f);
            }
            // Label keys may be missing in the same way; a missing one is left null.
            if (jsonObj.has("diyLabel")) {
                JSONObject lj = jsonObj.getJSONObject("diyLabel");
                DiyLebal l = new DiyLebal();
                l.setArUrl(lj.optString("arUrl", null));
                l.setEnUrl(lj.optString("enUrl", null));
                l.setZhUrl(lj.optString("zhUrl", null));
                l.setLabelType(lj.optString("labelType", null));
                setDiyLabel(l);
            }
            // The sender's user info is rebuilt by the MessageContent helper from the nested
            // "user" object that encode writes through getJSONUserInfo.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }


    /**
     * Builds a flat JSON object with two nested objects for fans and diyLabel, then returns its
     * UTF-8 bytes. A JSONException part way still returns the keys that were already put.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" alike, so neither is sent. For example, isVip
            // "false" is written, while noble "" and emoji null are not.
            if (!TextUtils.isEmpty(getEmoji())) {
                jsonObj.put("emoji", getEmoji());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }
            if (!TextUtils.isEmpty(getAge())) {
                jsonObj.put("age", getAge());
            }
            if (!TextUtils.isEmpty(getGender())) {
                jsonObj.put("gender", gender);
            }//性别
            if (!TextUtils.isEmpty(getUserLevel())) {
                jsonObj.put("userLevel", userLevel);
            }
            if (!TextUtils.isEmpty(getNoble())) {
                jsonObj.put("noble", noble);
            }
            if (!TextUtils.isEmpty(getMedal())) {
                jsonObj.put("medal", medal);
            }
            if (!TextUtils.isEmpty(getIsVip())) {
                jsonObj.put("isVip", isVip);
            }
            if (!TextUtils.isEmpty(getSpecialNum())) {
                jsonObj.put("specialNum", specialNum);
            }
            if (!TextUtils.isEmpty(getWealthLevel())) {
                jsonObj.put("wealthLevel", wealthLevel);
            }
            if (!TextUtils.isEmpty(getIsAdmin())) {
                jsonObj.put("isAdmin", isAdmin); // 是否是管理员
            }
            // Fan name and level are nested under "fans". org.json's put with a null value removes
            // the key, so a null name or level is simply absent, which the decoder handles by
            // leaving it null.
            if (getFans() != null) {
                Fans f = getFans();
                JSONObject fans = new JSONObject();
                fans.put("fansName", f.getFansName());
                fans.put("fansLevel", f.getFansLevel());
                jsonObj.put("fans", fans);  // 设置粉丝牌
                LogUtil.i("LiveFansTxtMsg==", f.toString());
            }
            if (getDiyLabel() != null) {
                DiyLebal l = getDiyLabel();
                JSONObject label = new JSONObject();
                label.put("arUrl", l.getArUrl());
                label.put("enUrl", l.getEnUrl());
                label.put("zhUrl", l.getZhUrl());
                label.put("labelType", l.getLabelType());
                jsonObj.put("diyLabel", label);  // 设置 DIY 标签
                LogUtil.i("DiyLebal==", l.toString());
            }

            // putOpt skips a null value, so the outer null check only avoids writing nothing; with
            // no user info set, the "user" key is absent and decode leaves the user info unset.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
        // Null is returned only when UTF-8 encoding is unavailable.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an outgoing message from the caller's values. The VIP flag does not come from a
     * parameter: it is read from the static InfoDetail.is_vip. User info is not set here. Passing
     * null for noble, specialNum or wealthLevel replaces their "" defaults with null, which encode
     * skips in the same way.
     */
    public static LiveEmojiBoardMsg obtain(String msg, String age, String gender, String userLevel,
                                           String noble, String medal, String specialNum, String wealthLevel,
                                           Fans fans, String headwearWebp, DiyLebal diyLabel, String isAdmin) {

        LiveEmojiBoardMsg model = new LiveEmojiBoardMsg();
        model.setEmoji(msg);
        model.setAge(age);
        model.setGender(gender);
        model.setUserLevel(userLevel);
        model.setNoble(noble);//贵族
        model.setMedal(medal);
        // String.valueOf turns the boolean into "true" or "false", matching the text form that
        // isVip holds.
        model.setIsVip(String.valueOf(InfoDetail.is_vip));//是否Vip
        model.setSpecialNum(specialNum);
        model.setWealthLevel(wealthLevel);
        model.setFans(fans);
        model.setHeadwearWebp(headwearWebp);
        model.setDiyLabel(diyLabel);
        model.setIsAdmin(isAdmin);
        return model;
    }

    /**
     * The Android Parcelable entry point; createFromParcel delegates to the Parcel constructor, so
     * the field order there is the one that counts.
     */
    public static final Parcelable.Creator<LiveEmojiBoardMsg> CREATOR = new Parcelable.Creator<LiveEmojiBoardMsg>() {

        @Override
        public LiveEmojiBoardMsg createFromParcel(Parcel source) {
            return new LiveEmojiBoardMsg(source);
        }

        @Override
        public LiveEmojiBoardMsg[] newArray(int size) {
            return new LiveEmojiBoardMsg[size];
        }
    };

    /**
     * The write order here is the contract the Parcel constructor reads back: emoji, headwearWebp,
     * age, gender, userLevel, noble, medal, isVip, specialNum, wealthLevel, isAdmin, then fans,
     * diyLabel and user info.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getEmoji());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getAge());
        ParcelUtils.writeToParcel(dest, getGender());//性别
        ParcelUtils.writeToParcel(dest, getUserLevel());//龙魂等级
        ParcelUtils.writeToParcel(dest, getNoble());//贵族
        ParcelUtils.writeToParcel(dest, getMedal());
        ParcelUtils.writeToParcel(dest, getIsVip());//是否Vip
        ParcelUtils.writeToParcel(dest, getSpecialNum());//特殊靓号
        ParcelUtils.writeToParcel(dest, getWealthLevel());//财富等级
        ParcelUtils.writeToParcel(dest, getIsAdmin());//是否管理员
        ParcelUtils.writeToParcel(dest, getFans());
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

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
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

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    /**
     * Returns 0 because the parcel carries only strings and parcelable objects, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Lists every field except the user info held by MessageContent, so logs of this string do not
     * show the sender's identity.
     */
    @Override
    public String toString() {
        return "LiveEmojiBoardMsg{" +
                "emoji='" + emoji + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", noble='" + noble + '\'' +
                ", medal='" + medal + '\'' +
                ", isVip='" + isVip + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", fans=" + fans +
                ", diyLabel=" + diyLabel +
                ", isAdmin='" + isAdmin + '\'' +
                '}';
    }
}

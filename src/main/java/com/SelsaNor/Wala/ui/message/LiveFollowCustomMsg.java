/*
 * Defines a Rong IM chat message that carries a follow notice's text in three languages along with
 * the sender's profile details: age, gender, levels, noble, medal, VIP flag, special number, name,
 * room, headwear and custom label. obtain builds an outgoing instance. encode turns it into UTF-8
 * JSON bytes, and the byte[] constructor rebuilds it from those bytes on receipt. writeToParcel
 * and the Parcel constructor move it between Android components and must keep the same
 * fourteen-value order. encode writes only non-empty strings and non-null objects, so an empty
 * field decodes back to its declared default.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.DiyLebal;
import com.SelsaNor.Wala.domain.FansContent;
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
 * The tag value is the type name that Rong matches against incoming messages to pick this class,
 * so sender and receiver must use the same string. It differs from the plain follow message's
 * "Live:FollowMsg". The flags mark the message as counted and persisted.
 */
@MessageTag(value = "Live:FollowMsgCustom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveFollowCustomMsg extends MessageContent {

    /**
     * Localized notice text with zh, en and ar variants, encoded as a nested JSON object rather
     * than a plain string.
     */
    private FansContent content;
    /**
     * 年龄
     */
    private String age;
    /**
     * id is not written by encode or writeToParcel and not read by either constructor. It only
     * lives in this object, and toString is the only place it shows up besides its accessors.
     */
    private String id;
    /**
     * 性别
     */
    private String gender;
    /**
     * 用户等级
     */
    private String userLevel;
    /**
     * 贵族信息
     */
    private String noble = "";
    /**
     * 勋章
     */
    private String medal;
    /**
     * 是否vip
     */
    private String isVip = "false";
    /**
     * 特殊号
     */
    private String specialNum = "";
    /**
     * 用户名
     */
    private String name;
    /**
     * Fields with an empty-text default are treated by encode as absent. A decoded message that
     * lacks their keys keeps that default, while age, gender, name, roomId and the others without
     * one stay null. isVip instead defaults to "false", which is non-empty and so is always sent.
     */
    private String roomId;
    /**
     * 财富等级
     */
    private String wealthLevel = "";
    /**
     * 头饰图片
     */
    private String headwearWebp = "";
    /**
     * 自定义标签
     */
    private DiyLebal diyLabel;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     * createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Creator<LiveFollowCustomMsg> CREATOR = new Creator<LiveFollowCustomMsg>() {
        public LiveFollowCustomMsg createFromParcel(Parcel source) {
            return new LiveFollowCustomMsg(source);
        }

        public LiveFollowCustomMsg[] newArray(int size) {
            return new LiveFollowCustomMsg[size];
        }
    };

    /**
     * Used by obtain. It leaves every field at its declared default and does not set the user
     * info.
     */
    protected LiveFollowCustomMsg() {
    }

    /**
     * Decodes the bytes produced by encode. A null array throws NullPointerException at the length
     * log before any parsing.
     */
    public LiveFollowCustomMsg(byte[] data) {
        LogUtil.i("tag", "LiveFollowCustomMsg =data=" + data.length);
        String jsonStr = null;
        try {
            // Java requires every platform to support UTF-8, so the catch below is not reached in
            // practice.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);
        // A JSONException stops parsing at the first bad key but is only logged. Fields set before
        // it remain, and later ones keep their defaults. For example, if "content" holds text
        // instead of an object, getJSONObject throws and nothing else is read.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // encode drops any of zh, en and ar whose value is null; a missing one is left null.
            if (jsonObj.has("content")) {
                JSONObject json = jsonObj.getJSONObject("content");
                FansContent fansContent = new FansContent();
                fansContent.setZh(json.optString("zh", null));
                fansContent.setEn(json.optString("en", null));
                fansContent.setAr(json.optString("ar", null));
                setContent(fansContent);
            }

            // Each key is read only when present. A payload without "isVip" therefore keeps
            // "false", and one without "noble" keeps "".
            if (jsonObj.has("age")) {
                setAge(jsonObj.optString("age"));
            }
            if (jsonObj.has("headwearWebp")) {
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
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
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("roomId")) {
                setRoomId(jsonObj.optString("roomId"));
            }
            if (jsonObj.has("wealthLevel")) {
                setWealthLevel(jsonObj.optString("wealthLevel"));
            }
            // Same rule as "content": a missing label key is left null.
            if (jsonObj.has("diyLabel")) {
                JSONObject json = jsonObj.getJSONObject("diyLabel");
                DiyLebal diyLebal = new DiyLebal();
                diyLebal.setArUrl(json.optString("arUrl", null));
                diyLebal.setEnUrl(json.optString("enUrl", null));
                diyLebal.setZhUrl(json.optString("zhUrl", null));
                diyLebal.setLabelType(json.optString("labelType", null));
                setDiyLabel(diyLebal);
            }


            // The sender's user info is nested under "user" and is rebuilt by the MessageContent
            // helper, the counterpart of getJSONUserInfo in encode.
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Builds the JSON payload from the current fields and returns its UTF-8 bytes. A JSONException
     * is logged, and whatever was put before it is still returned.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // A non-null content is always written, even when all three languages are null. The
            // result is "content":{}, which decodes to a FansContent with every language null.
            if (getContent() != null) {
                FansContent fansContent = getContent();
                JSONObject json = new JSONObject();
                json.put("zh", fansContent.getZh());
                json.put("ar", fansContent.getAr());
                json.put("en", fansContent.getEn());
                jsonObj.put("content", json);
                LogUtil.i("LiveFansTxtMsg==", fansContent.toString());
            }
            // TextUtils.isEmpty treats null and "" alike. A message with name "A", isVip "false"
            // and every other string null or empty writes only the name and isVip keys.
            if (!TextUtils.isEmpty(getAge())) {
                jsonObj.put("age", getAge());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }
            if (!TextUtils.isEmpty(getGender())) {
                jsonObj.put("gender", gender);
            }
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
            if (!TextUtils.isEmpty(getName())) {
                jsonObj.put("name", name);
            }
            if (!TextUtils.isEmpty(getRoomId())) {
                jsonObj.put("roomId", roomId);
            }
            if (!TextUtils.isEmpty(getWealthLevel())) {
                jsonObj.put("wealthLevel", wealthLevel);
            }
            // Like content, a non-null label is sent as a nested object even if every URL and the
            // type are null.
            if (getDiyLabel() != null) {
                DiyLebal diyLebal = getDiyLabel();
                JSONObject json = new JSONObject();
                json.put("arUrl", diyLebal.getArUrl());
                json.put("enUrl", diyLebal.getEnUrl());
                json.put("zhUrl", diyLebal.getZhUrl());
                json.put("labelType", diyLebal.getLabelType());
                jsonObj.put("diyLabel", json);
                LogUtil.i("DiyLebal==", diyLebal.toString());
            }

            // getJSONUserInfo yields null when no user info is set. The "user" key is then left
            // out, and the decoder leaves the user info unset.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            // As in the constructor, UTF-8 is always available, so the null return is not reached
            // in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 创建消息实例
     */
    public static LiveFollowCustomMsg obtain(FansContent content,
                                             String age,
                                             String gender,
                                             String userLevel,
                                             String noble,
                                             String medal,
                                             String specialNum,
                                             String name,
                                             String roomId,
                                             String wealthLevel,
                                             String headwearWebp,
                                             DiyLebal diyLebal) {
        // Goes through the protected constructor and then sets each field. The user info is not
        // set here, so encode sends no "user" key unless the caller sets it afterwards.
        LiveFollowCustomMsg entity = new LiveFollowCustomMsg();
        entity.setContent(content);
        entity.setAge(age);
        entity.setGender(gender);
        entity.setUserLevel(userLevel);
        entity.setNoble(noble);
        entity.setMedal(medal);
        // isVip is not a parameter. It is read from the static InfoDetail.is_vip at the moment of
        // the call and turned into text with String.valueOf.
        entity.setIsVip(String.valueOf(InfoDetail.is_vip));
        entity.setSpecialNum(specialNum);
        entity.setName(name);
        entity.setRoomId(roomId);
        entity.setWealthLevel(wealthLevel);
        entity.setHeadwearWebp(headwearWebp);
        entity.setDiyLabel(diyLebal);
        return entity;
    }

    /**
     * Writes fourteen values in a fixed order: content, age, headwear, gender, user level, noble,
     * medal, isVip, special number, name, room, wealth level, label and user info. The Parcel
     * constructor reads them back by position, so adding, removing or reordering one here without
     * the same change there shifts every later value. flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getContent());
        ParcelUtils.writeToParcel(dest, this.getAge());
        ParcelUtils.writeToParcel(dest, this.getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, this.getGender());
        ParcelUtils.writeToParcel(dest, this.getUserLevel());
        ParcelUtils.writeToParcel(dest, this.getNoble());
        ParcelUtils.writeToParcel(dest, this.getMedal());
        ParcelUtils.writeToParcel(dest, this.getIsVip());
        ParcelUtils.writeToParcel(dest, this.getSpecialNum());
        ParcelUtils.writeToParcel(dest, this.getName());
        ParcelUtils.writeToParcel(dest, this.getRoomId());
        ParcelUtils.writeToParcel(dest, this.getWealthLevel());
        ParcelUtils.writeToParcel(dest, this.getDiyLabel());
        // The user info goes last, matching the last read in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. The two object fields and
     * the user info are read with their classes so ParcelUtils can rebuild them.
     */
    public LiveFollowCustomMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, FansContent.class));
        setAge(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setUserLevel(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setSpecialNum(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setRoomId(ParcelUtils.readFromParcel(in));
        setWealthLevel(ParcelUtils.readFromParcel(in));
        setDiyLabel(ParcelUtils.readFromParcel(in, DiyLebal.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public FansContent getContent() {
        return content;
    }

    public void setContent(FansContent content) {
        this.content = content;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * id has no other source than this setter, since neither decoding path fills it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * For logging only. It lists every field including id, but leaves out the user info.
     */
    @Override
    public String toString() {
        return "LiveFollowCustomMsg{" +
                "content=" + content +
                ", age='" + age + '\'' +
                ", id='" + id + '\'' +
                ", gender='" + gender + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", noble='" + noble + '\'' +
                ", medal='" + medal + '\'' +
                ", isVip='" + isVip + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", name='" + name + '\'' +
                ", roomId='" + roomId + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", diyLabel=" + diyLabel +
                '}';
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

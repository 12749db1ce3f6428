/*
 * Defines the "Live:TextMsg" live-chat text message for the io.rong MessageContent API, tagged as
 * counted and persisted. It carries the text plus sender decorations: level, noble, VIP and admin
 * flags, fans badge, custom label, chat bubble and mentioned users. It has three forms that must
 * stay in step: JSON bytes (encode and the byte[] constructor), an Android Parcel (writeToParcel
 * and the Parcel constructor through CREATOR), and the obtain factory for outgoing messages.
 * obtain takes the VIP flag and bubble from static InfoDetail state rather than from its
 * arguments.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.Bubble;
import com.SelsaNor.Wala.domain.DiyLebal;
import com.SelsaNor.Wala.domain.Fans;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.Mentioned;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播文字消息体
 */
@MessageTag(value = "Live:TextMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveTxtMsg extends MessageContent {
    /**
     * These defaults are in place before any constructor body runs. The byte[] constructor only
     * overwrites keys present in the JSON, so a missing "noble" stays "" and a missing "isVip"
     * stays "false". The Parcel constructor overwrites every field with whatever was written,
     * including null.
     */
    private String noble = "";
    /**
     * Boolean kept as text; obtain stores InfoDetail.is_vip + "", so true becomes "true". Because
     * "false" is non-empty, encode always writes this key unless it was set to null or "".
     */
    private String isVip = "false";
    private String specialNum = "";
    private String wealthLevel = "";
    private String userLevel;
    private String headwearWebp = "";
    /**
     * Defaults to the text "false". Like isVip, encode writes it whenever it is non-empty.
     */
    private String textColor="false";
    private String lucky_number="";
    /**
     * Filled by obtain from a boolean, so it holds "true" or "false" unless it is decoded from
     * JSON or a Parcel.
     */
    private String isAdmin ="false";
    private String content;
    private String age;
    private String gender;
    private String medal;
    /**
     * Fans, diyLabel and bubble stay null when absent; encode then omits the whole nested object.
     */
    private Fans fans;
    private DiyLebal diyLabel;
    private Bubble bubble;// 气泡

    private String mentionedType;

    /**
     * Starts as an empty list so the byte[] constructor can append to it through getMentioneds().
     * obtain or the Parcel constructor may replace it with null, which encode tolerates.
     */
    private ArrayList<Mentioned> mentioneds = new ArrayList<>();

    /**
     * Android uses this to rebuild messages from a Parcel; it delegates to the Parcel constructor.
     */
    public static final Creator<LiveTxtMsg> CREATOR = new Creator<LiveTxtMsg>() {

        @Override
        public LiveTxtMsg createFromParcel(Parcel source) {
            return new LiveTxtMsg(source);
        }

        @Override
        public LiveTxtMsg[] newArray(int size) {
            return new LiveTxtMsg[size];
        }
    };

    /**
     * Used only by obtain, which fills every field through the setters.
     */
    protected LiveTxtMsg() {}

    /**
     * Reads the 19 values in exactly the order writeToParcel writes them. Reordering, adding or
     * removing one on only one side shifts later values into the wrong fields. Fans, DiyLebal,
     * Bubble and UserInfo are read as typed objects, and mentioneds is read as a list.
     */
    public LiveTxtMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setUserLevel(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setSpecialNum(ParcelUtils.readFromParcel(in));
        setMentionedType(ParcelUtils.readFromParcel(in));
        setWealthLevel(ParcelUtils.readFromParcel(in));
        setLucky_number(ParcelUtils.readFromParcel(in));
        setFans(ParcelUtils.readFromParcel(in, Fans.class));
        setDiyLabel(ParcelUtils.readFromParcel(in, DiyLebal.class));
        setTextColor(ParcelUtils.readFromParcel(in));
        setIsAdmin(ParcelUtils.readFromParcel(in));
        setMentioneds(ParcelUtils.readListFromParcel(in, Mentioned.class));
        setBubble(ParcelUtils.readFromParcel(in, Bubble.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Decodes UTF-8 JSON bytes produced by encode or by another client. Each top-level string key
     * is applied only when present, so absent keys keep the field defaults.
     */
    public LiveTxtMsg(byte[] data) {
        String jsonStr = null;

        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);

        // A single try covers all keys. The first JSONException stops parsing, keeping fields
        // already set and leaving later ones untouched. For example, if "fans" is a string rather
        // than an object, getJSONObject throws, and diyLabel, textColor, isAdmin, mentionedList,
        // user and bubble are never read.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // optString returns the value as text, so a numeric "age" of 18 is stored as "18".
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("age")) {
                setAge(jsonObject.optString("age"));
            }

            if (jsonObject.has("headwearWebp")) {
                setHeadwearWebp(jsonObject.optString("headwearWebp"));
            }

            if (jsonObject.has("gender")) {
                setGender(jsonObject.optString("gender"));
            }
            if (jsonObject.has("userLevel")) {
                setUserLevel(jsonObject.optString("userLevel"));
            }
            if (jsonObject.has("noble")) {
                setNoble(jsonObject.optString("noble",""));
            }
            if (jsonObject.has("medal")) {
                setMedal(jsonObject.optString("medal"));
            }
            if (jsonObject.has("isVip")) {
                setIsVip(jsonObject.optString("isVip"));
            }
            if (jsonObject.has("specialNum")) {
                setSpecialNum(jsonObject.optString("specialNum"));
            }
            if (jsonObject.has("mentionedType")) {
                setMentionedType(jsonObject.optString("mentionedType"));
            }

            if (jsonObject.has("wealthLevel")) {
                setWealthLevel(jsonObject.optString("wealthLevel"));
            }
            if (jsonObject.has("lucky_number")) {
                setLucky_number(jsonObject.optString("lucky_number"));
            }
            // Nested fields use a null fallback, so a fans object without "fansLevel" gives a null
            // level. encode then drops that key again, because JSONObject.put with a null value
            // removes the mapping.
            if (jsonObject.has("fans")) {
                JSONObject jsonData = jsonObject.getJSONObject("fans");
                Fans item = new Fans();
                item.setFansName(jsonData.optString("fansName", null));
                item.setFansLevel(jsonData.optString("fansLevel", null));
                setFans(item);
            }
            // Same pattern as fans: the four URL and type fields fall back to null when the nested
            // key is missing.
            if (jsonObject.has("diyLabel")) {
                JSONObject jsonData = jsonObject.getJSONObject("diyLabel");
                DiyLebal item = new DiyLebal();
                item.setArUrl(jsonData.optString("arUrl", null));
                item.setEnUrl(jsonData.optString("enUrl", null));
                item.setZhUrl(jsonData.optString("zhUrl", null));
                item.setLabelType(jsonData.optString("labelType", null));
                setDiyLabel(item);
            }

            if (jsonObject.has("textColor")) {
                setTextColor(jsonObject.optString("textColor"));
            }

            if (jsonObject.has("isAdmin")) {
                setIsAdmin(jsonObject.optString("isAdmin"));
            }
            // Entries are appended to the current list rather than replacing it. Each element must
            // be an object, or getJSONObject throws and user and bubble are skipped. Missing entry
            // fields become "" because of the one-argument optString.
            if (jsonObject.has("mentionedList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("mentionedList");
                if (jsonArray != null && jsonArray.length() > 0) {
                    LogUtil.i("jsonArray", "jsonArray==" + jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonData = jsonArray.getJSONObject(i);
                        Mentioned mentioned = new Mentioned();
                        mentioned.setUser_id(jsonData.optString("user_id"));
                        mentioned.setNick_name(jsonData.optString("nick_name"));
                        mentioned.setGender(jsonData.optString("gender"));
                        mentioned.setAvatar(jsonData.optString("avatar"));
                        LogUtil.i("jsonArray", "item" + mentioned.getGender());
                        LogUtil.i("jsonArray", "item" + mentioned.getAvatar());
                        LogUtil.i("jsonArray", "item" + mentioned.getNick_name());
                        LogUtil.i("jsonArray", "item" + mentioned.getUser_id());
                        getMentioneds().add(mentioned);
                    }
                    // Logs the resulting list size; after one entry is parsed into the initial
                    // empty list, it logs 1.
                    LogUtil.i("jsonArray", "item" + getMentioneds().size());
                }
            }

            // 消息中添加用户信息
            if (jsonObject.has("user")) {
                // parseJsonToUserInfo is inherited from MessageContent; the result is kept as the
                // message's sender info and is written back by encode through getJSONUserInfo.
                LogUtil.i("tag", "ChatRoomTxtMsg=user=" + jsonObject.getJSONObject("user"));
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

            // Bubble keys are read with getString only when present, so each absent key leaves
            // that Bubble property at the Bubble default. Bubble is parsed last, so any earlier
            // JSONException leaves the bubble null.
            if (jsonObject.has("bubble")) {
                JSONObject jsonData = jsonObject.getJSONObject("bubble");
                Bubble item = new Bubble();
                if (jsonData.has("usecover_android")) {
                    item.setUsecover_android(jsonData.getString("usecover_android"));
                }
                if (jsonData.has("usecover_android_ar")) {
                    item.setUsecover_android_ar(jsonData.getString("usecover_android_ar"));
                }

                if (jsonData.has("text_color")) {
                    item.setText_color(jsonData.getString("text_color"));
                }

                if (jsonData.has("usecover_ios")) {
                    item.setUsecover_ios(jsonData.getString("usecover_ios"));
                }
                if (jsonData.has("usecover_ios_ar")) {
                    item.setUsecover_ios_ar(jsonData.getString("usecover_ios_ar"));
                }
                setBubble(item);
            }

        } catch (JSONException e) {
            // The exception is logged and not rethrown, so the caller receives a partly filled
            // message rather than an error.
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObject.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObject.put("headwearWebp", getHeadwearWebp());
            }

            if (!TextUtils.isEmpty(getAge())) {
                jsonObject.put("age", getAge());
            }
            if (!TextUtils.isEmpty(getGender())) {
                // The checks call getters but several puts read the fields directly. These are the
                // same values, since the getters return the fields unchanged.
                jsonObject.put("gender", gender);
            }
            if (!TextUtils.isEmpty(getUserLevel())) {
                jsonObject.put("userLevel", userLevel);
            }
            if (!TextUtils.isEmpty(getNoble())) {
                jsonObject.put("noble", noble);
            }

            if (!TextUtils.isEmpty(getMedal())) {
                jsonObject.put("medal", medal);
            }
            if (!TextUtils.isEmpty(getIsVip())) {
                jsonObject.put("isVip", isVip);
            }
            if (!TextUtils.isEmpty(getSpecialNum())) {
                jsonObject.put("specialNum", specialNum);
            }
            if (!TextUtils.isEmpty(getMentionedType())) {
                jsonObject.put("mentionedType", mentionedType);
            }

            if (!TextUtils.isEmpty(getWealthLevel())) {
                jsonObject.put("wealthLevel", wealthLevel);
            }

            if (!TextUtils.isEmpty(getLucky_number())) {
                jsonObject.put("lucky_number", lucky_number);
            }

            // All five bubble keys are put. Any null property is dropped by put, so the byte[]
            // constructor's has() checks skip it on the other side.
            if (getBubble() != null) {
                Bubble bubble = getBubble();
                JSONObject jsonObject_color = new JSONObject();
                jsonObject_color.put("usecover_android", bubble.getUsecover_android());
                jsonObject_color.put("usecover_android_ar", bubble.getUsecover_android_ar());
                jsonObject_color.put("usecover_ios", bubble.getUsecover_ios());
                jsonObject_color.put("usecover_ios_ar", bubble.getUsecover_ios_ar());
                jsonObject_color.put("text_color", bubble.getText_color());
                jsonObject.put("bubble", jsonObject_color);
                LogUtil.i("Bubble==", bubble.toString());
            }

            if (getFans() != null) {
                Fans fans = getFans();
                JSONObject jsonObject_fans = new JSONObject();
                jsonObject_fans.put("fansName", fans.getFansName());
                jsonObject_fans.put("fansLevel", fans.getFansLevel());
                jsonObject.put("fans", jsonObject_fans);
                LogUtil.i("LiveFansTxtMsg==", fans.toString());
            }

            if (getDiyLabel() != null) {
                DiyLebal diyLabel = getDiyLabel();
                JSONObject jsonObject_diy = new JSONObject();
                jsonObject_diy.put("arUrl", diyLabel.getArUrl());
                jsonObject_diy.put("enUrl", diyLabel.getEnUrl());
                jsonObject_diy.put("zhUrl", diyLabel.getZhUrl());
                jsonObject_diy.put("labelType", diyLabel.getLabelType());
                jsonObject.put("diyLabel", jsonObject_diy);
                LogUtil.i("DiyLebal==", diyLabel.toString());
            }

            if (!TextUtils.isEmpty(getTextColor())) {
                jsonObject.put("textColor", textColor);
            }

            if (!TextUtils.isEmpty(getIsAdmin())) {
                jsonObject.put("isAdmin", isAdmin);
            }

            // The array is built in list order with put(i, ...), so index i in JSON matches index
            // i in mentioneds. An empty or null list omits "mentionedList" entirely.
            if (getMentioneds() != null && getMentioneds().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getMentioneds().size(); i++) {
                    Mentioned mentioneds = getMentioneds().get(i);
                    JSONObject jsonObject_mention = new JSONObject();
                    jsonObject_mention.put("user_id", mentioneds.getUser_id());
                    jsonObject_mention.put("nick_name", mentioneds.getNick_name());
                    jsonObject_mention.put("gender", mentioneds.getGender());
                    jsonObject_mention.put("avatar", mentioneds.getAvatar());
                    LogUtil.i("ChatRoomTxtMsg", "JSONException +" + i + "," + mentioneds.getUser_id());
                    jsonArray.put(i, jsonObject_mention);
                }
                LogUtil.i("ChatRoomTxtMsg", "JSONException " + jsonArray.toString());
                jsonObject.putOpt("mentionedList", jsonArray);
            } else {
                LogUtil.i("ChatRoomTxtMsg", "mentioneds is null ");
            }

            // getJSONUserInfo comes from MessageContent; when it returns null, the "user" key is
            // left out.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A failure here is only logged; keys put before the failure are kept, and the partial
            // object is still encoded below.
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            // Uses the same charset the byte[] constructor decodes with, so a round trip preserves
            // non-ASCII text such as the Chinese or Arabic content.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an outgoing message. InfoDetail.is_vip and InfoDetail.packages must already hold the
     * current user's state, because isVip and bubble come from them rather than from the
     * arguments. User info is not set here.
     */
    public static LiveTxtMsg obtain(String content, String age, String gender, String userLevel, String noble,
                                    String medal, String specialNum, String mentionedType, String wealthLevel, Fans fans,
                                    ArrayList<Mentioned> mentioneds, String headwearWebp, DiyLebal diyLabel,
                                    String textColor, String lucky_number, boolean isAdmin) {

        LiveTxtMsg model = new LiveTxtMsg();
        model.setContent(content);
        model.setAge(age);
        model.setGender(gender);
        model.setUserLevel(userLevel);
        model.setNoble(noble);
        model.setMedal(medal);
        // Static state is read at call time, so a change to InfoDetail.is_vip after this call does
        // not affect this message.
        model.setIsVip(InfoDetail.is_vip + "");
        model.setSpecialNum(specialNum);
        model.setMentionedType(mentionedType);
        model.setMentioneds(mentioneds);
        model.setWealthLevel(wealthLevel);
        model.setLucky_number(lucky_number);
        model.setFans(fans);
        model.setHeadwearWebp(headwearWebp);
        model.setDiyLabel(diyLabel);
        model.setTextColor(textColor);
        model.setIsAdmin(isAdmin + "");
        // The bubble is copied into a new Bubble field by field, so the message does not share the
        // Bubble instance held in InfoDetail.packages. Any exception during the copy, or a missing
        // package or bubble, leaves the bubble null, and encode then omits it.
        if (InfoDetail.packages != null && InfoDetail.packages.getBubble() != null) {
            try {
                Bubble bubble = new Bubble();
                String usecover_ios = InfoDetail.packages.getBubble().getUsecover_ios();
                String usecover_android = InfoDetail.packages.getBubble().getUsecover_android();

                String usecover_ios_ar = InfoDetail.packages.getBubble().getUsecover_ios_ar();
                String usecover_android_ar = InfoDetail.packages.getBubble().getUsecover_android_ar();
                String text_color = InfoDetail.packages.getBubble().getText_color();
                bubble.setUsecover_android(usecover_android);
                bubble.setUsecover_android_ar(usecover_android_ar);
                bubble.setText_color(text_color);
                bubble.setUsecover_ios(usecover_ios);
                bubble.setUsecover_ios_ar(usecover_ios_ar);
                model.setBubble(bubble);
            } catch (Exception e) {
                e.printStackTrace();
                model.setBubble(null);
            }
        } else {
            model.setBubble(null);
        }

        return model;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getAge());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getUserLevel());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getMedal());
        ParcelUtils.writeToParcel(dest, getIsVip());
        ParcelUtils.writeToParcel(dest, getSpecialNum());
        ParcelUtils.writeToParcel(dest, getMentionedType());
        ParcelUtils.writeToParcel(dest, getWealthLevel());
        ParcelUtils.writeToParcel(dest, getLucky_number());
        ParcelUtils.writeToParcel(dest, getFans());
        ParcelUtils.writeToParcel(dest, getDiyLabel());
        ParcelUtils.writeToParcel(dest, getTextColor());
        ParcelUtils.writeToParcel(dest, getIsAdmin());
        ParcelUtils.writeListToParcel(dest, getMentioneds());
        ParcelUtils.writeToParcel(dest, getBubble());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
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

    /**
     * Returns the live list, not a copy; adding to it changes this message, which is how the
     * byte[] constructor fills it.
     */
    public ArrayList<Mentioned> getMentioneds() {
        return mentioneds;
    }

    /**
     * Stores the given reference, which may be null; encode checks for null before iterating.
     */
    public void setMentioneds(ArrayList<Mentioned> mentioneds) {
        this.mentioneds = mentioneds;
    }

    public String getMentionedType() {
        return mentionedType;
    }

    public void setMentionedType(String mentionedType) {
        this.mentionedType = mentionedType;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public DiyLebal getDiyLabel() {
        return diyLabel;
    }

    public void setDiyLabel(DiyLebal diyLabel) {
        this.diyLabel = diyLabel;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }


    /**
     * Returns the stored instance, which is null when no bubble was decoded or obtain found none.
     */
    public Bubble getBubble() {
        return bubble;
    }

    public void setBubble(Bubble bubble) {
        this.bubble = bubble;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public Fans getFans() {
        return fans;
    }

    public void setFans(Fans fans) {
        this.fans = fans;
    }

    public String getLucky_number() {
        return lucky_number;
    }

    public void setLucky_number(String lucky_number) {
        this.lucky_number = lucky_number;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public String toString() {
        return "LiveTxtMsg{" +
                "content='" + content + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", noble='" + noble + '\'' +
                ", medal='" + medal + '\'' +
                ", isVip='" + isVip + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", mentionedType='" + mentionedType + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", fans=" + fans +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", diyLabel=" + diyLabel +
                ", bubble=" + bubble +
                ", textColor='" + textColor + '\'' +
                ", lucky_number='" + lucky_number + '\'' +
                ", isAdmin=" + isAdmin +
                ", mentioneds=" + mentioneds +
                '}';
    }
}

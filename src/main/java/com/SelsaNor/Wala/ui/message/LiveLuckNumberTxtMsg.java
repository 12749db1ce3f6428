/*
 * Defines a chat-room text message sent through the Rong IM client under the tag
 * Live:LuckNumberTxtMsg. It holds the sender's display fields as strings, plus optional fans,
 * custom-label, bubble and mention data. A message is built locally by obtain, turned into UTF-8
 * JSON by encode, and rebuilt from received bytes by the byte-array constructor. Between processes
 * it travels through writeToParcel and the Parcel constructor, which must handle fields in exactly
 * the same order. encode leaves out empty strings and null objects, so on decode each missing key
 * keeps its field initializer: null, an empty string, or the string false.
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

@MessageTag(value = "Live:LuckNumberTxtMsg", flag = MessageTag.ISCOUNTED)
public class LiveLuckNumberTxtMsg extends MessageContent {

    /**
     * These initializers are what a decoded message keeps for any absent JSON key. Content,
     * gender, age, userLevel, medal, mentionedType and headwearWebp stay null; noble, specialNum,
     * wealthLevel and lucky_number stay empty; isVip, textColor and isAdmin stay the string false.
     * Because encode skips empty strings, an empty noble is sent as no key and decodes back to
     * empty. A default isVip is non-empty, so it is written out as false.
     */
    private String content, gender, age, userLevel, noble = "", medal, mentionedType, headwearWebp, textColor = "false", isVip = "false", specialNum = "", wealthLevel = "", lucky_number = "", isAdmin = "false";
    /**
     * Starts empty so the JSON constructor can append decoded mentions straight into it. obtain
     * and setMentioneds replace it with the caller's list, which may be null.
     */
    private ArrayList<Mentioned> mentioneds = new ArrayList<>();
    private DiyLebal diyLabel;
    private Fans fans;
    private Bubble bubble;

    /**
     * Leaves every field at its initializer; obtain creates messages through this and then assigns
     * fields directly rather than through the setters.
     */
    protected LiveLuckNumberTxtMsg() {
    }

    /**
     * Lets Android rebuild a message from a Parcel by handing it to the Parcel constructor.
     */
    public static final Creator<LiveLuckNumberTxtMsg> CREATOR = new Creator<LiveLuckNumberTxtMsg>() {

        @Override
        public LiveLuckNumberTxtMsg createFromParcel(Parcel source) {
            return new LiveLuckNumberTxtMsg(source);
        }

        @Override
        public LiveLuckNumberTxtMsg[] newArray(int size) {
            return new LiveLuckNumberTxtMsg[size];
        }
    };


    /**
     * Reads fields in the same sequence writeToParcel writes them, with user info last.
     * ParcelUtils values are positional, so adding, removing or reordering a read here without the
     * matching write shifts every later value into the wrong setter.
     */
    public LiveLuckNumberTxtMsg(Parcel in) {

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
        setIsAdmin(ParcelUtils.readFromParcel(in));
        setFans(ParcelUtils.readFromParcel(in, Fans.class));
        setDiyLabel(ParcelUtils.readFromParcel(in, DiyLebal.class));
        setTextColor(ParcelUtils.readFromParcel(in));
        setMentioneds(ParcelUtils.readListFromParcel(in, Mentioned.class));
        setBubble(ParcelUtils.readFromParcel(in, Bubble.class));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    /**
     * Rebuilds a received message from the UTF-8 JSON produced by encode, applying each key only
     * if it is present. All parsing runs inside one try block, and a JSONException is only logged.
     * So a malformed value, such as fans not being an object, stops the remaining steps, and every
     * key handled after that point stays at its default.
     */
    public LiveLuckNumberTxtMsg(byte[] data) {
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
                setNoble(jsonObject.optString("noble", ""));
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

            if (jsonObject.has("isAdmin")) {
                setIsAdmin(jsonObject.optString("isAdmin"));
            }


            // encode omits a null fansName or fansLevel; a missing one is left null.
            if (jsonObject.has("fans")) {
                JSONObject fansObject = jsonObject.getJSONObject("fans");
                Fans f = new Fans();
                f.setFansName(fansObject.optString("fansName", null));
                f.setFansLevel(fansObject.optString("fansLevel", null));
                setFans(f);
            }

            // Likewise a missing label key is left null.
            if (jsonObject.has("diyLabel")) {
                JSONObject labelObject = jsonObject.getJSONObject("diyLabel");
                DiyLebal diyLebal = new DiyLebal();
                diyLebal.setArUrl(labelObject.optString("arUrl", null));
                diyLebal.setEnUrl(labelObject.optString("enUrl", null));
                diyLebal.setZhUrl(labelObject.optString("zhUrl", null));
                diyLebal.setLabelType(labelObject.optString("labelType", null));
                setDiyLabel(diyLebal);
            }

            if (jsonObject.has("textColor")) {
                setTextColor(jsonObject.optString("textColor"));
            }


            // Decoded mentions are appended to whatever getMentioneds returns, which for a fresh
            // message is the empty initializer list. Unlike fans, a missing key here becomes an
            // empty string, because optString without a fallback returns one. For example, a
            // mention encoded with a null nick_name loses that key in encode and comes back with
            // an empty nick_name.
            if (jsonObject.has("mentionedList")) {
                JSONArray mentionedList = jsonObject.getJSONArray("mentionedList");
                if (mentionedList != null && mentionedList.length() > 0) {
                    LogUtil.i("jsonArray", "jsonArray==" + mentionedList.toString());
                    for (int i = 0; i < mentionedList.length(); i++) {
                        // getJSONObject throws if an element is not an object. Mentions already
                        // appended stay in the list, and the outer catch skips the user and bubble
                        // keys.
                        JSONObject object = mentionedList.getJSONObject(i);
                        Mentioned mentioned = new Mentioned();
                        mentioned.setUser_id(object.optString("user_id"));
                        mentioned.setNick_name(object.optString("nick_name"));
                        mentioned.setGender(object.optString("gender"));
                        mentioned.setAvatar(object.optString("avatar"));
                        LogUtil.i("jsonArray", "item" + mentioned.getGender());
                        LogUtil.i("jsonArray", "item" + mentioned.getAvatar());
                        LogUtil.i("jsonArray", "item" + mentioned.getNick_name());
                        LogUtil.i("jsonArray", "item" + mentioned.getUser_id());
                        getMentioneds().add(mentioned);
                    }
                    LogUtil.i("jsonArray", "item" + getMentioneds().size());
                }
            }

            // parseJsonToUserInfo is inherited from MessageContent. It reads back the user object
            // that encode writes from getJSONUserInfo.
            if (jsonObject.has("user")) {
                LogUtil.i("tag", "ChatRoomTxtMsg=user=" + jsonObject.getJSONObject("user"));
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }


            // As with fans and diyLabel, every bubble key is optional. A missing key just leaves
            // that setter uncalled.
            if (jsonObject.has("bubble")) {
                JSONObject bubbleObject = jsonObject.getJSONObject("bubble");
                Bubble bubble = new Bubble();
                if (bubbleObject.has("usecover_android")) {
                    String usecover_android = bubbleObject.getString("usecover_android");
                    bubble.setUsecover_android(usecover_android);
                }
                if (bubbleObject.has("usecover_android_ar")) {
                    String usecover_android_ar = bubbleObject.getString("usecover_android_ar");
                    bubble.setUsecover_android_ar(usecover_android_ar);
                }

                if (bubbleObject.has("text_color")) {
                    String text_color = bubbleObject.getString("text_color");
                    bubble.setText_color(text_color);
                }
                if (bubbleObject.has("usecover_ios")) {
                    String usecover_ios = bubbleObject.getString("usecover_ios");
                    bubble.setUsecover_ios(usecover_ios);
                }
                if (bubbleObject.has("usecover_ios_ar")) {
                    String usecover_ios_ar = bubbleObject.getString("usecover_ios_ar");
                    bubble.setUsecover_ios_ar(usecover_ios_ar);
                }


                setBubble(bubble);
            }


        } catch (JSONException e) {
            // Fields set before the failing key keep their values, and the message is still
            // constructed with the rest at their initializers.
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

    }


    /**
     * Serializes to a flat JSON object in UTF-8, the format the byte-array constructor reads.
     * String fields go in only when TextUtils.isEmpty is false, so null and empty strings are both
     * omitted. For example, lucky_number set to 7 is written as the string 7, while an empty
     * lucky_number produces no key at all.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();


        // One try covers every put. If any put throws, the keys added before it are kept and the
        // partial object is still encoded below.
        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }

            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }

            if (!TextUtils.isEmpty(getAge())) {
                jsonObj.put("age", getAge());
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

            if (!TextUtils.isEmpty(getMentionedType())) {
                jsonObj.put("mentionedType", mentionedType);
            }
            if (!TextUtils.isEmpty(getWealthLevel())) {
                jsonObj.put("wealthLevel", wealthLevel);
            }

            if (!TextUtils.isEmpty(getLucky_number())) {
                jsonObj.put("lucky_number", lucky_number);
            }

            if (!TextUtils.isEmpty(getIsAdmin())) {
                jsonObj.put("isAdmin", isAdmin);
            }

            // Bubble, fans and diyLabel always write all of their keys. org.json drops a key whose
            // value is null, and the decoder then leaves that value null.
            if (getBubble() != null) {
                Bubble bubble = getBubble();
                JSONObject bubbleObj = new JSONObject();
                bubbleObj.put("usecover_android", bubble.getUsecover_android());
                bubbleObj.put("usecover_android_ar", bubble.getUsecover_android_ar());
                bubbleObj.put("usecover_ios", bubble.getUsecover_ios());
                bubbleObj.put("usecover_ios_ar", bubble.getUsecover_ios_ar());
                bubbleObj.put("text_color", bubble.getText_color());
                jsonObj.put("bubble", bubbleObj);
                LogUtil.i("Bubble==", bubble.toString());
            }

            if (getFans() != null) {
                Fans fans = getFans();
                JSONObject fobj = new JSONObject();
                fobj.put("fansName", fans.getFansName());
                fobj.put("fansLevel", fans.getFansLevel());
                jsonObj.put("fans", fobj);
                LogUtil.i("LiveFansTxtMsg==", fans.toString());
            }

            if (getDiyLabel() != null) {

                DiyLebal diyLabel = getDiyLabel();
                JSONObject fobj = new JSONObject();
                fobj.put("arUrl", diyLabel.getArUrl());
                fobj.put("enUrl", diyLabel.getEnUrl());
                fobj.put("zhUrl", diyLabel.getZhUrl());
                fobj.put("labelType", diyLabel.getLabelType());
                jsonObj.put("diyLabel", fobj);
                LogUtil.i("DiyLebal==", diyLabel.toString());
            }

            if (!TextUtils.isEmpty(getTextColor())) {
                jsonObj.put("textColor", textColor);
            }

            // A null list and an empty list both write no mentionedList key. The decoder then
            // keeps its own empty list, so both cases arrive as no mentions.
            if (getMentioneds() != null && getMentioneds().size() > 0) {

                JSONArray mentionedList = new JSONArray();
                JSONObject object;
                for (int i = 0; i < getMentioneds().size(); i++) {
                    Mentioned mentioned = getMentioneds().get(i);
                    object = new JSONObject();
                    object.put("user_id", mentioned.getUser_id());
                    object.put("nick_name", mentioned.getNick_name());
                    object.put("gender", mentioned.getGender());
                    object.put("avatar", mentioned.getAvatar());
                    LogUtil.i("ChatRoomTxtMsg", "JSONException +" + i + "," + mentioned.getUser_id());
                    // Storing each entry at its list index keeps mention order across the round
                    // trip.
                    mentionedList.put(i, object);
                }
                LogUtil.i("ChatRoomTxtMsg", "JSONException " + mentionedList.toString());
                jsonObj.putOpt("mentionedList", mentionedList);
            } else {
                LogUtil.i("ChatRoomTxtMsg", "mentioneds is null ");
            }

            // obtain never calls setUserInfo, so this key depends on user info set later or
            // carried in from a decoded or unparcelled message.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }


        } catch (JSONException e) {
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {

            // UTF-8 matches the charset the byte-array constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if the UTF-8 charset lookup throws; callers then get null instead of bytes.
        return null;
    }

    /**
     * Builds an outgoing message from the caller's values plus the current user's global state in
     * InfoDetail. isVip comes from InfoDetail.is_vip and the bubble from InfoDetail.packages, not
     * from parameters. Fields are assigned directly, so users is kept as the same list object, and
     * later changes to it show up in encode. No user info is set here.
     */
    public static LiveLuckNumberTxtMsg obtain(String content,
                                              String age,
                                              String gender,
                                              String userLevel,
                                              String noble,
                                              String medal,
                                              String specialNum,
                                              String mentionedType,
                                              String wealthLevel,
                                              Fans fans,
                                              ArrayList<Mentioned> users,
                                              String headwearWebp,
                                              DiyLebal diyLabel,
                                              String textColor,
                                              String lucky_number,
                                              boolean isAdmin
    ) {
        LiveLuckNumberTxtMsg model = new LiveLuckNumberTxtMsg();
        model.content = content;
        model.age = age;
        model.gender = gender;
        model.userLevel = userLevel;
        model.noble = noble;
        model.medal = medal;
        // String.valueOf turns is_vip into text, since every flag field here is sent as a string.
        model.isVip = String.valueOf(InfoDetail.is_vip);
        model.specialNum = specialNum;

        model.mentionedType = mentionedType;
        model.mentioneds = users;
        model.wealthLevel = wealthLevel;
        model.lucky_number = lucky_number;
        // The boolean becomes the text true or false, the same form as the field's false
        // initializer.
        model.isAdmin = String.valueOf(isAdmin);
        model.fans = fans;

        model.headwearWebp = headwearWebp;
        model.diyLabel = diyLabel;
        model.textColor = textColor;
        // Left null when there is no package or the package has no bubble. encode then writes no
        // bubble key, and the decoder leaves bubble null.
        Bubble lb = null;
        if (InfoDetail.packages != null && InfoDetail.packages.getBubble() != null) {
            try {
                // only used once fully copied from the user's package
                Bubble copy = new Bubble();
                // Copying the strings into a new Bubble means later changes to the package's
                // bubble do not reach this message.
                String usecover_ios = InfoDetail.packages.getBubble().getUsecover_ios();
                String usecover_android = InfoDetail.packages.getBubble().getUsecover_android();
                String usecover_ios_ar = InfoDetail.packages.getBubble().getUsecover_ios_ar();
                String usecover_android_ar = InfoDetail.packages.getBubble().getUsecover_android_ar();
                String text_color = InfoDetail.packages.getBubble().getText_color();
                copy.setUsecover_android(usecover_android);
                copy.setUsecover_android_ar(usecover_android_ar);
                copy.setText_color(text_color);
                copy.setUsecover_ios(usecover_ios);
                copy.setUsecover_ios_ar(usecover_ios_ar);
                lb = copy;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        model.bubble = lb;


        return model;
    }


    /**
     * Only strings and parcelable objects are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the fixed sequence the Parcel constructor reads, with user info last. Object
     * fields are read back there by their class, and flags is not consulted.
     */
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
        ParcelUtils.writeToParcel(dest, getIsAdmin());
        ParcelUtils.writeToParcel(dest, getFans());
        ParcelUtils.writeToParcel(dest, getDiyLabel());
        ParcelUtils.writeToParcel(dest, getTextColor());
        // Mentions go through the list helper, matching readListFromParcel on the reading side.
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
     * Returns the stored list itself. The JSON constructor appends to it and encode reads it, so
     * adding to it changes what gets sent.
     */
    public ArrayList<Mentioned> getMentioneds() {
        return mentioneds;
    }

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

    /**
     * Diagnostic text only, not the wire format. It leaves out isAdmin and user info.
     */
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
                ", mentioneds=" + mentioneds +
                '}';
    }

}

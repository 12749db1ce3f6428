/*
 * Carries a live-room wealth-level event over the io.rong IM library under the tag
 * "Live:WealthLevel", counted and persisted. It holds a three-language text, the user's profile
 * strings, level progress counts, an optional custom label and sender UserInfo. A sender fills it
 * through obtain, and encode writes a UTF-8 JSON object containing only the non-empty fields; the
 * byte-array constructor reads that object back key by key. CREATOR, writeToParcel and the Parcel
 * constructor give a second, positional path in which both methods must list the nineteen values
 * in one order. Every field is a String except content and diyLabel.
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

@MessageTag(value = "Live:WealthLevel", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveWealLevelMsg extends MessageContent {
    /**
     * Text in zh, ar and en. When this is null, the JSON has no content key.
     */
    private FansContent content;
    private String age;
    /**
     * id has a getter, a setter and a toString entry, but neither encode nor the parcel path
     * carries it, so it is lost on every copy.
     */
    private String id;
    private String gender;
    private String userLevel;
    /**
     * noble, specialNum, wealthLevel, userId, userWealthLevel and headwearWebp start as empty
     * strings. encode skips empty strings, so each is absent from the JSON until it gets a
     * non-empty value.
     */
    private String noble = "";
    private String medal;
    /**
     * Starts as "false", which is non-empty, so encode writes it even on an instance whose isVip
     * was never set; obtain replaces it in any case.
     */
    private String isVip = "false";
    private String specialNum = "";
    private String name;
    private String roomId;
    private String type;
    private String wealthLevel = "";
    private String userId = "";
    // 用户财富等级
    private String userWealthLevel = "";
    /**
     * Neither count has a default, so each is null and left out of the JSON until it is set.
     */
    private String nextLevelNum;
    private String upgradeNum;
    private String headwearWebp = "";
    private DiyLebal diyLabel;


    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getNextLevelNum() {
        return nextLevelNum;
    }

    public void setNextLevelNum(String nextLevelNum) {
        this.nextLevelNum = nextLevelNum;
    }

    public String getUpgradeNum() {
        return upgradeNum;
    }

    public void setUpgradeNum(String upgradeNum) {
        this.upgradeNum = upgradeNum;
    }

    @Override
    public byte[] encode() {
        // Suppose the only non-empty strings are name "A", wealthLevel "5" and isVip "false", with
        // null content and diyLabel. The result is then
        // {"name":"A","wealthLevel":"5","isVip":"false"}, up to key order.
        JSONObject jsonObj = new JSONObject();

        try {
            // A null zh, ar or en drops that key, because put with null removes it. The decoder
            // then reads it back as null.
            if (getContent() != null) {
                FansContent content = getContent();
                JSONObject object = new JSONObject();
                object.put("zh", content.getZh());
                object.put("ar", content.getAr());
                object.put("en", content.getEn());
                jsonObj.put("content", object);
                LogUtil.i("LiveFansTxtMsg==", content.toString());

            }
            // Each string below goes out only when it is non-null and non-empty. An empty value
            // and a null one therefore look the same to the receiver: both leave the key missing.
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
            if (!TextUtils.isEmpty(getName())) {
                jsonObj.put("name", name);
            }
            if (!TextUtils.isEmpty(getRoomId())) {
                jsonObj.put("roomId", roomId);
            }
            if (!TextUtils.isEmpty(getType())) {
                jsonObj.put("type", type);
            }
            if (!TextUtils.isEmpty(getWealthLevel())) {
                jsonObj.put("wealthLevel", wealthLevel);
            }


            if (!TextUtils.isEmpty(getNextLevelNum())) {
                jsonObj.put("nextLevelNum", nextLevelNum);
            }
            if (!TextUtils.isEmpty(getUpgradeNum())) {
                jsonObj.put("upgradeNum", upgradeNum);
            }

            if (!TextUtils.isEmpty(getUserId())) {
                jsonObj.put("userId", userId);
            }
            if (!TextUtils.isEmpty(getUserWealthLevel())) {
                jsonObj.put("userWealthLevel", userWealthLevel);
            }
            // The label goes out as a nested object of three URLs and labelType. As with content,
            // a null member drops its key, and the decoder turns it back into null.
            if (getDiyLabel() != null) {
                DiyLebal diyLebal = getDiyLabel();
                JSONObject object = new JSONObject();
                object.put("arUrl", diyLebal.getArUrl());
                object.put("enUrl", diyLebal.getEnUrl());
                object.put("zhUrl", diyLebal.getZhUrl());
                object.put("labelType", diyLebal.getLabelType());
                jsonObj.put("diyLabel", object);
                LogUtil.i("DiyLebal==", diyLebal.toString());

            }


            // Sender info from the inherited getJSONUserInfo is written under "user" when present;
            // putOpt also ignores a null value.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jsonObj.put("headwearWebp", getHeadwearWebp());
            }
        } catch (JSONException e) {
            // A JSONException ends the remaining puts, but the keys already added are still
            // returned below.
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the exception branch and its
            // null return do not occur in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * obtain builds instances through this constructor, and the field initializers supply the
     * defaults noted above.
     */
    protected LiveWealLevelMsg() {

    }

    /**
     * Reverses encode. data must be non-null, because its length is logged first. A key absent
     * from the JSON leaves its field at the initializer value: a payload without isVip keeps
     * "false", and one without age keeps null.
     */
    public LiveWealLevelMsg(byte[] data) {
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);
        try {
            // All keys are read in a fixed order inside one try block, so a failure at one key
            // skips every key after it.
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing zh, en or ar is left null.
            if (jsonObj.has("content")) {
                // getJSONObject throws if content is not an object. Content is read first, so the
                // catch then leaves every other field at its default.
                JSONObject jsonObject = jsonObj.getJSONObject("content");
                FansContent content = new FansContent();
                content.setZh(jsonObject.optString("zh", null));
                content.setEn(jsonObject.optString("en", null));
                content.setAr(jsonObject.optString("ar", null));

                setContent(content);
            }
            // optString turns a non-string value into text, so an age sent as the number 20 is
            // stored as "20".
            if (jsonObj.has("age")) {
                setAge(jsonObj.optString("age"));
            }
            // Keys are matched by name, so reading headwearWebp here while encode writes it last
            // does not matter.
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
            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }
            if (jsonObj.has("wealthLevel")) {
                setWealthLevel(jsonObj.optString("wealthLevel"));
            }
            if (jsonObj.has("nextLevelNum")) {
                setNextLevelNum(jsonObj.optString("nextLevelNum"));
            }
            if (jsonObj.has("upgradeNum")) {
                setUpgradeNum(jsonObj.optString("upgradeNum"));
            }

            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("userWealthLevel")) {
                setUserWealthLevel(jsonObj.optString("userWealthLevel"));
            }
            // A missing label key is left null.
            if (jsonObj.has("diyLabel")) {
                // As with content, a diyLabel that is not an object throws, and the catch then
                // skips the user key that follows.
                JSONObject diyLabel = jsonObj.getJSONObject("diyLabel");
                DiyLebal label = new DiyLebal();
                label.setArUrl(diyLabel.optString("arUrl", null));
                label.setEnUrl(diyLabel.optString("enUrl", null));
                label.setZhUrl(diyLabel.optString("zhUrl", null));
                label.setLabelType(diyLabel.optString("labelType", null));

                setDiyLabel(label);
            }

            if (jsonObj.has("user")) {
                // parseJsonToUserInfo is inherited and turns the nested object into the message's
                // UserInfo.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

    }

    /**
     * Sets every field from its argument except two. isVip is taken from InfoDetail.is_vip through
     * String.valueOf at call time, and id stays null. Many String parameters sit side by side
     * (wealthLevel, nextLevelNum, upgradeNum, userId, userWealthLevel, headwearWebp), so a swapped
     * argument still compiles and only shows up as a wrong field.
     */
    public static LiveWealLevelMsg obtain(FansContent content, String age, String gender, String userLevel, String noble,
                                          String medal, String specialNum, String name, String roomId,
                                          String type, String wealthLevel,String nextLevelNum,String upgradeNum, String userId,
                                          String userWealthLevel, String headwearWebp, DiyLebal diyLabel) {
        LiveWealLevelMsg model = new LiveWealLevelMsg();
        model.setContent(content);
        model.setAge(age);
        model.setGender(gender);
        model.setUserLevel(userLevel);
        model.setNoble(noble);
        model.setMedal(medal);
        model.setIsVip(String.valueOf(InfoDetail.is_vip));
        model.setSpecialNum(specialNum);
        model.setName(name);
        model.setRoomId(roomId);
        model.setType(type);
        model.setWealthLevel(wealthLevel);
        model.setNextLevelNum(nextLevelNum);
        model.setUpgradeNum(upgradeNum);
        model.setUserId(userId);
        model.setUserWealthLevel(userWealthLevel);
        model.setDiyLabel(diyLabel);
        model.setHeadwearWebp(headwearWebp);
        return model;
    }


    /**
     * Lets Android rebuild the message through the Parcel constructor.
     */
    public static final Creator<LiveWealLevelMsg> CREATOR = new Creator<LiveWealLevelMsg>() {

        @Override
        public LiveWealLevelMsg createFromParcel(Parcel source) {
            return new LiveWealLevelMsg(source);
        }

        @Override
        public LiveWealLevelMsg[] newArray(int size) {
            return new LiveWealLevelMsg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out by position, not by name. The Parcel constructor reads them in this exact
        // order, content first and headwearWebp last, after UserInfo. A new field must be added at
        // the same spot on both sides, or every later read picks up its neighbour's value.
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getAge());
        ParcelUtils.writeToParcel(dest, getGender());

        ParcelUtils.writeToParcel(dest, getUserLevel());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, getMedal());
        ParcelUtils.writeToParcel(dest, getIsVip());
        ParcelUtils.writeToParcel(dest, getSpecialNum());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getRoomId());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getWealthLevel());

        ParcelUtils.writeToParcel(dest, getNextLevelNum());
        ParcelUtils.writeToParcel(dest, getUpgradeNum());

        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getUserWealthLevel());
        ParcelUtils.writeToParcel(dest, getDiyLabel());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
    }

    /**
     * Field initializers have already run, so each setter overwrites a default with whatever was
     * written, in write order.
     */
    public LiveWealLevelMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, FansContent.class));
        setAge(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setUserLevel(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setSpecialNum(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setRoomId(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setWealthLevel(ParcelUtils.readFromParcel(in));

        setNextLevelNum(ParcelUtils.readFromParcel(in));
        setUpgradeNum(ParcelUtils.readFromParcel(in));

        setUserId(ParcelUtils.readFromParcel(in));
        setUserWealthLevel(ParcelUtils.readFromParcel(in));
        setDiyLabel(ParcelUtils.readFromParcel(in, DiyLebal.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserWealthLevel() {
        return userWealthLevel;
    }

    public void setUserWealthLevel(String userWealthLevel) {
        this.userWealthLevel = userWealthLevel;
    }

    public DiyLebal getDiyLabel() {
        return diyLabel;
    }

    public void setDiyLabel(DiyLebal diyLabel) {
        this.diyLabel = diyLabel;
    }

    /**
     * Lists every field, including id, but not UserInfo.
     */
    @Override
    public String toString() {
        return "LiveWealLevelMsg{" +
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
                ", type='" + type + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", userId='" + userId + '\'' +
                ", userWealthLevel='" + userWealthLevel + '\'' +
                ", nextLevelNum='" + nextLevelNum + '\'' +
                ", upgradeNum='" + upgradeNum + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", diyLabel=" + diyLabel +
                '}';
    }

    /**
     * Nothing written holds a file descriptor, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

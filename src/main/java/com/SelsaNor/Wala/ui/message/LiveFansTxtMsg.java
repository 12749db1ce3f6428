/*
 * Models one chat-room text message that travels as UTF-8 JSON and inside Android Parcels,
 * carrying text in three languages, sender attributes as strings, a label with per-language URLs
 * and the library's user info. encode and the byte[] constructor are inverses over the same JSON
 * keys, and writeToParcel and the Parcel constructor are inverses over a fixed field order. The
 * static obtain factory fills a fresh instance for sending. All four paths read or write the same
 * private fields through their getters and setters, so a field added to one path must be added to
 * its partner in matching position.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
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
 * The tag string identifies this content type on the wire, so senders and receivers must register
 * the same value; ISPERSISTED keeps the message in local history and ISCOUNTED adds it to the
 * unread count.
 */
@MessageTag(value = "Live:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveFansTxtMsg extends MessageContent {

    /**
     * Holds the zh, en and ar variants of the message; ioscontent has the same shape and is parsed
     * and encoded by identical blocks.
     */
    private FansContent content;//文本

    private String age;//年龄
    private String gender;
    private String userLevel;
    /**
     * These five defaults survive a JSON payload that lacks their key, while the other string
     * fields stay null; for example {"age":"20"} yields isVip "false", noble "" and gender null.
     */
    private String noble = "";
    private String medal;
    private String isVip = "false";
    private String specialNum = "";
    private String name;
    private FansContent ioscontent;// 文本
    private String roomId;
    private String type;
    private String wealthLevel = "";
    /**
     * Neither encode, writeToParcel nor either decoding constructor touches id, so after a JSON or
     * Parcel round trip it is null unless setId is called again.
     */
    private String id;
    private DiyLebal diyLabel;

    private String headwearWebp = "";

    /**
     * Used by obtain; every field starts at its declared default.
     */
    protected LiveFansTxtMsg() {

    }

    /**
     * Rebuilds a message from the bytes produced by encode, reading each key only when present so
     * absent keys keep the defaults above.
     */
    public LiveFansTxtMsg(byte[] data) {
        String jsonStr = null;

        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + data.length);

        try {
            // Must use the same charset as encode's getBytes, or non-ASCII text such as the ar
            // variant would be garbled.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + jsonStr);

        // Any JSONException jumps straight to the catch below, for example a "content" that is
        // not an object. Fields read before the failing key stay set and every later one
        // keeps its default. The blocks run in this fixed order, so moving one changes what
        // survives a bad payload.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // A missing language key under content is left null. The flat fields below use
            // optString, which never throws and turns a number such as "age": 25 into "25".
            if (jsonObj.has("content")) {
                JSONObject contentobj = jsonObj.getJSONObject("content");
                FansContent fansContent = new FansContent();
                fansContent.setZh(contentobj.optString("zh", null));
                fansContent.setEn(contentobj.optString("en", null));
                fansContent.setAr(contentobj.optString("ar", null));
                this.setContent(fansContent);
            }

            if (jsonObj.has("age")) {
                this.setAge(jsonObj.optString("age"));
            }

            if (jsonObj.has("headwearWebp")) {
                this.setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }

            if (jsonObj.has("gender")) {
                this.setGender(jsonObj.optString("gender"));
            }

            if (jsonObj.has("userLevel")) {
                this.setUserLevel(jsonObj.optString("userLevel"));
            }

            if (jsonObj.has("noble")) {
                this.setNoble(jsonObj.optString("noble", ""));
            }

            if (jsonObj.has("medal")) {
                this.setMedal(jsonObj.optString("medal"));
            }

            if (jsonObj.has("isVip")) {
                this.setIsVip(jsonObj.optString("isVip"));
            }

            if (jsonObj.has("specialNum")) {
                this.setSpecialNum(jsonObj.optString("specialNum"));
            }

            if (jsonObj.has("name")) {
                this.setName(jsonObj.optString("name"));
            }

            if (jsonObj.has("ioscontent")) {
                JSONObject contentobj = jsonObj.getJSONObject("ioscontent");
                FansContent fansContent = new FansContent();
                fansContent.setZh(contentobj.optString("zh", null));
                fansContent.setEn(contentobj.optString("en", null));
                fansContent.setAr(contentobj.optString("ar", null));
                this.setIoscontent(fansContent);
            }

            if (jsonObj.has("roomId")) {
                this.setRoomId(jsonObj.optString("roomId"));
            }

            if (jsonObj.has("type")) {
                this.setType(jsonObj.optString("type"));
            }

            if (jsonObj.has("wealthLevel")) {
                this.setWealthLevel(jsonObj.optString("wealthLevel"));
            }

            // A missing label key is left null.
            if (jsonObj.has("diyLabel")) {
                JSONObject dIYobj = jsonObj.getJSONObject("diyLabel");
                DiyLebal diyLebal = new DiyLebal();
                diyLebal.setArUrl(dIYobj.optString("arUrl", null));
                diyLebal.setEnUrl(dIYobj.optString("enUrl", null));
                diyLebal.setZhUrl(dIYobj.optString("zhUrl", null));
                diyLebal.setLabelType(dIYobj.optString("labelType", null));
                this.setDiyLabel(diyLebal);
            }

            // The user object is turned back into UserInfo by the base class, mirroring
            // getJSONUserInfo in encode.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }


    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    /**
     * Emits only fields that carry a value: strings are skipped when null or empty, objects when
     * null. A blank noble is therefore omitted and the receiver falls back to "", whereas a blank
     * age is omitted and reads back as null. A non-null content whose three variants are all null
     * is still written, as "content":{}.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // A null getter drops its key, because org.json's put removes the mapping when given
            // null; the receiving side then reads it back as null.
            if (getContent() != null) {
                FansContent fansContent = getContent();
                JSONObject json = new JSONObject();
                json.put("zh", fansContent.getZh());
                json.put("ar", fansContent.getAr());
                json.put("en", fansContent.getEn());
                jsonObj.put("content", json);

                LogUtil.i("LiveFansTxtMsg==", fansContent.toString());
            }

            // TextUtils.isEmpty treats null and "" the same, so neither reaches the payload.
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

            if (getIoscontent() != null) {
                FansContent fansContent = getIoscontent();
                JSONObject json = new JSONObject();
                json.put("zh", fansContent.getZh());
                json.put("ar", fansContent.getAr());
                json.put("en", fansContent.getEn());
                jsonObj.put("ioscontent", json);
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

            if (getDiyLabel() != null) {
                DiyLebal diyLabel = getDiyLabel();
                JSONObject json = new JSONObject();
                json.put("arUrl", diyLabel.getArUrl());
                json.put("enUrl", diyLabel.getEnUrl());
                json.put("zhUrl", diyLabel.getZhUrl());
                json.put("labelType", diyLabel.getLabelType());

                jsonObj.put("diyLabel", json);
                LogUtil.i("DiyLebal==", diyLabel.toString());
            }

            // putOpt ignores a null value; the outer check is a second call to the same getter.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            // An exception here skips every later put, but the partly filled object is still
            // serialized below.
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the null return is not
            // reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds an outgoing message from the caller's values. isVip is not a parameter; it is copied
     * from the static InfoDetail.is_vip, so true becomes "true". User info and id are not set
     * here.
     */
    public static LiveFansTxtMsg obtain(FansContent content, String age, String gender, String userLevel, String noble,
                                        String medal, String specialNum, String name, FansContent ioscontent, String roomId, String type, String wealthLevel, String headwearWebp, DiyLebal diyLebal) {

        LiveFansTxtMsg chatRoomTxtMsg = new LiveFansTxtMsg();
        chatRoomTxtMsg.setContent(content);

        chatRoomTxtMsg.setAge(age);
        chatRoomTxtMsg.setGender(gender);
        chatRoomTxtMsg.setUserLevel(userLevel);
        chatRoomTxtMsg.setNoble(noble);
        chatRoomTxtMsg.setMedal(medal);
        // String.valueOf never returns null, so isVip always ends up non-empty and encode always
        // sends it.
        chatRoomTxtMsg.setIsVip(String.valueOf(InfoDetail.is_vip));
        chatRoomTxtMsg.setSpecialNum(specialNum);
        chatRoomTxtMsg.setName(name);
        chatRoomTxtMsg.setIoscontent(ioscontent);
        chatRoomTxtMsg.setRoomId(roomId);
        chatRoomTxtMsg.setType(type);
        chatRoomTxtMsg.setWealthLevel(wealthLevel);
        chatRoomTxtMsg.setHeadwearWebp(headwearWebp);
        chatRoomTxtMsg.setDiyLabel(diyLebal);

        return chatRoomTxtMsg;
    }

    /**
     * The write order is the wire format for Parcels: content, headwearWebp, the eight sender
     * strings, ioscontent, room, type, wealth, label, then user info last. The Parcel constructor
     * reads in exactly this sequence.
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
        ParcelUtils.writeToParcel(dest, getName());

        ParcelUtils.writeToParcel(dest, getIoscontent());
        ParcelUtils.writeToParcel(dest, getRoomId());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getWealthLevel());
        ParcelUtils.writeToParcel(dest, getDiyLabel());

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor, so both stay tied to writeToParcel's order.
     */
    public static final Creator<LiveFansTxtMsg> CREATOR = new Creator<LiveFansTxtMsg>() {

        @Override
        public LiveFansTxtMsg createFromParcel(Parcel source) {
            return new LiveFansTxtMsg(source);
        }

        @Override
        public LiveFansTxtMsg[] newArray(int size) {
            return new LiveFansTxtMsg[size];
        }
    };

    /**
     * Each read must line up with the matching write. Swapping two string reads would not fail but
     * would silently exchange their values, such as age and gender. Object fields pass their class
     * so the library can recreate FansContent, DiyLebal and UserInfo.
     */
    public LiveFansTxtMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in, FansContent.class));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setUserLevel(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setSpecialNum(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));

        setIoscontent(ParcelUtils.readFromParcel(in, FansContent.class));
        setRoomId(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setWealthLevel(ParcelUtils.readFromParcel(in));
        setDiyLabel(ParcelUtils.readFromParcel(in, DiyLebal.class));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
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


    public FansContent getIoscontent() {
        return ioscontent;
    }

    public void setIoscontent(FansContent ioscontent) {
        this.ioscontent = ioscontent;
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

    public DiyLebal getDiyLabel() {
        return diyLabel;
    }

    public void setDiyLabel(DiyLebal diyLabel) {
        this.diyLabel = diyLabel;
    }

    /**
     * Includes id, which neither serialization path carries, so it shows null on decoded messages
     * unless set.
     */
    @Override
    public String toString() {
        return "LiveFansTxtMsg{" +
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
                ", ioscontent=" + ioscontent +
                ", roomId='" + roomId + '\'' +
                ", type='" + type + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", diyLabel=" + diyLabel +
                '}';
    }
}

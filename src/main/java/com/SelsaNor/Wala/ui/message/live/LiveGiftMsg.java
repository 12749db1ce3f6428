/*
 * Models a live-room gift event as an IM message content of type "Live:GiftMsg", tagged with the
 * status flag. It holds the gift, the amount sent, the sender's profile and ranks, combo data, the
 * receiver's name, an optional fan badge, a custom label and the attached user info. It travels
 * two ways: encode writes UTF-8 JSON that the byte[] constructor parses, and writeToParcel writes
 * positional values that the Parcel constructor reads in the same order. obtain builds an outgoing
 * instance from values a sender supplies. Most fields are strings, with "" meaning absent. Only
 * sendGiftTime (long) and isCombo (int) are numbers, and fans and diyLabel are objects.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.DiyLebal;
import com.SelsaNor.Wala.domain.Fans;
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
 * 礼物信息
 *
 */
@MessageTag(flag = MessageTag.STATUS, value = "Live:GiftMsg")
public class LiveGiftMsg extends MessageContent {

    /**
     * 礼物id
     */
    private String giftId = "";

    /**
     * 礼物名称
     */
    private String giftName = "";

    /**
     * 礼物封面图
     */
    private String giftCover = "";

    /**
     * 礼物动画地址
     */
    private String giftAnimationUrl = "";

    /**
     * 礼物 动画 SVGA
     */
    private String giftSvgaUrl = "";

    /**
     * 赠送数量
     */
    private String num = "";

    /**
     * 赠送人 id
     */
    private String senderUserId = "";

    /**
     * 赠送人 昵称
     */
    private String senderUserName = "";
    /**
     * 赠送人 头像
     */
    private String senderUserAvatar = "";

    /**
     * 赠送时间时间戳
     */
    private long sendGiftTime = 0;

    /**
     * 赠送人 年龄
     */
    private String age = "";

    /**
     * 赠送人 性别
     */
    private String gender = "";

    /**
     * 赠送人 用户等级
     */
    private String userLevel = "";
    /**
     * 赠送贵族等级
     */
    private String noble = "";
    /**
     * 赠送人 勋章
     */
    private String medal = "";
    /**
     * 赠送人 是否vip
     */
    private String isVip = "false";

    /**
     * 赠送id靓号
     */
    private String specialNum = "";

    /**
     * 礼物价值
     */
    private String giftValue = "";
    /**
     * 爱心值
     */
    private String heartRange = "";

    /**
     * 财富等级
     */
    private String wealthLevel = "";

    /**
     * 接收礼物人的昵称
     */
    private String receiveUserName = "";

    /**
     * 赠送人是否是房间管理员
     */
    private String isAdmin = "false";


    /**
     * 粉丝徽章
     */
    private Fans fans;
    /**
     * diy勋章
     */
    private DiyLebal diyLabel;

    /**
     * 连击
     */
    private int isCombo;

    /**
     * Kept as a string. It is read with getString, encoded only when non-empty, and carried in the
     * Parcel right after isCombo.
     */
    private String msgId = "";

    /**
     * Handled the same way as msgId. obtain leaves both at "".
     */
    private String comboValue = "";

    /**
     * 头像外框
     */
    private String headwearWebp = "";

    /**
     * Null unless set through obtain, setFans, the "fans" JSON key or the Parcel.
     */
    public Fans getFans() {
        return fans;
    }

    public void setFans(Fans fans) {
        this.fans = fans;
    }

    /**
     * Encoded first in the JSON and written just before user info in the Parcel. Both sides place
     * it independently of its declaration order.
     */
    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getHeartRange() {
        return heartRange;
    }

    public void setHeartRange(String heartRange) {
        this.heartRange = heartRange;
    }

    /**
     * Every field keeps its declared default here. Outside code creates instances through obtain
     * or one of the decoding constructors.
     */
    private LiveGiftMsg() {
    }

    /**
     * Reads 29 values in the exact order writeToParcel writes them. Values carry no names, so
     * inserting, removing or reordering a field on one side shifts every later read.
     */
    public LiveGiftMsg(Parcel in) {
        setGiftId(ParcelUtils.readFromParcel(in));
        setGiftName(ParcelUtils.readFromParcel(in));
        setGiftCover(ParcelUtils.readFromParcel(in));
        setGiftAnimationUrl(ParcelUtils.readFromParcel(in));
        setNum(ParcelUtils.readFromParcel(in));
        setSenderUserId(ParcelUtils.readFromParcel(in));
        setSenderUserName(ParcelUtils.readFromParcel(in));
        setSenderUserAvatar(ParcelUtils.readFromParcel(in));
        // Must use the long read because writeToParcel passes a long here. Any other read would
        // misalign every value after it.
        setSendGiftTime(ParcelUtils.readLongFromParcel(in));

        setAge(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setUserLevel(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setSpecialNum(ParcelUtils.readFromParcel(in));
        setGiftSvgaUrl(ParcelUtils.readFromParcel(in));
        setGiftValue(ParcelUtils.readFromParcel(in));
        setHeartRange(ParcelUtils.readFromParcel(in));

        // isCombo is written as an int, so it must be read as one.
        setIsCombo(ParcelUtils.readIntFromParcel(in));
        setMsgId(ParcelUtils.readFromParcel(in));
        setComboValue(ParcelUtils.readFromParcel(in));
        setWealthLevel(ParcelUtils.readFromParcel(in));
        setIsAdmin(ParcelUtils.readFromParcel(in));
        setReceiveUserName(ParcelUtils.readFromParcel(in));
        // Fans and DiyLebal use the class-typed read, matching the object writes near the end of
        // writeToParcel.
        setFans(ParcelUtils.readFromParcel(in,Fans.class));
        setDiyLabel(ParcelUtils.readFromParcel(in,DiyLebal.class));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 构造函数
     *
     * @param data 消息内容
     */
    public LiveGiftMsg(byte[] data) {
        // data must be non-null and is decoded as UTF-8 JSON. Each key is optional, and a missing
        // key leaves its field at the declared default; for example, isVip stays "false" and
        // isCombo stays 0.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // A JSONException stops parsing at the failing key. Fields set before it keep their
            // new values, and all later ones keep their defaults, so the order of these checks
            // decides which fields survive a bad value.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("giftId")) {
                setGiftId(jsonObj.optString("giftId"));
            }

            if (jsonObj.has("headwearWebp")){
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }

            if (jsonObj.has("giftName")) {
                setGiftName(jsonObj.optString("giftName"));
            }
            if (jsonObj.has("giftCover")) {
                setGiftCover(jsonObj.optString("giftCover"));
            }
            if (jsonObj.has("giftAnimationUrl")) {
                setGiftAnimationUrl(jsonObj.optString("giftAnimationUrl"));
            }
            if (jsonObj.has("num")) {
                setNum(jsonObj.optString("num"));
            }
            if (jsonObj.has("senderUserId")) {
                setSenderUserId(jsonObj.optString("senderUserId"));
            }
            if (jsonObj.has("senderUserName")) {
                setSenderUserName(jsonObj.optString("senderUserName"));
            }
            if (jsonObj.has("senderUserAvatar")) {
                setSenderUserAvatar(jsonObj.optString("senderUserAvatar"));
            }
            if (jsonObj.has("sendGiftTime")) {
                // optLong yields 0 for a non-numeric value instead of throwing, so a bad time
                // never aborts parsing.
                setSendGiftTime(jsonObj.optLong("sendGiftTime", 0));
            }
            //用户信息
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
                setNoble(jsonObj.optString("noble"));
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

            if (jsonObj.has("giftSvgaUrl")) {
                setGiftSvgaUrl(jsonObj.optString("giftSvgaUrl"));
            }

            if (jsonObj.has("giftValue")) {
                setGiftValue(jsonObj.optString("giftValue"));
            }
            if (jsonObj.has("heartRange")) {
                setHeartRange(jsonObj.optString("heartRange"));
            }



            if (jsonObj.has("isCombo")) {
                // getInt accepts a number or a numeric string such as "1". Any other value throws,
                // which skips msgId, comboValue, wealthLevel, isAdmin, receiveUserName, fans,
                // diyLabel and user.
                setIsCombo(jsonObj.getInt("isCombo") );
            }

            if (jsonObj.has("msgId")) {
                setMsgId(jsonObj.getString("msgId") );
            }


            if (jsonObj.has("comboValue")) {
                setComboValue(jsonObj.getString("comboValue") );
            }

            if (jsonObj.has("wealthLevel")) {
                setWealthLevel(jsonObj.getString("wealthLevel") );
            }

            if (jsonObj.has("isAdmin")) {
                setIsAdmin(jsonObj.getString("isAdmin") );
            }
            if (jsonObj.has("receiveUserName")) {
                setReceiveUserName(jsonObj.getString("receiveUserName") );
            }

            if (jsonObj.has("fans")) {
                // encode omits a null fansName or fansLevel; a missing one is left null.
                JSONObject fansJson = jsonObj.getJSONObject("fans");
                // A fresh Fans is built from the nested object. If "fans" is not an object,
                // getJSONObject throws and the diyLabel and user keys are skipped.
                Fans fans = new Fans();
                fans.setFansName(fansJson.optString("fansName", null));
                fans.setFansLevel(fansJson.optString("fansLevel", null));
                setFans(fans);
            }

            if (jsonObj.has("diyLabel")) {
                // Likewise a missing arUrl, enUrl, zhUrl or labelType is left null.
                JSONObject diyLabelJson = jsonObj.getJSONObject("diyLabel");
                DiyLebal diyLebal = new DiyLebal();
                diyLebal.setArUrl(diyLabelJson.optString("arUrl", null));
                diyLebal.setEnUrl(diyLabelJson.optString("enUrl", null));
                diyLebal.setZhUrl(diyLabelJson.optString("zhUrl", null));
                diyLebal.setLabelType(diyLabelJson.optString("labelType", null));
                setDiyLabel(diyLebal);
            }

            if (jsonObj.has("user")) {
                // parseJsonToUserInfo rebuilds the object that encode wrote through
                // getJSONUserInfo.
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("LiveGiftMsg", "JSONException " + e.getMessage());
        }
    }


    /**
     * Fields that are not parameters keep their defaults. giftSvgaUrl, age, gender, userLevel,
     * noble, medal, specialNum, giftValue, msgId, comboValue and receiveUserName stay "", isVip
     * stays "false", isCombo stays 0, and no user info is set.
     */
    public static LiveGiftMsg obtain(String giftId,String giftName,String giftCover,String giftAnimationUrl,String num,String senderUserId,String senderUserName,String senderUicon,long sendGiftTime,String heartRange, String wealthLevel
            ,Fans fans,DiyLebal diyLebal,String headwearWebp,boolean isAdmin) {

        LiveGiftMsg model = new LiveGiftMsg();
        model.setGiftId(giftId);
        model.setGiftName(giftName);
        model.setGiftCover(giftCover);
        model.setGiftAnimationUrl(giftAnimationUrl);
        model.setNum(num);
        model.setSenderUserId(senderUserId);
        // The senderUicon parameter fills senderUserAvatar.
        model.setSenderUserAvatar(senderUicon);
        model.setSenderUserName(senderUserName);
        model.setSendGiftTime(sendGiftTime);
        model.setHeartRange(heartRange);
        model.setWealthLevel(wealthLevel);
        // Stores the boolean's string form, so true becomes "true" and false becomes "false". Both
        // are non-empty, so encode always writes the key.
        model.setIsAdmin(String.valueOf(isAdmin));

        model.setFans(fans);
        model.setDiyLabel(diyLebal);
        model.setHeadwearWebp(headwearWebp);

        return model;
    }


    /**
     * 将消息内容编码为 JSON 字节
     *
     * @return 消息内容
     */
    @Override
    public byte[] encode() {
        // Builds the JSON in one pass. String fields are added only when non-empty, so null and ""
        // both omit the key, and the decoder then keeps the declared default.
        JSONObject jsonObj = new JSONObject();

        try {

            if (!TextUtils.isEmpty(this.getHeadwearWebp())) {
                jsonObj.put("headwearWebp", this.getHeadwearWebp());
            }

            if (!TextUtils.isEmpty(this.getGiftId())) {
                jsonObj.put("giftId", this.getGiftId());
            }
            if (!TextUtils.isEmpty(this.getGiftName())) {
                jsonObj.put("giftName", this.getGiftName());
            }
            if (!TextUtils.isEmpty(this.getGiftCover())) {
                jsonObj.put("giftCover", this.getGiftCover());
            }

            if (!TextUtils.isEmpty(this.getGiftAnimationUrl())) {
                jsonObj.put("giftAnimationUrl", this.getGiftAnimationUrl());
            }
            if (!TextUtils.isEmpty(this.getNum())) {
                jsonObj.put("num", this.getNum());
            }
            if (!TextUtils.isEmpty(this.getSenderUserId())) {
                jsonObj.put("senderUserId", this.getSenderUserId());
            }

            if (!TextUtils.isEmpty(this.getSenderUserName())) {
                jsonObj.put("senderUserName", this.getSenderUserName());
            }
            if (!TextUtils.isEmpty(this.getSenderUserAvatar())) {
                jsonObj.put("senderUserAvatar", this.getSenderUserAvatar());
            }

            // Written even when the value is 0, so every encoded gift carries "sendGiftTime".
            jsonObj.put("sendGiftTime", this.getSendGiftTime());

            //用户信息
            if (!TextUtils.isEmpty(this.age)) {
                jsonObj.put("age", this.age);
            }
            if (!TextUtils.isEmpty(this.gender)) {
                jsonObj.put("gender", this.gender);
            }
            if (!TextUtils.isEmpty(this.userLevel)) {
                jsonObj.put("userLevel", this.userLevel);
            }
            if (!TextUtils.isEmpty(this.noble)) {
                jsonObj.put("noble", this.noble);
            }
            if (!TextUtils.isEmpty(this.medal)) {
                jsonObj.put("medal", this.medal);
            }
            if (!TextUtils.isEmpty(this.isVip)) {
                // isVip defaults to "false", which is non-empty, so this key is present unless the
                // value was set to null or "".
                jsonObj.put("isVip", this.isVip);
            }


            if (!TextUtils.isEmpty(this.specialNum)) {
                jsonObj.put("specialNum", this.specialNum);
            }

            if (!TextUtils.isEmpty(this.giftSvgaUrl)) {
                jsonObj.put("giftSvgaUrl", this.giftSvgaUrl);
            }

            if (!TextUtils.isEmpty(this.giftValue)) {
                jsonObj.put("giftValue", this.giftValue);
            }
            if (!TextUtils.isEmpty(this.heartRange)) {
                jsonObj.put("heartRange", this.heartRange);
            }

            // Written unconditionally as a number, which the decoder's getInt reads back.
            jsonObj.put("isCombo", this.isCombo);

            if (!TextUtils.isEmpty(this.msgId)) {
                jsonObj.put("msgId", this.msgId);
            }

            if (!TextUtils.isEmpty(this.comboValue)) {
                jsonObj.put("comboValue", this.comboValue);
            }

            if (!TextUtils.isEmpty(this.wealthLevel)) {
                jsonObj.put("wealthLevel", this.wealthLevel);
            }

            if (!TextUtils.isEmpty(this.isAdmin)) {
                jsonObj.put("isAdmin", this.isAdmin);
            }
            if (!TextUtils.isEmpty(this.receiveUserName)) {
                jsonObj.put("receiveUserName", this.receiveUserName);
            }

            // A null fansName or fansLevel puts no key; the decoder reads it back as null.
            if (this.getFans() != null){
                Fans fans = this.getFans();
                JSONObject json = new JSONObject();
                json.put("fansName",fans.getFansName());
                json.put("fansLevel",fans.getFansLevel());
                jsonObj.put("fans",json);
                LogUtil.i("LiveFansTxtMsg==",fans.toString());
            }

            // A null label value puts no key either; the decoder reads it back as null.
            if (this.getDiyLabel() != null){
                DiyLebal diyLebal= this.getDiyLabel();
                JSONObject json = new JSONObject();
                json.put("arUrl",diyLebal.getArUrl());
                json.put("enUrl",diyLebal.getEnUrl());
                json.put("zhUrl",diyLebal.getZhUrl());
                json.put("labelType",diyLebal.getLabelType());
                jsonObj.put("diyLabel",json);
                LogUtil.i("DiyLebal==",diyLebal.toString());
            }

            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            // A failed put is only logged. The keys added before it are still returned in the
            // encoded bytes.
            LogUtil.i("LiveGiftMsg", "JSONException " + e.getMessage());
        }

        try {
            // Uses the same UTF-8 charset that the byte[] constructor decodes with. null is
            // returned only if that encoding is unavailable.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 将消息写入 Parcel。
     *
     * @param dest  写入传递的 Parcel
     * @param flags 写入参数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These 29 writes are the positional contract with the Parcel constructor. Keep both lists
        // in step when adding a field.
        ParcelUtils.writeToParcel(dest, this.getGiftId());
        ParcelUtils.writeToParcel(dest, this.getGiftName());
        ParcelUtils.writeToParcel(dest, this.getGiftCover());

        ParcelUtils.writeToParcel(dest, this.getGiftAnimationUrl());
        ParcelUtils.writeToParcel(dest, this.getNum());
        ParcelUtils.writeToParcel(dest, this.getSenderUserId());
        ParcelUtils.writeToParcel(dest, this.getSenderUserName());
        ParcelUtils.writeToParcel(dest, this.getSenderUserAvatar());
        // A long argument, paired with readLongFromParcel on the reading side.
        ParcelUtils.writeToParcel(dest, this.getSendGiftTime());

        ParcelUtils.writeToParcel(dest, this.getAge());
        ParcelUtils.writeToParcel(dest, this.getGender());
        ParcelUtils.writeToParcel(dest, this.getUserLevel());
        ParcelUtils.writeToParcel(dest, this.getNoble());
        ParcelUtils.writeToParcel(dest, this.getMedal());
        ParcelUtils.writeToParcel(dest, this.getIsVip());

        ParcelUtils.writeToParcel(dest, this.getSpecialNum());

        ParcelUtils.writeToParcel(dest, this.getGiftSvgaUrl());

        ParcelUtils.writeToParcel(dest, this.getGiftValue());

        ParcelUtils.writeToParcel(dest, this.getHeartRange());

        // An int argument, paired with readIntFromParcel on the reading side.
        ParcelUtils.writeToParcel(dest, this.getIsCombo());

        ParcelUtils.writeToParcel(dest, this.getMsgId());

        ParcelUtils.writeToParcel(dest, this.getComboValue());

        ParcelUtils.writeToParcel(dest, this.getWealthLevel());

        ParcelUtils.writeToParcel(dest, this.getIsAdmin());

        ParcelUtils.writeToParcel(dest, this.getReceiveUserName());
        // These objects are read back with the class-typed reads, in this same order.
        ParcelUtils.writeToParcel(dest, this.getFans());
        ParcelUtils.writeToParcel(dest, this.getDiyLabel());
        ParcelUtils.writeToParcel(dest, this.getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }


    /**
     * Rebuilds instances from a Parcel through the Parcel constructor and sizes arrays for bulk
     * reads.
     */
    public static final Creator CREATOR = new Creator() {

        @Override
        public LiveGiftMsg createFromParcel(Parcel source) {
            return new LiveGiftMsg(source);
        }

        @Override
        public LiveGiftMsg[] newArray(int size) {
            return new LiveGiftMsg[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public String getGiftAnimationUrl() {
        return giftAnimationUrl;
    }

    public void setGiftAnimationUrl(String giftAnimationUrl) {
        this.giftAnimationUrl = giftAnimationUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getSenderUserAvatar() {
        return senderUserAvatar;
    }

    public void setSenderUserAvatar(String senderUserAvatar) {
        this.senderUserAvatar = senderUserAvatar;
    }

    public long getSendGiftTime() {
        return sendGiftTime;
    }

    public void setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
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

    /**
     * A string rather than a boolean. It defaults to "false", and a JSON value is taken as given
     * without checking.
     */
    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public String getGiftSvgaUrl() {
        return giftSvgaUrl;
    }

    public void setGiftSvgaUrl(String giftSvgaUrl) {
        this.giftSvgaUrl = giftSvgaUrl;
    }

    public String getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(String giftValue) {
        this.giftValue = giftValue;
    }


    /**
     * Returns 0 unless the value was set from JSON, the Parcel or setIsCombo. obtain never sets
     * it.
     */
    public int getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(int isCombo) {
        this.isCombo = isCombo;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getComboValue() {
        return comboValue;
    }

    public void setComboValue(String comboValue) {
        this.comboValue = comboValue;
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

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    /**
     * Holds "true" or "false" when built by obtain. Otherwise it holds whatever string the JSON or
     * Parcel carried, with "false" as the default.
     */
    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public String toString() {
        // Lists every field declared in this class. The user info held by the superclass is not
        // included.
        return "LiveGiftMsg{" +
                "giftId='" + giftId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftCover='" + giftCover + '\'' +
                ", giftAnimationUrl='" + giftAnimationUrl + '\'' +
                ", giftSvgaUrl='" + giftSvgaUrl + '\'' +
                ", num='" + num + '\'' +
                ", senderUserId='" + senderUserId + '\'' +
                ", senderUserName='" + senderUserName + '\'' +
                ", senderUserAvatar='" + senderUserAvatar + '\'' +
                ", sendGiftTime=" + sendGiftTime +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", noble='" + noble + '\'' +
                ", medal='" + medal + '\'' +
                ", isVip='" + isVip + '\'' +
                ", specialNum='" + specialNum + '\'' +
                ", giftValue='" + giftValue + '\'' +
                ", heartRange='" + heartRange + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", receiveUserName='" + receiveUserName + '\'' +
                ", isAdmin='" + isAdmin + '\'' +
                ", fans=" + fans +
                ", diyLabel=" + diyLabel +
                ", isCombo=" + isCombo +
                ", msgId='" + msgId + '\'' +
                ", comboValue='" + comboValue + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                '}';
    }
}

/*
 * Defines a Rong IM message content registered under the tag "Live:WorldMsg" that carries sender
 * and receiver display data, two three-language FansContent texts and the base class's user info.
 * Instances come from three places: obtain when composing a message to send, the byte[]
 * constructor when JSON arrives from the IM layer, and the Parcel constructor through CREATOR.
 * encode writes the fields back as UTF-8 JSON and writeToParcel flattens them. A field added here
 * must be handled in all of these places. The Parcel reader and writer must keep one identical
 * order, while the JSON side is keyed by name, so its key order does not matter.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.domain.FansContent;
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
 * The tag value is the type name the IM layer matches to pick this class for incoming content;
 * ISCOUNTED together with ISPERSISTED marks the message as stored locally and counted as unread.
 */
@MessageTag(value = "Live:WorldMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveWorldMsg extends MessageContent {

    private String jumpType;
    /**
     * Holds zh, en and ar variants; in JSON it travels as a nested object with those three keys,
     * not as a plain string.
     */
    private FansContent giftName;
    private String jumpId;
    private String senderUserAvatar;
    private String senderUserName;
    private String msgLevel;
    private String isVip;
    private String receiverUserName;
    private String giftCover;
    private String medal;
    private String giftNumber;
    private String worldMsgType;
    /**
     * Same three-language shape as giftName, with the same nested JSON object on the wire.
     */
    private FansContent msgInfo;
    private String headwearWebp;
    private String senderHeadwearWebp;
    private String receiveHeadwearWebp;

    private String sendGender;
    private String receiveGender;
    private String senderId;
    /**
     * These four start as "" rather than null, so a message decoded from JSON that lacks the key,
     * or from unparsable JSON, reports "" here while the other string fields report null; obtain
     * and the Parcel constructor overwrite the default, possibly with null.
     */
    private String sendNoble = "";
    private String receiveNoble = "";
    private String rewardNumber = "";
    private String resource = "";

    /**
     * obtain builds on this constructor; it leaves every field at its initializer and sets no user
     * info.
     */
    protected LiveWorldMsg() {
    }

    /**
     * Rebuilds a message written by writeToParcel. Parcel values carry no names, so the reads must
     * follow the writer's order exactly: the three headwear fields first, user info eighteenth.
     * One misplaced read shifts every later field into the wrong setter.
     */
    public LiveWorldMsg(Parcel in) {
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setSenderHeadwearWebp(ParcelUtils.readFromParcel(in));
        setReceiveHeadwearWebp(ParcelUtils.readFromParcel(in));
        setJumpType(ParcelUtils.readFromParcel(in));
        setGiftName(ParcelUtils.readFromParcel(in, FansContent.class));
        setJumpId(ParcelUtils.readFromParcel(in));
        setSenderUserAvatar(ParcelUtils.readFromParcel(in));
        setSenderUserName(ParcelUtils.readFromParcel(in));
        setMsgLevel(ParcelUtils.readFromParcel(in));
        setIsVip(ParcelUtils.readFromParcel(in));
        setReceiverUserName(ParcelUtils.readFromParcel(in));
        setGiftCover(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
        setGiftNumber(ParcelUtils.readFromParcel(in));
        setWorldMsgType(ParcelUtils.readFromParcel(in));
        setMsgInfo(ParcelUtils.readFromParcel(in, FansContent.class));
        setSenderId(ParcelUtils.readFromParcel(in));
        // User info sits between senderId and sendGender, the same slot writeToParcel uses.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setSendGender(ParcelUtils.readFromParcel(in));
        setReceiveGender(ParcelUtils.readFromParcel(in));
        setSendNoble(ParcelUtils.readFromParcel(in));
        setReceiveNoble(ParcelUtils.readFromParcel(in));
        setRewardNumber(ParcelUtils.readFromParcel(in));
        setResource(ParcelUtils.readFromParcel(in));
    }

    /**
     * Decodes the UTF-8 JSON payload that encode produces. data must be non-null, because its
     * length is logged before anything else. A JSONException stops parsing at the point it is
     * thrown. Fields set before that point are kept, and the exception is only logged, so the
     * caller still gets an object.
     */
    public LiveWorldMsg(byte[] data) {
        String jsonStr = null;
        LogUtil.i("tag", "LiveFollowCustomMsg =data=" + data.length);
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        LogUtil.i("tag", "LiveWorldMsg =jsonStr=" + jsonStr);
        try {
            // Unparsable text throws here before any setter runs, so the message keeps only its
            // initializers: null for most fields, "" for sendNoble, receiveNoble, rewardNumber and
            // resource.
            JSONObject jsonObject = new JSONObject(jsonStr);

            // The has() guard keeps an absent key from overwriting the field with optString's ""
            // fallback, so absence and an empty value stay distinguishable for the fields whose
            // default is null.
            if (jsonObject.has("sendNoble"))
                setSendNoble(jsonObject.optString("sendNoble"));

            if (jsonObject.has("receiveNoble"))
                setReceiveNoble(jsonObject.optString("receiveNoble"));

            if (jsonObject.has("sendGender"))
                setSendGender(jsonObject.optString("sendGender"));

            if (jsonObject.has("receiveGender"))
                setReceiveGender(jsonObject.optString("receiveGender"));

            if (jsonObject.has("jumpType"))
                setJumpType(jsonObject.optString("jumpType"));

            // getJSONObject throws if giftName is not an object. That ends parsing here, so jumpId
            // through user are not read. A missing zh, en or ar is left null.
            if (jsonObject.has("giftName")) {
                JSONObject giftNameObject = jsonObject.getJSONObject("giftName");
                FansContent liveFansNumNotice = new FansContent();
                liveFansNumNotice.setZh(giftNameObject.optString("zh", null));
                liveFansNumNotice.setEn(giftNameObject.optString("en", null));
                liveFansNumNotice.setAr(giftNameObject.optString("ar", null));
                setGiftName(liveFansNumNotice);
            }

            if (jsonObject.has("jumpId"))
                setJumpId(jsonObject.optString("jumpId"));

            if (jsonObject.has("senderUserAvatar"))
                setSenderUserAvatar(jsonObject.optString("senderUserAvatar"));

            if (jsonObject.has("senderHeadwearWebp"))
                setSenderHeadwearWebp(jsonObject.optString("senderHeadwearWebp"));

            if (jsonObject.has("receiveHeadwearWebp"))
                setReceiveHeadwearWebp(jsonObject.optString("receiveHeadwearWebp"));

            if (jsonObject.has("headwearWebp"))
                setHeadwearWebp(jsonObject.optString("headwearWebp"));

            if (jsonObject.has("senderUserName"))
                setSenderUserName(jsonObject.optString("senderUserName"));

            if (jsonObject.has("msgLevel"))
                setMsgLevel(jsonObject.optString("msgLevel"));

            if (jsonObject.has("isVip"))
                setIsVip(jsonObject.optString("isVip"));

            if (jsonObject.has("receiverUserName"))
                setReceiverUserName(jsonObject.optString("receiverUserName"));

            if (jsonObject.has("giftCover"))
                setGiftCover(jsonObject.optString("giftCover"));

            if (jsonObject.has("medal"))
                setMedal(jsonObject.optString("medal"));

            // optString coerces non-string JSON values to text, so a payload with "giftNumber": 10
            // stores "10".
            if (jsonObject.has("giftNumber"))
                setGiftNumber(jsonObject.optString("giftNumber"));

            if (jsonObject.has("worldMsgType"))
                setWorldMsgType(jsonObject.optString("worldMsgType"));

            // Same rule as giftName: a missing zh, en or ar is left null.
            if (jsonObject.has("msgInfo")) {
                // getJSONObject throws here too when msgInfo is not an object, which skips
                // senderId, rewardNumber, resource and user.
                JSONObject msgInfoObject = jsonObject.getJSONObject("msgInfo");
                FansContent liveFansNumNotice = new FansContent();
                liveFansNumNotice.setZh(msgInfoObject.optString("zh", null));
                liveFansNumNotice.setEn(msgInfoObject.optString("en", null));
                liveFansNumNotice.setAr(msgInfoObject.optString("ar", null));
                setMsgInfo(liveFansNumNotice);
            }

            if (jsonObject.has("senderId"))
                setSenderId(jsonObject.optString("senderId"));

            if (jsonObject.has("rewardNumber"))
                setRewardNumber(jsonObject.optString("rewardNumber"));

            if (jsonObject.has("resource"))
                setResource(jsonObject.optString("resource"));

            // The base class's parseJsonToUserInfo builds the UserInfo; a "user" value that is not
            // an object throws and is only logged, like any other parse error.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * Builds the JSON that the byte[] constructor reads back. String fields that are null or ""
     * are left out. So jumpId set to "" comes back as null after a round trip. sendNoble,
     * receiveNoble, rewardNumber and resource come back as "" through their initializers instead.
     * The key order here differs from the decoder's order, which is harmless for JSON.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            if (!TextUtils.isEmpty(getSendNoble()))
                jsonObj.put("sendNoble", sendNoble);

            if (!TextUtils.isEmpty(getReceiveNoble()))
                jsonObj.put("receiveNoble", receiveNoble);

            if (!TextUtils.isEmpty(getSendGender()))
                jsonObj.put("sendGender", sendGender);

            if (!TextUtils.isEmpty(getReceiveGender()))
                jsonObj.put("receiveGender", receiveGender);

            if (!TextUtils.isEmpty(getJumpType()))
                jsonObj.put("jumpType", jumpType);

            // A null language value puts no key; the byte[] constructor reads it back as null.
            if (getGiftName() != null) {
                FansContent liveFansNumNotice = getGiftName();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("zh", liveFansNumNotice.getZh());
                jsonObject.put("ar", liveFansNumNotice.getAr());
                jsonObject.put("en", liveFansNumNotice.getEn());
                jsonObj.put("giftName", jsonObject);
                LogUtil.i("LiveWorldMsg==", liveFansNumNotice.toString());
            }

            if (!TextUtils.isEmpty(getJumpId()))
                jsonObj.put("jumpId", jumpId);

            if (!TextUtils.isEmpty(getHeadwearWebp()))
                jsonObj.put("headwearWebp", headwearWebp);

            if (!TextUtils.isEmpty(getSenderUserAvatar()))
                jsonObj.put("senderUserAvatar", senderUserAvatar);

            if (!TextUtils.isEmpty(getSenderHeadwearWebp()))
                jsonObj.put("senderHeadwearWebp", senderHeadwearWebp);

            if (!TextUtils.isEmpty(getReceiveHeadwearWebp()))
                jsonObj.put("receiveHeadwearWebp", receiveHeadwearWebp);


            if (!TextUtils.isEmpty(getSenderUserName()))
                jsonObj.put("senderUserName", senderUserName);

            if (!TextUtils.isEmpty(getMsgLevel()))
                jsonObj.put("msgLevel", msgLevel);

            if (!TextUtils.isEmpty(getIsVip()))
                jsonObj.put("isVip", isVip);

            if (!TextUtils.isEmpty(getReceiverUserName()))
                jsonObj.put("receiverUserName", receiverUserName);

            if (!TextUtils.isEmpty(getGiftCover()))
                jsonObj.put("giftCover", giftCover);

            if (!TextUtils.isEmpty(getMedal()))
                jsonObj.put("medal", medal);

            if (!TextUtils.isEmpty(getGiftNumber()))
                jsonObj.put("giftNumber", giftNumber);

            if (!TextUtils.isEmpty(getWorldMsgType()))
                jsonObj.put("worldMsgType", worldMsgType);

            if (getMsgInfo() != null) {
                FansContent liveFansNumNotice = getMsgInfo();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("zh", liveFansNumNotice.getZh());
                jsonObject.put("ar", liveFansNumNotice.getAr());
                jsonObject.put("en", liveFansNumNotice.getEn());
                jsonObj.put("msgInfo", jsonObject);
                LogUtil.i("LiveWorldMsg==", liveFansNumNotice.toString());
            }

            if (!TextUtils.isEmpty(getSenderId()))
                jsonObj.put("senderId", senderId);

            if (!TextUtils.isEmpty(getRewardNumber()))
                jsonObj.put("rewardNumber", rewardNumber);

            if (!TextUtils.isEmpty(getResource()))
                jsonObj.put("resource", resource);

            // The "user" object is written only when user info has been set on the base class;
            // obtain does not set it, so a composed message sends no user unless setUserInfo is
            // called first.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A failure here is only logged; the keys added before it are still serialized and
            // returned.
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
        try {
            // Returns null only if the UTF-8 encoding is unsupported; otherwise the bytes of
            // whatever was put into jsonObj.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Composes a message to send from positional arguments. Most parameters are adjacent Strings,
     * so arguments in the wrong order still compile. The order also differs from both the field
     * order and the parcel order: msgInfo, then senderId, then headwearWebp. Passing null for
     * sendNoble, receiveNoble, rewardNumber or resource replaces their "" default, and encode
     * treats the two the same. User info is left unset.
     */
    public static LiveWorldMsg obtain(String jumpType, FansContent giftName
            , String jumpId, String senderUserAvatar
            , String senderUserName, String msgLevel
            , String isVip, String receiverUserName
            , String giftCover, String medal
            , String giftNumber, String worldMsgType
            , FansContent msgInfo, String senderId
            , String headwearWebp, String senderHeadwearWebp
            , String receiveHeadwearWebp, String sendGender
            , String receiveGender, String sendNoble
            , String receiveNoble, String rewardNumber
            , String resource) {
        LiveWorldMsg msg = new LiveWorldMsg();
        msg.setJumpType(jumpType);
        msg.setGiftName(giftName);
        msg.setJumpId(jumpId);
        msg.setSenderUserAvatar(senderUserAvatar);
        msg.setSenderUserName(senderUserName);
        msg.setMsgLevel(msgLevel);
        msg.setIsVip(isVip);
        msg.setReceiverUserName(receiverUserName);
        msg.setGiftCover(giftCover);
        msg.setMedal(medal);
        msg.setGiftNumber(giftNumber);
        msg.setWorldMsgType(worldMsgType);
        msg.setMsgInfo(msgInfo);
        msg.setSenderId(senderId);
        msg.setSenderHeadwearWebp(senderHeadwearWebp);
        msg.setReceiveHeadwearWebp(receiveHeadwearWebp);
        msg.setHeadwearWebp(headwearWebp);
        msg.setSendGender(sendGender);
        msg.setReceiveGender(receiveGender);
        msg.setSendNoble(sendNoble);
        msg.setReceiveNoble(receiveNoble);
        msg.setRewardNumber(rewardNumber);
        msg.setResource(resource);
        return msg;
    }

    /**
     * Android unmarshals through createFromParcel, which hands the Parcel to the Parcel
     * constructor; newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<LiveWorldMsg> CREATOR = new Parcelable.Creator<LiveWorldMsg>() {

        public LiveWorldMsg createFromParcel(Parcel source) {
            return new LiveWorldMsg(source);
        }

        public LiveWorldMsg[] newArray(int size) {
            return new LiveWorldMsg[size];
        }
    };

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor. A new field must go at the
     * same position in both, for example after getResource() at the end. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getSenderHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getReceiveHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getJumpType());
        ParcelUtils.writeToParcel(dest, getGiftName());
        ParcelUtils.writeToParcel(dest, getJumpId());
        ParcelUtils.writeToParcel(dest, getSenderUserAvatar());
        ParcelUtils.writeToParcel(dest, getSenderUserName());
        ParcelUtils.writeToParcel(dest, getMsgLevel());
        ParcelUtils.writeToParcel(dest, getIsVip());
        ParcelUtils.writeToParcel(dest, getReceiverUserName());
        ParcelUtils.writeToParcel(dest, getGiftCover());
        ParcelUtils.writeToParcel(dest, getMedal());
        ParcelUtils.writeToParcel(dest, getGiftNumber());
        ParcelUtils.writeToParcel(dest, getWorldMsgType());
        ParcelUtils.writeToParcel(dest, getMsgInfo());
        ParcelUtils.writeToParcel(dest, getSenderId());
        // User info is written eighteenth, between senderId and sendGender, matching the read in
        // the Parcel constructor.
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getSendGender());
        ParcelUtils.writeToParcel(dest, getReceiveGender());
        ParcelUtils.writeToParcel(dest, getSendNoble());
        ParcelUtils.writeToParcel(dest, getReceiveNoble());
        ParcelUtils.writeToParcel(dest, getRewardNumber());
        ParcelUtils.writeToParcel(dest, getResource());
    }

    public String getSendGender() {
        return sendGender;
    }

    public void setSendGender(String sendGender) {
        this.sendGender = sendGender;
    }

    public String getReceiveGender() {
        return receiveGender;
    }

    public void setReceiveGender(String receiveGender) {
        this.receiveGender = receiveGender;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public FansContent getGiftName() {
        return giftName;
    }

    public void setGiftName(FansContent giftName) {
        this.giftName = giftName;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getSenderUserAvatar() {
        return senderUserAvatar;
    }

    public void setSenderUserAvatar(String senderUserAvatar) {
        this.senderUserAvatar = senderUserAvatar;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public String getMsgLevel() {
        return msgLevel;
    }

    public void setMsgLevel(String msgLevel) {
        this.msgLevel = msgLevel;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getReceiverUserName() {
        return receiverUserName;
    }

    public void setReceiverUserName(String receiverUserName) {
        this.receiverUserName = receiverUserName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    public String getWorldMsgType() {
        return worldMsgType;
    }

    public void setWorldMsgType(String worldMsgType) {
        this.worldMsgType = worldMsgType;
    }

    public FansContent getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(FansContent msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderHeadwearWebp() {
        return senderHeadwearWebp;
    }

    public void setSenderHeadwearWebp(String senderHeadwearWebp) {
        this.senderHeadwearWebp = senderHeadwearWebp;
    }

    public String getReceiveHeadwearWebp() {
        return receiveHeadwearWebp;
    }

    public void setReceiveHeadwearWebp(String receiveHeadwearWebp) {
        this.receiveHeadwearWebp = receiveHeadwearWebp;
    }

    public String getSendNoble() {
        return sendNoble;
    }

    public void setSendNoble(String sendNoble) {
        this.sendNoble = sendNoble;
    }

    public String getReceiveNoble() {
        return receiveNoble;
    }

    public void setReceiveNoble(String receiveNoble) {
        this.receiveNoble = receiveNoble;
    }

    public String getRewardNumber() {
        return rewardNumber;
    }

    public void setRewardNumber(String rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * User info from the base class is not included; giftName and msgInfo print through
     * FansContent's own toString.
     */
    @Override
    public String toString() {
        return "LiveWorldMsg{" +
                "jumpType='" + jumpType + '\'' +
                ", giftName=" + giftName +
                ", jumpId='" + jumpId + '\'' +
                ", senderUserAvatar='" + senderUserAvatar + '\'' +
                ", senderUserName='" + senderUserName + '\'' +
                ", msgLevel='" + msgLevel + '\'' +
                ", isVip='" + isVip + '\'' +
                ", receiverUserName='" + receiverUserName + '\'' +
                ", giftCover='" + giftCover + '\'' +
                ", medal='" + medal + '\'' +
                ", giftNumber='" + giftNumber + '\'' +
                ", worldMsgType='" + worldMsgType + '\'' +
                ", msgInfo=" + msgInfo +
                ", senderHeadwearWebp='" + senderHeadwearWebp + '\'' +
                ", receiveHeadwearWebp='" + receiveHeadwearWebp + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", sendGender='" + sendGender + '\'' +
                ", receiveGender='" + receiveGender + '\'' +
                ", senderId='" + senderId + '\'' +
                ", sendNoble='" + sendNoble + '\'' +
                ", receiveNoble='" + receiveNoble + '\'' +
                ", rewardNumber='" + rewardNumber + '\'' +
                ", resource='" + resource + '\'' +
                '}';
    }
}

/*
 * Carries a chat-room gift event as message content: recipient details, gift id and media URLs,
 * count, selection values, VIP flags, headwear images and a list of receiving users, all held as
 * strings. encode turns these fields into a UTF-8 JSON object and skips empty values. The byte[]
 * constructor reads the same keys back, so the key names in the two methods must match.
 * writeToParcel and the Parcel constructor copy the same fields, plus the sender UserInfo, in one
 * fixed order. Instances are built with obtain or the long constructor, and both set the same
 * fields.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 微聊 Gift
 */
@MessageTag(value = "SPD:chatRoomSPresentMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomGiftMessage extends MessageContent {

    /**
     * The headwear image values default to the empty string, so encode leaves their keys out until
     * a setter gives them text. A decoded payload without these keys keeps the empty default.
     */
    private String senderHeadwearWebp = "";
    private String receiveHeadwearWebp = "";
    private String headwearWebp = "";

    /**
     * The recipient and gift fields start null. encode omits them while they are null or empty,
     * and the JSON decoder leaves them null when their key is absent.
     */
    private String receive_id;
    private String receive_avatar;
    private String receive_nickname;
    private String receive_gender;
    private String present_url;
    private String send_gender;
    private String gift_id;
    private String animation_url;
    private String position;
    private String send_msg_world;
    private String send_all_chatroom;

    /**
     * num defaults to "1", so a message built without a count still encodes "num":"1". A decoded
     * payload with no "num" key also reads back as "1".
     */
    private String num = "1";
    private String receive_user_type;
    private String sumSel = "";
    private String curSel = "";

    /**
     * The VIP flags are strings, not booleans, and default to "false". Because encode writes any
     * non-empty value, these defaults are sent unless a setter replaces them with null or "".
     */
    private String sendisVip = "false";
    private String receiveisVip = "false";

    /**
     * Starts as an empty list so that the JSON decoder can append to it directly. setReceiveUser
     * and the Parcel constructor replace this reference instead of adding to it.
     */
    private List<ChatRoomUser> receiveUser = new ArrayList<>();

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    /**
     * Rebuilds messages from a Parcel by delegating to the Parcel constructor, which must read the
     * fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ChatRoomGiftMessage> CREATOR = new Parcelable.Creator<ChatRoomGiftMessage>() {
        @Override
        public ChatRoomGiftMessage createFromParcel(Parcel source) {
            return new ChatRoomGiftMessage(source);
        }

        @Override
        public ChatRoomGiftMessage[] newArray(int size) {
            return new ChatRoomGiftMessage[size];
        }
    };


    /**
     * Leaves every field at its default; obtain uses this and then sets each field itself.
     */
    protected ChatRoomGiftMessage() {

    }

    /**
     * Builds a flat JSON object with one key per non-empty string field, then adds a receiveUser
     * array and the sender "user" object, and returns the result as UTF-8 bytes. For example, if
     * only gift_id is set to "7" and the other fields keep their defaults, the object holds
     * gift_id "7", num "1", sendisVip "false" and receiveisVip "false". A JSONException stops
     * further keys from being added, but the partial object is still encoded.
     */
    @Override
    public byte[] encode() {
        JSONObject jsoObj = new JSONObject();

        try {

            if (!TextUtils.isEmpty(getSenderHeadwearWebp()))
                jsoObj.put("senderHeadwearWebp", senderHeadwearWebp);

            if (!TextUtils.isEmpty(getReceiveHeadwearWebp()))
                jsoObj.put("receiveHeadwearWebp", receiveHeadwearWebp);

            if (!TextUtils.isEmpty(getHeadwearWebp()))
                jsoObj.put("headwearWebp", headwearWebp);

            if (!TextUtils.isEmpty(getReceive_id()))
                jsoObj.put("receive_id", receive_id);

            if (!TextUtils.isEmpty(getReceive_avatar()))
                jsoObj.put("receive_avatar", receive_avatar);

            if (!TextUtils.isEmpty(getReceive_nickname()))
                jsoObj.put("receive_nickname", receive_nickname);

            if (!TextUtils.isEmpty(getReceive_gender()))
                jsoObj.put("receive_gender", receive_gender);

            if (!TextUtils.isEmpty(getPresent_url()))
                jsoObj.put("present_url", present_url);

            if (!TextUtils.isEmpty(getSend_gender()))
                jsoObj.put("send_gender", send_gender);

            if (!TextUtils.isEmpty(getGift_id()))
                jsoObj.put("gift_id", gift_id);

            if (!TextUtils.isEmpty(getAnimation_url()))
                jsoObj.put("animation_url", animation_url);

            if (!TextUtils.isEmpty(getPosition()))
                jsoObj.put("position", position);

            if (!TextUtils.isEmpty(getSend_msg_world()))
                jsoObj.put("send_msg_world", send_msg_world);

            if (!TextUtils.isEmpty(getSend_all_chatroom()))
                jsoObj.put("send_all_chatroom", send_all_chatroom);

            if (!TextUtils.isEmpty(getNum()))
                jsoObj.put("num", num);

            if (!TextUtils.isEmpty(getReceive_user_type()))
                jsoObj.put("receive_user_type", receive_user_type);

            if (!TextUtils.isEmpty(getSumSel()))
                jsoObj.put("sumSel", sumSel);

            if (!TextUtils.isEmpty(getCurSel()))
                jsoObj.put("curSel", curSel);

            if (!TextUtils.isEmpty(getSendisVip()))
                jsoObj.put("sendisVip", sendisVip);

            if (!TextUtils.isEmpty(getReceiveisVip()))
                jsoObj.put("receiveisVip", receiveisVip);

            // Each ChatRoomUser becomes an object with _id, nick_name, gender and avatar. A null
            // or empty list writes no receiveUser key at all, which the decoder reads as having no
            // receivers.
            if (getReceiveUser() != null && getReceiveUser().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < getReceiveUser().size(); i++) {
                    ChatRoomUser chatRoomUser = getReceiveUser().get(i);
                    JSONObject jo = new JSONObject();
                    jo.put("_id", chatRoomUser.get_id());
                    jo.put("nick_name", chatRoomUser.getNick_name());
                    jo.put("gender", chatRoomUser.getGender());
                    jo.put("avatar", chatRoomUser.getAvatar());
                    LogUtil.i("ChatRoomGiftMessage", "JSONException " + "+" + i + "," + chatRoomUser.get_id());
                    // i runs from 0 to size-1 in order, so putting at index i has the same effect
                    // as appending.
                    jsonArray.put(i, jo);
                }
                jsoObj.putOpt("receiveUser", jsonArray);
            } else {
                LogUtil.i("ChatRoomGiftMessage", "mentioneds is null ");
            }

            // The sender info is added under "user" only when it has been set; the decoder
            // restores it from that key.
            if (getJSONUserInfo() != null)
                jsoObj.putOpt("user", getJSONUserInfo());

            LogUtil.i("ChatRoomGiftMessage", "jsoObj=" + jsoObj.toString());

        } catch (JSONException e) {
            LogUtil.e("ChatRoomGiftMessage", "JSONException " + e.getMessage());
        }

        // Every Java platform must support UTF-8, so the catch block and the null return are not
        // reached in practice.
        try {
            return jsoObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return null;
    }


    /**
     * Sets every field through its setter. The receiver list is stored by reference, as
     * setReceiveUser does.
     */
    public ChatRoomGiftMessage(String receive_id, String receive_avatar, String receive_nickname, String receive_gender, String present_url, String send_gender, String gift_id, String animation_url, String position, String send_msg_world, String send_all_chatroom, String num, String receive_user_type, List<ChatRoomUser> receiveUser, String sumSel, String curSel, String sendisVip, String receiveisVip, String senderHeadwearWebp, String receiveHeadwearWebp, String headwearWebp) {
        setReceive_id(receive_id);
        setReceive_avatar(receive_avatar);
        setReceive_nickname(receive_nickname);
        setReceive_gender(receive_gender);
        setPresent_url(present_url);
        setSend_gender(send_gender);
        setGift_id(gift_id);
        setAnimation_url(animation_url);
        setPosition(position);
        setSend_msg_world(send_msg_world);
        setSend_all_chatroom(send_all_chatroom);
        setNum(num);
        setReceive_user_type(receive_user_type);
        setReceiveUser(receiveUser);
        setSumSel(sumSel);
        setCurSel(curSel);
        setSendisVip(sendisVip);
        setReceiveisVip(receiveisVip);
        setSenderHeadwearWebp(senderHeadwearWebp);
        setReceiveHeadwearWebp(receiveHeadwearWebp);
        setHeadwearWebp(headwearWebp);
    }

    /**
     * Reverses encode by decoding the bytes as UTF-8 JSON and setting only the fields whose keys
     * are present. Absent keys keep the field defaults: null, "", "1" or "false". A JSONException
     * ends parsing at that point and keeps the fields already set; later values, such as the
     * receiver entries and "user", are then lost.
     */
    public ChatRoomGiftMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("senderHeadwearWebp"))
                setSenderHeadwearWebp(jsonObject.optString("senderHeadwearWebp"));

            if (jsonObject.has("receiveHeadwearWebp"))
                setReceiveHeadwearWebp(jsonObject.optString("receiveHeadwearWebp"));

            if (jsonObject.has("headwearWebp"))
                setHeadwearWebp(jsonObject.optString("headwearWebp"));

            if (jsonObject.has("receive_id"))
                setReceive_id(jsonObject.optString("receive_id"));

            if (jsonObject.has("receive_avatar"))
                setReceive_avatar(jsonObject.optString("receive_avatar"));

            if (jsonObject.has("receive_nickname"))
                setReceive_nickname(jsonObject.optString("receive_nickname"));

            if (jsonObject.has("receive_gender"))
                setReceive_gender(jsonObject.optString("receive_gender"));

            if (jsonObject.has("present_url"))
                setPresent_url(jsonObject.optString("present_url"));

            if (jsonObject.has("send_gender"))
                setSend_gender(jsonObject.optString("send_gender"));

            if (jsonObject.has("gift_id"))
                setGift_id(jsonObject.optString("gift_id"));

            if (jsonObject.has("animation_url"))
                setAnimation_url(jsonObject.optString("animation_url"));

            if (jsonObject.has("position"))
                setPosition(jsonObject.optString("position"));

            if (jsonObject.has("send_msg_world"))
                setSend_msg_world(jsonObject.optString("send_msg_world"));

            if (jsonObject.has("send_all_chatroom"))
                setSend_all_chatroom(jsonObject.optString("send_all_chatroom"));

            if (jsonObject.has("num"))
                setNum(jsonObject.optString("num"));

            if (jsonObject.has("receive_user_type"))
                setReceive_user_type(jsonObject.optString("receive_user_type"));

            if (jsonObject.has("sumSel"))
                setSumSel(jsonObject.optString("sumSel"));

            if (jsonObject.has("curSel"))
                setCurSel(jsonObject.optString("curSel"));

            if (jsonObject.has("sendisVip"))
                setSendisVip(jsonObject.optString("sendisVip"));

            if (jsonObject.has("receiveisVip"))
                setReceiveisVip(jsonObject.optString("receiveisVip"));

            // getJSONArray throws if "receiveUser" is not an array, and the outer catch handles
            // that.
            if (jsonObject.has("receiveUser")) {
                JSONArray jsonArray = jsonObject.getJSONArray("receiveUser");
                if (jsonArray != null && jsonArray.length() > 0) {
                    LogUtil.i("jsonArray", "jsonArray==" + jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each item is rebuilt from the same four keys that encode writes, and
                        // optString yields an empty string for any key missing from an item. The
                        // results are appended to the receiveUser list, which starts empty.
                        JSONObject item = jsonArray.getJSONObject(i);
                        ChatRoomUser chatRoomUser = new ChatRoomUser();
                        chatRoomUser.set_id(item.optString("_id"));
                        chatRoomUser.setNick_name(item.optString("nick_name"));
                        chatRoomUser.setGender(item.optString("gender"));
                        chatRoomUser.setAvatar(item.optString("avatar"));
                        LogUtil.i("jsonArray", "item" + chatRoomUser.getGender());
                        LogUtil.i("jsonArray", "item" + chatRoomUser.getAvatar());
                        LogUtil.i("jsonArray", "item" + chatRoomUser.getNick_name());
                        LogUtil.i("jsonArray", "item" + chatRoomUser.get_id());
                        getReceiveUser().add(chatRoomUser);
                    }
                    LogUtil.i("jsonArray", "item" + getReceiveUser().size());
                }
            }

            // Restores the sender info that encode stored under "user".
            if (jsonObject.has("user"))
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Works like the long constructor but starts from the no-argument constructor and takes an
     * ArrayList for the receivers.
     */
    public static ChatRoomGiftMessage obtain(String receive_id, String receive_avatar, String receive_nickname, String receive_gender, String present_url, String send_gender, String gift_id, String animation_url, String position, String send_msg_world, String send_all_chatroom, String num, String receive_user_type, ArrayList<ChatRoomUser> receiveUser, String sumSel, String curSel, String sendisVip, String receiveisVip, String senderHeadwearWebp, String receiveHeadwearWebp, String headwearWebp) {
        ChatRoomGiftMessage chatRoomGiftMessage = new ChatRoomGiftMessage();
        chatRoomGiftMessage.setReceive_id(receive_id);
        chatRoomGiftMessage.setReceive_avatar(receive_avatar);
        chatRoomGiftMessage.setReceive_nickname(receive_nickname);
        chatRoomGiftMessage.setReceive_gender(receive_gender);
        chatRoomGiftMessage.setPresent_url(present_url);
        chatRoomGiftMessage.setSend_gender(send_gender);
        chatRoomGiftMessage.setGift_id(gift_id);
        chatRoomGiftMessage.setAnimation_url(animation_url);
        chatRoomGiftMessage.setPosition(position);
        chatRoomGiftMessage.setSend_msg_world(send_msg_world);
        chatRoomGiftMessage.setSend_all_chatroom(send_all_chatroom);
        chatRoomGiftMessage.setNum(num);
        chatRoomGiftMessage.setReceive_user_type(receive_user_type);
        chatRoomGiftMessage.setReceiveUser(receiveUser);
        chatRoomGiftMessage.setSumSel(sumSel);
        chatRoomGiftMessage.setCurSel(curSel);
        chatRoomGiftMessage.setSendisVip(sendisVip);
        chatRoomGiftMessage.setReceiveisVip(receiveisVip);
        chatRoomGiftMessage.setSenderHeadwearWebp(senderHeadwearWebp);
        chatRoomGiftMessage.setReceiveHeadwearWebp(receiveHeadwearWebp);
        chatRoomGiftMessage.setHeadwearWebp(headwearWebp);
        return chatRoomGiftMessage;
    }

    /**
     * Writes 13 string fields, then receiveUser, then four more strings, the UserInfo and the
     * three headwear strings. The Parcel constructor reads in exactly this order. Any field that
     * is added, removed or moved must change in both methods together, or later values are read
     * into the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, getReceive_id());
        ParcelUtils.writeToParcel(dest, getReceive_avatar());
        ParcelUtils.writeToParcel(dest, getReceive_nickname());
        ParcelUtils.writeToParcel(dest, getReceive_gender());

        ParcelUtils.writeToParcel(dest, getPresent_url());
        ParcelUtils.writeToParcel(dest, getSend_gender());
        ParcelUtils.writeToParcel(dest, getGift_id());
        ParcelUtils.writeToParcel(dest, getAnimation_url());

        ParcelUtils.writeToParcel(dest, getPosition());
        ParcelUtils.writeToParcel(dest, getSend_msg_world());
        ParcelUtils.writeToParcel(dest, getSend_all_chatroom());
        ParcelUtils.writeToParcel(dest, getNum());

        ParcelUtils.writeToParcel(dest, getReceive_user_type());
        ParcelUtils.writeListToParcel(dest, getReceiveUser());
        ParcelUtils.writeToParcel(dest, getSumSel());
        ParcelUtils.writeToParcel(dest, getCurSel());

        ParcelUtils.writeToParcel(dest, getSendisVip());
        ParcelUtils.writeToParcel(dest, getReceiveisVip());


        ParcelUtils.writeToParcel(dest, getUserInfo());

        ParcelUtils.writeToParcel(dest, getSenderHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getReceiveHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());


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

    /**
     * Each read takes the next value in the order writeToParcel wrote it.
     */
    public ChatRoomGiftMessage(Parcel in) {
        setReceive_id(ParcelUtils.readFromParcel(in));
        setReceive_avatar(ParcelUtils.readFromParcel(in));
        setReceive_nickname(ParcelUtils.readFromParcel(in));
        setReceive_gender(ParcelUtils.readFromParcel(in));

        setPresent_url(ParcelUtils.readFromParcel(in));
        setSend_gender(ParcelUtils.readFromParcel(in));
        setGift_id(ParcelUtils.readFromParcel(in));
        setAnimation_url(ParcelUtils.readFromParcel(in));

        setPosition(ParcelUtils.readFromParcel(in));
        setSend_msg_world(ParcelUtils.readFromParcel(in));
        setSend_all_chatroom(ParcelUtils.readFromParcel(in));
        setNum(ParcelUtils.readFromParcel(in));

        setReceive_user_type(ParcelUtils.readFromParcel(in));
        // Replaces the default list with the list rebuilt as ChatRoomUser objects.
        setReceiveUser(ParcelUtils.readListFromParcel(in, ChatRoomUser.class));
        setSumSel(ParcelUtils.readFromParcel(in));
        setCurSel(ParcelUtils.readFromParcel(in));

        setSendisVip(ParcelUtils.readFromParcel(in));
        setReceiveisVip(ParcelUtils.readFromParcel(in));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

        setSenderHeadwearWebp(ParcelUtils.readFromParcel(in));
        setReceiveHeadwearWebp(ParcelUtils.readFromParcel(in));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    public String getReceive_nickname() {
        return receive_nickname;
    }

    public void setReceive_nickname(String receive_nickname) {
        this.receive_nickname = receive_nickname;
    }

    public String getReceive_gender() {
        return receive_gender;
    }

    public void setReceive_gender(String receive_gender) {
        this.receive_gender = receive_gender;
    }

    public String getPresent_url() {
        return present_url;
    }

    public void setPresent_url(String present_url) {
        this.present_url = present_url;
    }

    public String getSend_gender() {
        return send_gender;
    }

    public void setSend_gender(String send_gender) {
        this.send_gender = send_gender;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSend_msg_world() {
        return send_msg_world;
    }

    public void setSend_msg_world(String send_msg_world) {
        this.send_msg_world = send_msg_world;
    }

    public String getSend_all_chatroom() {
        return send_all_chatroom;
    }

    public void setSend_all_chatroom(String send_all_chatroom) {
        this.send_all_chatroom = send_all_chatroom;
    }


    public String getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    /**
     * num is kept as text; nothing here parses it or checks that it is a number.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returns the live list, not a copy. encode iterates this list and the JSON decoder appends to
     * it.
     */
    public List<ChatRoomUser> getReceiveUser() {
        return receiveUser;
    }

    /**
     * Stores the given reference. A null list is encoded as having no receiveUser key.
     */
    public void setReceiveUser(List<ChatRoomUser> receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getReceive_user_type() {
        return receive_user_type;
    }

    public void setReceive_user_type(String receive_user_type) {
        this.receive_user_type = receive_user_type;
    }

    public String getSumSel() {
        return sumSel;
    }

    public void setSumSel(String sumSel) {
        this.sumSel = sumSel;
    }

    public String getCurSel() {
        return curSel;
    }

    public void setCurSel(String curSel) {
        this.curSel = curSel;
    }

    /**
     * encode writes whatever text this field holds, not a checked boolean.
     */
    public String getSendisVip() {
        return sendisVip;
    }

    public void setSendisVip(String sendisVip) {
        this.sendisVip = sendisVip;
    }

    public String getReceiveisVip() {
        return receiveisVip;
    }

    public void setReceiveisVip(String receiveisVip) {
        this.receiveisVip = receiveisVip;
    }

    /**
     * Concatenates the recipient, gift and selection fields with the receiveUser list, whose
     * element text comes from ChatRoomUser's own toString.
     */
    @Override
    public String toString() {
        return "ChatRoomGiftMessage{" +
                "receive_id='" + receive_id + '\'' +
                ", receive_avatar='" + receive_avatar + '\'' +
                ", receive_nickname='" + receive_nickname + '\'' +
                ", receive_gender='" + receive_gender + '\'' +
                ", present_url='" + present_url + '\'' +
                ", send_gender='" + send_gender + '\'' +
                ", gift_id='" + gift_id + '\'' +
                ", position='" + position + '\'' +
                ", send_msg_world='" + send_msg_world + '\'' +
                ", send_all_chatroom='" + send_all_chatroom + '\'' +
                ", num='" + num + '\'' +
                ", receive_user_type='" + receive_user_type + '\'' +
                ", sumSel='" + sumSel + '\'' +
                ", curSel='" + curSel + '\'' +
                ", sendisVip='" + sendisVip + '\'' +
                ", receiveisVip='" + receiveisVip + '\'' +
                ", receiveUser=" + receiveUser +
                '}';
    }
}

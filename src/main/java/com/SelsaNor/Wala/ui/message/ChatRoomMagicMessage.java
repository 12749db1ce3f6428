/*
 * Defines a Rong IM chat-room message, registered under the tag "CR:SendMagic", that describes a
 * magic gift sent from one user to another. Besides the gift it carries both users' gender,
 * headwear, VIP and noble data, the clan, and the sender's UserInfo. Instances are built with
 * obtain or the full constructor. encode turns them into UTF-8 JSON for sending, and the byte[]
 * constructor rebuilds them. To move between Android components they go through writeToParcel and,
 * via CREATOR, the Parcel constructor. The JSON path drops empty values and sets only the keys it
 * finds, so defaults survive a round trip. The Parcel path writes every field in a fixed order
 * that the reading constructor must follow exactly.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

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
 * The flags make the IM library store this message and count it toward unread totals. The tag
 * string is what identifies this type on the wire, so it must be the same on every sending and
 * receiving client.
 */
@MessageTag(value = "CR:SendMagic", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatRoomMagicMessage extends MessageContent {


    private String send_gender;//发送魔法用户的性别
    private String receive_id;
    private String receive_avatar;//接受者头像
    private String receive_nickname;//接受者昵称
    private String receive_gender;//接受者性别
    private String magic_url;//魔法礼物图标
    private String magic_effect;//魔法礼物特效
    private String magic_id;//魔法礼物资源id
    private String result;
    private String type;
    private String magic_effect_value;
    private String clan_id;//家族id号
    private String send_headwear;
    private String receive_headwear;
    private String clan_name;
    private String is_cost;
    private String receiveHeadwearWebp;
    /**
     * Both VIP flags are strings that start as "false". A message decoded from JSON that lacks
     * sendisVip or receiveisVip therefore still reports "false" rather than null.
     */
    private String sendisVip = "false";
    private String receiveisVip = "false";
    private String headwearWebp;

    /**
     * Noble fields start empty. encode leaves empty values out, so an unset noble never appears in
     * the JSON, and a decoder that finds no key keeps this empty default.
     */
    private String sendNoble = "";
    private String receiveNoble = "";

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

    public String getReceiveHeadwearWebp() {
        return receiveHeadwearWebp;
    }

    public void setReceiveHeadwearWebp(String receiveHeadwearWebp) {
        this.receiveHeadwearWebp = receiveHeadwearWebp;
    }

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

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: fourteen strings, the two
     * headwear strings, the two VIP flags, the UserInfo, then the two webp strings and the two
     * noble strings. Adding, removing or moving a value here without the same change in
     * writeToParcel shifts every later read onto the wrong value.
     */
    public ChatRoomMagicMessage(Parcel in) {
        setSend_gender(ParcelUtils.readFromParcel(in));
        setReceive_id(ParcelUtils.readFromParcel(in));
        setReceive_avatar(ParcelUtils.readFromParcel(in));
        setReceive_nickname(ParcelUtils.readFromParcel(in));
        setReceive_gender(ParcelUtils.readFromParcel(in));
        setMagic_url(ParcelUtils.readFromParcel(in));
        setMagic_effect(ParcelUtils.readFromParcel(in));
        setMagic_id(ParcelUtils.readFromParcel(in));
        setClan_id(ParcelUtils.readFromParcel(in));
        setClan_name(ParcelUtils.readFromParcel(in));
        setIs_cost(ParcelUtils.readFromParcel(in));
        setResult(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setMagic_effect_value(ParcelUtils.readFromParcel(in));

        setSend_headwear(ParcelUtils.readFromParcel(in));
        setReceive_headwear(ParcelUtils.readFromParcel(in));
        setSendisVip(ParcelUtils.readFromParcel(in));
        setReceiveisVip(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setReceiveHeadwearWebp(ParcelUtils.readFromParcel(in));
        setSendNoble(ParcelUtils.readFromParcel(in));
        setReceiveNoble(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel hands the parcel
     * to the Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<ChatRoomMagicMessage> CREATOR = new Creator<ChatRoomMagicMessage>() {

        @Override
        public ChatRoomMagicMessage createFromParcel(Parcel source) {
            return new ChatRoomMagicMessage(source);
        }

        @Override
        public ChatRoomMagicMessage[] newArray(int size) {
            return new ChatRoomMagicMessage[size];
        }
    };

    /**
     * Leaves every field at its default: null for most, "false" for the VIP flags and "" for the
     * nobles. obtain starts from this and then sets each field.
     */
    protected ChatRoomMagicMessage() {
    }

    /**
     * 魔法动画数据
     *
     * @param send_gender          发送者性别
     * @param receive_id           接收者id
     * @param receive_avatar       接收者头像
     * @param receive_nickname     接收者昵称
     * @param receive_gender       接收者性别
     * @param magic_url            魔法礼物图标
     * @param magic_effect         魔法礼物特效
     * @param magic_id             魔法礼物资源id
     * @param clan_id              家族id号
     * @param clan_name            家族名称
     * @param is_cost              is_cost
     * @param result               result
     * @param type                 type
     * @param magic_effect_value   magic_effect_value
     * @param sendHeadwear         发送者头饰
     * @param receiveHeadwear      接收者头饰
     * @param sendisVip            发送者是否是VIP
     * @param receiveisVip         接受者是否是VIP
     * @param headwearWebp         发送者动态头像动画
     * @param receiveHeadwearWebp  接受者动态头像动画
     * @param sendNoble            发送者贵族信息
     * @param receiveNoble         接受者贵族信息
     */
    public ChatRoomMagicMessage(String send_gender, String receive_id, String receive_avatar, String receive_nickname, String receive_gender,
                                String magic_url, String magic_effect, String magic_id, String clan_id, String clan_name, String is_cost,
                                String result, String type, String magic_effect_value, String sendHeadwear, String receiveHeadwear,
                                String sendisVip, String receiveisVip, String headwearWebp, String receiveHeadwearWebp, String sendNoble, String receiveNoble) {
        // Assigns every parameter through its setter, the same fields obtain fills. Passing null
        // for a VIP or noble argument replaces its "false" or "" default with null, and encode
        // then omits that key.
        super();
        this.setReceive_id(receive_id);
        this.setReceive_avatar(receive_avatar);
        this.setReceive_nickname(receive_nickname);
        this.setReceive_gender(receive_gender);
        this.setSend_gender(send_gender);
        this.setMagic_url(magic_url);
        this.setMagic_effect(magic_effect);
        this.setMagic_id(magic_id);
        this.setClan_id(clan_id);
        this.setClan_name(clan_name);
        this.setIs_cost(is_cost);
        this.setResult(result);
        this.setType(type);
        this.setMagic_effect_value(magic_effect_value);
        this.setSend_headwear(sendHeadwear);
        this.setReceive_headwear(receiveHeadwear);
        this.setSendisVip(sendisVip);
        this.setReceiveisVip(receiveisVip);
        this.setHeadwearWebp(headwearWebp);
        this.setReceiveHeadwearWebp(receiveHeadwearWebp);
        this.setSendNoble(sendNoble);
        this.setReceiveNoble(receiveNoble);
    }

    /**
     * Decodes the UTF-8 JSON that encode produces. Each key is read only when present, so a
     * missing key leaves the field at its default instead of clearing it. For example,
     * {"magic_id":"7"} yields magic_id "7", sendisVip "false", sendNoble "" and null for the other
     * strings.
     */
    public ChatRoomMagicMessage(byte[] data) {
        String jsonStr = null;

        try {
            // UTF-8 is a standard charset on every Java platform, so this conversion is not
            // expected to throw.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Malformed text fails at the parse, and no field is set. A later JSONException, such as a
        // "user" value that is not an object, is logged and swallowed, and fields assigned before
        // it keep their values, so the message can end up partly filled.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("sendNoble")) {
                setSendNoble(jsonObj.optString("sendNoble"));
            }

            if (jsonObj.has("receiveNoble")) {
                setReceiveNoble(jsonObj.optString("receiveNoble"));
            }

            if (jsonObj.has("receiveHeadwearWebp")) {
                setReceiveHeadwearWebp(jsonObj.optString("receiveHeadwearWebp"));
            }

            if (jsonObj.has("headwearWebp")) {
                setHeadwearWebp(jsonObj.optString("headwearWebp"));
            }

            if (jsonObj.has("send_gender")) {
                setSend_gender(jsonObj.optString("send_gender"));
            }

            // optString turns non-string values such as numbers into their text form, so a numeric
            // receive_id or magic_id still arrives as a string.
            if (jsonObj.has("receive_id")) {
                setReceive_id(jsonObj.optString("receive_id"));
            }

            if (jsonObj.has("receive_avatar")) {
                setReceive_avatar(jsonObj.optString("receive_avatar"));
            }

            if (jsonObj.has("receive_nickname")) {
                setReceive_nickname(jsonObj.optString("receive_nickname"));
            }

            if (jsonObj.has("receive_gender")) {
                setReceive_gender(jsonObj.optString("receive_gender"));
            }

            if (jsonObj.has("magic_url")) {
                setMagic_url(jsonObj.optString("magic_url"));
            }

            if (jsonObj.has("magic_effect")) {
                setMagic_effect(jsonObj.optString("magic_effect"));
            }

            if (jsonObj.has("magic_id")) {
                setMagic_id(jsonObj.optString("magic_id"));
            }
            if (jsonObj.has("clan_id")) {
                setClan_id(jsonObj.optString("clan_id"));
            }
            if (jsonObj.has("clan_name")) {
                setClan_name(jsonObj.optString("clan_name"));
            }
            if (jsonObj.has("is_cost")) {
                setIs_cost(jsonObj.optString("is_cost"));
            }
            if (jsonObj.has("result")) {
                setResult(jsonObj.optString("result"));
            }
            if (jsonObj.has("magic_effect_value")) {
                setMagic_effect_value(jsonObj.optString("magic_effect_value"));
            }

            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }

            if (jsonObj.has("send_headwear")) {
                setSend_headwear(jsonObj.optString("send_headwear"));
            }

            if (jsonObj.has("receive_headwear")) {
                setReceive_headwear(jsonObj.optString("receive_headwear"));
            }

            if (jsonObj.has("sendisVip")) {
                setSendisVip(jsonObj.optString("sendisVip"));
            }

            if (jsonObj.has("receiveisVip")) {
                setReceiveisVip(jsonObj.optString("receiveisVip"));
            }


            // The sender's identity travels as a nested "user" object. parseJsonToUserInfo,
            // inherited from MessageContent, turns it into the UserInfo that getUserInfo later
            // returns.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }

    }

    @Override
    public byte[] encode() {
        // Each string field is written only if TextUtils.isEmpty is false, so null and "" are both
        // left out. For example, clan_id "" with sendisVip "false" encodes sendisVip but no
        // clan_id key, and decoding then gives clan_id null, not "".
        JSONObject rerurnJsonobj = new JSONObject();

        try {

            // The order of the puts does not matter to the receiver, because the decoder looks up
            // each key by name.
            if (!TextUtils.isEmpty(getSendNoble())) {
                rerurnJsonobj.put("sendNoble", sendNoble);
            }

            if (!TextUtils.isEmpty(getReceiveNoble())) {
                rerurnJsonobj.put("receiveNoble", receiveNoble);
            }

            if (!TextUtils.isEmpty(getReceive_id())) {
                rerurnJsonobj.put("receive_id", receive_id);
            }
            if (!TextUtils.isEmpty(getReceiveHeadwearWebp())) {
                rerurnJsonobj.put("receiveHeadwearWebp", receiveHeadwearWebp);
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                rerurnJsonobj.put("headwearWebp", headwearWebp);
            }

            if (!TextUtils.isEmpty(getReceive_avatar())) {
                rerurnJsonobj.put("receive_avatar", receive_avatar);
            }

            if (!TextUtils.isEmpty(getReceive_nickname())) {
                rerurnJsonobj.put("receive_nickname", receive_nickname);
            }

            if (!TextUtils.isEmpty(getReceive_gender())) {
                rerurnJsonobj.put("receive_gender", receive_gender);
            }

            if (!TextUtils.isEmpty(getSend_gender())) {
                rerurnJsonobj.put("send_gender", send_gender);
            }


            if (!TextUtils.isEmpty(getMagic_url())) {
                rerurnJsonobj.put("magic_url", magic_url);
            }

            if (!TextUtils.isEmpty(getMagic_effect())) {
                rerurnJsonobj.put("magic_effect", magic_effect);
            }

            if (!TextUtils.isEmpty(getMagic_id())) {
                rerurnJsonobj.put("magic_id", magic_id);
            }

            if (!TextUtils.isEmpty(getResult())) {
                rerurnJsonobj.put("result", result);
            }
            if (!TextUtils.isEmpty(getType())) {
                rerurnJsonobj.put("type", type);
            }


            if (!TextUtils.isEmpty(getMagic_effect_value())) {
                rerurnJsonobj.put("magic_effect_value", magic_effect_value);
            }

            if (!TextUtils.isEmpty(getClan_id())) {
                rerurnJsonobj.put("clan_id", clan_id);
            }

            if (!TextUtils.isEmpty(getClan_name())) {
                rerurnJsonobj.put("clan_name", clan_name);
            }

            if (!TextUtils.isEmpty(getIs_cost())) {
                rerurnJsonobj.put("is_cost", is_cost);
            }

            if (!TextUtils.isEmpty(getSend_headwear())) {
                rerurnJsonobj.put("send_headwear", send_headwear);
            }

            if (!TextUtils.isEmpty(getReceive_headwear())) {
                rerurnJsonobj.put("receive_headwear", receive_headwear);
            }


            // The VIP flags default to "false", which is not empty. They are therefore written on
            // every encode unless a caller set them to null or "".
            if (!TextUtils.isEmpty(getSendisVip())) {
                rerurnJsonobj.put("sendisVip", sendisVip);
            }

            if (!TextUtils.isEmpty(getReceiveisVip())) {
                rerurnJsonobj.put("receiveisVip", receiveisVip);
            }

            // getJSONUserInfo, from MessageContent, supplies the sender's UserInfo as JSON. It is
            // added under "user" only when present, matching the decode side, which reads "user"
            // only if the key exists.
            if (this.getJSONUserInfo() != null) {
                rerurnJsonobj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            // After a JSONException is logged, the object built so far is still serialized below,
            // so the bytes can hold only part of the fields.
            LogUtil.e("ChatRoomMagicMessage", "JSONException " + e.getMessage());
        }

        try {
            // Returns the JSON text as UTF-8 bytes, the charset the byte[] constructor reads with.
            // null comes back only if that charset were unavailable.
            return rerurnJsonobj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the message through the protected no-argument constructor and then sets all 22
     * fields. It takes its parameters in the same order as the public constructor, which puts the
     * two headwear strings after magic_effect_value rather than in field declaration order.
     */
    public static ChatRoomMagicMessage obtain(String send_gender, String receive_id, String receive_avatar, String receive_nickname, String receive_gender,
                                              String magic_url, String magic_effect, String magic_id, String clan_id, String clan_name, String is_cost,
                                              String result, String type, String magic_effect_value, String send_headwear, String receive_headwear,
                                              String sendisVip, String receiveisVip, String headwearWebp, String receiveHeadwearWebp, String sendNoble, String receiveNoble) {
        ChatRoomMagicMessage model = new ChatRoomMagicMessage();
        model.setReceive_id(receive_id);
        model.setReceive_avatar(receive_avatar);
        model.setReceive_nickname(receive_nickname);
        model.setReceive_gender(receive_gender);
        model.setSend_gender(send_gender);
        model.setMagic_url(magic_url);
        model.setMagic_effect(magic_effect);
        model.setMagic_id(magic_id);
        model.setClan_id(clan_id);
        model.setClan_name(clan_name);
        model.setIs_cost(is_cost);
        model.setResult(result);
        model.setType(type);
        model.setMagic_effect_value(magic_effect_value);
        model.setSend_headwear(send_headwear);
        model.setReceive_headwear(receive_headwear);
        model.setSendisVip(sendisVip);
        model.setReceiveisVip(receiveisVip);
        model.setHeadwearWebp(headwearWebp);
        model.setReceiveHeadwearWebp(receiveHeadwearWebp);
        model.setSendNoble(sendNoble);
        model.setReceiveNoble(receiveNoble);

        return model;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, with the UserInfo placed between the VIP flags and the webp fields, in
     * the order the Parcel constructor reads them. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getSend_gender());
        ParcelUtils.writeToParcel(dest, getReceive_id());
        ParcelUtils.writeToParcel(dest, getReceive_avatar());
        ParcelUtils.writeToParcel(dest, getReceive_nickname());
        ParcelUtils.writeToParcel(dest, getReceive_gender());
        ParcelUtils.writeToParcel(dest, getMagic_url());
        ParcelUtils.writeToParcel(dest, getMagic_effect());
        ParcelUtils.writeToParcel(dest, getMagic_id());
        ParcelUtils.writeToParcel(dest, getClan_id());
        ParcelUtils.writeToParcel(dest, getClan_name());
        ParcelUtils.writeToParcel(dest, getIs_cost());
        ParcelUtils.writeToParcel(dest, getResult());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getMagic_effect_value());

        ParcelUtils.writeToParcel(dest, getSend_headwear());
        ParcelUtils.writeToParcel(dest, getReceive_headwear());
        ParcelUtils.writeToParcel(dest, getSendisVip());
        ParcelUtils.writeToParcel(dest, getReceiveisVip());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getReceiveHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getSendNoble());
        ParcelUtils.writeToParcel(dest, getReceiveNoble());


    }

    /**
     * 接收者头像
     */
    public String getReceive_avatar() {
        return receive_avatar;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    /**
     * 接收者昵称
     */
    public String getReceive_nickname() {
        return receive_nickname;
    }

    public void setReceive_nickname(String receive_nickname) {
        this.receive_nickname = receive_nickname;
    }

    /**
     * 接受者性别
     */
    public String getReceive_gender() {
        return receive_gender;
    }

    public void setReceive_gender(String receive_gender) {
        this.receive_gender = receive_gender;
    }

    /**
     * 接受者id
     */
    public String getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }


    /**
     * 发送者性别
     */
    public String getSend_gender() {
        return send_gender;
    }

    public void setSend_gender(String send_gender) {
        this.send_gender = send_gender;
    }

    public String getMagic_url() {
        return magic_url;
    }

    public void setMagic_url(String magic_url) {
        this.magic_url = magic_url;
    }

    public String getMagic_effect() {
        return magic_effect;
    }

    public void setMagic_effect(String magic_effect) {
        this.magic_effect = magic_effect;
    }

    public String getMagic_id() {
        return magic_id;
    }

    public void setMagic_id(String magic_id) {
        this.magic_id = magic_id;
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getMagic_effect_value() {
        return magic_effect_value;
    }

    public void setMagic_effect_value(String magic_effect_value) {
        this.magic_effect_value = magic_effect_value;
    }

    public String getClan_id() {
        return clan_id;
    }

    public void setClan_id(String clan_id) {
        this.clan_id = clan_id;
    }


    public String getSend_headwear() {
        return send_headwear;
    }

    public void setSend_headwear(String send_headwear) {
        this.send_headwear = send_headwear;
    }

    public String getReceive_headwear() {
        return receive_headwear;
    }

    public void setReceive_headwear(String receive_headwear) {
        this.receive_headwear = receive_headwear;
    }


    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public String getIs_cost() {
        return is_cost;
    }

    public void setIs_cost(String is_cost) {
        this.is_cost = is_cost;
    }

    /**
     * The text lists the gender, receiver, magic, result, type, clan, cost and the two webp
     * fields. It leaves out headwear, VIP, noble and user info, so it is not a full dump of the
     * message.
     */
    @Override
    public String toString() {
        return "ChatRoomMagicMessage{" +
                "send_gender='" + send_gender + '\'' +
                ", receive_id='" + receive_id + '\'' +
                ", receive_avatar='" + receive_avatar + '\'' +
                ", receive_nickname='" + receive_nickname + '\'' +
                ", receive_gender='" + receive_gender + '\'' +
                ", magic_url='" + magic_url + '\'' +
                ", magic_effect='" + magic_effect + '\'' +
                ", magic_id='" + magic_id + '\'' +
                ", result='" + result + '\'' +
                ", type='" + type + '\'' +
                ", magic_effect_value='" + magic_effect_value + '\'' +
                ", clan_id='" + clan_id + '\'' +
                ", clan_name='" + clan_name + '\'' +
                ", is_cost='" + is_cost + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", receiveHeadwearWebp='" + receiveHeadwearWebp + '\'' +
                '}';
    }
}

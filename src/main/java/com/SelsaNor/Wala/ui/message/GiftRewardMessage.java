/*
 * Models a custom IM message with three string fields (gift_name, reward_rate, reward_count) and
 * optional sender info. Outgoing instances come from obtain. encode and the byte[] constructor
 * convert it to and from a UTF-8 JSON object. writeToParcel and the Parcel constructor, reached
 * through CREATOR, move it across a Parcel in one fixed order. Rates and counts stay strings
 * throughout, so no numeric parsing happens here.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag name identifies this content type on the wire; the flags mark received copies as stored
 * and counted as unread.
 */
@MessageTag(value = "SPD:GiftDoubleRewardMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftRewardMessage extends MessageContent {


    private GiftRewardMessage() {

    }

    /**
     * The user info is left unset, so encode adds no "user" key unless the caller sets one.
     */
    public static GiftRewardMessage obtain(String gift_name, String reward_rate, String reward_count) {

        GiftRewardMessage giftRewardMessage = new GiftRewardMessage();

        giftRewardMessage.gift_name = gift_name;
        giftRewardMessage.reward_rate = reward_rate;
        giftRewardMessage.reward_count = reward_count;
        return giftRewardMessage;
    }


    /**
     * 从 byte 数组（UTF-8 编码的 json）解析消息属性。
     *
     * @param data 是服务器传输过来的原始 byte 数组，你可根据实际需求解析并赋值给消息属性。
     */
    public GiftRewardMessage(byte[] data) {
        // getString throws when a key is missing, and the outer catch ends decoding there; a
        // payload with gift_name but no reward_rate leaves reward_rate and reward_count null,
        // since these fields have no initializer, and skips the user lookup.
        try {
            try {
                String jsonStr = new String(data, "UTF-8");
                JSONObject jsonObject = new JSONObject(jsonStr);
                this.setGift_name(jsonObject.getString("gift_name"));
                this.setReward_rate(jsonObject.getString("reward_rate"));
                this.setReward_count(jsonObject.getString("reward_count"));
                if (jsonObject.has("user")) {
                    this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从 Parcel 中按写入顺序读取消息属性。
     */
    public GiftRewardMessage(Parcel in) {
        // Must mirror writeToParcel exactly: gift_name, reward_rate, reward_count, then user info.
        this.setGift_name(ParcelUtils.readFromParcel(in));
        this.setReward_rate(ParcelUtils.readFromParcel(in));
        this.setReward_count(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    public int describeContents() {
        return 0;
    }


    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, gift_name);
        ParcelUtils.writeToParcel(dest, reward_rate);
        ParcelUtils.writeToParcel(dest, reward_count);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * 将消息属性转换为 json 格式。
     *
     * @return 要发送消息的内容。
     */
    public byte[] encode() {

        // All three keys are written; a null field makes org.json drop that key, and the byte[]
        // constructor then stops at it.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("gift_name", gift_name);
            jsonObj.put("reward_rate", reward_rate);
            jsonObj.put("reward_count", reward_count);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String jsonStr = jsonObj.toString();
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Reached only when the UTF-8 charset is unavailable.
            return null;
        }
    }

    /**
     * Parcelable factory used by Android to rebuild instances through the Parcel constructor.
     */
    public static final Creator<GiftRewardMessage> CREATOR = new Creator<GiftRewardMessage>() {

        @Override
        public GiftRewardMessage createFromParcel(Parcel source) {
            return new GiftRewardMessage(source);
        }

        @Override
        public GiftRewardMessage[] newArray(int size) {
            return new GiftRewardMessage[size];
        }
    };
    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getReward_rate() {
        return reward_rate;
    }

    public void setReward_rate(String reward_rate) {
        this.reward_rate = reward_rate;
    }

    public String getReward_count() {
        return reward_count;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }

    private String gift_name;

    private String reward_rate;

    private String reward_count;

}

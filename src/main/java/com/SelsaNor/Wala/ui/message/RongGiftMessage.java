/*
 * Defines a Rong IM message content tagged "presentMsg" that describes a gift. It carries an id,
 * charamScore, content, goldNum, gift name, image name, count, type, expire_time, an int
 * currencyType, richeNum and the inherited UserInfo. Its flags make the message both persisted and
 * counted in unread totals. obtain() fills the fields from arguments; encode() writes them as
 * UTF-8 JSON that the byte[] constructor parses back, and writeToParcel() pairs with the Parcel
 * constructor reached through CREATOR. Empty fields are left out of the JSON, except currencyType,
 * which is always written.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "presentMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)//发送是存库信息
public class RongGiftMessage extends MessageContent {

    private String _id;
    private String charamScore;
    private String content;
    private String goldNum;
    private String giftName;
    private String imageName;
    /**
     * Defaults to "1", so a decoded message without a num key, or one made by the no-arg
     * constructor, reports one item.
     */
    String num="1";
    private String type;
    private String expire_time;
    /**
     * Plain int defaulting to 0. It is the only field encode() writes even when it holds its
     * default, so decoders always see it.
     */
    private int currencyType=0;
    private String richeNum;
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCharamScore() {
        return charamScore;
    }

    public void setCharamScore(String charamScore) {
        this.charamScore = charamScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getRicheNum() {
        return richeNum;
    }

    public void setRicheNum(String richeNum) {
        this.richeNum = richeNum;
    }

    public RongGiftMessage() {

    }
    /**
     * Reads in the order writeToParcel() writes: nine strings, then currencyType as an int, then
     * richeNum and the UserInfo. The int must be read with readIntFromParcel at that exact
     * position, or every later value shifts.
     */
    public RongGiftMessage(Parcel in) {//礼物信息
        set_id(ParcelUtils.readFromParcel(in));
        setCharamScore(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setGoldNum(ParcelUtils.readFromParcel(in));
        setGiftName(ParcelUtils.readFromParcel(in));
        setImageName(ParcelUtils.readFromParcel(in));
        setNum(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setExpire_time(ParcelUtils.readFromParcel(in));
        setCurrencyType(ParcelUtils.readIntFromParcel(in));
        setRicheNum(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    /**
     * Static CREATOR required by Parcelable; it hands each Parcel to the Parcel constructor.
     */
    public static final Creator<RongGiftMessage> CREATOR = new Creator() {

        @Override
        public RongGiftMessage createFromParcel(Parcel source) {
            return new RongGiftMessage(source);
        }

        @Override
        public RongGiftMessage[] newArray(int size) {
            return new RongGiftMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the Parcel layout that the Parcel constructor depends on.
     * currencyType is written tenth, matching the readIntFromParcel call there.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, get_id());
        ParcelUtils.writeToParcel(dest, getCharamScore());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getGoldNum());
        ParcelUtils.writeToParcel(dest, getGiftName());
        ParcelUtils.writeToParcel(dest, getImageName());
        ParcelUtils.writeToParcel(dest, getNum());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getExpire_time());
        ParcelUtils.writeToParcel(dest, getCurrencyType());
        ParcelUtils.writeToParcel(dest, getRicheNum());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Builds JSON from the non-empty string fields plus currencyType and returns its UTF-8 bytes.
     * For example, obtain() with num null and currencytype 2 yields no num key but
     * "currencyType":2, and decoding that restores num to its default "1". A JSONException only
     * prints a stack trace and the partial object is still returned; null comes back only if UTF-8
     * is unavailable.
     */
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();
        try {

            if (!TextUtils.isEmpty(get_id())) {
                jsonObject.put("_id", get_id());
            }
            if (!TextUtils.isEmpty(getCharamScore())) {
                jsonObject.put("charamScore", getCharamScore());
            }
            if (!TextUtils.isEmpty(getContent())) {
                jsonObject.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getGoldNum())) {
                jsonObject.put("goldNum", getGoldNum());
            }
            if (!TextUtils.isEmpty(getGiftName())) {
                jsonObject.put("giftName", getGiftName());
            }
            if (!TextUtils.isEmpty(getImageName())) {
                jsonObject.put("imageName", getImageName());
            }
            if (!TextUtils.isEmpty(getNum())) {
                jsonObject.put("num", getNum());
            }
            if (!TextUtils.isEmpty(getType())) {
                jsonObject.put("type", getType());
            }
            if (!TextUtils.isEmpty(getExpire_time())) {
                jsonObject.put("expire_time", getExpire_time());
            }
            jsonObject.put("currencyType", getCurrencyType());
            if (!TextUtils.isEmpty(getRicheNum())) {
                jsonObject.put("richeNum", getRicheNum());
            }

            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the JSON from encode(), logging the raw text first. String keys use has() and then
     * getString, so absent keys leave fields at their defaults (null, or "1" for num).
     * currencyType uses optInt, so a value that cannot be read as a number becomes 0. Any
     * exception is printed and ends parsing, leaving later fields unset.
     */
    public RongGiftMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            LogUtil.i("rongGiftMessage","origin="+jsonStr);
            if(jsonObject.has("_id")){
                set_id(jsonObject.getString("_id"));
            }
            if(jsonObject.has("charamScore")){
                setCharamScore(jsonObject.getString("charamScore"));
            }
            if(jsonObject.has("content")){
                setContent(jsonObject.getString("content"));
            }
            if(jsonObject.has("goldNum")){
                setGoldNum(jsonObject.getString("goldNum"));
            }
            if(jsonObject.has("giftName")){
                setGiftName(jsonObject.getString("giftName"));
            }
            if(jsonObject.has("imageName")){
                setImageName(jsonObject.getString("imageName"));
            }
            if(jsonObject.has("num")){
                setNum(jsonObject.getString("num"));
            }
            if(jsonObject.has("type")){
                setType(jsonObject.getString("type"));
            }
            if(jsonObject.has("expire_time")){
                setExpire_time(jsonObject.getString("expire_time"));
            }
            if(jsonObject.has("currencyType")){
                setCurrencyType(jsonObject.optInt("currencyType", 0));
            }
            if(jsonObject.has("richeNum")){
                setRicheNum(jsonObject.getString("richeNum"));
            }

            // The nested user object restores the inherited UserInfo written by getJSONUserInfo()
            // in encode().
            if(jsonObject.has("user")){
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an outgoing gift from its arguments without checks, and does not set the inherited
     * UserInfo. The argument order differs from field order: giftName comes second and content
     * sixth, so callers must match positions carefully.
     */
    public static RongGiftMessage obtain(String _id,String giftName, String charamScore,String goldNum,String imageName,String content,
                                   String type,String expire_time,String num,int currencytype,String richeNum) {

        RongGiftMessage giftMessage = new RongGiftMessage();
        giftMessage.set_id(_id);
        giftMessage.setCharamScore(charamScore);
        giftMessage.setContent(content);
        giftMessage.setGoldNum(goldNum);
        giftMessage.setGiftName(giftName);
        giftMessage.setImageName(imageName);
        giftMessage.setNum(num);
        giftMessage.setType(type);
        giftMessage.setExpire_time(expire_time);
        giftMessage.setCurrencyType(currencytype);
        giftMessage.setRicheNum(richeNum);
        return giftMessage;
    }

    /**
     * Omits richeNum and the inherited UserInfo from the output.
     */
    @Override
    public String toString() {
        return "RongGiftMessage{" +
                "_id='" + _id + '\'' +
                ", charamScore='" + charamScore + '\'' +
                ", content='" + content + '\'' +
                ", goldNum='" + goldNum + '\'' +
                ", giftName='" + giftName + '\'' +
                ", imageName='" + imageName + '\'' +
                ", num='" + num + '\'' +
                ", type='" + type + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", currencyType=" + currencyType +
                '}';
    }
}

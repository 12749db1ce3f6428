/*
 * Carries a chat-room join notice between clients: the joining user's display details (content,
 * vehicle, gender, grade, image, noble, VIP flag, headwear, medal) plus the sender's user info.
 * Senders build it with obtain, which also fills in the VIP flag from InfoDetail. The IM library
 * then turns it to bytes with encode, and receivers rebuild it through the byte[] constructor.
 * Encode writes only non-empty fields and the JSON constructor sets only keys that are present, so
 * an omitted field keeps its declared default on the receiving side. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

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
 * The tag value is the type name the IM library links to this class when sending and receiving,
 * and ISPERSISTED marks messages of this type to be stored.
 */
@MessageTag(value = "CR:Join", flag = MessageTag.ISPERSISTED)
public class ChatRoomJoinMessage extends MessageContent {
    private String content;
    private String vehicle;
    private String gender;
    private String vehicle_id;
    private String vehicle_animation;
    private String grade;
    private String image;
    /**
     * Unlike the null-initialised fields above, noble, isVip, headwearWebp and medal start
     * non-null. They keep these values when a received payload lacks their keys.
     */
    private String noble = "";
    private String isVip = "false";
    private String headwearWebp="";
    private String medal="";


    /**
     * Used by obtain. A message built this way has null content, vehicle, gender, vehicle_id,
     * vehicle_animation, grade and image until they are set.
     */
    protected ChatRoomJoinMessage() {
    }



    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor below.
     */
    public static final Parcelable.Creator<ChatRoomJoinMessage> CREATOR = new Parcelable.Creator<ChatRoomJoinMessage>() {
        @Override
        public ChatRoomJoinMessage createFromParcel(Parcel source) {
            return new ChatRoomJoinMessage(source);
        }

        @Override
        public ChatRoomJoinMessage[] newArray(int size) {
            return new ChatRoomJoinMessage[size];
        }
    };

    /**
     * The reads must follow writeToParcel's order exactly: nine strings, then UserInfo, then
     * headwearWebp and medal. Moving any one read shifts every value after it into the wrong
     * field.
     */
    public ChatRoomJoinMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setVehicle(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setVehicle_id(ParcelUtils.readFromParcel(in));
        setVehicle_animation(ParcelUtils.readFromParcel(in));
        setGrade(ParcelUtils.readFromParcel(in));
        setImage(ParcelUtils.readFromParcel(in));
        setNoble(ParcelUtils.readFromParcel(in));
        setVip(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setHeadwearWebp(ParcelUtils.readFromParcel(in));
        setMedal(ParcelUtils.readFromParcel(in));
    }


    /**
     * Decodes the UTF-8 JSON written by encode. For example, {"content":"hi"} yields content "hi",
     * noble "", isVip "false" and a null vehicle.
     */
    public ChatRoomJoinMessage(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = null;
        try {
            // A malformed payload throws here and is only logged, which leaves the defaults in
            // place. A failure later, such as a "user" value that is not an object, keeps the
            // fields already set.
            jsonObject = new JSONObject(jsonStr);
        if (jsonObject.has("content")) {
            setContent(jsonObject.optString("content"));
        }
            if (jsonObject.has("headwearWebp")) {
                setHeadwearWebp(jsonObject.optString("headwearWebp"));
            }
        if (jsonObject.has("medal")) {
            setMedal(jsonObject.optString("medal"));
        }
        if (jsonObject.has("vehicle")) {
            setVehicle(jsonObject.optString("vehicle"));
        }
        if (jsonObject.has("gender")) {
            setGender(jsonObject.optString("gender"));
        }
        if (jsonObject.has("vehicle_id")) {
            setVehicle_id(jsonObject.optString("vehicle_id"));
        }
        if (jsonObject.has("vehicle_animation")) {
            setVehicle_animation(jsonObject.optString("vehicle_animation"));
        }
        if (jsonObject.has("grade")) {
            setGrade(jsonObject.optString("grade"));
        }
        if (jsonObject.has("image")) {
            setImage(jsonObject.optString("image"));
        }
        if (jsonObject.has("noble")) {
            setNoble(jsonObject.optString("noble"));
        }
        // isVip is carried as text, for example "true" or "false", not as a JSON boolean.
        if (jsonObject.has("isVip")) {
            setVip(jsonObject.optString("isVip", "false"));
        }
            // The user object is turned into a UserInfo by the base-class parser.
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Builds a flat JSON object, skipping null or empty strings through TextUtils.isEmpty. A
     * message with isVip "true" and medal "" therefore encodes an isVip key and no medal key. The
     * receiver then falls back to its own default "" for medal.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (!TextUtils.isEmpty(getContent()))
                jsonObject.put("content", getContent());
            if (!TextUtils.isEmpty(getHeadwearWebp()))
                jsonObject.put("headwearWebp", getHeadwearWebp());
            if (!TextUtils.isEmpty(getMedal()))
                jsonObject.put("medal", getMedal());


            if (!TextUtils.isEmpty(getVehicle())) {
                jsonObject.put("vehicle", getVehicle());
            }

            // The getter is used for the check and the field for the value; both read the same
            // member.
            if (!TextUtils.isEmpty(getGender())) {
                jsonObject.put("gender", gender);
            }

            if (!TextUtils.isEmpty(getVehicle_id())) {
                jsonObject.put("vehicle_id", vehicle_id);
            }

            if (!TextUtils.isEmpty(getVehicle_animation())) {
                jsonObject.put("vehicle_animation", vehicle_animation);
            }

            if (!TextUtils.isEmpty(getGrade())) {
                jsonObject.put("grade", grade);
            }

            if (!TextUtils.isEmpty(getImage())) {
                jsonObject.put("image", image);
            }

            if(!TextUtils.isEmpty(getNoble()))
                jsonObject.put("noble",noble);

            if(!TextUtils.isEmpty(isVip()))
                jsonObject.put("isVip",isVip);

            // The user entry is added only when the base class gives back a JSON form of the user
            // info.
            if (null != getJSONUserInfo()) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }

        } catch (JSONException e) {
            // After a put fails, the keys added before it are still encoded below.
            LogUtil.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sender-side factory. It sets all the string fields from its arguments but leaves user info
     * unset, so a caller that wants a "user" entry must set it separately.
     */
    public static ChatRoomJoinMessage obtain(String content, String vehicle, String gender, String vehicle_id, String vehicle_animation, String grade, String image, String noble,String headwearWebp,String medal) {
        ChatRoomJoinMessage message = new ChatRoomJoinMessage();
        message.setContent(content);
        message.setVehicle(vehicle);
        message.setGender(gender);
        message.setVehicle_id(vehicle_id);
        message.setVehicle_animation(vehicle_animation);
        message.setGrade(grade);
        message.setImage(image);
        message.setNoble(noble);
        message.setHeadwearWebp(headwearWebp);
        message.setMedal(medal);
        // The VIP flag comes from the global InfoDetail state, not from an argument, and is stored
        // as its string form.
        message.setVip(String.valueOf(InfoDetail.is_vip));
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. UserInfo sits between isVip and
     * headwearWebp.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getVehicle());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getVehicle_id());
        ParcelUtils.writeToParcel(dest, getVehicle_animation());
        ParcelUtils.writeToParcel(dest, getGrade());
        ParcelUtils.writeToParcel(dest, getImage());
        ParcelUtils.writeToParcel(dest, getNoble());
        ParcelUtils.writeToParcel(dest, isVip());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getHeadwearWebp());
        ParcelUtils.writeToParcel(dest, getMedal());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_animation() {
        return vehicle_animation;
    }

    public void setVehicle_animation(String vehicle_animation) {
        this.vehicle_animation = vehicle_animation;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    /**
     * Returns a String rather than a boolean so that encode and the parcel code can pass it on
     * unchanged.
     */
    public String isVip() {
        return isVip;
    }

    public void setVip(String vip) {
        isVip = vip;
    }

    @Override
    public String toString() {
        return "ChatRoomJoinMessage{" +
                "content='" + content + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", gender='" + gender + '\'' +
                ", vehicle_id='" + vehicle_id + '\'' +
                ", vehicle_animation='" + vehicle_animation + '\'' +
                ", grade='" + grade + '\'' +
                ", image='" + image + '\'' +
                ", noble='" + noble + '\'' +
                ", isVip='" + isVip + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                ", medal='" + medal + '\'' +
                '}';
    }
}

/*
 * Carries an expression shown on a mic seat between a UTF-8 JSON payload and a Parcel. encode
 * writes the JSON and the byte-array constructor reads it. writeToParcel writes the Parcel, and
 * CREATOR rebuilds it through the Parcel constructor. position, expressionId, image and imageGif
 * travel as plain text, and the sender's user info from MessageContent goes under "user". Nothing
 * here parses or checks the values, so the only contract is the key names and the Parcel order.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 麦位表情消息: an expression shown on the sender's mic seat.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "SPD:ChatroomExpressionMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ChatroomExpressionMsg extends MessageContent {
    /**
     * Kept as text; nothing here turns it into a seat number.
     */
    private String position;
    private String expressionId;
    private String image;
    private String imageGif;

    /**
     * All fields are left null until the setters run.
     */
    protected ChatroomExpressionMsg() {
    }

    /**
     * A key is read only if present. A parse failure is logged, and fields already set keep their
     * values. For example, {"position":"2","image":"a","user":5} gives position "2", image "a" and
     * no user info. Text that is not JSON leaves every field null.
     */
    public ChatroomExpressionMsg(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("position")) {
                setPosition(jsonObj.optString("position"));
            }
            if (jsonObj.has("expressionId")) {
                setExpressionId(jsonObj.optString("expressionId"));
            }
            if (jsonObj.has("image")) {
                setImage(jsonObj.optString("image"));
            }
            if (jsonObj.has("imageGif")) {
                // imageGif is read on its own, so a payload may carry image, imageGif, both or
                // neither.
                setImageGif(jsonObj.optString("imageGif"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatroomExpressionMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // A failed put is logged, and the partly filled object is still encoded and returned.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getPosition())) {
                jsonObj.put("position", getPosition());
            }
            if (!TextUtils.isEmpty(getExpressionId())) {
                jsonObj.put("expressionId", getExpressionId());
            }
            if (!TextUtils.isEmpty(getImage())) {
                jsonObj.put("image", getImage());
            }
            if (!TextUtils.isEmpty(getImageGif())) {
                jsonObj.put("imageGif", getImageGif());
            }
            if (getJSONUserInfo() != null) {
                // The key is added only when the user info yields a JSON object.
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ChatroomExpressionMsg", "JSONException " + e.getMessage());
        }
        // The bytes are UTF-8, the charset the byte-array constructor decodes with.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<ChatroomExpressionMsg> CREATOR = new Creator<ChatroomExpressionMsg>() {
        @Override
        public ChatroomExpressionMsg createFromParcel(Parcel source) {
            // CREATOR hands each Parcel to the Parcel constructor, which reads it in the order
            // writeToParcel wrote it.
            return new ChatroomExpressionMsg(source);
        }

        @Override
        public ChatroomExpressionMsg[] newArray(int size) {
            return new ChatroomExpressionMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: position, expressionId, image, imageGif, then user info.
     */
    public ChatroomExpressionMsg(Parcel in) {
        setPosition(ParcelUtils.readFromParcel(in));
        setExpressionId(ParcelUtils.readFromParcel(in));
        setImage(ParcelUtils.readFromParcel(in));
        setImageGif(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the same order as the Parcel constructor's reads, with user
        // info last. flags is ignored.
        ParcelUtils.writeToParcel(dest, getPosition());
        ParcelUtils.writeToParcel(dest, getExpressionId());
        ParcelUtils.writeToParcel(dest, getImage());
        ParcelUtils.writeToParcel(dest, getImageGif());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getExpressionId() {
        return expressionId;
    }

    public void setExpressionId(String expressionId) {
        this.expressionId = expressionId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageGif() {
        return imageGif;
    }

    public void setImageGif(String imageGif) {
        this.imageGif = imageGif;
    }

    @Override
    public String toString() {
        // The sender's user info is left out of this text.
        return "ChatroomExpressionMsg{" +
                "position='" + position + '\'' +
                ", expressionId='" + expressionId + '\'' +
                ", image='" + image + '\'' +
                ", imageGif='" + imageGif + '\'' +
                '}';
    }
}

/*
 * Models a custom IM text message for a live room, carrying liveId, content, gender,
 * mentionedType, two headwear image strings and optional sender info. encode writes only non-empty
 * fields into UTF-8 JSON, and the byte[] constructor sets only keys that are present. Any omitted
 * value therefore keeps its field default: null for the first four strings and "" for the two
 * headwear fields. writeToParcel and the Parcel constructor, reached through CREATOR, exchange the
 * same seven values in an order unlike the field declarations, so both must be edited together.
 * obtain builds outgoing messages without user info.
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
 * Tag name for this content type; the flags store received copies and count them as unread.
 */
@MessageTag(value = "Live:TextBulletMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LiveBulletTxtMsg extends MessageContent {
    public static final Creator<LiveBulletTxtMsg> CREATOR = new Creator<LiveBulletTxtMsg>() {
        public LiveBulletTxtMsg createFromParcel(Parcel parcel) {
            return new LiveBulletTxtMsg(parcel);
        }

        public LiveBulletTxtMsg[] newArray(int i) {
            return new LiveBulletTxtMsg[i];
        }
    };



    /**
     * No initializer, so these stay null unless set by obtain, a setter or a decoded key.
     */
    private String content;
    private String gender;
    private String mentionedType;
    private String liveId;

    /**
     * Start as empty strings, so a message decoded without these keys still returns "" rather than
     * null.
     */
    private String headwearImg = "";
    private String headwearWebp = "";

    protected LiveBulletTxtMsg() {
    }

    /**
     * Read order is liveId, content, headwearWebp, gender, mentionedType, user info, headwearImg;
     * headwearImg follows the user info, mirroring writeToParcel, and moving either side would
     * shift every later read.
     */
    public LiveBulletTxtMsg(Parcel parcel) {

        this.setLiveId(ParcelUtils.readFromParcel(parcel));

        this.setContent(ParcelUtils.readFromParcel(parcel));
        this.setHeadwearWebp(ParcelUtils.readFromParcel(parcel));
        this.setGender(ParcelUtils.readFromParcel(parcel));
        this.setMentionedType(ParcelUtils.readFromParcel(parcel));

        this.setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));

        this.setHeadwearImg(ParcelUtils.readFromParcel(parcel));

    }

    /**
     * Each key is optional and read through optString after a has check; for example
     * {"content":"hi"} sets only content, leaving liveId null and headwearImg "". A "user" value
     * that is not an object throws at getJSONObject after all string fields are set, so only the
     * user info is lost.
     */
    public LiveBulletTxtMsg(byte[] bArr) {
        LogUtil.i("tag", "ChatRoomTxtMsg =data=" + bArr.length);
        String str = null;
        try {
            str = new String(bArr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.i("tag", "ChatRoomTxtMsg =jsonStr=" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);

            if (jSONObject.has("liveId")) {
                this.setLiveId(jSONObject.optString("liveId"));
            }

            if (jSONObject.has("content")) {
                this.setContent(jSONObject.optString("content"));
            }
            if (jSONObject.has("headwearWebp")) {
                this.setHeadwearWebp(jSONObject.optString("headwearWebp"));
            }
            if (jSONObject.has("gender")) {
                this.setGender(jSONObject.optString("gender"));
            }
            if (jSONObject.has("mentionedType")) {
                this.setMentionedType(jSONObject.optString("mentionedType"));
            }
            if (jSONObject.has("headwearImg")) {
                this.setHeadwearImg(jSONObject.optString("headwearImg"));
            }

            if (jSONObject.has("user")) {
                LogUtil.i("tag", "ChatRoomTxtMsg=user=" + jSONObject.getJSONObject("user"));
                this.setUserInfo(parseJsonToUserInfo(jSONObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
    }

    public byte[] encode() {

        JSONObject jSONObject = new JSONObject();

        try {
            // Empty strings are skipped; a headwearImg of "" is not sent and the decoder keeps its
            // own "" default, while a content of "" arrives as null.
            if (!TextUtils.isEmpty(getLiveId())) {
                jSONObject.put("liveId", getLiveId());
            }

            if (!TextUtils.isEmpty(getContent())) {
                jSONObject.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getHeadwearWebp())) {
                jSONObject.put("headwearWebp", getHeadwearWebp());
            }
            if (!TextUtils.isEmpty(getGender())) {
                jSONObject.put("gender", this.gender);
            }
            if (!TextUtils.isEmpty(getMentionedType())) {
                jSONObject.put("mentionedType", mentionedType);
            }
            if (!TextUtils.isEmpty(getHeadwearImg())) {
                jSONObject.put("headwearImg", headwearImg);
            }

            // User info is added only when present, matching the has("user") check on decode.
            if (this.getJSONUserInfo() != null) {
                jSONObject.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.i("ChatRoomTxtMsg", "JSONException " + e.getMessage());
        }
        try {
            return jSONObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Reached only when the UTF-8 charset is unavailable.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parameter order differs from both the Parcel order and the field order, with headwearwebp as
     * the fifth argument; no user info is attached.
     */
    public static LiveBulletTxtMsg obtain(String liveId, String content, String gender, String mentionedType, String headwearwebp, String headwearImg) {
        LiveBulletTxtMsg chatRoomTxtMsg = new LiveBulletTxtMsg();
        chatRoomTxtMsg.setContent(content);
        chatRoomTxtMsg.setGender(gender);
        chatRoomTxtMsg.setMentionedType(mentionedType);
        chatRoomTxtMsg.setHeadwearWebp(headwearwebp);
        chatRoomTxtMsg.setHeadwearImg(headwearImg);
        chatRoomTxtMsg.setLiveId(liveId);
        return chatRoomTxtMsg;
    }

    /**
     * Must stay in step with the Parcel constructor, including writing headwearImg after the user
     * info.
     */
    public void writeToParcel(Parcel parcel, int i) {

        ParcelUtils.writeToParcel(parcel, this.getLiveId());

        ParcelUtils.writeToParcel(parcel, this.getContent());

        ParcelUtils.writeToParcel(parcel, this.getHeadwearWebp());
        ParcelUtils.writeToParcel(parcel, this.getGender());
        ParcelUtils.writeToParcel(parcel, this.getMentionedType());

        ParcelUtils.writeToParcel(parcel, this.getUserInfo());

        ParcelUtils.writeToParcel(parcel, this.getHeadwearImg());


    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMentionedType() {
        return mentionedType;
    }

    public void setMentionedType(String mentionedType) {
        this.mentionedType = mentionedType;
    }

    public String getHeadwearImg() {
        return headwearImg;
    }

    public void setHeadwearImg(String headwearImg) {
        this.headwearImg = headwearImg;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    @Override
    public String toString() {
        return "LiveBulletTxtMsg{" +
                "content='" + content + '\'' +
                ", gender='" + gender + '\'' +
                ", mentionedType='" + mentionedType + '\'' +
                ", headwearImg='" + headwearImg + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                '}';
    }
}

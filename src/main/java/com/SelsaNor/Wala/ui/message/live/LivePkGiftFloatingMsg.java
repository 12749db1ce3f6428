/*
 * Carries an image cover, a count and a live id as a status-flagged message tagged
 * "Live:LivePkGiftFloatingMsg". There are no setters, so values come only from the byte-array JSON
 * constructor or the Parcel constructor. encode and writeToParcel emit the values back in the
 * matching form.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 连麦PK礼物特效
 */
@MessageTag(value = "Live:LivePkGiftFloatingMsg", flag = MessageTag.STATUS)
public class LivePkGiftFloatingMsg extends MessageContent {

    private String imgCover;
    private int num;
    private String liveId;

    public String getImgCover() {
        return imgCover;
    }

    public int getNum() {
        return num;
    }

    public String getLiveId() {
        return liveId;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imgCover", imgCover);
            jsonObject.put("num", num);
            // A null imgCover or liveId drops its key, and the decoder then leaves that field
            // null.
            jsonObject.put("liveId", liveId);
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned only if building the JSON or the UTF-8 conversion throws.
        return null;
    }

    /**
     * 跟 LivePkGiftFloatingMsg成员名对应
     */
    public LivePkGiftFloatingMsg(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            // Each key is optional and read in turn; if "num" is present but not numeric, getInt
            // throws and the error is printed, so imgCover stays set while liveId stays null. Null
            // data or non-JSON text leaves all three fields at their defaults.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("imgCover"))
                this.imgCover = jsonObj.getString("imgCover");
            if (jsonObj.has("num"))
                this.num = jsonObj.getInt("num");
            if (jsonObj.has("liveId"))
                this.liveId = jsonObj.getString("liveId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "LivePkGiftFloatingMsg{" +
                "imgCover='" + imgCover + '\'' +
                ", num=" + num +
                ", liveId='" + liveId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String, int, string: this order must match what the Parcel constructor reads.
        dest.writeString(this.imgCover);
        dest.writeInt(this.num);
        dest.writeString(this.liveId);
    }

    /**
     * Leaves imgCover and liveId null and num at 0.
     */
    public LivePkGiftFloatingMsg() {
    }

    protected LivePkGiftFloatingMsg(Parcel in) {
        this.imgCover = in.readString();
        this.num = in.readInt();
        this.liveId = in.readString();
    }

    public static final Parcelable.Creator<LivePkGiftFloatingMsg> CREATOR = new Parcelable.Creator<LivePkGiftFloatingMsg>() {
        @Override
        public LivePkGiftFloatingMsg createFromParcel(Parcel source) {
            return new LivePkGiftFloatingMsg(source);
        }

        @Override
        public LivePkGiftFloatingMsg[] newArray(int size) {
            return new LivePkGiftFloatingMsg[size];
        }
    };
}

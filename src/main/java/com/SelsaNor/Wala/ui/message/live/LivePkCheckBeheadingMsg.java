/*
 * Carries beheading status for a PK as a status-flagged message tagged "Live:CheckBeheadingMsg".
 * It holds a kill flag, a time, a start time, a leading live id and a score. The fields have
 * getters only, so their values come from decoding, either the UTF-8 JSON in the byte-array
 * constructor or a Parcel. The no-argument constructor leaves zero, false and null. encode writes
 * the same five keys the decoder reads, and writeToParcel and the Parcel constructor share one
 * field order.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * pk砍头状态消息
 */
@MessageTag(value = "Live:CheckBeheadingMsg", flag = MessageTag.STATUS)
public class LivePkCheckBeheadingMsg extends MessageContent {

    private boolean isKill;
    private int time;
    private long beheadingBeganTime;
    private String leadLiveId;
    private int beheadingScore;

    public boolean isKill() {
        return isKill;
    }

    public int getTime() {
        return time;
    }

    public int getBeheadingScore() {
        return beheadingScore;
    }

    public long getBeheadingBeganTime() {
        return beheadingBeganTime;
    }

    public String getLeadLiveId() {
        return leadLiveId;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("time", time);
            jsonObject.put("beheadingScore", beheadingScore);
            jsonObject.put("isKill", isKill);
            jsonObject.put("beheadingBeganTime", beheadingBeganTime);
            // A null leadLiveId removes the key instead of writing it, so the receiver leaves that
            // field null.
            jsonObject.put("leadLiveId", leadLiveId);
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned only if building the JSON or the UTF-8 conversion throws.
        return null;
    }

    /**
     * 跟 LivePkCheckBeheadingMsg成员名对应
     */
    public LivePkCheckBeheadingMsg(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            // Keys are read in this order, and the first failure stops the rest: a "time" of "abc"
            // makes getInt throw, so beheadingScore is kept but time, beheadingBeganTime,
            // leadLiveId and isKill stay at their defaults. Null data or non-JSON text leaves
            // every field at its default.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("beheadingScore"))
                this.beheadingScore = jsonObj.getInt("beheadingScore");
            if (jsonObj.has("time"))
                this.time = jsonObj.getInt("time");
            if (jsonObj.has("beheadingBeganTime"))
                this.beheadingBeganTime = jsonObj.getLong("beheadingBeganTime");
            if (jsonObj.has("leadLiveId"))
                this.leadLiveId = jsonObj.getString("leadLiveId");
            // isKill is read as a string and then parsed, so both a JSON true and the string
            // "true" give true; any other value, such as 1, gives false.
            if (jsonObj.has("isKill"))
                this.isKill = Boolean.parseBoolean(jsonObj.getString("isKill"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true, and read back as non-zero. All five writes
        // must keep the order in which the Parcel constructor reads them.
        dest.writeByte(this.isKill ? (byte) 1 : (byte) 0);
        dest.writeInt(this.time);
        dest.writeLong(this.beheadingBeganTime);
        dest.writeString(this.leadLiveId);
        dest.writeInt(this.beheadingScore);
    }

    public LivePkCheckBeheadingMsg() {
    }

    protected LivePkCheckBeheadingMsg(Parcel in) {
        this.isKill = in.readByte() != 0;
        this.time = in.readInt();
        this.beheadingBeganTime = in.readLong();
        this.leadLiveId = in.readString();
        this.beheadingScore = in.readInt();
    }

    public static final Parcelable.Creator<LivePkCheckBeheadingMsg> CREATOR = new Parcelable.Creator<LivePkCheckBeheadingMsg>() {
        @Override
        public LivePkCheckBeheadingMsg createFromParcel(Parcel source) {
            return new LivePkCheckBeheadingMsg(source);
        }

        @Override
        public LivePkCheckBeheadingMsg[] newArray(int size) {
            return new LivePkCheckBeheadingMsg[size];
        }
    };

    @Override
    public String toString() {
        return "LivePkCheckBeheadingMsg{" +
                "isKill=" + isKill +
                ", time=" + time +
                ", beheadingBeganTime=" + beheadingBeganTime +
                ", leadLiveId='" + leadLiveId + '\'' +
                ", beheadingScore=" + beheadingScore +
                '}';
    }
}

/*
 * Carries one PK round's timing state (duration, round number, start timestamp and PK id) as IM
 * message content. It converts to and from UTF-8 JSON for the wire, and to and from a Parcel for
 * passing in-process. The tag binds the type name "Live:TimeMsg" to this class so the IM library
 * can choose it when decoding. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "Live:TimeMsg", flag = MessageTag.STATUS)
public class LivePkTimeMsg extends MessageContent {

    private int time;//时间

    private int round;//第几轮

    private long startTime;//时间戳

    private String pkId;

    public String getPkId() {
        return pkId;
    }

    public int getTime() {
        return time;
    }

    public int getRound() {
        return round;
    }

    /**
     * Returns startTime under a different name; it is the only accessor for that field.
     */
    public long getTimeStamp() {
        return startTime;
    }

    /**
     * Builds a JSON object from the four fields, each under its own key; org.json drops a key
     * whose value is null, so a null pkId is simply absent from the output. Returns null if
     * building or encoding throws.
     */
    @Override
    public byte[] encode() {
        try{
            JSONObject object = new JSONObject();
            object.put("time",time);
            object.put("round",round);
            object.put("startTime",startTime);
            object.put("pkId",pkId);
            String json = object.toString();
            return json.getBytes("UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keys are read in the order round, time, startTime, pkId, and a missing key leaves its field
     * at 0 or null. An exception stops the remaining reads: for {"round":2,"time":"x"} round
     * becomes 2 while time, startTime and pkId keep their defaults; null or non-JSON bytes leave
     * every field at its default.
     */
    public LivePkTimeMsg(byte[] bytes) {
        try{
            String jsonstr = new String(bytes, "UTF-8");
            JSONObject object = new JSONObject(jsonstr);

            if (object.has("round")) {
                round = object.getInt("round");
            }
            if (object.has("time")) {
                time = object.getInt("time");
            }
            if (object.has("startTime")) {
                startTime = object.getLong("startTime");
            }
            if (object.has("pkId")) {
                pkId = object.getString("pkId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order time, round, startTime, pkId must match the read order in the Parcel constructor,
     * or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.time);
        dest.writeInt(this.round);
        dest.writeLong(this.startTime);
        dest.writeString(this.pkId);
    }

    public LivePkTimeMsg() {
    }

    protected LivePkTimeMsg(Parcel in) {
        this.time = in.readInt();
        this.round = in.readInt();
        this.startTime = in.readLong();
        this.pkId = in.readString();
    }

    public static final Parcelable.Creator<LivePkTimeMsg> CREATOR = new Parcelable.Creator<LivePkTimeMsg>() {
        @Override
        public LivePkTimeMsg createFromParcel(Parcel source) {
            return new LivePkTimeMsg(source);
        }

        @Override
        public LivePkTimeMsg[] newArray(int size) {
            return new LivePkTimeMsg[size];
        }
    };

    @Override
    public String toString() {
        return "LivePkTimeMsg{" +
                "time=" + time +
                ", startTime=" + startTime +
                ", round=" + round +
                ", pkId='" + pkId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

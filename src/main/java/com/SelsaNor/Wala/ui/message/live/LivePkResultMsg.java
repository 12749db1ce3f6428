/*
 * Carries a PK result as a status message tagged "Live:PkResultMsg". It holds a winning live id,
 * isBalance and isKill flags, a win streak, an id, score and MVP user for both the launch side and
 * the accept side, and a punishment name. There is no public no-argument constructor and no
 * setter, so instances are built only by decoding UTF-8 JSON or a Parcel. Scores, ids and the
 * streak are kept as strings, while the two flags are booleans. encode and the byte-array
 * constructor use the same seventeen keys, and writeToParcel and the Parcel constructor share a
 * separate field order.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "Live:PkResultMsg", flag = MessageTag.STATUS)
public class LivePkResultMsg extends MessageContent {

    /**
     * Every field is set only by the two decoding constructors; fields a payload omits stay null
     * or false.
     */
    private String winLiveId;
    private boolean isBalance;
    private boolean isKill;
    //连续获胜场次
    private String continuityWinTimes = "0";
    private String launchId;
    private String launchScore;
    private String launchMvpUserId;
    private String launchMvpUserAvatar;
    private String launchMvpUserName;
    private String launchMvpScore;

    private String acceptId;
    private String acceptScore;
    private String acceptMvpUserId;
    private String acceptMvpUserAvatar;
    private String acceptMvpUserName;
    private String acceptMvpScore;
    //惩罚规则
    private String punishmentName;

    /**
     * Reads seventeen values in the order writeToParcel writes them, with the booleans as single
     * bytes; a new field must be added at the same position on both sides.
     */
    protected LivePkResultMsg(Parcel in) {
        winLiveId = in.readString();
        isBalance = in.readByte() != 0;
        isKill = in.readByte() != 0;
        continuityWinTimes = in.readString();
        launchId = in.readString();
        launchScore = in.readString();
        launchMvpUserId = in.readString();
        launchMvpUserAvatar = in.readString();
        launchMvpUserName = in.readString();
        launchMvpScore = in.readString();
        acceptId = in.readString();
        acceptScore = in.readString();
        acceptMvpUserId = in.readString();
        acceptMvpUserAvatar = in.readString();
        acceptMvpUserName = in.readString();
        acceptMvpScore = in.readString();
        punishmentName = in.readString();
    }

    public LivePkResultMsg(byte[] data) {
        try {
            // Any exception, including null data or text that is not a JSON object, is printed and
            // stops decoding. Fields read before it keep their values and the rest keep their
            // defaults, so continuityWinTimes stays "0".
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is optional and read with getString, which turns numbers and booleans into
            // text.
            if (jsonObj.has("winLiveId"))
                this.winLiveId = jsonObj.getString("winLiveId");
            if (jsonObj.has("acceptId"))
                this.acceptId = jsonObj.getString("acceptId");
            if (jsonObj.has("launchId"))
                this.launchId = jsonObj.getString("launchId");
            // Scores stay strings: a payload score of 120 sent as a JSON number is stored as
            // "120".
            if (jsonObj.has("acceptScore"))
                this.acceptScore = jsonObj.getString("acceptScore");
            if (jsonObj.has("launchScore"))
                this.launchScore = jsonObj.getString("launchScore");
            // Only a present key overwrites the "0" default; a payload value of 3 becomes "3".
            if (jsonObj.has("continuityWinTimes"))
                this.continuityWinTimes = jsonObj.getString("continuityWinTimes");
            // The flags are read as text and then parsed: true or "true" give true, and any other
            // value, including "yes" or 1, gives false. encode writes them as JSON booleans, so a
            // round trip keeps them.
            if (jsonObj.has("isBalance"))
                this.isBalance = Boolean.parseBoolean(jsonObj.getString("isBalance"));
            if (jsonObj.has("isKill"))
                this.isKill = Boolean.parseBoolean(jsonObj.getString("isKill"));

            if (jsonObj.has("launchMvpUserId"))
                this.launchMvpUserId = jsonObj.getString("launchMvpUserId");
            if (jsonObj.has("launchMvpUserAvatar"))
                this.launchMvpUserAvatar = jsonObj.getString("launchMvpUserAvatar");
            if (jsonObj.has("launchMvpUserName"))
                this.launchMvpUserName = jsonObj.getString("launchMvpUserName");
            if (jsonObj.has("launchMvpScore"))
                this.launchMvpScore = jsonObj.getString("launchMvpScore");
            if (jsonObj.has("acceptMvpUserId"))
                this.acceptMvpUserId = jsonObj.getString("acceptMvpUserId");
            if (jsonObj.has("acceptMvpUserAvatar"))
                this.acceptMvpUserAvatar = jsonObj.getString("acceptMvpUserAvatar");
            if (jsonObj.has("acceptMvpUserName"))
                this.acceptMvpUserName = jsonObj.getString("acceptMvpUserName");
            if (jsonObj.has("acceptMvpScore"))
                this.acceptMvpScore = jsonObj.getString("acceptMvpScore");
            
            // punishmentName is decoded last, so an earlier failure leaves it null.
            if (jsonObj.has("punishmentName"))
                this.punishmentName = jsonObj.getString("punishmentName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPunishmentName() {
        return punishmentName;
    }

    public String getWinLiveId() {
        return winLiveId;
    }

    public boolean isBalance() {
        return isBalance;
    }

    public boolean isKill() {
        return isKill;
    }

    public String getContinuityWinTimes() {
        return continuityWinTimes;
    }

    public String getLaunchId() {
        return launchId;
    }

    public String getLaunchScore() {
        return launchScore;
    }

    public String getLaunchMvpUserId() {
        return launchMvpUserId;
    }

    public String getLaunchMvpUserAvatar() {
        return launchMvpUserAvatar;
    }

    public String getLaunchMvpUserName() {
        return launchMvpUserName;
    }

    public String getLaunchMvpScore() {
        return launchMvpScore;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public String getAcceptScore() {
        return acceptScore;
    }

    public String getAcceptMvpUserId() {
        return acceptMvpUserId;
    }

    public String getAcceptMvpUserAvatar() {
        return acceptMvpUserAvatar;
    }

    public String getAcceptMvpUserName() {
        return acceptMvpUserName;
    }

    public String getAcceptMvpScore() {
        return acceptMvpScore;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Null fields are dropped by put rather than written as JSON null, so a decoded copy
            // leaves them null too. continuityWinTimes is still sent as "0" when the incoming
            // payload lacked it.
            jsonObject.put("winLiveId", winLiveId);
            jsonObject.put("acceptId", acceptId);
            jsonObject.put("launchId", launchId);
            // Booleans go out as JSON true or false, which the decoder's string parse turns back
            // into the same values.
            jsonObject.put("isBalance", isBalance);
            jsonObject.put("isKill", isKill);
            jsonObject.put("acceptScore", acceptScore);
            jsonObject.put("launchScore", launchScore);
            jsonObject.put("continuityWinTimes", continuityWinTimes);
            jsonObject.put("launchMvpUserId", launchMvpUserId);
            jsonObject.put("launchMvpUserAvatar", launchMvpUserAvatar);
            jsonObject.put("launchMvpUserName", launchMvpUserName);
            jsonObject.put("launchMvpScore", launchMvpScore);
            jsonObject.put("acceptMvpUserId", acceptMvpUserId);
            jsonObject.put("acceptMvpUserAvatar", acceptMvpUserAvatar);
            jsonObject.put("acceptMvpUserName", acceptMvpUserName);
            jsonObject.put("acceptMvpScore", acceptMvpScore);
            jsonObject.put("punishmentName", punishmentName);
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned only if building the JSON or the UTF-8 conversion throws.
        return null;
    }

    @Override
    public String toString() {
        return "LivePkResultMsg{" +
                "winLiveId='" + winLiveId + '\'' +
                ", isBalance=" + isBalance +
                ", isKill=" + isKill +
                ", continuityWinTimes='" + continuityWinTimes + '\'' +
                ", launchId='" + launchId + '\'' +
                ", launchScore='" + launchScore + '\'' +
                ", launchMvpUserId='" + launchMvpUserId + '\'' +
                ", launchMvpUserAvatar='" + launchMvpUserAvatar + '\'' +
                ", launchMvpUserName='" + launchMvpUserName + '\'' +
                ", launchMvpScore='" + launchMvpScore + '\'' +
                ", acceptId='" + acceptId + '\'' +
                ", acceptScore='" + acceptScore + '\'' +
                ", acceptMvpUserId='" + acceptMvpUserId + '\'' +
                ", acceptMvpUserAvatar='" + acceptMvpUserAvatar + '\'' +
                ", acceptMvpUserName='" + acceptMvpUserName + '\'' +
                ", acceptMvpScore='" + acceptMvpScore + '\'' +
                ", punishmentName='" + punishmentName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, from winLiveId and the two flag bytes through to punishmentName, must
        // stay identical to the Parcel constructor. A null continuityWinTimes written here comes
        // back as null, not "0".
        dest.writeString(this.winLiveId);
        dest.writeByte(this.isBalance ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isKill ? (byte) 1 : (byte) 0);
        dest.writeString(this.continuityWinTimes);
        dest.writeString(this.launchId);
        dest.writeString(this.launchScore);
        dest.writeString(this.launchMvpUserId);
        dest.writeString(this.launchMvpUserAvatar);
        dest.writeString(this.launchMvpUserName);
        dest.writeString(this.launchMvpScore);
        dest.writeString(this.acceptId);
        dest.writeString(this.acceptScore);
        dest.writeString(this.acceptMvpUserId);
        dest.writeString(this.acceptMvpUserAvatar);
        dest.writeString(this.acceptMvpUserName);
        dest.writeString(this.acceptMvpScore);
        dest.writeString(this.punishmentName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, the only constructor besides
     * the byte-array one.
     */
    public static final Parcelable.Creator<LivePkResultMsg> CREATOR = new Parcelable.Creator<LivePkResultMsg>() {
        @Override
        public LivePkResultMsg createFromParcel(Parcel source) {
            return new LivePkResultMsg(source);
        }

        @Override
        public LivePkResultMsg[] newArray(int size) {
            return new LivePkResultMsg[size];
        }
    };
}

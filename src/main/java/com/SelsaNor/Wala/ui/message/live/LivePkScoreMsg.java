/*
 * Carries live PK scores for two sides, my and opponent, as a status message tagged
 * "Live:PkScoreMsg". Each side has a live id, an int score and an optional list of support ids.
 * Values come from the byte-array JSON constructor or the Parcel constructor, while the public
 * no-argument constructor leaves everything null or zero. encode mirrors the decoder's keys and
 * writes the lists as JSON arrays; writeToParcel mirrors the Parcel constructor, which reads the
 * opponent side first. A null list stays null through both forms, and an empty list stays empty.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@MessageTag(value = "Live:PkScoreMsg", flag = MessageTag.STATUS)
public class LivePkScoreMsg extends MessageContent {

    private List<String> opponentSupportIds;
    private int opponentScore;
    private String opponentLiveId;
    private List<String> mySupportIds;
    private int myScore;
    private String myLiveId;

    /**
     * Returns the stored list itself, so changes the caller makes show in this message and in a
     * later encode.
     */
    public List<String> getMySupportIds() {
        return mySupportIds;
    }

    public List<String> getOpponentSupportIds() {
        return opponentSupportIds;
    }

    public int getOpponentScore() {
        return opponentScore;
    }

    public int getMyScore() {
        return myScore;
    }

    public String getOpponentLiveId() {
        return opponentLiveId;
    }

    public String getMyLiveId() {
        return myLiveId;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject jsonObject = new JSONObject();

            // A null list leaves out its key, so the decoder keeps that list null, while an empty
            // list is sent as [] and decodes to an empty ArrayList. For example, mySupportIds
            // ["a","b"] encodes as "mySupportIds":["a","b"].
            if (mySupportIds != null) {
                JSONArray jsonArray = new JSONArray();
                int size = mySupportIds.size();
                for (int i = 0; i < size; i++) {
                    jsonArray.put(mySupportIds.get(i));
                }
                jsonObject.put("mySupportIds", jsonArray);
            }
            if (opponentSupportIds != null) {
                JSONArray jsonArray = new JSONArray();
                int size = opponentSupportIds.size();
                for (int i = 0; i < size; i++) {
                    jsonArray.put(opponentSupportIds.get(i));
                }
                jsonObject.put("opponentSupportIds", jsonArray);
            }
            // Scores are always written, while a null live id drops its key.
            jsonObject.put("opponentScore", opponentScore);
            jsonObject.put("myScore", myScore);
            jsonObject.put("opponentLiveId", opponentLiveId);
            jsonObject.put("myLiveId", myLiveId);
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 跟 LivePkScoreMsg成员名对应
     */
    public LivePkScoreMsg(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            // Decoding runs in order: my list, opponent list, scores, then live ids. If
            // "mySupportIds" is not an array, getJSONArray throws and every later field keeps its
            // default. Null data or non-JSON text leaves all fields at their defaults.
            JSONObject jsonObj = new JSONObject(jsonStr);

            JSONArray jsonArray = null;
            if (jsonObj.has("mySupportIds"))
                jsonArray = jsonObj.getJSONArray("mySupportIds");
            if (jsonArray != null) {
                // The list is created only when the key exists; getString turns non-string entries
                // such as 7 into "7".
                this.mySupportIds = new ArrayList<>();
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    mySupportIds.add(jsonArray.getString(i));
                }
            }
            // The reset keeps a missing opponentSupportIds key from reusing the array of
            // mySupportIds and copying it into opponentSupportIds.
            jsonArray = null;
            if (jsonObj.has("opponentSupportIds"))
                jsonArray = jsonObj.getJSONArray("opponentSupportIds");
            if (jsonArray != null) {
                this.opponentSupportIds = new ArrayList<>();
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    opponentSupportIds.add(jsonArray.getString(i));
                }
            }

            // Missing scores stay 0 and missing ids stay null.
            if (jsonObj.has("opponentScore"))
                this.opponentScore = jsonObj.getInt("opponentScore");
            if (jsonObj.has("myScore"))
                this.myScore = jsonObj.getInt("myScore");
            if (jsonObj.has("opponentLiveId"))
                this.opponentLiveId = jsonObj.getString("opponentLiveId");
            if (jsonObj.has("myLiveId"))
                this.myLiveId = jsonObj.getString("myLiveId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves both lists and both live ids null and both scores 0.
     */
    public LivePkScoreMsg() {
    }

    @Override
    public String toString() {
        return "LivePkScoreMsg{" +
                "opponentSupportIds=" + opponentSupportIds +
                ", opponentScore=" + opponentScore +
                ", opponentLiveId='" + opponentLiveId + '\'' +
                ", mySupportIds=" + mySupportIds +
                ", myScore=" + myScore +
                ", myLiveId='" + myLiveId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a null list as a marker that createStringArrayList reads back as
        // null, so null and empty stay distinct across the parcel. The six writes must keep the
        // order the Parcel constructor reads.
        dest.writeStringList(this.opponentSupportIds);
        dest.writeInt(this.opponentScore);
        dest.writeString(this.opponentLiveId);
        dest.writeStringList(this.mySupportIds);
        dest.writeInt(this.myScore);
        dest.writeString(this.myLiveId);
    }

    protected LivePkScoreMsg(Parcel in) {
        // Reads in writeToParcel's order: opponent list, score and id, then my list, score and id.
        this.opponentSupportIds = in.createStringArrayList();
        this.opponentScore = in.readInt();
        this.opponentLiveId = in.readString();
        this.mySupportIds = in.createStringArrayList();
        this.myScore = in.readInt();
        this.myLiveId = in.readString();
    }

    public static final Parcelable.Creator<LivePkScoreMsg> CREATOR = new Parcelable.Creator<LivePkScoreMsg>() {
        @Override
        public LivePkScoreMsg createFromParcel(Parcel source) {
            return new LivePkScoreMsg(source);
        }

        @Override
        public LivePkScoreMsg[] newArray(int size) {
            return new LivePkScoreMsg[size];
        }
    };
}

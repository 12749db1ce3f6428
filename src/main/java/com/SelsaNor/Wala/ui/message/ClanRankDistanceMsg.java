/*
 * Carries the room's charm rank and its distance to the next rank. The same data travels as a
 * UTF-8 JSON payload, written by encode and read by the byte-array constructor. It also travels as
 * a Parcel, written by writeToParcel and read by the Parcel constructor via CREATOR. Both values
 * are kept as received text, with no numeric parsing or checks, next to the sender's user info
 * from MessageContent.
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
 * 部落战消息: the room's charm rank and its distance to the next rank.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "CR:ClanRankDistance", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ClanRankDistanceMsg extends MessageContent {
    /**
     * Text, not a number; a JSON 4 arrives as "4" through optString.
     */
    private String rank;
    private String distance;

    /**
     * Both fields start null.
     */
    protected ClanRankDistanceMsg() {
    }

    /**
     * A parse failure is logged rather than thrown. Keys read before it keep their values:
     * {"rank":"4","user":"x"} gives rank "4" and no user info.
     */
    public ClanRankDistanceMsg(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("rank")) {
                setRank(jsonObj.optString("rank"));
            }
            if (jsonObj.has("distance")) {
                setDistance(jsonObj.optString("distance"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("ClanRankDistanceMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // A failed put is logged, and the partial object is still returned as UTF-8 bytes.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getRank())) {
                jsonObj.put("rank", getRank());
            }
            if (!TextUtils.isEmpty(getDistance())) {
                jsonObj.put("distance", getDistance());
            }
            if (getJSONUserInfo() != null) {
                // putOpt skips null user info, so "user" may be absent.
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("ClanRankDistanceMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Creator<ClanRankDistanceMsg> CREATOR = new Creator<ClanRankDistanceMsg>() {
        @Override
        public ClanRankDistanceMsg createFromParcel(Parcel source) {
            return new ClanRankDistanceMsg(source);
        }

        @Override
        public ClanRankDistanceMsg[] newArray(int size) {
            return new ClanRankDistanceMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: rank, distance, then user info.
     */
    public ClanRankDistanceMsg(Parcel in) {
        setRank(ParcelUtils.readFromParcel(in));
        setDistance(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the Parcel constructor's read order of rank, distance, user info. Swapping
        // rank and distance on one side would silently exchange them. flags is unused.
        ParcelUtils.writeToParcel(dest, getRank());
        ParcelUtils.writeToParcel(dest, getDistance());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        // User info is left out.
        return "ClanRankDistanceMsg{" +
                "rank='" + rank + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}

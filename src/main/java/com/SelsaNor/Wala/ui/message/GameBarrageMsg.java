/*
 * Converts a game-result line between UTF-8 JSON bytes and an Android Parcel. Its content is two
 * strings, content and gameType, plus the base class's user info. encode and the byte-array
 * constructor match these by key, so a missing key only leaves its field null. writeToParcel and
 * the Parcel constructor, reached through CREATOR, rely on the fixed order content, gameType, then
 * user info.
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
 * 游戏弹幕: a game result line shown in the world room.
 * Every field is a string sent under its own name; empty ones are left out and arrive as null.
 */
@MessageTag(value = "CR:GameBarrage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GameBarrageMsg extends MessageContent {
    private String content;
    /**
     * Kept as text. A JSON number reaches it through optString in string form, so 3 becomes "3",
     * and encode later sends it as the string "3".
     */
    private String gameType;

    /**
     * Leaves both strings and the user info null.
     */
    protected GameBarrageMsg() {
    }

    public GameBarrageMsg(byte[] data) {
        try {
            // Malformed bytes throw here and leave every field null.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("gameType")) {
                setGameType(jsonObj.optString("gameType"));
            }
            if (jsonObj.has("user")) {
                // Throws if "user" is not an object, but content and gameType are already set by
                // then and are kept.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("GameBarrageMsg", "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Example: content "win" with gameType and user info null encodes to
            // {"content":"win"}.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", getContent());
            }
            if (!TextUtils.isEmpty(getGameType())) {
                jsonObj.put("gameType", getGameType());
            }
            // getJSONUserInfo runs for the test and again for the value; putOpt skips a null.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // The bytes are still returned with the keys put before the failure.
            RLog.e("GameBarrageMsg", "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Parcel rebuilds the message through this field; newArray only allocates.
     */
    public static final Creator<GameBarrageMsg> CREATOR = new Creator<GameBarrageMsg>() {
        @Override
        public GameBarrageMsg createFromParcel(Parcel source) {
            return new GameBarrageMsg(source);
        }

        @Override
        public GameBarrageMsg[] newArray(int size) {
            return new GameBarrageMsg[size];
        }
    };

    /**
     * Reads in writeToParcel's order: content, gameType, then user info.
     */
    public GameBarrageMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setGameType(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three writes must stay in the same order as the reads in the Parcel constructor, or
        // each value is read into the wrong field.
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getGameType());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the parcel.
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    @Override
    public String toString() {
        // The user info is not printed.
        return "GameBarrageMsg{" +
                "content='" + content + '\'' +
                ", gameType='" + gameType + '\'' +
                '}';
    }
}

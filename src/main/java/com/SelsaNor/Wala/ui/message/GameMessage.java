/*
 * Models a custom IM message with six string fields, an integer id and optional sender user info.
 * It moves through the SDK in two forms. encode and the byte[] constructor convert it to and from
 * a UTF-8 JSON object keyed by the field names. writeToParcel and the Parcel constructor, reached
 * through CREATOR, copy it across a Parcel. Each pair must keep the same keys and the same order,
 * or values land in the wrong fields. Outgoing instances come from obtain, which leaves the user
 * info unset.
 */
package com.SelsaNor.Wala.ui.message;

import android.os.Parcel;

import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the SDK sends with the payload to pick this class when decoding;
 * the flags make received copies stored locally and counted as unread.
 */
@MessageTag(value = "SPD:GameMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GameMessage extends MessageContent {

    /**
     * Reached only through obtain, so the field initializers below supply the starting values.
     */
    private GameMessage() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, the int id, then the user
     * info; reordering either side shifts every later value into the wrong field.
     */
    public GameMessage(Parcel parcel) {

        this.setGame_name(ParcelUtils.readFromParcel(parcel));
        this.setNumber(ParcelUtils.readFromParcel(parcel));
        this.setDescribe(ParcelUtils.readFromParcel(parcel));
        this.setGame_url(ParcelUtils.readFromParcel(parcel));
        this.setGame_type(ParcelUtils.readFromParcel(parcel));
        this.setContent(ParcelUtils.readFromParcel(parcel));
        this.setId(ParcelUtils.readIntFromParcel(parcel));
        LogUtil.d("SPD:GameMsg", "GameMessage: " + this.toString());
        this.setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
    }

    /**
     * getString and getInt throw on a missing key, and the outer catch then ends decoding; a
     * payload lacking "describe" keeps game_name and number but leaves describe, game_url,
     * game_type and content at "" and id at -1, and "user" is the only key read just when present.
     */
    public GameMessage(byte[] data) {


        LogUtil.d("SPD:GameMsg", "data: " + data);
        try {
            try {
                String jsonStr = new String(data, "UTF-8");
                LogUtil.d("SPD:GameMsg", "jsonStr: " + jsonStr);

                JSONObject jsonObject = new JSONObject(jsonStr);
                this.setGame_name(jsonObject.getString("game_name"));
                this.setNumber(jsonObject.getString("number"));
                this.setDescribe(jsonObject.getString("describe"));
                this.setGame_url(jsonObject.getString("game_url"));
                this.setGame_type(jsonObject.getString("game_type"));
                this.setContent(jsonObject.getString("content"));
                this.setId(jsonObject.getInt("id"));
                if (jsonObject.has("user")) {
                    this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an outgoing message; the user info stays unset here, so encode writes no "user" key
     * unless it is set later.
     */
    public static GameMessage obtain(String game_name, String number, String describe, String game_url, String game_type, String content,int id) {
        GameMessage gameMessage = new GameMessage();

        gameMessage.game_name = game_name;
        gameMessage.number = number;
        gameMessage.describe = describe;
        gameMessage.game_url = game_url;
        gameMessage.game_type = game_type;
        gameMessage.content = content;
        gameMessage.id = id;
        return gameMessage;


    }



    /**
     * Appends fields in the order the Parcel constructor reads them, with the int id between
     * content and the user info.
     */
    public void writeToParcel(Parcel dest, int flags) {
        LogUtil.d("SPD:GameMsg", "writeToParcel");
        ParcelUtils.writeToParcel(dest, this.game_name);
        ParcelUtils.writeToParcel(dest, this.number);
        ParcelUtils.writeToParcel(dest, this.describe);
        ParcelUtils.writeToParcel(dest, this.game_url);
        ParcelUtils.writeToParcel(dest, this.game_type);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.id);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Writes every field under its own key, empty strings included, because the byte[] constructor
     * requires all seven keys; org.json drops a key whose value is null, so string fields must be
     * non-null for the receiver to decode them. Returns null only if UTF-8 encoding fails.
     */
    public byte[] encode() {
        LogUtil.d("SPD:GameMsg", "encode");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("game_name", this.game_name);
            jsonObject.put("number", this.number);
            jsonObject.put("describe", this.describe);
            jsonObject.put("game_url", this.game_url);
            jsonObject.put("game_type", this.game_type);
            jsonObject.put("content", this.content);
            jsonObject.put("id", this.id);
            // The "user" key is added only when sender info is set, matching the has check on
            // decode.
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No file descriptors are written, so no special-content flags apply.
     */
    public int describeContents() {
        return 0;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Strings start as "" and id as -1, which is what a decoded message keeps for any key the JSON
     * read never reached.
     */
    public String game_name = "";

    public String number = "";

    public String describe = "";

    public String game_url = "";

    public String game_type = "";

    public int id = -1;
    public String content="";

    @Override
    public String toString() {
        return "GameMessage{" +
                "game_name='" + game_name + '\'' +
                ", number='" + number + '\'' +
                ", describe='" + describe + '\'' +
                ", game_url='" + game_url + '\'' +
                ", game_type='" + game_type + '\'' +
                ", content='" + content + '\'' +
                ", id=" + id +
                '}';
    }

    /**
     * Android Parcelable factory; createFromParcel routes to the Parcel constructor, so the field
     * order there governs.
     */
    public static final Creator<GameMessage> CREATOR = new Creator<GameMessage>() {
        public GameMessage createFromParcel(Parcel source) {
            return new GameMessage(source);
        }

        public GameMessage[] newArray(int size) {
            return new GameMessage[size];
        }
    };
}

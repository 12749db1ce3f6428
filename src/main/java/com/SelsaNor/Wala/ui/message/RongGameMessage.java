/*
 * Defines a status-flagged Rong IM message content, tagged "SPD:game", for a game invitation. It
 * carries the game's link, id, picture and name, a type, send and expiry timestamps as strings,
 * the sender's id, name and icon, a rid string and the inherited UserInfo. obtain(Game) builds an
 * outgoing message from a Game plus values in InfoDetail. encode() writes non-empty fields to
 * UTF-8 JSON that the byte[] constructor reads back, and writeToParcel() pairs with the Parcel
 * constructor reached through CREATOR. A separate info field is rebuilt from uId, name and icon in
 * both constructors and in encode(), and is never parcelled itself.
 */
package com.SelsaNor.Wala.ui.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.SelsaNor.Wala.bean.Game;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "SPD:game" ,flag = MessageTag.STATUS)//发不存库信息
public class RongGameMessage extends MessageContent {
    private String gameUrl;
    private String gameId;
    private String gamePicUrl;
    private String gameName;
    private String type;
    private String sendTime;
    private String gameExpireTime;
    private String uId;
    private String name;
    private String icon;
    private String rid;

    /**
     * A local UserInfo built from uId, name and icon rather than read from the payload. It is
     * distinct from the UserInfo kept by MessageContent.
     */
    private UserInfo info;

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGamePicUrl() {
        return gamePicUrl;
    }

    public void setGamePicUrl(String gamePicUrl) {
        this.gamePicUrl = gamePicUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getGameExpireTime() {
        return gameExpireTime;
    }

    public void setGameExpireTime(String gameExpireTime) {
        this.gameExpireTime = gameExpireTime;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    /**
     * Reads in the order writeToParcel() writes: eleven strings, then the UserInfo. info is not in
     * the Parcel and is rebuilt afterwards from the restored fields.
     */
    public RongGameMessage(Parcel in) {//游戏信息
        setGameUrl(ParcelUtils.readFromParcel(in));
        setGameId(ParcelUtils.readFromParcel(in));
        setGamePicUrl(ParcelUtils.readFromParcel(in));
        setGameName(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setSendTime(ParcelUtils.readFromParcel(in));
        setGameExpireTime(ParcelUtils.readFromParcel(in));
        setuId(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setIcon(ParcelUtils.readFromParcel(in));
        setRid(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // A null icon gives a null portrait Uri instead of passing null to Uri.parse.
        info=new UserInfo(uId,name,icon==null?null:Uri.parse(icon));

    }

    public RongGameMessage() {

    }
    /**
     * Copies the game's name, picture, id and link, and stamps the send time with an expiry thirty
     * seconds later. The sender comes from InfoDetail's static _id, nick_name and avatar. type and
     * rid are left null, so encode() omits them, and info stays null until encode() runs.
     */
    public static RongGameMessage obtain(Game game)  {
        RongGameMessage gameMessage=new RongGameMessage();
        gameMessage.setGameName(game.getGameName());
        gameMessage.setGamePicUrl(game.getGamePicUrl());
        gameMessage.setGameId(game.getGameId());
        gameMessage.setGameUrl(game.getGameUrl());

        long currentTime=System.currentTimeMillis();
        gameMessage.setSendTime(""+currentTime);
        LogUtil.i("RongGame","currentTime="+currentTime);
        // Expiry is send time plus 30000 ms. For example, a currentTime of 1000000 gives sendTime
        // "1000000" and gameExpireTime "1030000", both stored as decimal strings.
        long time=currentTime+30000;

        LogUtil.i("RongGame","time="+time);
        gameMessage.setGameExpireTime(""+time);
        gameMessage.setuId(InfoDetail._id);
        gameMessage.setName(InfoDetail.nick_name);
        gameMessage.setIcon(InfoDetail.avatar);
        return gameMessage;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getGameUrl());
        ParcelUtils.writeToParcel(dest, getGameId());
        ParcelUtils.writeToParcel(dest, getGamePicUrl());
        ParcelUtils.writeToParcel(dest, getGameName());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getSendTime());
        ParcelUtils.writeToParcel(dest, getGameExpireTime());
        ParcelUtils.writeToParcel(dest, getuId());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getIcon());
        ParcelUtils.writeToParcel(dest, getRid());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getGameUrl())) {
                jsonObject.put("gameUrl", getGameUrl());
            }
            if (!TextUtils.isEmpty(getGameId())) {
                jsonObject.put("gameId", getGameId());
            }
            if (!TextUtils.isEmpty(getGamePicUrl())) {
                jsonObject.put("gamePicUrl", getGamePicUrl());
            }
            if (!TextUtils.isEmpty(getGameName())) {
                jsonObject.put("gameName", getGameName());
            }
            if (!TextUtils.isEmpty(getType())) {
                jsonObject.put("type", getType());
            }
            if (!TextUtils.isEmpty(getSendTime())) {
                jsonObject.put("sendTime", getSendTime());
            }
            if (!TextUtils.isEmpty(getGameExpireTime())) {
                jsonObject.put("gameExpireTime", getGameExpireTime());
            }
            if (!TextUtils.isEmpty(getuId())) {
                jsonObject.put("uId", getuId());
            }
            if (!TextUtils.isEmpty(getName())) {
                jsonObject.put("name", getName());
            }
            if (!TextUtils.isEmpty(getIcon())) {
                jsonObject.put("icon", getIcon());
            }
            if (!TextUtils.isEmpty(getRid())) {
                jsonObject.put("rid", getRid());
            }
            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());

            // Rebuilds info from the current uId, name and icon, so a message made by obtain()
            // gains it once encoded.
            info=new UserInfo(uId,name,icon==null?null:Uri.parse(icon));
        } catch (JSONException e) {
            LogUtil.e("GameMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes encode()'s JSON. Every key goes through optString without a has() check, so an
     * absent key sets the field to the empty string rather than leaving it null. A JSONException
     * is logged and skips the remaining steps.
     */
    public RongGameMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            setGameUrl(jsonObject.optString("gameUrl"));
             setGameId(jsonObject.optString("gameId"));
             setGamePicUrl(jsonObject.optString("gamePicUrl"));
             setGameName(jsonObject.optString("gameName"));
             setType(jsonObject.optString("type"));
             setSendTime(jsonObject.optString("sendTime"));
             setGameExpireTime(jsonObject.optString("gameExpireTime"));
             setuId(jsonObject.optString("uId"));
             setName(jsonObject.optString("name"));
             setIcon(jsonObject.optString("icon"));
            setRid(jsonObject.optString("rid"));
            // icon is never null at this point because optString returns "" for a missing key, so
            // no null check is made before Uri.parse.
            info=new UserInfo(uId,name,Uri.parse(icon));

            // The optional nested user object restores the inherited UserInfo.
            if(jsonObject.has("user")){
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }


        } catch (JSONException e) {
            RLog.e("ChatRoomJoinMessage", "JSONException " + e.getMessage());
        }

    }


    /**
     * Android's Parcelable contract needs this CREATOR to rebuild messages through the Parcel
     * constructor.
     */
    public static final Creator<RongGameMessage> CREATOR = new Creator() {

        @Override
        public RongGameMessage createFromParcel(Parcel source) {
            return new RongGameMessage(source);
        }

        @Override
        public RongGameMessage[] newArray(int size) {
            return new RongGameMessage[size];
        }
    };


    public int describeContents() {
        return 0;
    }

    /**
     * Lists the game and sender fields only; rid, info and the inherited UserInfo are not printed.
     */
    @Override
    public String toString() {
        return "RongGameMessage{" +
                "gameUrl='" + gameUrl + '\'' +
                ", gameId='" + gameId + '\'' +
                ", gamePicUrl='" + gamePicUrl + '\'' +
                ", gameName='" + gameName + '\'' +
                ", type='" + type + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", gameExpireTime='" + gameExpireTime + '\'' +
                ", uId='" + uId + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}

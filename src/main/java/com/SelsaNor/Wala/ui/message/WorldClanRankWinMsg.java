/*
 * Carries a message tagged worldClanRankWin that holds a content string, a clan name and sender
 * UserInfo. obtain fills the user info from the static InfoDetail id, nick_name and avatar fields.
 * encode and the byte[] constructor convert the message to and from UTF-8 JSON, and writeToParcel
 * and the Parcel constructor, which CREATOR uses, copy the same three values in order. toString
 * prints all three.
 */
package com.SelsaNor.Wala.ui.message;

import android.net.Uri;
import android.os.Parcel;

import com.SelsaNor.Wala.domain.InfoDetail;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "worldClanRankWin", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WorldClanRankWinMsg extends MessageContent {

    private String content;
    private String clan_name;

    public WorldClanRankWinMsg() {
    }

    public static WorldClanRankWinMsg obtain(String content, String clan_name) {
        WorldClanRankWinMsg model = new WorldClanRankWinMsg();
        model.content = content;
        model.clan_name = clan_name;
        // The avatar string is parsed into a Uri because UserInfo takes the portrait as a Uri; the
        // id and name are copied from InfoDetail as they stand when obtain runs.
        UserInfo userInfo = new UserInfo(InfoDetail._id, InfoDetail.nick_name, Uri.parse(InfoDetail.avatar));
        model.setUserInfo(userInfo);
        return model;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 必须写一个入参包含 byte[] 的构造函数
     */
    public WorldClanRankWinMsg(byte[] data) {
        // optString returns null for a missing key, so an absent "content" or "clan_name"
        // does not stop the remaining fields from being read.
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setContent(jsonObj.optString("content", null));
            setClan_name(jsonObj.optString("clan_name", null));
            // User info is set only when "user" is present; a non-object value throws and is
            // caught, keeping the content and clan_name already set.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so in practice only the JSONException branch can run.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 必须写这个函数
     */
    public WorldClanRankWinMsg(Parcel in) {
        // Reads in the same order writeToParcel writes: content, clan_name, then UserInfo.
        setContent(ParcelUtils.readFromParcel(in));
        setClan_name(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 必须写这个函数
     */
    public static final Creator<WorldClanRankWinMsg> CREATOR = new Creator<WorldClanRankWinMsg>() {
        @Override
        public WorldClanRankWinMsg createFromParcel(Parcel source) {
            return new WorldClanRankWinMsg(source);
        }

        @Override
        public WorldClanRankWinMsg[] newArray(int size) {
            return new WorldClanRankWinMsg[size];
        }
    };

    /**
     * 必须写这个函数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, clan_name);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 必须重写这个函数
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // put with a null value removes the key, so a null content or clan_name is left out.
            // The byte[] constructor then reads that field back as null.
            jsonObj.put("content", content);
            jsonObj.put("clan_name", clan_name);
            // User info is added only when getJSONUserInfo returns non-null, a case putOpt would
            // also skip.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The null return after this block is reached only if UTF-8 encoding were unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }


    @Override
    public String toString() {
        // The UserInfo is joined through string concatenation, so a missing one prints as null.
        return "WorldClanRankWinMsg{" +
                "content='" + content + '\'' +
                ", clan_name='" + clan_name + '\'' +
                ", userInfo='" + getUserInfo() + '\'' +
                '}';
    }
}

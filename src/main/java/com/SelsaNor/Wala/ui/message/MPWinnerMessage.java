/*
 * Defines a counted, persisted chat message announcing the winner of a wheel-game round: clan id
 * and name, winner name, gold amount, and a flag for sending to the world channel. The no-arg
 * constructor stamps the current user as sender. The byte constructor and encode convert the
 * message to and from UTF-8 JSON. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.SelsaNor.Wala.ui.message;

import android.net.Uri;
import android.os.Parcel;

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

@MessageTag(value = "CR:MPWinnerMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MPWinnerMessage extends MessageContent {
    public String clanId ="";//拼手气局的族Id
    public String clanName = "";//拼手气局的族名
    public String winnerName = "";//赢家名
    public String gold = "";//金额
    public boolean isSendWorld = false;//是否发送到世界频道

    /**
     * Takes the sender's id, nickname and avatar from InfoDetail's static fields at construction
     * time, so later changes to those fields do not reach this message.
     */
    public MPWinnerMessage() {
        this.setUserInfo(new UserInfo(InfoDetail._id, InfoDetail.nick_name, Uri.parse(InfoDetail.avatar)));
    }

    /**
     * Absent keys keep their defaults, "" for the strings and false for isSendWorld. A
     * JSONException keeps whatever was set before it.
     */
    public MPWinnerMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            LogUtil.i("MPWinnerMessage","json ="+jsonStr);
            if (jsonObj.has("clanId")) {
                clanId =  jsonObj.optString("clanId");
            }
            if (jsonObj.has("clanName")) {
                clanName =  jsonObj.optString("clanName");
            }
            if (jsonObj.has("winnerName")) {
                winnerName =  jsonObj.optString("winnerName");
            }
            if (jsonObj.has("gold")) {
                gold =  jsonObj.optString("gold");
            }
            if (jsonObj.has("isSendWorld")) {
                // optBoolean accepts a JSON boolean or the string "true" or "false"; other values
                // give false.
                isSendWorld =  jsonObj.optBoolean("isSendWorld");
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("MPWheel", "JSONException " + e.getMessage());
        }
    }

    /**
     * 序列化
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // All five fields are written on every call, including isSendWorld as a JSON boolean.
            jsonObj.put("clanId", clanId);
            jsonObj.put("clanName", clanName);
            jsonObj.put("winnerName", winnerName);
            jsonObj.put("gold", gold);
            jsonObj.put("isSendWorld",isSendWorld);

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.e("MPWheel", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 反序列化
     */
    public MPWinnerMessage(Parcel in) {
        // Reads in writeToParcel's order: four strings, the flag, then user info.
        clanId = ParcelUtils.readFromParcel(in);
        clanName = ParcelUtils.readFromParcel(in);
        winnerName = ParcelUtils.readFromParcel(in);
        gold = ParcelUtils.readFromParcel(in);
        // The flag travels as a string; parseBoolean gives true only for "true" in any letter
        // case, and false for null or anything else.
        isSendWorld = Boolean.parseBoolean(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, clanId);
        ParcelUtils.writeToParcel(dest, clanName);
        ParcelUtils.writeToParcel(dest, winnerName);
        ParcelUtils.writeToParcel(dest, gold);
        ParcelUtils.writeToParcel(dest, String.valueOf(isSendWorld));
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Android uses this to rebuild the message from a parcel through the Parcel constructor.
     */
    public static final Creator<MPWinnerMessage> CREATOR = new Creator<MPWinnerMessage>() {

        @Override
        public MPWinnerMessage createFromParcel(Parcel source) {
            return new MPWinnerMessage(source);
        }

        @Override
        public MPWinnerMessage[] newArray(int size) {
            return new MPWinnerMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

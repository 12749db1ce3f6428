/*
 * Defines a counted, persisted chat message that carries the state of one round of a joinable
 * wheel game: room and game ids, status, player count and limit, entry fee, pot, winner, losers
 * and the joined players. The byte constructor decodes the UTF-8 JSON payload that encode
 * produces. The Parcel constructor and writeToParcel move the same state between Android
 * components and must read and write in the same order. WheelUserInfo is the per-player entry held
 * in list. It compares entries by id.
 */
package com.SelsaNor.Wala.ui.message;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼手气
 **/
@MessageTag(value = "CR:NewMPWheel", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MPWheel extends MessageContent {
    /**
     * Each field keeps its initial value when the decoded JSON lacks its key, so a payload without
     * "max" leaves max at 2 and one without "admission" leaves "200".
     */
    public String roomId = "";
    public String gameId = "";
    public String status = "";
    public int currentNum=0;
    public int max = 2;
    public String admission = "200";//入场费
    public String totalGold = "1";
    public String winUser = "";
    /**
     * Both lists start empty and the byte constructor only appends to them; encode always writes
     * them, as empty arrays when nothing was added.
     */
    public List<String> loseUsers = new ArrayList<>();
    public List<WheelUserInfo> list = new ArrayList<>();

    /**
     * One player in the wheel round; only id, name and avatar travel in JSON or a parcel.
     */
    public static class WheelUserInfo implements Parcelable{
        public String id;
        public String name;
        public String avatar;
        /**
         * Neither flag nor image is written by encode or writeToParcel, so after a parcel round
         * trip isAddBitmap is false and bitmap is null.
         */
        public boolean isAddBitmap=false;
        public Bitmap bitmap;

        /**
         * Writes id, name, avatar in that order; the Parcel constructor below reads them back in
         * the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, id);
            ParcelUtils.writeToParcel(dest, name);
            ParcelUtils.writeToParcel(dest, avatar);
        }

        public WheelUserInfo(Parcel in) {
            id = ParcelUtils.readFromParcel(in);
            name = ParcelUtils.readFromParcel(in);
            avatar = ParcelUtils.readFromParcel(in);
        }

        public static final Creator<WheelUserInfo> CREATOR = new Creator<WheelUserInfo>() {

            @Override
            public WheelUserInfo createFromParcel(Parcel source) {
                return new WheelUserInfo(source);
            }

            @Override
            public WheelUserInfo[] newArray(int size) {
                return new WheelUserInfo[size];
            }
        };

        /**
         * Two entries are equal when their ids match, even if name or avatar differ, so
         * List.contains, indexOf and remove on list match players by id. It expects obj to be a
         * WheelUserInfo and this id to be non-null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            WheelUserInfo si1 = this;
            WheelUserInfo si2 = (WheelUserInfo) obj;
            if(si1.id.equals(si2.id)){
                return true;
            }
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Decodes the UTF-8 JSON payload key by key. A JSONException stops parsing at the failing
     * step, keeping the fields already set and leaving the rest at their defaults.
     */
    public MPWheel(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            LogUtil.i("MPWheel","json ="+jsonStr);
            if (jsonObj.has("roomId")) {
                roomId =  jsonObj.optString("roomId");
            }
            if (jsonObj.has("gameId")) {
                gameId =  jsonObj.optString("gameId");
            }
            if (jsonObj.has("status")) {
                status =  jsonObj.optString("status");
            }
            if (jsonObj.has("max")) {
                // optInt coerces a numeric string, so "max":"3" gives 3, while a non-numeric value
                // gives 0.
                max =  jsonObj.optInt("max");
            }
            if (jsonObj.has("currentNum")) {
                currentNum =  jsonObj.optInt("currentNum");
            }
            if (jsonObj.has("admission")) {
                admission =  jsonObj.optString("admission");
            }
            if (jsonObj.has("totalGold")) {
                totalGold =  jsonObj.optString("totalGold");
            }
            if (jsonObj.has("winUser")) {
                winUser =  jsonObj.optString("winUser");
            }
            // Elements are appended in array order, so ["u1","u2"] leaves loseUsers with two
            // entries, "u1" first.
            if (jsonObj.has("loseUsers")) {
                JSONArray loseUsersarray = jsonObj.optJSONArray("loseUsers");
                for (int i = 0; i < loseUsersarray.length(); i++) {
                    String member = loseUsersarray.getString(i);
                    loseUsers.add(member);
                }

            }
            if (jsonObj.has("list")) {
                JSONArray fromArray = jsonObj.optJSONArray("list");
                for (int i = 0; i < fromArray.length(); i++) {
                    JSONObject obj = fromArray.getJSONObject(i);
                    // Each element is converted into a WheelUserInfo by GsonUtil and added in
                    // array order.
                    WheelUserInfo information = GsonUtil.parse(obj, WheelUserInfo.class);
                    list.add(information);
                }
            }

            // The sender's details come from the nested "user" object through the inherited
            // parseJsonToUserInfo.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("MPWheel", "JSONException " + e.getMessage());
        }
    }

    /**
     * Lists the game fields only; the sender's user info is not included.
     */
    @Override
    public String toString() {
        return "MPWheel{" +
                "roomId='" + roomId + '\'' +
                ", gameId='" + gameId + '\'' +
                ", status='" + status + '\'' +
                ", currentNum=" + currentNum +
                ", max=" + max +
                ", admission='" + admission + '\'' +
                ", totalGold='" + totalGold + '\'' +
                ", winUser='" + winUser + '\'' +
                ", loseUsers=" + loseUsers +
                ", list=" + list +
                '}';
    }

    /**
     * 序列化
     */
    @Override
    public byte[] encode() {
        // Every game field is written on each call, whether it holds a default value or not.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("roomId", roomId);
            jsonObj.put("gameId", gameId);
            jsonObj.put("status", status);
            jsonObj.put("currentNum", currentNum);
            jsonObj.put("max", max);
            jsonObj.put("admission", admission);
            jsonObj.put("totalGold", totalGold);
            jsonObj.put("winUser", winUser);
            JSONArray loseusersArray = new JSONArray();
            for (int i = 0;i<loseUsers.size();i++){
                loseusersArray.put(loseUsers.get(i));
            }
            jsonObj.putOpt("loseUsers", loseusersArray);
            JSONArray img = new JSONArray();
            // Each player entry is written with only id, name and avatar, the keys the byte
            // constructor reads back.
            for (int i = 0;i < list.size(); i++){
                WheelUserInfo userInfo = list.get(i);
                JSONObject jsonObjInfo = new JSONObject();
                jsonObjInfo.putOpt("id",userInfo.id);
                jsonObjInfo.putOpt("name",userInfo.name);
                jsonObjInfo.putOpt("avatar",userInfo.avatar);
                img.put(jsonObjInfo);
            }
            jsonObj.putOpt("list", img);

            // The "user" key is added only when the base class can supply user info as JSON.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // After a JSONException the partly filled object is still serialized below.
            LogUtil.e("MPWheel", "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding is unsupported.
        return null;
    }

    /**
     * 反序列化
     */
    public MPWheel(Parcel in) {
        // Reads exactly in writeToParcel's order: eight scalar fields, loseUsers, list, then user
        // info. Reordering either side shifts every later value.
        roomId = ParcelUtils.readFromParcel(in);
        gameId = ParcelUtils.readFromParcel(in);
        status = ParcelUtils.readFromParcel(in);
        currentNum = ParcelUtils.readIntFromParcel(in);
        max = ParcelUtils.readIntFromParcel(in);
        admission = ParcelUtils.readFromParcel(in);
        totalGold = ParcelUtils.readFromParcel(in);
        winUser = ParcelUtils.readFromParcel(in);
        loseUsers = ParcelUtils.readListFromParcel(in, String.class);
        list = ParcelUtils.readListFromParcel(in, WheelUserInfo.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, gameId);
        ParcelUtils.writeToParcel(dest, status);
        ParcelUtils.writeToParcel(dest, currentNum);
        ParcelUtils.writeToParcel(dest, max);
        ParcelUtils.writeToParcel(dest, admission);
        ParcelUtils.writeToParcel(dest, totalGold);
        ParcelUtils.writeToParcel(dest, winUser);
        ParcelUtils.writeListToParcel(dest, loseUsers);
        ParcelUtils.writeListToParcel(dest, list);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Android uses this to rebuild an MPWheel from a parcel through the Parcel constructor.
     */
    public static final Creator<MPWheel> CREATOR = new Creator<MPWheel>() {

        @Override
        public MPWheel createFromParcel(Parcel source) {
            return new MPWheel(source);
        }

        @Override
        public MPWheel[] newArray(int size) {
            return new MPWheel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

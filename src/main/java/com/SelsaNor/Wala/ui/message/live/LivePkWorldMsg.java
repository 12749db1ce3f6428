/*
 * Carries a PK announcement as IM message content: anchor and MVP names, a jump type and id, a
 * name, an avatar, and optionally the user info inherited from MessageContent. Data travels as
 * UTF-8 JSON on the wire and through a Parcel in-process. Setters let callers fill an instance
 * before encode. User info is the only part handled by library helpers on both paths, and on each
 * path it comes last.
 */
package com.SelsaNor.Wala.ui.message.live;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

@MessageTag(value = "Live:PkWordMsg", flag = MessageTag.STATUS)
public class LivePkWorldMsg extends MessageContent {

    private String anchorName;

    private String mvpName;

    private String jumpType;

    private String jumpId;

    private String name;
    private String avatar;


    /**
     * Each string field is stored under its own name, and org.json leaves out keys whose value is
     * null. User info is nested under "user" only when getJSONUserInfo yields an object. Any
     * exception is printed, and null is returned instead of bytes.
     */
    @Override
    public byte[] encode() {
        try{
            JSONObject object = new JSONObject();
            object.put("anchorName",anchorName);
            object.put("mvpName",mvpName);
            object.put("jumpType",jumpType);
            object.put("jumpId",jumpId);
            object.put("name",name);
            object.put("avatar",avatar);

            if (getJSONUserInfo() != null)
                object.putOpt("user", getJSONUserInfo());

            String json = object.toString();
            return json.getBytes("UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fields are restored in declaration order, each only if its key is present, so absent keys
     * leave their fields null. Invalid JSON bytes fail at parsing and leave everything unset. If
     * "user" is present but is not a JSON object, getJSONObject throws, so the strings already
     * read are kept and user info stays unset.
     */
    public LivePkWorldMsg(byte[] bytes) {
        try{
            String jsonstr = new String(bytes, "UTF-8");
            JSONObject object = new JSONObject(jsonstr);

            if (object.has("anchorName")) {
                anchorName = object.getString("anchorName");
            }
            if (object.has("mvpName")) {
                mvpName = object.getString("mvpName");
            }
            if (object.has("jumpType")) {
                jumpType = object.getString("jumpType");
            }
            if (object.has("jumpId")) {
                jumpId = object.getString("jumpId");
            }
            if (object.has("name")) {
                name = object.getString("name");
            }
            if (object.has("avatar")) {
                avatar = object.getString("avatar");
            }
            if (object.has("user")) {
                setUserInfo(parseJsonToUserInfo(object.getJSONObject("user")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The six strings go first in declaration order and user info goes last. The Parcel
     * constructor reads them back in exactly this sequence, so a change to one side must be
     * mirrored in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.anchorName);
        dest.writeString(this.mvpName);
        dest.writeString(this.jumpType);
        dest.writeString(this.jumpId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public LivePkWorldMsg() {
    }

    protected LivePkWorldMsg(Parcel in) {
        this.anchorName = in.readString();
        this.mvpName = in.readString();
        this.jumpType = in.readString();
        this.jumpId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LivePkWorldMsg> CREATOR = new Parcelable.Creator<LivePkWorldMsg>() {
        @Override
        public LivePkWorldMsg createFromParcel(Parcel source) {
            return new LivePkWorldMsg(source);
        }

        @Override
        public LivePkWorldMsg[] newArray(int size) {
            return new LivePkWorldMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getMvpName() {
        return mvpName;
    }

    public void setMvpName(String mvpName) {
        this.mvpName = mvpName;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "LivePkWorldMsg{" +
                "anchorName='" + anchorName + '\'' +
                ", mvpName='" + mvpName + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", jumpId='" + jumpId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}

/*
 * Rank entry with a user id, avatar and nickname that can be sent through an Android Parcel.
 * writeToParcel writes the three strings as userId, avatar, nickName and the Parcel constructor
 * reads them in that order; CREATOR hands Parcel data to that constructor.
 */
package com.SelsaNor.Wala.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRankUserBean implements Parcelable {

    private String userId;
    private String avatar;
    private String nickName;

    public LiveRankUserBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "LiveRankUserBean{" +
                "userId='" + userId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }

    /**
     * Public, unlike the protected Parcel constructors in LiveGift and LiveBackpack; its reads
     * must keep the order used in writeToParcel.
     */
    public LiveRankUserBean(Parcel in) {
        this.userId = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
    }

    /**
     * Uses Creator through the Parcelable interface this class implements; the framework reads
     * this static field to rebuild objects and arrays.
     */
    public static final Creator<LiveRankUserBean> CREATOR = new Creator<LiveRankUserBean>() {
        @Override
        public LiveRankUserBean createFromParcel(Parcel source) {
            return new LiveRankUserBean(source);
        }

        @Override
        public LiveRankUserBean[] newArray(int size) {
            return new LiveRankUserBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; writing in any order other than userId, avatar, nickName would scramble
     * values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
    }
}

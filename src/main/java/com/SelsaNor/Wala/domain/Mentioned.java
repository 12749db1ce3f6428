/*
 * Describes a user by id, nickname, gender and avatar, plus a list of further Mentioned objects,
 * and moves it all across an Android Parcel through ParcelUtils. writeToParcel writes the four
 * strings and then the list, and the Parcel constructor reads them back in that same order,
 * passing Mentioned.class as the list's element type. Any field added must go into both sequences
 * at the same position.
 */
package com.SelsaNor.Wala.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class Mentioned implements Parcelable {

    private String user_id;
    private String nick_name;
    private String gender;
    private String avatar;
    /**
     * Starts as an empty list for objects built with the no-argument constructor; the Parcel
     * constructor replaces it with the list read from the parcel.
     */
    private ArrayList<Mentioned> mentioneds = new ArrayList<>();


    /**
     * Public, unlike the protected parcel constructors of the other parcelable types here, so code
     * outside the package can build one straight from a Parcel.
     */
    public Mentioned(Parcel in) {
        setUser_id(ParcelUtils.readFromParcel(in));
        setNick_name(ParcelUtils.readFromParcel(in));
        setGender(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setMentioneds(ParcelUtils.readListFromParcel(in, Mentioned.class));
    }

    public Mentioned() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUser_id());
        ParcelUtils.writeToParcel(dest, getNick_name());
        ParcelUtils.writeToParcel(dest, getGender());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getMentioneds());

    }

    public static final Parcelable.Creator<Mentioned> CREATOR = new Parcelable.Creator<Mentioned>() {

        @Override
        public Mentioned createFromParcel(Parcel source) {

            return new Mentioned(source);
        }

        @Override
        public Mentioned[] newArray(int size) {

            return new Mentioned[size];
        }
    };

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public ArrayList<Mentioned> getMentioneds() {
        return mentioneds;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getMentioneds.
     */
    public void setMentioneds(ArrayList<Mentioned> mentioneds) {
        this.mentioneds = mentioneds;
    }


}

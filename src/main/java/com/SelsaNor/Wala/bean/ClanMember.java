/*
 * Holds one clan member's profile as strings plus an int level. The same type also holds a clan's
 * roster: the apply, members, deputy_chiefs and super_admin lists and a single chief, all
 * ClanMember. It implements Parcelable so instances can pass between Android components.
 * writeToParcel writes fields through the ParcelUtils helper, and the Parcel constructor reads
 * them back in exactly the same order. The nested lists and the chief go through the same helper,
 * so a roster travels inside the member object that holds it.
 */
package com.SelsaNor.Wala.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import java.util.List;

public class ClanMember implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a ClanMember, which delegates to the Parcel
     * constructor. newArray only allocates an array whose slots are all null.
     */
    public static final Creator<ClanMember> CREATOR = new Creator<ClanMember>() {
        @Override
        public ClanMember createFromParcel(Parcel source) {
            return new ClanMember(source);
        }

        @Override
        public ClanMember[] newArray(int size) {
            return new ClanMember[size];
        }
    };
    private String user_id;
    private String avatar;
    private String age;
    private String nick_name;
    /**
     * gender starts as "male" and level as 1 only for objects built with the no-arg constructor.
     * The Parcel constructor overwrites both with whatever was written.
     */
    private String gender = "male";
    private String bill;
    /**
     * 加入时间
     */
    private String time;
    /**
     * 最后登陆时间
     */
    private String last_login_time;
    private String sign;
    private String desc;
    private String _id;
    /**
     * position has accessors but is neither written by writeToParcel nor read by the Parcel
     * constructor, so it is null on an object rebuilt from a parcel.
     */
    private String position;
    /**
     * 等级
     */
    private int level = 1;

    public ClanMember() {

    }

    /**
     * Reads in the exact order writeToParcel writes: eleven strings, then the int level, then four
     * member lists, then chief. A Parcel is read by position, so adding, removing or reordering a
     * field on one side but not the other shifts every later read onto the wrong value.
     */
    public ClanMember(Parcel in) {
        this.user_id = ParcelUtils.readFromParcel(in);
        this.avatar = ParcelUtils.readFromParcel(in);
        this.age = ParcelUtils.readFromParcel(in);
        this.nick_name = ParcelUtils.readFromParcel(in);
        this.gender = ParcelUtils.readFromParcel(in);
        this.bill = ParcelUtils.readFromParcel(in);
        this.time = ParcelUtils.readFromParcel(in);
        this.last_login_time = ParcelUtils.readFromParcel(in);
        this.sign = ParcelUtils.readFromParcel(in);
        this.desc = ParcelUtils.readFromParcel(in);
        this._id = ParcelUtils.readFromParcel(in);
        this.level = ParcelUtils.readIntFromParcel(in);
        this.apply = ParcelUtils.readListFromParcel(in, ClanMember.class);
        this.members = ParcelUtils.readListFromParcel(in, ClanMember.class);
        this.deputy_chiefs = ParcelUtils.readListFromParcel(in, ClanMember.class);
        this.super_admin = ParcelUtils.readListFromParcel(in, ClanMember.class);
        this.chief = ParcelUtils.readFromParcel(in, ClanMember.class);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only content flag
        // Android defines for describeContents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.user_id);
        ParcelUtils.writeToParcel(dest, this.avatar);
        ParcelUtils.writeToParcel(dest, this.age);
        ParcelUtils.writeToParcel(dest, this.nick_name);
        ParcelUtils.writeToParcel(dest, this.gender);
        ParcelUtils.writeToParcel(dest, this.bill);
        ParcelUtils.writeToParcel(dest, this.time);
        ParcelUtils.writeToParcel(dest, this.last_login_time);
        ParcelUtils.writeToParcel(dest, this.sign);
        ParcelUtils.writeToParcel(dest, this.desc);
        ParcelUtils.writeToParcel(dest, this._id);
        // level is written between _id and the apply list, matching where the constructor calls
        // readIntFromParcel.
        ParcelUtils.writeToParcel(dest, this.level);
        ParcelUtils.writeListToParcel(dest, this.apply);
        ParcelUtils.writeListToParcel(dest, this.members);
        ParcelUtils.writeListToParcel(dest, this.deputy_chiefs);
        ParcelUtils.writeListToParcel(dest, this.super_admin);
        // chief is written last as a single ClanMember rather than a list, and the constructor
        // reads it last with ClanMember.class.
        ParcelUtils.writeToParcel(dest, this.chief);
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The roster fields have no starting value, so each stays null unless it is set or read from a
     * parcel that carried it.
     */
    private List<ClanMember> apply;
    private List<ClanMember> members;
    private List<ClanMember> deputy_chiefs;
    private List<ClanMember> super_admin;
    private ClanMember chief;

    public List<ClanMember> getApply() {
        return apply;
    }

    public void setApply(List<ClanMember> apply) {
        this.apply = apply;
    }

    public List<ClanMember> getMembers() {
        return members;
    }

    public void setMembers(List<ClanMember> members) {
        this.members = members;
    }

    public List<ClanMember> getDeputy_chiefs() {
        return deputy_chiefs;
    }

    public void setDeputy_chiefs(List<ClanMember> deputy_chiefs) {
        this.deputy_chiefs = deputy_chiefs;
    }

    public List<ClanMember> getSuper_admin() {
        return super_admin;
    }

    public void setSuper_admin(List<ClanMember> super_admin) {
        this.super_admin = super_admin;
    }

    public ClanMember getChief() {
        return chief;
    }

    public void setChief(ClanMember chief) {
        this.chief = chief;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Prints only the profile strings and leaves out level, the roster lists and chief, so the
     * output does not grow with the roster.
     */
    @Override
    public String toString() {
        return "ClanMember{" +
                "user_id='" + user_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", age='" + age + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", gender='" + gender + '\'' +
                ", bill='" + bill + '\'' +
                ", time='" + time + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", sign='" + sign + '\'' +
                ", desc='" + desc + '\'' +
                ", _id='" + _id + '\'' +
                ", position='" + position + '\'' +
                '}';
    }
}

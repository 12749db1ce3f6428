/*
 * Holds one user with profile, clan and online fields, a request state and a friend flag, and
 * doubles as the wrapper whose list holds further Friend objects. Every member but count is
 * private with a getter and setter; count is public and has neither.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A friend, a friend request or a suggested user. As a response, list holds them and count the pending requests.
 */
public class Friend {
    /**
     * _id and user_id are separate fields, and which one a caller must use is not decided here.
     */
    private String _id;
    private String user_id;
    private String nick_name;
    private String avatar;
    private String headwearWebp;
    private String age;
    private String gender;
    /**
     * A primitive int, so a missing level reads 0, while age is kept as a String.
     */
    private int level;
    private String specialNum;
    private String clan_id;
    private String clan_name;
    /**
     * "1" when online
     */
    private String status;
    /**
     * request state, e.g. "reject"
     */
    private String friendType;
    /**
     * False by default, so a row with no flag reads as not a friend.
     */
    private boolean is_friend;
    /**
     * Public and without accessors, so code reads and writes it directly; being a String, turning
     * it into a number needs parsing and a null check.
     */
    public String count;
    /**
     * Null on a single entry; the getter returns the stored list itself.
     */
    private List<Friend> list;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public String getClan_id() {
        return clan_id;
    }

    public void setClan_id(String clan_id) {
        this.clan_id = clan_id;
    }

    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFriendType() {
        return friendType;
    }

    public void setFriendType(String friendType) {
        this.friendType = friendType;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public List<Friend> getList() {
        return list;
    }

    public void setList(List<Friend> list) {
        this.list = list;
    }
}

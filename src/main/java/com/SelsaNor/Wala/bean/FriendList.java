/*
 * Holds one friend's ids, names, avatar, age, gender, level and online state, and doubles as the
 * wrapper whose list holds further FriendList entries. remark_name sits beside nick_name, and
 * which one is shown is left to callers.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * One friend of the user's friend list; the response holds them in list.
 */
public class FriendList {
    private String _id;
    private String user_id;
    private String nick_name;
    /**
     * Null when no remark was set; nothing here falls back to nick_name.
     */
    private String remark_name;
    private String avatar;
    /**
     * An int here, while Friend keeps age as a String; it reads 0 when unset.
     */
    private int age;
    private String gender;
    private int level;
    /**
     * "true" when online
     */
    private String online;
    private String specialNum;
    /**
     * Null on a single entry; getList returns the list itself, not a copy.
     */
    private List<FriendList> list;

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

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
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

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public List<FriendList> getList() {
        return list;
    }

    public void setList(List<FriendList> list) {
        this.list = list;
    }
}

/*
 * Holds one user matched from the phone's contacts, with profile fields and a friend flag, and
 * doubles as the wrapper whose list carries further ContactFriend entries. Apart from the
 * constructor, every member is a plain getter or setter.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A user found from the phone's contacts ("normal" row); the response holds them in list.
 */
public class ContactFriend extends ContactFather {
    private String _id;
    private String nick_name;
    private String avatar;
    private String age;
    private String gender;
    private String mobile;
    private String specialNum;
    /**
     * Primitive, so it reads false when no value was set; a missing flag and a real "not a friend"
     * look the same.
     */
    private boolean is_friend;
    /**
     * Null unless set; its entries are ContactFriend objects, so each is a row in its own right
     * with its own view type.
     */
    private List<ContactFriend> list;

    /**
     * Sets the inherited view type at construction, so an instance reads "normal" rather than null
     * until setViewType is called with something else.
     */
    public ContactFriend() {
        setViewType("normal");
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public List<ContactFriend> getList() {
        return list;
    }

    public void setList(List<ContactFriend> list) {
        this.list = list;
    }
}

/*
 * Holds one apprentice candidate's id, nickname, avatar, gender and level, plus a list of the same
 * type, so one class serves both as a list element and as the response that carries the elements.
 * Every member is a plain field accessor with no checks or copying; HotMaster has the same shape
 * but is a separate type.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A user offered as an apprentice; as a response, list holds them.
 */
public class HotApprentice {
    private String _id;
    private String nick_name;
    private String avatar;
    private String gender;
    /**
     * An int, so it reads 0 when never set and an absent level looks like level 0.
     */
    private int level;
    private List<HotApprentice> list;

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

    public List<HotApprentice> getList() {
        return list;
    }

    public void setList(List<HotApprentice> list) {
        this.list = list;
    }
}

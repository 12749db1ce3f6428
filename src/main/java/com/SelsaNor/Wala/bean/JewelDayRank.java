/*
 * Models one clan's entry in a daily jewel ranking and, through the self-typed list, the whole
 * ranking, with plain getters and setters and no logic.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A clan in the day's jewel rank. As a response, list holds the clans.
 */
public class JewelDayRank {
    private String _id;
    private String name;
    private String avatar;
    /**
     * Level and jewel are text rather than numbers, so sorting or summing needs parsing first;
     * compared as strings, "100" sorts before "99".
     */
    private String level;
    private String jewel;
    /**
     * getList hands back the stored reference, null until set.
     */
    private List<JewelDayRank> list;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getJewel() {
        return jewel;
    }

    public void setJewel(String jewel) {
        this.jewel = jewel;
    }

    public List<JewelDayRank> getList() {
        return list;
    }

    public void setList(List<JewelDayRank> list) {
        this.list = list;
    }
}

/*
 * Data holder for one fan entry: id, nickname, avatar, gender, level, intimacy and rank, with
 * getters and setters. The list field holds further entries of the same type, so one object can
 * carry a whole page of entries.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LiveFansBean {
    private String _id;//粉丝id 直播间 传用户ID
    private String nick_name;//粉丝昵称
    private String avater;
    private String fan_male;//粉丝性别
    /**
     * A primitive int defaulting to 0, so a level that was never set reads as 0 and needs no null
     * check.
     */
    private int fan_level = 0;//粉丝等级
    private String intimacy;//亲密度
    /**
     * Kept as a String here, unlike the int rank in LiveGroupListBean.
     */
    private String rank;
    /**
     * Stays null until setList is called.
     */
    private List<LiveFansBean> list;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public List<LiveFansBean> getList() {
        return list;
    }

    public void setList(List<LiveFansBean> list) {
        this.list = list;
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

    public String getFan_male() {
        return fan_male;
    }

    public void setFan_male(String fan_male) {
        this.fan_male = fan_male;
    }

    public int getFan_level() {
        return fan_level;
    }

    public void setFan_level(int fan_level) {
        this.fan_level = fan_level;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }
}

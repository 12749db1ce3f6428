/*
 * Data holder for one fan group entry with id, nickname, gender, level, intimacy, avatar, user id
 * and rank. It can also wrap a page: list holds the entries and mydata holds a single entry, both
 * instances of this same class.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LiveGroupListBean {
    private String _id; //粉丝Id 传用户Id
    private String nick_name;//粉丝昵称
    private String fan_male;//性别
    /**
     * A primitive int with no initializer, so it starts at 0.
     */
    private int fan_level;//等级
    private String intimacy;//亲密值
    private String avatar;//头像
    private String userId;
    /**
     * A nested instance of this same class holding one separate entry; it stays null until
     * setMydata is called.
     */
    private LiveGroupListBean mydata;
    private List<LiveGroupListBean> list;
    /**
     * A primitive int, so an unset rank reads as 0, not null.
     */
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<LiveGroupListBean> getList() {
        return list;
    }

    public void setList(List<LiveGroupListBean> list) {
        this.list = list;
    }

    public LiveGroupListBean getMydata() {
        return mydata;
    }

    public void setMydata(LiveGroupListBean mydata) {
        this.mydata = mydata;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

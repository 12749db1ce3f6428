/*
 * Carries one user's profile as a HotData row. The constructor tags it "isHotUser", and getoId
 * answers with the same _id that get_id returns, so code working through HotData sees this user's
 * id. Profile values are stored as given, with age kept as a String and level starting at 1. The
 * list field holds further HotUserInfo objects of the same shape, so one instance can also act as
 * a container for a batch of users.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class HotUserInfo extends HotData {

    private String _id;
    private String avatar;
    private String nick_name;
    private String age;
    private String city;
    private String gender;
    private String cover_img;
    private boolean is_vip;
    /**
     * Starts at 1, so a user whose level was never set reads as 1 rather than 0.
     */
    private int level = 1;
    private boolean video_switch = false;
    private boolean audio_switch = false;
    /**
     * Empty string by default, so it is non-null unless null is set explicitly.
     */
    private String specialNum = "";
    private String clan_id;
    private String clan_name;
    private String lang;
    private boolean is_agent_gm;
    /**
     * Nested users of this same class; null until setList, and getList returns the stored
     * reference itself.
     */
    private List<HotUserInfo> list;

    /**
     * Type is set after super(), so "isHotUser" is the tag this object keeps unless setType is
     * called again.
     */
    public HotUserInfo() {
        super();
        this.setType("isHotUser");
    }

    @Override
    public void setType(String type) {
        super.setType(type);
    }

    /**
     * Returns the raw _id, which is null until set_id has been called.
     */
    @Override
    public String getoId() {
        return _id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isVideo_switch() {
        return video_switch;
    }

    public void setVideo_switch(boolean video_switch) {
        this.video_switch = video_switch;
    }

    public boolean isAudio_switch() {
        return audio_switch;
    }

    public void setAudio_switch(boolean audio_switch) {
        this.audio_switch = audio_switch;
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

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public boolean isIs_agent_gm() {
        return is_agent_gm;
    }

    public void setIs_agent_gm(boolean is_agent_gm) {
        this.is_agent_gm = is_agent_gm;
    }

    public List<HotUserInfo> getList() {
        return list;
    }

    public void setList(List<HotUserInfo> list) {
        this.list = list;
    }
}

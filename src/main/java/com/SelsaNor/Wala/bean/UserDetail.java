package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Another user's profile as the user-detail request returns it (the data member). The fields are
 * public and read directly; their names are the JSON keys.
 */
public class UserDetail implements Serializable {
    public String _id;
    /**
     * the user's id on the calling service
     */
    public String sid;
    public String nick_name;
    public String avatar;
    public String gender;
    public String age;
    public String lang;
    public String cover_img;
    public String personal_desc;
    public String invite_code;
    public String specialNum;
    public String noble_name;
    public String clan_id;
    public String clan_name;
    /**
     * id of the user's live room, empty when not live
     */
    public String liveId;
    /**
     * "true"/"false"
     */
    public String isLiver;
    /**
     * "true"/"false"
     */
    public String isFollowLiver;
    /**
     * "true"/"false"
     */
    public String is_online;
    /**
     * "off" blocks messages from strangers
     */
    public String strangerMsgSwitch;
    /**
     * "true"/"false"
     */
    public String video_enable;
    /**
     * price of a voice call
     */
    public String audio_pay;
    /**
     * price of a video call
     */
    public String video_pay;
    public String charmWeek;
    public String richeWeek;
    public boolean is_vip;
    public boolean is_service;
    public boolean is_anchor;
    public boolean is_agent_gm;
    public boolean is_friend;
    public boolean is_favorite;
    /**
     * this user blocked by me
     */
    public boolean is_block;
    /**
     * me blocked by this user
     */
    public boolean is_blocked;
    public boolean isCountryClan;
    public Level level;
    public Rank charm;
    public Rank riche;
    public Cp cp;
    public packages packages;
    public List<Album> album;
    public List<Gift> gift_receive;
    public List<Gift> gift_send;
    public List<MyDriver> vehicleList;
    public List<Magic> user_magic;

    /**
     * A place in the charm or riche rank, with the server's signature over it.
     */
    public static class Rank implements Serializable {
        private int rank;
        private String sign;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * The user's CP partner.
     */
    public static class Cp implements Serializable {
        private String _id;
        private String nick_name;
        private String avatar;
        private String headwear;
        /**
         * a number, as text
         */
        private String level;
        /**
         * days together
         */
        private String day;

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

        public String getHeadwear() {
            return headwear;
        }

        public void setHeadwear(String headwear) {
            this.headwear = headwear;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }

    /**
     * What the user wears: headwear in its formats, the nobility medal and the homepage effect.
     */
    public static class packages implements Serializable {
        private String headwear;
        private String headwearsNew;
        private String headwearsSvga;
        private String headwearsWebp;
        private String medal;
        private String homepage_falling;

        public String getHeadwear() {
            return headwear;
        }

        public void setHeadwear(String headwear) {
            this.headwear = headwear;
        }

        public String getHeadwearsNew() {
            return headwearsNew;
        }

        public void setHeadwearsNew(String headwearsNew) {
            this.headwearsNew = headwearsNew;
        }

        public String getHeadwearsSvga() {
            return headwearsSvga;
        }

        public void setHeadwearsSvga(String headwearsSvga) {
            this.headwearsSvga = headwearsSvga;
        }

        public String getHeadwearsWebp() {
            return headwearsWebp;
        }

        public void setHeadwearsWebp(String headwearsWebp) {
            this.headwearsWebp = headwearsWebp;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getHomepage_falling() {
            return homepage_falling;
        }

        public void setHomepage_falling(String homepage_falling) {
            this.homepage_falling = homepage_falling;
        }
    }
}

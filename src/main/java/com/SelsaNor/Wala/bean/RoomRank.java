/*
 * Models a row on a room's gold or jewel board with the user's identity, level, amounts, headwear,
 * number and medals. As a response the same class also carries list, mine as a nested RoomRank,
 * and clan as a nested Clan object. Accessors only assign and return fields, with no copies or
 * checks, so nested rows may leave clan, mine and list null.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A user on a room's gold or jewel board; as a response, list is the board, mine the user and clan the room's clan.
 */
public class RoomRank {
    private String userId;
    private String nickName;
    private String avatar;
    private String gender;
    private String age;
    /**
     * Level is an int and reads 0 when absent, while gold and jewel are text and need parsing for
     * arithmetic; compared as text, "900" sorts after "1000".
     */
    private int level;
    private String gold;
    private String jewel;
    private String headwear;
    private String specialNum;
    /**
     * Defaults to false when the data leaves it out.
     */
    private boolean is_vip;
    /**
     * Null when not set; check it before iterating.
     */
    private List<String> medal;
    private RoomRank mine;
    /**
     * Null unless the response includes clan data.
     */
    private Clan clan;
    private List<RoomRank> list;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getJewel() {
        return jewel;
    }

    public void setJewel(String jewel) {
        this.jewel = jewel;
    }

    public String getHeadwear() {
        return headwear;
    }

    public void setHeadwear(String headwear) {
        this.headwear = headwear;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public List<String> getMedal() {
        return medal;
    }

    public void setMedal(List<String> medal) {
        this.medal = medal;
    }

    public RoomRank getMine() {
        return mine;
    }

    public void setMine(RoomRank mine) {
        this.mine = mine;
    }

    public Clan getClan() {
        return clan;
    }

    public void setClan(Clan clan) {
        this.clan = clan;
    }

    public List<RoomRank> getList() {
        return list;
    }

    public void setList(List<RoomRank> list) {
        this.list = list;
    }

    /**
     * The room's clan on the clan board.
     */
    public static class Clan {
        /**
         * Rank is text here, unlike the int rank in RankUser.
         */
        private String rank;
        /**
         * what is missing to the place above, "-1" when none
         */
        private String difference;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        /**
         * Being text, the "-1" marker has to be matched as a string; equals("-1") is true only for
         * that exact text, so " -1" or "-1.0" would not match.
         */
        public String getDifference() {
            return difference;
        }

        public void setDifference(String difference) {
            this.difference = difference;
        }
    }
}

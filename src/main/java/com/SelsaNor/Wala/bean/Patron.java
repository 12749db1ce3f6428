/*
 * Holds one patron's display data (id, avatar, noble text, rank, a VIP flag and four headwear
 * strings), with a getter and setter for each. Patron is Serializable and Comparable, and
 * compareTo orders patrons by rank alone, so sorting a list puts the lowest rank first.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;

public class Patron implements Serializable, Comparable<Patron> {
    private String _id;
    //头像
    private String avatar = "";
    //贵族
    private String noble;
    private int rank;
    private boolean isVip;

    //面具
    private String headwear;
    /**
     * avatar and the three headwear variants start as empty strings, while _id, noble and headwear
     * start null, so code reading headwear must allow for null.
     */
    private String headwearsNew = "";
    private String headwearsSvga = "";
    private String headwearWebp = "";

    /**
     * The only constructor sets rank and VIP status; every other field keeps its initial value
     * until its setter runs.
     */
    public Patron(int rank, boolean isVip) {
        this.rank = rank;
        this.isVip = isVip;
    }

    public String getHeadwearsWebp() {
        return headwearWebp;
    }

    public void setHeadwearsWebp(String headwearsWebp) {
        this.headwearWebp = headwearsWebp;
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

    public String getHeadwear() {
        return headwear;
    }

    public void setHeadwear(String headwear) {
        this.headwear = headwear;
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

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    public int compareTo(Patron o) {
        // Subtracts ranks: rank 3 against rank 5 gives -2, so rank 3 sorts first. Equal ranks give
        // 0 even when ids differ, so a sorted set keeps just one of those patrons.
        return this.rank - o.getRank();
    }

    @Override
    public String toString() {
        return "Patron{" +
                "_id='" + _id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", noble='" + noble + '\'' +
                ", rank=" + rank +
                ", isVip=" + isVip +
                ", headwear='" + headwear + '\'' +
                ", headwearsNew='" + headwearsNew + '\'' +
                ", headwearsSvga='" + headwearsSvga + '\'' +
                ", headwearWebp='" + headwearWebp + '\'' +
                '}';
    }
}

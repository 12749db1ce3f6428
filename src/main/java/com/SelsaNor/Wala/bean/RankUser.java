/*
 * Represents one row of a ranking board and, through list and mine, a whole board response: list
 * holds the rows and mine holds the caller's own row as a nested RankUser. Each accessor only
 * stores or returns a field, so a RankUser taken from list has null mine and list unless those are
 * set too. Nothing checks that rank, score and distance agree with each other.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A user (or clan) on a rank board; as a response, list is the board and mine the user's own place.
 */
public class RankUser {
    private String _id;
    private String name;
    private String avatar;
    private String gender;
    /**
     * Level, score, exp and distance are all text, so ordering needs parsing; as strings "9" sorts
     * after "10".
     */
    private String level;
    private String score;
    private String exp;
    /**
     * what is missing to the place above
     */
    private String distance;
    /**
     * An int, so an absent rank reads 0 and cannot be told from a rank of 0 that was actually
     * sent.
     */
    private int rank;
    private boolean isVip;
    private String headwearsWebp;
    private String specialNum;
    /**
     * Null when no medals were set, so check it before iterating.
     */
    private List<String> medals;
    /**
     * The caller's own row, held as the same type as the board rows.
     */
    private RankUser mine;
    /**
     * getList returns the stored list itself, so changes made through it also change this object.
     */
    private List<RankUser> list;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public String getHeadwearsWebp() {
        return headwearsWebp;
    }

    public void setHeadwearsWebp(String headwearsWebp) {
        this.headwearsWebp = headwearsWebp;
    }

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public List<String> getMedals() {
        return medals;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public RankUser getMine() {
        return mine;
    }

    public void setMine(RankUser mine) {
        this.mine = mine;
    }

    public List<RankUser> getList() {
        return list;
    }

    public void setList(List<RankUser> list) {
        this.list = list;
    }
}

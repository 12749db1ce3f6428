package com.SelsaNor.Wala.bean;

/**
 * 公会邀请限制: how many people one call reaches and what it costs.
 */
public class ClanInviteInfoData {
    private String people;
    private String gold;

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}

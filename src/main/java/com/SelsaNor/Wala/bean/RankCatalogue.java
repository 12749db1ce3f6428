/*
 * Groups five ranking lists of RankUser, one per board, each behind a getter and setter.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class RankCatalogue {
    /**
     * Each list stays null until its setter runs, so a board that was never set reads as null
     * rather than as an empty list. The setters keep the given list object itself.
     */
    private List<RankUser> charm;//魅力榜
    private List<RankUser> riche;//土豪榜
    private List<RankUser> person;//猜拳输赢榜个人
    private List<RankUser> clan;//猜拳输赢榜公会
    private List<RankUser> magic;//魔法榜

    public List<RankUser> getCharm() {
        return charm;
    }

    public void setCharm(List<RankUser> charm) {
        this.charm = charm;
    }

    public List<RankUser> getRiche() {
        return riche;
    }

    public void setRiche(List<RankUser> riche) {
        this.riche = riche;
    }

    public List<RankUser> getPerson() {
        return person;
    }

    public void setPerson(List<RankUser> person) {
        this.person = person;
    }

    public List<RankUser> getClan() {
        return clan;
    }

    public void setClan(List<RankUser> clan) {
        this.clan = clan;
    }

    public List<RankUser> getMagic() {
        return magic;
    }

    public void setMagic(List<RankUser> magic) {
        this.magic = magic;
    }
}

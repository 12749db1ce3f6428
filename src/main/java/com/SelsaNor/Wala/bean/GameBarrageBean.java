/*
 * Holds one barrage entry made of a player name, game name, avatar, slogan and an integer type. It
 * is built in one call through obtain, or field by field through setters. No field is checked or
 * derived, and each getter returns what was last stored.
 */
package com.SelsaNor.Wala.bean;

public class GameBarrageBean {


    /**
     * Starts as an empty string, but obtain and setAvatar store whatever they are given, so a null
     * argument leaves this field null.
     */
    private String avatar = "";
    private String name;
    private String game_name;
    private String victory_slogan;
    private int barrageType = 0;


    /**
     * Passes each argument to its matching setter in turn and validates nothing, so nulls and any
     * type value are kept as given.
     */
    public static GameBarrageBean obtain(String name, String game_name, String avatar, String victory_slogan, int barrageType) {
        GameBarrageBean bean = new GameBarrageBean();
        bean.setName(name);
        bean.setGame_name(game_name);
        bean.setAvatar(avatar);
        bean.setVictory_slogan(victory_slogan);
        bean.setBarrageType(barrageType);
        return bean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getVictory_slogan() {
        return victory_slogan;
    }

    public void setVictory_slogan(String victory_slogan) {
        this.victory_slogan = victory_slogan;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBarrageType() {
        return barrageType;
    }

    public void setBarrageType(int barrageType) {
        this.barrageType = barrageType;
    }
}

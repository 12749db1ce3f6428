/*
 * Describes one magic item and its level progress as a Serializable bean. Most numbers, including
 * experience, cost and rates, are kept as Strings. The experience fields have defaults, so they
 * read as non-null before data arrives. The level is the one value that is normalised: both
 * setMagic_level and getMagic_level map zero or negative to 1. The public magics field holds
 * further Magic objects, so an instance can also wrap a list.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

public class Magic implements Serializable {

    private String _id;
    private String name;
    private int magic_level;
    private String cover;
    private int num;
    private String cost;
    private String successRate;
    private String info;
    private String level_up_info;
    /**
     * Kept as Strings with defaults: now_exp begins as "0", all_exp as "100" and level_exp as "0"
     * until replaced.
     */
    private String now_exp = "0";
    private String all_exp = "100";
    private String level_exp = "0";
    private String leve_up_exp;
    private String crit_rate;
    private String color;
    private String popdesc = ""; // 法术部分浮层显示
    private String current_effect;
    private String next_effect;

    /**
     * Public and unguarded, so any caller can replace it; it stays null until assigned.
     */
    public List<Magic> magics;

    public Magic() {

    }

    /**
     * Assigns magic_level directly, skipping the clamp in setMagic_level; a level of 0 passed here
     * is corrected only later, when getMagic_level reads it.
     */
    public Magic(String _id, String name, int magic_level, String cover, int num, String successRate) {
        this._id = _id;
        this.name = name;
        this.magic_level = magic_level;
        this.cover = cover;
        this.num = num;
        this.successRate = successRate;
    }

    public String getPopdesc() {
        return popdesc;
    }

    public void setPopdesc(String popdesc) {
        this.popdesc = popdesc;
    }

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

    /**
     * Repairs the stored field as a side effect. After new Magic(id, name, 0, ...) the field is 0,
     * and this call rewrites it to 1 and returns 1. Positive levels come back unchanged.
     */
    public int getMagic_level() {
        if (magic_level <= 0) {
            magic_level = 1;
        }
        return magic_level;
    }

    /**
     * Same rule as the getter: setMagic_level(-3) stores 1, while setMagic_level(4) stores 4.
     */
    public void setMagic_level(int magic_level) {
        if (magic_level <= 0) {
            this.magic_level = 1;
        } else {
            this.magic_level = magic_level;
        }
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLevel_up_info() {
        return level_up_info;
    }

    public void setLevel_up_info(String level_up_info) {
        this.level_up_info = level_up_info;
    }

    public String getNow_exp() {
        return now_exp;
    }

    public void setNow_exp(String now_exp) {
        this.now_exp = now_exp;
    }

    public String getAll_exp() {
        return all_exp;
    }

    public void setAll_exp(String all_exp) {
        this.all_exp = all_exp;
    }

    public String getLevel_exp() {
        return level_exp;
    }

    public void setLevel_exp(String level_exp) {
        this.level_exp = level_exp;
    }

    public String getLeve_up_exp() {
        return leve_up_exp;
    }

    public void setLeve_up_exp(String leve_up_exp) {
        this.leve_up_exp = leve_up_exp;
    }

    public String getCrit_rate() {
        return crit_rate;
    }

    public void setCrit_rate(String crit_rate) {
        this.crit_rate = crit_rate;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCurrent_effect() {
        return current_effect;
    }

    public void setCurrent_effect(String current_effect) {
        this.current_effect = current_effect;
    }

    public String getNext_effect() {
        return next_effect;
    }

    public void setNext_effect(String next_effect) {
        this.next_effect = next_effect;
    }
}

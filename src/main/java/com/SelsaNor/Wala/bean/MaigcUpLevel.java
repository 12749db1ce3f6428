/*
 * Holds the data for a magic level change: a count, experience figures, level, crit rate, and the
 * current and next effect texts. Every field is stored and returned unchanged with no defaults, so
 * String fields stay null and int fields stay 0 until their setters run.
 */
package com.SelsaNor.Wala.bean;

public class MaigcUpLevel {

    private String _id;
    private String info;
    private int num;
    /**
     * Experience values are Strings, as in Magic, so any arithmetic on them needs parsing first.
     */
    private String exp;
    private String upgrade_exp;
    /**
     * Unlike Magic, no clamp applies here, so an unset or zero level is returned as 0.
     */
    private int level;
    private String level_exp_end;
    /**
     * An int here, whereas Magic stores crit_rate as a String, so copying between the two needs a
     * conversion.
     */
    private int crit_rate;
    private String level_exp;
    private String current_effect;
    private String next_effect;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getUpgrade_exp() {
        return upgrade_exp;
    }

    public void setUpgrade_exp(String upgrade_exp) {
        this.upgrade_exp = upgrade_exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_exp_end() {
        return level_exp_end;
    }

    public void setLevel_exp_end(String level_exp_end) {
        this.level_exp_end = level_exp_end;
    }

    public int getCrit_rate() {
        return crit_rate;
    }

    public void setCrit_rate(int crit_rate) {
        this.crit_rate = crit_rate;
    }

    public String getLevel_exp() {
        return level_exp;
    }

    public void setLevel_exp(String level_exp) {
        this.level_exp = level_exp;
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

/*
 * Holds one item's record as plain serializable fields, each with a getter and a setter, and no
 * checks or conversions between them. Only good_id, limit_type, noble_sale and headwearWebp start
 * as empty strings, so they read as "" until set. The other strings start null, owned starts false
 * and equip starts 0. Prices, duration and expiry are kept as strings exactly as given. toString
 * prints most fields but leaves out limit_type, noble_sale, noble_price and the three headwear
 * fields.
 */
package com.SelsaNor.Wala.engine.dressup;

import java.io.Serializable;

/**
 * Good : 道具信息
 */
public class DressBean implements Serializable {
    /**
     * Starts as an empty string rather than null, so reading the id before any setter runs gives
     * "". The setter can still store null.
     */
    private String good_id = "";
    private String good_name;
    private String cover;
    private String desc;
    private String tag;
    /**
     * Defaults to false, and setOwned is the only method here that changes it.
     */
    private boolean owned;
    private String expire_time;
    /**
     * An int, unlike most fields here, so an unset value reads as 0 rather than null; the class
     * gives no meaning to particular values.
     */
    private int equip;
    private String duration;
    /**
     * Both price fields stay strings with no default, so any numeric use elsewhere must parse them
     * and handle null.
     */
    private String price_origin;
    private String price_renew;
    private String pay_method;
    private String sub_type;
    /**
     * Like noble_sale below, this defaults to "" and not null, so callers can compare it without a
     * null check until a setter stores null.
     */
    private String limit_type = "";
    private String noble_sale = "";
    private String noble_price;
    private String headwearsNew;
    private String headwearsSvga;
    /**
     * Only the WebP headwear field has an "" default; headwearsNew and headwearsSvga start null.
     */
    private String headwearWebp = "";

    public String getHeadwearWebp() {
        return headwearWebp;
    }

    public void setHeadwearWebp(String headwearWebp) {
        this.headwearWebp = headwearWebp;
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

    public String getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(String limit_type) {
        this.limit_type = limit_type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isOwned() {
        return owned;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getEquip() {
        return equip;
    }

    public void setEquip(int equip) {
        this.equip = equip;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public String getPrice_renew() {
        return price_renew;
    }

    public void setPrice_renew(String price_renew) {
        this.price_renew = price_renew;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getNoble_sale() {
        return noble_sale;
    }

    public void setNoble_sale(String noble_sale) {
        this.noble_sale = noble_sale;
    }

    public String getNoble_price() {
        return noble_price;
    }

    public void setNoble_price(String noble_price) {
        this.noble_price = noble_price;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so an unset good_name prints
        // as good_name='null'.
        return "DressBean{" +
                "good_id='" + good_id + '\'' +
                ", good_name='" + good_name + '\'' +
                ", cover='" + cover + '\'' +
                ", desc='" + desc + '\'' +
                ", tag='" + tag + '\'' +
                ", owned=" + owned +
                ", expire_time='" + expire_time + '\'' +
                ", equip=" + equip +
                ", duration='" + duration + '\'' +
                ", price_origin='" + price_origin + '\'' +
                ", price_renew='" + price_renew + '\'' +
                ", pay_method='" + pay_method + '\'' +
                ", sub_type='" + sub_type + '\'' +
                '}';
    }
}

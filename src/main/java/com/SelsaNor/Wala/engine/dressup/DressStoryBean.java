/*
 * Holds one item's record as serializable fields with getters and setters, plus a good_list of the
 * same type, so an entry can carry nested entries to any depth. No method validates or converts
 * values, and the setters store what they are given, including list references. good_id,
 * limit_value, noble_sale and headwearWebp start as empty strings. The other strings and good_list
 * start null, owned and is_new start false, and equip starts 0. It repeats most of DressBean's
 * fields and adds type, limit_value, equipable and is_new, but neither class refers to the other.
 */
package com.SelsaNor.Wala.engine.dressup;

import java.io.Serializable;
import java.util.List;

public class DressStoryBean implements Serializable {

    private String good_id = "";
    private String good_name;
    private String type;
    private String sub_type;
    private String cover;
    private String pay_method;
    private String price_origin;
    private String price_renew;
    /**
     * Unlike the same field in DressBean, this one has no "" default and reads null until set.
     */
    private String limit_type;
    /**
     * Defaults to "", so it never reads null unless a caller stores null.
     */
    private String limit_value = "";
    /**
     * Kept as a String while equip below is an int; nothing in this class links the two values.
     */
    private String equipable;
    private int equip;
    private boolean owned;
    private String duration;
    /**
     * Defaults to false; its getter is isIs_new, so JavaBeans naming still yields the property
     * name is_new.
     */
    private boolean is_new;
    private String tag;
    private String desc;
    /**
     * Null until setGood_list runs, so code walking the nested entries must check for null at each
     * level.
     */
    private List<DressStoryBean> good_list;
    private String noble_sale = "";
    private String noble_price;
    private String expire_time;
    private String headwearsNew;
    private String headwearsSvga;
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

    public String getNoble_sale() {
        return noble_sale;
    }

    public void setNoble_sale(String noble_sale) {
        this.noble_sale = noble_sale;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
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

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setPrice_renew(String price_renew) {
        this.price_renew = price_renew;
    }

    public int getEquip() {
        return equip;
    }

    public void setEquip(int equip) {
        this.equip = equip;
    }

    public boolean isOwned() {
        return owned;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list object itself, so changes made through it are seen by every holder
     * of this bean.
     */
    public List<DressStoryBean> getGood_list() {
        return good_list;
    }

    public void setGood_list(List<DressStoryBean> good_list) {
        this.good_list = good_list;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(String limit_type) {
        this.limit_type = limit_type;
    }

    public String getLimit_value() {
        return limit_value;
    }

    public void setLimit_value(String limit_value) {
        this.limit_value = limit_value;
    }

    public String getEquipable() {
        return equipable;
    }

    public void setEquipable(String equipable) {
        this.equipable = equipable;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Follows the boolean getter pattern of is plus the capitalised field name. Renaming it
     * changes the property name that bean introspection reports.
     */
    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNoble_price() {
        return noble_price;
    }

    public void setNoble_price(String noble_price) {
        this.noble_price = noble_price;
    }

    @Override
    public String toString() {
        // good_list is printed first, and List.toString calls each child's toString, so every
        // nested entry appears in full inside its parent. expire_time and the three headwear
        // fields are left out.
        return "DressStoryBean{" +
                "good_list=" + good_list +
                ", good_id='" + good_id + '\'' +
                ", good_name='" + good_name + '\'' +
                ", type='" + type + '\'' +
                ", sub_type='" + sub_type + '\'' +
                ", cover='" + cover + '\'' +
                ", pay_method='" + pay_method + '\'' +
                ", price_origin='" + price_origin + '\'' +
                ", price_renew='" + price_renew + '\'' +
                ", limit_type='" + limit_type + '\'' +
                ", limit_value='" + limit_value + '\'' +
                ", equipable='" + equipable + '\'' +
                ", equip=" + equip +
                ", owned=" + owned +
                ", duration='" + duration + '\'' +
                ", is_new=" + is_new +
                ", tag='" + tag + '\'' +
                ", desc='" + desc + '\'' +
                ", noble_sale='" + noble_sale + '\'' +
                ", noble_price='" + noble_price + '\'' +
                '}';
    }
}

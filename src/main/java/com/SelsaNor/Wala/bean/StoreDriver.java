/*
 * Describes one vehicle item: id, animation and image addresses, name, description text and
 * colour, pop-up text, validity, renewal days, category, buy type, language, price, grade, type, a
 * driving flag and an expiry time. It is Serializable, which lets Souvenir's vehicle list carry it
 * inside a Parcel, and list can hold nested StoreDriver entries.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

public class StoreDriver implements Serializable {
    private String vehicle_id;
    private String animation_url;//动画地址
    private String name;//名称
    private String image;//图片
    /**
     * "desc": "&VALUE&",
     * "desc_color": "",
     * "popdesc":"尊贵紫色座驾，任意门入场，进场位于座驾第一位，横幅广告、全站、房间通知全部提醒",
     */
    private String desc;//跟价格对应
    private String desc_color;//颜色
    /**
     * popdesc and valid_time start empty, type starts at 0 and is_drive starts false; the other
     * strings and list start null.
     */
    private String popdesc = "";//弹框显示
    private String valid_time = "";//有效期
    private String renewDay;//续费天数
    private String v_type;//二级分类名称 vip:贵族座驾,vehicle:普通座驾
    private String buy_type;//newbie 新手
    private String lang;//语言
    private List<StoreDriver> list;
    /**
     * price and grade are ints and expire_time is a long, so unset values read as 0 rather than
     * null.
     */
    private int price;//价格
    private int grade;//贵族等级
    private int type = 0;//0官方座驾 1国王座驾
    private boolean is_drive = false;
    private long expire_time;//过期时间

    public List<StoreDriver> getList() {
        return list;
    }

    /**
     * Stores the caller's list object itself, so later edits to that list show through getList.
     */
    public void setList(List<StoreDriver> list) {
        this.list = list;
    }

    public String getPopdesc() {
        return popdesc;
    }

    public void setPopdesc(String popdesc) {
        this.popdesc = popdesc;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc_color() {
        return desc_color;
    }

    public void setDesc_color(String desc_color) {
        this.desc_color = desc_color;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getRenewDay() {
        return renewDay;
    }

    /**
     * renewDay is text, so a day count must be parsed before it is used.
     */
    public void setRenewDay(String renewDay) {
        this.renewDay = renewDay;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * The boolean getter takes its name by putting "is" in front of the field name is_drive, which
     * gives isIs_drive.
     */
    public boolean isIs_drive() {
        return is_drive;
    }

    public void setIs_drive(boolean is_drive) {
        this.is_drive = is_drive;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public String getV_type() {
        return v_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }
}

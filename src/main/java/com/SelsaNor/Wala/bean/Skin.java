/*
 * Represents one room background offer with its price, renewal price, duration, purchase type,
 * activity tag, expiry and ownership state, and through a self-typed list the catalogue a response
 * returns. Every member is a plain accessor, and no method relates one field to another.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A room background; as a response, list holds them.
 */
public class Skin {
    private String backgroundId;
    private String name;
    private String image;
    private String price;
    /**
     * Price and renewPrice are separate text values with no link between them; this class never
     * derives the renewal price from price.
     */
    private String renewPrice;
    private String day;
    private String buy_type;
    private String activity;
    /**
     * Expiry is kept as text, so comparing it with the current time needs parsing in whatever
     * format the data uses.
     */
    private String expireTime;
    /**
     * Own and use are independent booleans, both false when absent; nothing here makes use imply
     * own.
     */
    private boolean own;
    private boolean use;
    private List<Skin> list;

    public String getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(String backgroundId) {
        this.backgroundId = backgroundId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRenewPrice() {
        return renewPrice;
    }

    public void setRenewPrice(String renewPrice) {
        this.renewPrice = renewPrice;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public List<Skin> getList() {
        return list;
    }

    public void setList(List<Skin> list) {
        this.list = list;
    }
}

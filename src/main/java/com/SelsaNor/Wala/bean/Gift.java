/*
 * Holds one gift's server fields, such as name, cover, animation, cost and limits, plus two local
 * fields, currencyType and select, and doubles as the wrapper whose gifts list holds further Gift
 * objects. Most server values are strings, so numeric use needs parsing; count and currencyType
 * are ints and select a boolean. Only getters and setters, no logic.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A gift in the gift panel, or one of a user's received/sent gifts. As a response, gifts holds the list.
 */
public class Gift implements Serializable {
    private String _id;
    private String name;
    private String cover;
    private String animation_url;
    /**
     * "cp_gift" for CP gifts
     */
    private String type;
    /**
     * cost, charm and discount are strings; comparing or adding them as text gives wrong results,
     * so they need parsing first, with null handled.
     */
    private String cost;
    private String charm;
    private String discount;
    private String popdesc;
    /**
     * "noble" when only nobles may send it
     */
    private String limit_type;
    /**
     * Paired with limit_type; the class neither ties the two together nor checks the value.
     */
    private String limit_value;
    /**
     * position, send_msg_world and send_all_chatroom are stored as raw strings with no parsing
     * here.
     */
    private String position;
    private String send_msg_world;
    private String send_all_chatroom;
    /**
     * how many were received or sent
     */
    private int count;
    /**
     * local: 1 paid, 0 free
     */
    private int currencyType;
    /**
     * local: chosen in the panel
     */
    private boolean select;
    /**
     * Null on a single gift; on the wrapper it holds the entries, and the getter returns that same
     * list.
     */
    private List<Gift> gifts;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPopdesc() {
        return popdesc;
    }

    public void setPopdesc(String popdesc) {
        this.popdesc = popdesc;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSend_msg_world() {
        return send_msg_world;
    }

    public void setSend_msg_world(String send_msg_world) {
        this.send_msg_world = send_msg_world;
    }

    public String getSend_all_chatroom() {
        return send_all_chatroom;
    }

    public void setSend_all_chatroom(String send_all_chatroom) {
        this.send_all_chatroom = send_all_chatroom;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Reads 0 by default, which under the field's 1 paid, 0 free rule makes an unset gift count as
     * free.
     */
    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Reads false by default, so a freshly built gift starts unselected; setting it on one gift
     * leaves the others unchanged.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }
}

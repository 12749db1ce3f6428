/*
 * Serializable description of one nobility rank: names, two icons, several price strings, a buy
 * type, a value, a list of privilege strings and a nested list of ranks. Every String field starts
 * as an empty string, so getters return non-null text unless null is set explicitly. privileges
 * and noble stay null until their setters run.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

public class Nobility implements Serializable {


    private String _id = "";
    private String name = "";
    private String icon_active = "";
    private String icon_inactive = "";
    /**
     * Prices are kept as Strings, so comparing or adding them needs parsing first.
     */
    private String active_price = "";
    private String renew_price = "";
    private String price = "";
    private String buy_type = "";
    private String noble_value = "";
    /**
     * Null until setPrivileges is called, unlike the String fields above.
     */
    private List<String> privileges;
    /**
     * Nested ranks of this same class, so one instance can act as a wrapper for the full list.
     */
    private List<Nobility> noble;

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

    public String getIcon_active() {
        return icon_active;
    }

    public void setIcon_active(String icon_active) {
        this.icon_active = icon_active;
    }

    public String getIcon_inactive() {
        return icon_inactive;
    }

    public void setIcon_inactive(String icon_inactive) {
        this.icon_inactive = icon_inactive;
    }

    public String getActive_price() {
        return active_price;
    }

    public void setActive_price(String active_price) {
        this.active_price = active_price;
    }

    public String getRenew_price() {
        return renew_price;
    }

    public void setRenew_price(String renew_price) {
        this.renew_price = renew_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getNoble_value() {
        return noble_value;
    }

    public void setNoble_value(String noble_value) {
        this.noble_value = noble_value;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<String> privileges) {
        this.privileges = privileges;
    }

    public List<Nobility> getNoble() {
        return noble;
    }

    public void setNoble(List<Nobility> noble) {
        this.noble = noble;
    }
}

/*
 * Describes one country by code, name and flag, and doubles as the wrapper whose list holds
 * further Country objects. Only getters and setters, no checks.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A country for clans. As a response, list holds the countries.
 */
public class Country implements Serializable {
    private String country;
    private String country_name;
    private String flag;
    /**
     * local: chosen in a picker
     */
    private boolean sel;
    /**
     * Null on a single country; getList hands back the stored list itself, not a copy, so edits
     * through it change this object.
     */
    private List<Country> list;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public List<Country> getList() {
        return list;
    }

    public void setList(List<Country> list) {
        this.list = list;
    }
}

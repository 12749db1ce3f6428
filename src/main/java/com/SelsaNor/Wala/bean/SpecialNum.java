/*
 * Represents one special number offer (number, price, duration, highlight, activity tag, sold
 * flag) and, through a list of itself, the offer list a response carries. Accessors only store and
 * return values.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A 靓号 for sale; as a response, list holds them.
 */
public class SpecialNum {
    private String specialNum;
    /**
     * Price and day are text, so arithmetic needs parsing, and Integer.parseInt throws
     * NumberFormatException on non-numeric input.
     */
    private String price;
    private String day;
    private String highlight;
    private String activity;
    /**
     * Defaults to false, so an entry whose data leaves out the flag looks available.
     */
    private boolean sold;
    private List<SpecialNum> list;

    public String getSpecialNum() {
        return specialNum;
    }

    public void setSpecialNum(String specialNum) {
        this.specialNum = specialNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public boolean isSold() {
        return sold;
    }

    public void setSold(boolean sold) {
        this.sold = sold;
    }

    public List<SpecialNum> getList() {
        return list;
    }

    public void setList(List<SpecialNum> list) {
        this.list = list;
    }
}

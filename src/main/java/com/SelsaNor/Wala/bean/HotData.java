package com.SelsaNor.Wala.bean;

/**
 * A row of the hot list: a title (HotTitle) or a user (HotUserInfo), told apart by type.
 */
public class HotData {
    private String type;

    /**
     * The row's id; rows that stand for no user or clan have none and return null.
     */
    public String getoId() {
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

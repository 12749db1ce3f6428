package com.SelsaNor.Wala.domain;

/**
 * One row of the special-gift table: the user a special gift went to, and the day it was sent.
 */
public class SpecialGiftDbList {
    private String user_id;
    private String time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

package com.SelsaNor.Wala.bean;

/**
 * A Facebook friend of the user, by Facebook id.
 */
public class FacebookFriend {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

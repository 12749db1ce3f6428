/*
 * Stores the liking user's id and name as strings; both stay null until their setters run.
 */
package com.SelsaNor.Wala.bean;

/**
 * A like on a post.
 */
public class DynamicLike {
    private String userID;
    private String userName;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

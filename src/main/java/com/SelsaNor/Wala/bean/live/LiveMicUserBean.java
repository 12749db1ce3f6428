package com.SelsaNor.Wala.bean.live;

/**
 * A user on a live room's mic.
 */
public class LiveMicUserBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

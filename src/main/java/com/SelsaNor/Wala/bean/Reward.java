package com.SelsaNor.Wala.bean;

/**
 * One reward of a mentor relation; status "process" while it can still be earned.
 */
public class Reward {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

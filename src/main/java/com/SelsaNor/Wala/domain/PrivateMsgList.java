package com.SelsaNor.Wala.domain;

/**
 * One row of the private-message count table: how many messages the user sent to user_id on a day.
 */
public class PrivateMsgList {
    private String user_id;
    private String msg_num;
    private String time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(String msg_num) {
        this.msg_num = msg_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

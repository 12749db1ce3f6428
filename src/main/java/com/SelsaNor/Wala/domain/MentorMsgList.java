/*
 * Pairs a public message id that also has accessors with a click marker kept as a string.
 */
package com.SelsaNor.Wala.domain;

public class MentorMsgList {
    public String msg_id;
    private String isClick;

    public String getIsClick() {
        return isClick;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }
}

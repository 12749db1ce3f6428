/*
 * Holds one record row with a day, a duration, a gift value, a listener count and a new follow
 * count, all kept as strings. The list field nests further rows of the same type, so a single
 * object can carry a whole list of records.
 */
package com.SelsaNor.Wala.bean.live;

import java.util.List;

public class LiveRecordBean {
    /**
     * All five values are strings, so any arithmetic on them needs the caller to parse them first.
     */
    private String dayTime;
    private String duration;
    private String giftValue;
    private String listenNum;
    private String newFollow;
    /**
     * Stays null until setList is called.
     */
    private List<LiveRecordBean> list;

    public List<LiveRecordBean> getList() {
        return list;
    }

    public void setList(List<LiveRecordBean> list) {
        this.list = list;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(String giftValue) {
        this.giftValue = giftValue;
    }

    public String getListenNum() {
        return listenNum;
    }

    public void setListenNum(String listenNum) {
        this.listenNum = listenNum;
    }

    public String getNewFollow() {
        return newFollow;
    }

    public void setNewFollow(String newFollow) {
        this.newFollow = newFollow;
    }
}

/*
 * Describes one room lock offer (id, price, duration) and, through a self-typed list, the offer
 * list a response returns; accessors only store and return values.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A room lock for sale; as a response, list holds them.
 */
public class RoomLock {
    private String lockId;
    /**
     * Price and day are text, so any calculation must parse them first.
     */
    private String price;
    private String day;
    private List<RoomLock> list;

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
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

    public List<RoomLock> getList() {
        return list;
    }

    public void setList(List<RoomLock> list) {
        this.list = list;
    }
}

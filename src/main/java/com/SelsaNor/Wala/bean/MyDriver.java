/*
 * Serializable record of one owned vehicle: identifiers, name, image, animation URL, price, grade,
 * expiry and a drive flag. The list field holds further MyDriver records, so a single object can
 * wrap a whole list. Values are stored as given, and only type and renewDay carry non-null or
 * non-zero defaults.
 */
package com.SelsaNor.Wala.bean;

import java.io.Serializable;
import java.util.List;

public class MyDriver implements Serializable {

    private String vehicle_id;
    private String name;
    private String image;
    /**
     * Stored and returned as a raw long, with no unit conversion applied.
     */
    private long expire_time;
    private int grade;
    private int price;
    private boolean is_drive;
    /**
     * Starts at 0 when setType is never called.
     */
    private int type = 0;
    private String animation_url;
    /**
     * A String defaulting to "7", so it is non-null even when never set.
     */
    private String renewDay = "7";
    private List<MyDriver> list;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public boolean isIs_drive() {
        return is_drive;
    }

    public void setIs_drive(boolean is_drive) {
        this.is_drive = is_drive;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRenewDay() {
        return renewDay;
    }

    public void setRenewDay(String renewDay) {
        this.renewDay = renewDay;
    }

    public List<MyDriver> getList() {
        return list;
    }

    public void setList(List<MyDriver> list) {
        this.list = list;
    }
}

/*
 * Holds one gift's image and description and doubles as the wrapper whose list holds further
 * FirstChargeGift entries; getters return the stored values, null when unset.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * A gift of the first recharge; as a response, list holds them.
 */
public class FirstChargeGift {
    private String image;
    private String desc;
    private List<FirstChargeGift> list;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<FirstChargeGift> getList() {
        return list;
    }

    public void setList(List<FirstChargeGift> list) {
        this.list = list;
    }
}

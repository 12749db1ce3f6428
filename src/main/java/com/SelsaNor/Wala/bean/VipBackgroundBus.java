/*
 * Carries one cover image string, set at construction and never changed.
 */
package com.SelsaNor.Wala.bean;

public class VipBackgroundBus {

    private String coverImg;

    public VipBackgroundBus(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg() {
        return coverImg;
    }
}

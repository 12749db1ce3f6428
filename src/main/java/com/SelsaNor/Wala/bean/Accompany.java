package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * 红颜陪伴: one companion order. The list response wraps the orders in accompany.
 */
public class Accompany {
    private List<Accompany> accompany;

    public List<Accompany> getAccompany() {
        return accompany;
    }

    public void setAccompany(List<Accompany> accompany) {
        this.accompany = accompany;
    }
}

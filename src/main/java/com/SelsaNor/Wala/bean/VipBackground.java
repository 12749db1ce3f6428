/*
 * Holds one background choice and can also wrap a list of them or another single background.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

/**
 * vip的带边框使用背景
 */
public class VipBackground {

    //装载对象
    public List<VipBackground> list;

    public VipBackground vipPrivite;



    /**
     * These three strings start empty, not null.
     */
    public String backgroundId = "";
    public String backgroundName = "";
    public String backgroundUrl = "";

    //是否自定义
    public boolean isCustom = false;

    //是否已装备
    public boolean isEquip = false;

    public VipBackground(){}

}

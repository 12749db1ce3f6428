/*
 * Describes one entry as int values and flags, with each concrete subclass supplying jump() for
 * its own action, while intent is left for the caller to fill.
 */
package com.SelsaNor.Wala.bean;

import android.content.Intent;

/**
 * vip装备装扮实体类
 */
public abstract class VipUI {

    public Intent intent ;

    public int icon = 0 ;
    public int title = 0 ;
    public int subTitle = 0 ;
    public boolean ishot = false ;
    public boolean isnew = false ;

    //是否领取福利,点击跳转
    public boolean getwelfare = false;

    public int jumpTitle = 0 ;

    public VipUI(int icon, int title, int subTitle,int jumpTitle, boolean ishot, boolean isnew) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.jumpTitle = jumpTitle;
        this.ishot = ishot;
        this.isnew = isnew ;
    }


    /**
     * This constructor leaves jumpTitle at its default of 0.
     */
    public VipUI(int icon, int title, int subTitle, boolean ishot, boolean isnew) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.ishot = ishot;
        this.isnew = isnew ;
    }

    /**
     * Only stores the flag; it touches nothing else.
     */
    public void setButton(boolean getwelfare){
        this.getwelfare = getwelfare ;
    }

    /**
     * Every concrete subclass must implement this; the class itself never calls it.
     */
    public abstract void jump();

}

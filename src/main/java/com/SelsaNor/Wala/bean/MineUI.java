/*
 * Base for one display entry whose subclasses supply jump. Each constructor fills a different
 * subset of the icon, title, subtitle, type and color fields and leaves the rest at their declared
 * defaults. For example, the three-argument String form leaves subTitle and textColor at 0 and
 * hintClick at true.
 */
package com.SelsaNor.Wala.bean;

import android.content.Intent;

public abstract class MineUI {


    public int icon = 0;
    public int title = 0;
    public int subTitle = 0;
    public String subTitleStr = "";
    public int subTitleBg = 0;
    public int subTitleColor = 0;
    public boolean hintClick = true;
    public boolean isLevel = false;  // 是否等级布局
    public boolean clickSingUp = false; // 是否点击签到
    public String type = "";
    public int textColor = 0;
    public Intent intent;

    public MineUI(int icon, int title, int subTitle, int textColor, String type) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.textColor = textColor;
    }

    public MineUI(int icon, int title, int subTitle, String type) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
    }

    public MineUI(int icon, int title, String type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    /**
     * The only constructor that leaves type as an empty string; it sets the subtitle text,
     * background and color instead.
     */
    public MineUI(int icon, int title, String subTitleStr, int subTitleBg, int subTitleColor) {
        this.icon = icon;
        this.title = title;
        this.subTitleStr = subTitleStr;
        this.subTitleBg = subTitleBg;
        this.subTitleColor = subTitleColor;
    }

    /**
     * Sets only icon, title and hintClick, so type stays empty and hintClick replaces its default
     * of true.
     */
    public MineUI(int icon, int title, boolean hintClick) {
        this.icon = icon;
        this.title = title;
        this.hintClick = hintClick;
    }


    public abstract void jump();
}

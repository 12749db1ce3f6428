/*
 * Carries the status of one privilege package: flags, gold counts, prices and SKU ids for a gold
 * tier and a dress tier, their expiry times, and a list of dress ids. Most values are strings,
 * including the 0/1 flags, so callers compare text such as "1".equals(getIsCanReceive()) rather
 * than numbers.
 */
package com.SelsaNor.Wala.bean;

import java.util.List;

public class PrivilegePackageBean {
    /**
     * Unlike Patron's boolean flag, this isVip is text, so null, "0" and "1" are three distinct
     * states.
     */
    private String isVip;//0 未领取 1 已领取
    private String isCanReceive;//0 不可以 1 可以
    private String totalGold;//剩余金币数量
    private String todayGold;//今日 已购买订阅
    private String goldPriceStr;//金币买几个月价格（不显示货币单位）
    private String goldSku;//金币卡档skuId
    /**
     * Expiry times are longs, so an unset time reads as 0 rather than null.
     */
    private long goldExpiredTime;//金币截止时间
    private String dressPriceStr;//衣服买几个月价格（不显示货币单位）
    private String dressSKu;//装扮skuId
    private long dressExpiredTime;//装扮截止时间
    /**
     * list stays null until setList runs. setList keeps the caller's list object, so later changes
     * to that list show through getList.
     */
    private List<String> list; //装扮ID 集合

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getIsCanReceive() {
        return isCanReceive;
    }

    public void setIsCanReceive(String isCanReceive) {
        this.isCanReceive = isCanReceive;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }

    public String getTodayGold() {
        return todayGold;
    }

    public void setTodayGold(String todayGold) {
        this.todayGold = todayGold;
    }

    public String getGoldPriceStr() {
        return goldPriceStr;
    }

    public void setGoldPriceStr(String goldPriceStr) {
        this.goldPriceStr = goldPriceStr;
    }

    public String getGoldSku() {
        return goldSku;
    }

    public void setGoldSku(String goldSku) {
        this.goldSku = goldSku;
    }

    public long getGoldExpiredTime() {
        return goldExpiredTime;
    }

    public void setGoldExpiredTime(long goldExpiredTime) {
        this.goldExpiredTime = goldExpiredTime;
    }

    public String getDressPriceStr() {
        return dressPriceStr;
    }

    public void setDressPriceStr(String dressPriceStr) {
        this.dressPriceStr = dressPriceStr;
    }

    public String getDressSKu() {
        return dressSKu;
    }

    public void setDressSKu(String dressSKu) {
        this.dressSKu = dressSKu;
    }

    public long getDressExpiredTime() {
        return dressExpiredTime;
    }

    public void setDressExpiredTime(long dressExpiredTime) {
        this.dressExpiredTime = dressExpiredTime;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}

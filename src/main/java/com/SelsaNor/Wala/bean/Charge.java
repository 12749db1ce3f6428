/*
 * Bean for one charge option. It holds integer amounts, string prices and double rates. The price
 * getters return display text with a "$" suffix instead of the stored value.
 */
package com.SelsaNor.Wala.bean;

import android.text.TextUtils;

public class Charge {
    private String chargeSku;
    private int diamond;
    private int goldCoins;
    private int gold;
    private String realPrice;
    private String originalPrice;
    private int rewardMultiple;
    private double givingRate;
    private double dropPrice;

    public String getChargeSku() {
        return chargeSku;
    }

    public void setChargeSku(String chargeSku) {
        this.chargeSku = chargeSku;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public void setGoldCoins(int goldCoins) {
        this.goldCoins = goldCoins;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    /**
     * A null or empty stored price gives "" rather than a lone "$". For example, "12" gives "12$"
     * and null gives "".
     */
    public String getOriginalPrice() {
        if (TextUtils.isEmpty(originalPrice)) {
            return "";
        }
        return originalPrice + "$";
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Unlike getOriginalPrice, this appends "$" without an emptiness check, so a stored "9.99"
     * comes back as "9.99$". Callers that need the raw value must use the field through the
     * setter's input, not this getter.
     */
    public String getRealPrice() {
        return realPrice + "$";
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public int getRewardMultiple() {
        return rewardMultiple;
    }

    public void setRewardMultiple(int rewardMultiple) {
        this.rewardMultiple = rewardMultiple;
    }

    public double getGivingRate() {
        return givingRate;
    }

    public void setGivingRate(double givingRate) {
        this.givingRate = givingRate;
    }

    public double getDropPrice() {
        return dropPrice;
    }

    public void setDropPrice(double dropPrice) {
        this.dropPrice = dropPrice;
    }
}

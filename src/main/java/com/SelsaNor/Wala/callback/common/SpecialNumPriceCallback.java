package com.SelsaNor.Wala.callback.common;

/**
 * 特殊ID价格返回
 */
public interface SpecialNumPriceCallback {
    /**价格区间*/
    void onPriceSection(String[] priceIds);
}

/*
 * A single method that delivers a list of FirstChargeGift items.
 */
package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.FirstChargeGift;

import java.util.List;

public interface FirstChargeGiftCallback {
    void getChagreGiftList(List<FirstChargeGift> firstChargeGiftList);
}

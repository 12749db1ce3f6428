/*
 * Delivers nobility lists, a price check result and a purchase result, each with its own failure
 * method.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.Nobility;
import com.SelsaNor.Wala.bean.NobilityPower;

import java.util.List;

public interface NobilityCallback {
    /**
     * args is varargs, so it may arrive as an empty array.
     */
    void onNobilityList(List<Nobility> nobilityList, List<NobilityPower> powerList,boolean isHonor,String... args);

    void onNobilityPriceFail(String desc);

    void onNobilityPrice(int code, String price,Nobility currentNobility);

    void onBuyFailer(String code, String desc);

    void onBuySuccess(int code,String price, String desc);
}

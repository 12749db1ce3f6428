package com.SelsaNor.Wala.callback.specialnum;

import com.SelsaNor.Wala.bean.SpecialNum;

import java.util.List;

public interface SpecialNumCallback {

    /**
     * The user's own number, price, expiry and days left arrive as Strings; parse them before doing
     * arithmetic or comparing them as numbers.
     */
    void onSpecialNumList(int page,String specialNum,String price,String expireTime, String day, List<SpecialNum> specialNums);

    void onSpecialNumFail(int page, String message);

    void onBuySpecialNumStart();

    void onBuySpecialNumSuccess(int position, boolean isRenew, String specialNum, String price, String expireTime, String day);

    void onBuySpecialNumFailer(String code, String message);
}

package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.JewelDayRank;

import java.util.List;

public interface JewelRankCallback {
    /**
     * The clan's jewel count and the time left until the ranking refreshes come as strings
     * alongside the list, not as numbers.
     */
    void onJewelRankList(String jewel, String residueTime, List<JewelDayRank> rankList);
    void onJewelRankError(String msg);
}

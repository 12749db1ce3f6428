package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.JewelDayRank;

import java.util.List;

public interface JewelRankCallback {
    /**
     * The time range comes as strings alongside the list, not as numbers.
     */
    void onJewelRankList(String startTime, String endTime, List<JewelDayRank> rankList);
    void onJewelRankError(String msg);
}

package com.SelsaNor.Wala.callback.specialnum;

import com.SelsaNor.Wala.bean.SpecialNum;

import java.util.List;

public interface SpecialNumCallback {

    /**
     * The paging values arrive as Strings; parse them before doing arithmetic or comparing them as
     * numbers.
     */
    void onSpecialNumList(int action,String currentPage,String pageSize,String totalSize, String totalCount, List<SpecialNum> specialNums);

    void onSpecialNumFail(int action, String message);

    void onBuySpecialNumStart();

    void onBuySpecialNumSuccess(int action, boolean isBuy, String currentPage, String pageSize, String totalSize, String userId);

    void onBuySpecialNumFailer(String currentPage, String message);
}

package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface RecommendApplyClanCallback {
    /**
     * Both results pass the int page, so the caller can tell which page a result belongs to.
     */
    void onRecommedApplyClanSuccess(int page,List<ClanInfo> list);
    void onRecommedApplyClanFail(int page,String msg);
}

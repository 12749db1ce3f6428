package com.SelsaNor.Wala.callback.clan;

import com.SelsaNor.Wala.bean.ClanInfo;

import java.util.List;

public interface RecommendApplyClanCallback {
    /**
     * Both results pass an int type, while most callbacks here use strings.
     */
    void onRecommedApplyClanSuccess(int type,List<ClanInfo> list);
    void onRecommedApplyClanFail(int type,String msg);
}

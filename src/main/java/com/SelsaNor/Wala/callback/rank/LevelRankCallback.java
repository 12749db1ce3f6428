package com.SelsaNor.Wala.callback.rank;

import com.SelsaNor.Wala.bean.RankUser;

import java.util.List;

public interface LevelRankCallback {
    /**
     * The varargs lists arrive as one array, and the error callback echoes the page.
     */
    void onLevelRankData(int page, RankUser me, List<RankUser>... array);
    void onLevelRankDataError(int page);
}

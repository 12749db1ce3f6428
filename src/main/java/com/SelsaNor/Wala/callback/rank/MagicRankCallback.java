/*
 * Data and error both pass the page and a String rank type; data also passes the RankUser me and a
 * varargs array of RankUser lists.
 */
package com.SelsaNor.Wala.callback.rank;

import com.SelsaNor.Wala.bean.RankUser;

import java.util.List;

public interface MagicRankCallback {
    void onMagicRankData(int page, String rankType, RankUser me, List<RankUser>... array);
    void onMagicRankDataError(int page, String rankType);
}

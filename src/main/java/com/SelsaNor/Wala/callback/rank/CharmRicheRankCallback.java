/*
 * Data and error both pass the page and an int rank type; data also passes the RankUser me and a
 * varargs array of RankUser lists.
 */
package com.SelsaNor.Wala.callback.rank;

import com.SelsaNor.Wala.bean.RankUser;

import java.util.List;

public interface CharmRicheRankCallback {
    void onRankData(int page, int rankType, RankUser me, List<RankUser>... array);
    void onRankDataError(int page, int rankType);
}

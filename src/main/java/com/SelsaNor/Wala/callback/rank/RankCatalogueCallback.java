/*
 * Success passes a description and a map from string keys to Object values; failure takes no
 * arguments.
 */
package com.SelsaNor.Wala.callback.rank;

import java.util.Map;

public interface RankCatalogueCallback {
    void onRankCatalogueData(String desc, Map<String, Object> data);
    void onRankCatalogueError();
}

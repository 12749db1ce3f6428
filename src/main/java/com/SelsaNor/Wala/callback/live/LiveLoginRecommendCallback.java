/*
 * The single method passes a RecommendedLiveBean list, and no failure method is declared.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.RecommendedLiveBean;

import java.util.List;

public interface LiveLoginRecommendCallback {
    void getLiveLoginRecommend(List<RecommendedLiveBean> recommendedLiveBeans);
}

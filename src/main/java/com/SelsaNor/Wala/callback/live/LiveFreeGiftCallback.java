/*
 * Free-gift success and failure carry no data, while the list method passes ListenReward entries
 * with an int listenTime.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.ListenReward;

import java.util.List;

public interface LiveFreeGiftCallback {

    void getFreeGiftFail();

    void getFreeGiftSuc();

    void getLiveFreeGiftList(List<ListenReward> listenRewards, int listenTime);
}

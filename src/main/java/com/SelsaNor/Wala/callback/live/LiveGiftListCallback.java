/*
 * The single method passes a LiveGift list, a LiveBackpack list and coins as a String, and no
 * failure method is declared.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveBackpack;
import com.SelsaNor.Wala.bean.live.LiveGift;

import java.util.List;

public interface LiveGiftListCallback {
    void getLiveGiftList(List<LiveGift> liveGifts, List<LiveBackpack> gifts, String coins);
}

/*
 * Only success is declared, passing a LiveGiftRecord list with coin as a String.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveGiftRecord;

import java.util.List;

public interface LiveGiftRecordCallback {
    void getLiveGiftRecordSuc(List<LiveGiftRecord> liveGiftRecords, String coin);
}

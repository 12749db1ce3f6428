/*
 * Both methods end with the same int type argument. Success passes startTime and liveTime as
 * longs, together with recordArr and a LiveRecordBean list.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveRecordBean;

import java.util.List;

public interface LiveRecordCallback {
    void getLiveRecordFail(String errorCode, String message,int type);
    void getLiveRecordSuccess(String liveUid, String nickname, String push,long startTime, long liveTime, String recordArr, List<LiveRecordBean> liveRecordBeans,int type);
}

/*
 * Success passes an int type, a LiveMicListInfo and a long liveId, while failure passes two
 * Strings.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveMicListInfo;

public interface LiveMicUserListCallback {
    void onSuccess(int type, LiveMicListInfo micListInfo,long liveId);
    void onFail(String retMsg, String msg);
}

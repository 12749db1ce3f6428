/*
 * Failure passes an int errorCode plus two Strings. Success passes is_join as an int, then a
 * liveId and a LiveGroupListBean list.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveGroupListBean;

import java.util.List;

public interface LiveUserFanCallback {
    void getGroupListFail(int errorCode, String message, String result);

    void getGroupListSuccess(int is_join, String liveId, List<LiveGroupListBean> liveGroupListBeans);

}

/*
 * Success passes is_join as a String, a LiveGroupListBean list and one separate LiveGroupListBean.
 * LiveUserFanCallback uses the same method names but takes an int is_join.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveGroupListBean;

import java.util.List;

public interface LiveGroupListCallback {
    void getGroupListFail(String errorCode, String message);

    void getGroupListSuccess(String is_join, List<LiveGroupListBean> liveGroupListBeans, LiveGroupListBean liveGroupListBean);
}

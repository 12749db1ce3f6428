/*
 * Success passes a single PKLiverListBean, and failure passes result and msg as Strings.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.PKLiverListBean;

public interface LivePkListCallback {
    void onSuccess(PKLiverListBean pkLiverListBeans);
    void onFail(String result, String msg);
}

/*
 * Success passes a CpListBean; failure passes only a message string.
 */
package com.SelsaNor.Wala.callback.rank;

import com.SelsaNor.Wala.bean.CpListBean;

public interface CpListCallback {
    void onCpListData(CpListBean cpListBean);
    void onCpListDataError(String msg);
}

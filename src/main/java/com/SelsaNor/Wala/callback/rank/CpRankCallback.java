/*
 * Success passes a CpRankBean; failure passes only a message string.
 */
package com.SelsaNor.Wala.callback.rank;

import com.SelsaNor.Wala.bean.CpRankBean;

public interface CpRankCallback {
    void onCpRankData(CpRankBean cpRankBean);
    void onCpRankDataError(String msg);
}

/*
 * Reports box info or a failure code, and separately a flag code or a flag failure code.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;

public interface CaseDataCallback {
    void onBoxInfoSuccess(ClanTreasureBoxInfoBean clanTreasureBoxInfoBean);
    void onBoxInfoFail(String code);
    void onFlag(String code);
    void onFlagFail(String code);

}

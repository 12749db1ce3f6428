/*
 * Success passes two flags, a label, int start and end times, a description and a Charge list;
 * failure passes nothing.
 */
package com.SelsaNor.Wala.callback.pay;

import com.SelsaNor.Wala.bean.Charge;

import java.util.List;

public interface RechargeActivityCallback {
    void onGetActivitySuccess(boolean canShow, boolean isOutTime, String label, int startTime, int endTime, String desc, List<Charge> charges);

    void onGetActivityFail();
}

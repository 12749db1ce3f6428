/*
 * The single method passes a LiveReport list, and no failure path is declared.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveReport;

import java.util.List;

public interface LiveReportCallback {
    void onReportReasons(List<LiveReport> reportList);
}

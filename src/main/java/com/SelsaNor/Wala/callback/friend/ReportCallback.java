/*
 * Success carries no data, and failure carries only a message.
 */
package com.SelsaNor.Wala.callback.friend;

public interface ReportCallback {
    void onReportSuccess();
    void onReportFail(String msg);
}

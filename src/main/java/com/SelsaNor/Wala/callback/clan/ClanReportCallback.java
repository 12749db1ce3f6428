/*
 * Passes the clan report outcome as a single boolean, with no error method.
 */
package com.SelsaNor.Wala.callback.clan;

/**
 * 公会举报
 */
public interface ClanReportCallback {
    void onClanReport(boolean isReport);
}

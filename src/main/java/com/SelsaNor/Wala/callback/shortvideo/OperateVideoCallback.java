/*
 * Callbacks that report whether deleting or reporting a short video worked, plus a signal that the
 * request has started.
 */
package com.SelsaNor.Wala.callback.shortvideo;

import com.SelsaNor.Wala.bean.ShortVideo;

public interface OperateVideoCallback {

    void onDelVideoSuccess(int position, ShortVideo shortVideo);

    void onStartRequest();

    void onReportVideoSuccess();

    void onReportOrDelVideoFail(boolean isReport ,String message);
}

/*
 * Success and failure signals for a download, neither of which carries data.
 */
package com.SelsaNor.Wala.callback.account;

public interface DownHeadImgCallback {

    void onDownSuccess();

    void onDownFailure();
}

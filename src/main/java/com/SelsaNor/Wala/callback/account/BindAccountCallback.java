/*
 * Reports bind or unbind success for a platform name, or a platform and message on error.
 */
package com.SelsaNor.Wala.callback.account;

public interface BindAccountCallback {

    void onBindPlatformSuccess(String platform);

    void unBindlatformSuccess(String platform);

    void bindError(String platform, String msg);
}

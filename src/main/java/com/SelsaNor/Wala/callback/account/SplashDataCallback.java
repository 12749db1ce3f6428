/*
 * Delivers a SplashBean on success, or a code string on failure.
 */
package com.SelsaNor.Wala.callback.account;

import com.SelsaNor.Wala.bean.SplashBean;

public interface SplashDataCallback {

    void onSuccess(SplashBean splashBean);
    void onFail(String code);
}

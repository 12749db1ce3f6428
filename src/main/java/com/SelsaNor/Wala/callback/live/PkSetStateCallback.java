/*
 * Success passes an int code and a PkSetState; failure passes code and message strings.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.PkSetState;

public interface PkSetStateCallback {
    void onSuccess(int code, PkSetState pkSetState);
    void onFail(String code, String msg);
}

/*
 * Success passes an int code and a PkScoreBean; failure passes code and message, both as strings.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.PkScoreBean;

public interface PkGetScoreCallback {
    void onSuccess(int code, PkScoreBean pkScoreBean);
    void onFail(String code, String msg);
}

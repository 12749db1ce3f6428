/*
 * Success passes an int type with a data string; failure passes code and message strings.
 */
package com.SelsaNor.Wala.callback.live;

public interface StateCallback {
    void onSuccess(int type,String data);
    void onFail(String code, String msg);
}

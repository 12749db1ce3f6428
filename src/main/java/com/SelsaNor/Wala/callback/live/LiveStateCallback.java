/*
 * Success passes is_pkcome as an int, with name and path as Strings.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveStateCallback {
    void onFail(String result, String msg);

    void onSuccess(int is_pkcome,String name,String path);
}

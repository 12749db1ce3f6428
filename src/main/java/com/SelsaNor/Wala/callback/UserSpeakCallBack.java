/*
 * Reports a banned-query time string, or a failure that carries no detail.
 */
package com.SelsaNor.Wala.callback;

public interface UserSpeakCallBack {
    //android层的回调接口
    void onBannedQuery(String time);

    void onBannedQueryError();
}

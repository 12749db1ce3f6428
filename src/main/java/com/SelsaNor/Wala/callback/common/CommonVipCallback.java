/*
 * Returns the shared VIP level parameter: a success flag and minimum level.
 */
package com.SelsaNor.Wala.callback.common;

public interface CommonVipCallback {

    /**共用获取等级参数*/
    void onVipParams(boolean success, int minlevel);
}

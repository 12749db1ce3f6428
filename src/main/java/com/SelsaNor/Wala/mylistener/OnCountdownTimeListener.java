/*
 * Reports the current countdown second count together with a type value.
 */
package com.SelsaNor.Wala.mylistener;

public interface OnCountdownTimeListener {
    void onTime(int second, int type); // 返回是多少秒和类型
}

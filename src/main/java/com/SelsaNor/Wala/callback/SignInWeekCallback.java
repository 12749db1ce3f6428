/*
 * A single method delivers a WeekSignBean; there is no failure method.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.WeekSignBean;

public interface SignInWeekCallback {
    void getWeekSignList(WeekSignBean weekSignBean);
}

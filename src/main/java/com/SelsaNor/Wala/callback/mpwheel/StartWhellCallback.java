/*
 * Only the join failure carries code and message strings; the other four methods take no
 * arguments.
 */
package com.SelsaNor.Wala.callback.mpwheel;

public interface StartWhellCallback {
    void onJoinWheel();

    void onStartWheel();

    void onDissolutionWheel();

    void onJoinFail(String code, String msg);

    void onWheelFail();
}

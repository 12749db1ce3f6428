/*
 * One method takes a join list and a max list of strings; the other four take no arguments, so the
 * callee learns the outcome only from which one is called.
 */
package com.SelsaNor.Wala.callback.mpwheel;

import java.util.List;

public interface CreateWheelCallback {
    void onCreateInfo(List<String> joinList, List<String> maxList);

    void onCreateWheelFail();

    void onCreateJoinFail();

    void onCreateWheelSuccess();

    void onCreateFail();
}

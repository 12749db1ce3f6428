/*
 * Outcomes that IsNormalRongCallListener reports after checking how the last call ended.
 */
package com.SelsaNor.Wala.myinterface;

public interface NormalRongCallback {
    void onNormal();//正常的挂断退出
    void onGreaterThan90(boolean isCall);//超过90秒的挂断退出
    void onLessThan90();//小于90秒的挂断退出
}

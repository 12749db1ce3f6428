/*
 * Three no-argument callbacks for distinct request outcomes, each described by its inline comment.
 */
package com.SelsaNor.Wala.myinterface;

public interface RefreshRequestListener {
    void goldAmount(); //　金额不足
    void inviteMe();  // 说别人邀请我
    void otherCase();
}

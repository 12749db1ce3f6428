/*
 * Callbacks reporting whether leaving the small floating window succeeded or failed.
 */
package com.SelsaNor.Wala.mylistener;

public interface RadioExtiBackListener {
    void onExitBackSuccess();//退出小窗口成功

    void onExitBackFail();//退出小窗口失败

}

/*
 * Returns the pack list as one MyDressBean, or a failure code and message.
 */
package com.SelsaNor.Wala.callback.dress;

import com.SelsaNor.Wala.engine.dressup.MyDressBean;

public interface GetPackList {
    void getpacklistSuccess(MyDressBean myDressBean);

    void getpacklistFail(String code, String msg);
}

/*
 * Returns the store list as one DressStoryBean, or a failure code and message.
 */
package com.SelsaNor.Wala.callback.dress;

import com.SelsaNor.Wala.engine.dressup.DressStoryBean;

public interface GetStoreList {
    void getlistSuccess(DressStoryBean dressStoryBean);

    void getlistFail(String code, String msg);
}

/*
 * Loading fans tasks ends either in an error code with a message or in one FansTaskBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.FansTaskBean;

public interface FansTaskCallback {
    void getFansTaskFail(String errorCode, String message);

    void getFansTaskSuccess(FansTaskBean fansTaskBean);
}

/*
 * Loading expressions ends either in an error code with a message or in one ExpreeSionBean.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.ExpreeSionBean;

public interface ExpressionCallback {
    void getExpressionFail(String errorCode, String message);

    void getExpressionSuccess(ExpreeSionBean expreeSionBean);
}

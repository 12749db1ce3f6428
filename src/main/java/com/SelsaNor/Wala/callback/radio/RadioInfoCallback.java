/*
 * Success passes a RadioInfoBean; failure passes code and message strings.
 */
package com.SelsaNor.Wala.callback.radio;

import com.SelsaNor.Wala.bean.RadioInfoBean;

public interface RadioInfoCallback {
    void getInfosuccess(RadioInfoBean data);
    void getInfoFail(String code, String msg);
}

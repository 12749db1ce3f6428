/*
 * Success passes a list of strings; failure passes code and message strings.
 */
package com.SelsaNor.Wala.callback.radio;

import java.util.List;

public interface RadioInfoListCallback {
    void getInfoListsuccess(List<String> stringList);
    void getInfoListFail(String code, String msg);
}

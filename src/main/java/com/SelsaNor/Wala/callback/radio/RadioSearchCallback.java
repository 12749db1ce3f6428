/*
 * Radio lists arrive together as one varargs array; failure takes no arguments.
 */
package com.SelsaNor.Wala.callback.radio;

import com.SelsaNor.Wala.bean.Radio;

import java.util.List;

public interface RadioSearchCallback {
    void onSearchData(List<Radio>... array);
    void onSearchFail();
}

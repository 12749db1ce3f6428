/*
 * Both methods carry the int type; only success adds a Radio list.
 */
package com.SelsaNor.Wala.callback.radio;

import com.SelsaNor.Wala.bean.Radio;

import java.util.List;

public interface RadioListCallback {
    void onRadioList(int type, List<Radio> radioList);
    void onRadioListFail(int type);
}

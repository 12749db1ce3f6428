/*
 * A single method passes a RadioType list, with no failure method.
 */
package com.SelsaNor.Wala.callback.radio;

import com.SelsaNor.Wala.bean.RadioType;

import java.util.List;

public interface RadioTypeCallback {
    void onRadioType(List<RadioType> radioList);
}

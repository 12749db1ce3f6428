/*
 * Passes a RadioType list, then any number of Radio lists that arrive as one varargs array.
 */
package com.SelsaNor.Wala.callback.radio;

import com.SelsaNor.Wala.bean.Radio;
import com.SelsaNor.Wala.bean.RadioType;

import java.util.List;

public interface RadioHomeCallback {
    void onHomeData(List<RadioType> types,List<Radio>... array);
}

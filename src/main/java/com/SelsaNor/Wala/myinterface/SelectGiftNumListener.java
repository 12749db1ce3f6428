/*
 * Reports the chosen gift quantity, passed as a String rather than a number.
 */
package com.SelsaNor.Wala.myinterface;

public interface SelectGiftNumListener {
    void onSelectNum(String num);
}

/*
 * A single method delivers one description string, with no failure case.
 */
package com.SelsaNor.Wala.callback.pay;

public interface PaySucDescCallback {
    void onDesc(String desc);
}

/*
 * A single method that receives an unread message count as an int.
 */
package com.SelsaNor.Wala.callback;

public interface MainCallback {

    void getRongCloundUnReadMessage(int number);
}

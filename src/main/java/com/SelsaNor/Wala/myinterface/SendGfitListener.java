/*
 * Single no-argument callback that triggers sending a gift.
 */
package com.SelsaNor.Wala.myinterface;

public interface SendGfitListener {
    void  sendGift();
}

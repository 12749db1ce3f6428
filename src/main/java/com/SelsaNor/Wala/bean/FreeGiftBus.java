/*
 * Carries one free gift's id, which the constructor fixes and which can only be read afterwards.
 */
package com.SelsaNor.Wala.bean;

/**
 * 免费礼物
 */

public class FreeGiftBus {
    public String getFreeGiftId() {
        return freeGiftId;
    }

    private String freeGiftId;
    public FreeGiftBus(String freeGiftId){
        this.freeGiftId=freeGiftId;
    }
}

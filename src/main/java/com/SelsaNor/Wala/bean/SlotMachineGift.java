/*
 * Pairs a reel picture index with its Bitmap; the constructor sets both, and the accessors store
 * and return the same Bitmap reference without copying it or checking for null.
 */
package com.SelsaNor.Wala.bean;

import android.graphics.Bitmap;

/**
 * A picture of the slot machine's reels and its index.
 */
public class SlotMachineGift {
    private int index;
    private Bitmap bitmap;

    public SlotMachineGift(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

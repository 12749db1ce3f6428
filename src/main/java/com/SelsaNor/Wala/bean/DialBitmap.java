package com.SelsaNor.Wala.bean;

import android.graphics.Bitmap;

/**
 * One picture of the lucky wheel and its slot; sorting orders the pictures by slot.
 */
public class DialBitmap implements Comparable<DialBitmap> {
    private int index;
    private String path;
    private Bitmap bitmap;

    @Override
    public int compareTo(DialBitmap o) {
        return Integer.compare(index, o.index);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

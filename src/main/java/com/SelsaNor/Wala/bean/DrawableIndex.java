/*
 * Pairs a drawable with a numeric index and a path, so a collection of them can be sorted by index
 * through Comparable.
 */
package com.SelsaNor.Wala.bean;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableIndex implements Comparable<DrawableIndex> {
    private int index;
    private BitmapDrawable drawable;
    private String path;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }

    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Drawable getRealDrawable() {
        return realDrawable;
    }

    public void setRealDrawable(Drawable realDrawable) {
        this.realDrawable = realDrawable;
    }

    private Drawable realDrawable;

    /**
     * Sorts in ascending order of index by subtraction. This gives the correct sign only while the
     * difference fits in an int, which holds for non-negative indices. For example, 3 against 5
     * gives -2, which places 3 first.
     */
    @Override
    public int compareTo(DrawableIndex o) {
        return this.index - o.getIndex();
    }

    @Override
    public String toString() {
        return "j=" + this.index + "\n" + "path=" + path;
    }
}

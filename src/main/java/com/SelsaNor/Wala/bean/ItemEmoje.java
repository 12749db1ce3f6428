/*
 * Mutable holder for a bitmap with its position, offset and scale.
 */
package com.SelsaNor.Wala.bean;

import android.graphics.Bitmap;

public class ItemEmoje {

    public int x;  //坐标
    public int y;  //坐标
    public int offsetX; //偏移量
    public int offsetY; //偏移量
    public float scale;
    public Bitmap bitmap;

}

/*
 * Callbacks for picture items: selecting a drawable at a position, deleting an Album entry, and
 * clicking the head.
 */
package com.SelsaNor.Wala.myinterface;

import android.graphics.drawable.Drawable;

import com.SelsaNor.Wala.bean.Album;

public interface OnItemSelectedListener {
    //获取父类传进来的参数
    void onSelected(Drawable drawable, int position);
    void onDelete(Album album,int position);

    void onClickHead();
}

/*
 * Click and long click on a button inside a list item, with its position.
 */
package com.SelsaNor.Wala.myinterface;

import android.view.View;

public interface OnRecyItemBtnClickListener {
    void onItemBtnClick(View view, int position);
    void onItemBtnLongClick(View view, int position);
}

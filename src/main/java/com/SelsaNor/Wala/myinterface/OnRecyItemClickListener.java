/*
 * Click and long click on a list item, with its view and position.
 */
package com.SelsaNor.Wala.myinterface;

import android.view.View;

public interface  OnRecyItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}

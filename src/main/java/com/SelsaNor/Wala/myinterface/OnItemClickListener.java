/*
 * Two separate item click callbacks, each receiving the clicked view and its position.
 */
package com.SelsaNor.Wala.myinterface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemClick2(View view, int position);
}

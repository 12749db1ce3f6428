/*
 * Item button callbacks: the click passes flag before position, while the long click passes
 * position before type.
 */
package com.SelsaNor.Wala.myinterface;

import android.view.View;

public interface OnItemMoreBtnListener {
    void onItemBtnClick(int flag, int position, View... view);

    void onItemBtnLongClick(int position, int type, View... view);

}

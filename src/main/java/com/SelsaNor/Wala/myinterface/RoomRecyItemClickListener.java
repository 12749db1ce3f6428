/*
 * Room list item click with a boolean flag and an untyped object, plus a long click by position.
 */
package com.SelsaNor.Wala.myinterface;

import android.view.View;

public interface RoomRecyItemClickListener {
    void onItemClick(View view, boolean b, Object object);

    void onItemLongClick(View view, int position);
}

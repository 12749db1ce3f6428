/*
 * Binds a RoomMoreHolder's icon and label fields to the image_view and text_view children of its
 * row, and nulls them in unbind. The only constructor takes the row view as source, so the holder
 * passes the view it was built from.
 */
package com.SelsaNor.Wala.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class RoomMoreDialog$RoomMoreAdapter$RoomMoreHolder_ViewBinding implements Unbinder {
    private RoomMoreDialog.RoomMoreAdapter.RoomMoreHolder target;

    public RoomMoreDialog$RoomMoreAdapter$RoomMoreHolder_ViewBinding(RoomMoreDialog.RoomMoreAdapter.RoomMoreHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RoomMoreDialog.RoomMoreAdapter.RoomMoreHolder target = this.target;
        // Clearing target before the fields are nulled makes a second unbind fail instead of
        // quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView = null;
    }
}

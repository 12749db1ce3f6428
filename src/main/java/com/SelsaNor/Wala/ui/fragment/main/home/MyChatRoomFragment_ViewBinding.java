/*
 * Generated ButterKnife binding for MyChatRoomFragment: the constructor looks up three views by id
 * in the inflated layout and assigns them to the fragment's package-private fields, and unbind
 * clears them again.
 */
package com.SelsaNor.Wala.ui.fragment.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyChatRoomFragment_ViewBinding implements Unbinder {
    private MyChatRoomFragment target;

    public MyChatRoomFragment_ViewBinding(MyChatRoomFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.ll_no_content = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'll_no_content'", LinearLayout.class);
        target.to_hot_chat = Utils.findRequiredViewAsType(source, R.id.to_hot_chat, "field 'to_hot_chat'", Button.class);
    }

    @Override
    public void unbind() {
        MyChatRoomFragment target = this.target;
        // Clearing target makes a second unbind fail here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ll_no_content = null;
        target.to_hot_chat = null;
    }
}

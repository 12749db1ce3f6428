/*
 * Connects ControlMemberStateWindow's @BindView fields to the views in its inflated layout and
 * clears them again on unbind. The constructor looks up each id in the source view and stores the
 * result in the matching field of the target. Unbind nulls those same fields and can succeed only
 * once.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class ControlMemberStateWindow_ViewBinding implements Unbinder {
    /**
     * Holds the window between binding and unbind. Null means the bindings have been cleared.
     */
    private ControlMemberStateWindow target;

    public ControlMemberStateWindow_ViewBinding(ControlMemberStateWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has a
        // different class. The quoted field name only labels that error message.
        target.sendGiftBtn = Utils.findRequiredViewAsType(source, R.id.send_gift_btn, "field 'sendGiftBtn'", LinearLayout.class);
        target.lookUserBtn = Utils.findRequiredViewAsType(source, R.id.look_user_btn, "field 'lookUserBtn'", LinearLayout.class);
        target.helpMemberUpMicBtn = Utils.findRequiredViewAsType(source, R.id.help_member_up_mic_btn, "field 'helpMemberUpMicBtn'", LinearLayout.class);
        target.closeMicBtn = Utils.findRequiredViewAsType(source, R.id.close_mic_btn, "field 'closeMicBtn'", LinearLayout.class);
        target.banSpeakBtn = Utils.findRequiredViewAsType(source, R.id.ban_speak_btn, "field 'banSpeakBtn'", LinearLayout.class);
        target.banMicBtn = Utils.findRequiredViewAsType(source, R.id.ban_mic_btn, "field 'banMicBtn'", LinearLayout.class);
        target.upMicBtn = Utils.findRequiredViewAsType(source, R.id.up_mic_btn, "field 'upMicBtn'", LinearLayout.class);
        target.downMicBtn = Utils.findRequiredViewAsType(source, R.id.down_mic_listener_btn, "field 'downMicBtn'", LinearLayout.class);
        target.outRoomBtn = Utils.findRequiredViewAsType(source, R.id.out_room_btn, "field 'outRoomBtn'", LinearLayout.class);
        target.downMicText = Utils.findRequiredViewAsType(source, R.id.down_mic_listener_text, "field 'downMicText'", TextView.class);
        target.banMicText = Utils.findRequiredViewAsType(source, R.id.ban_mic_text, "field 'banMicText'", TextView.class);
        target.banSpeakText = Utils.findRequiredViewAsType(source, R.id.ban_speak_text, "field 'banSpeakText'", TextView.class);
        target.closeMicText = Utils.findRequiredViewAsType(source, R.id.close_mic_text, "field 'closeMicText'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.help_up_mic_btn = Utils.findRequiredViewAsType(source, R.id.help_up_mic_btn, "field 'help_up_mic_btn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ControlMemberStateWindow target = this.target;
        // A second unbind finds the target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the back reference before nulling the fields. After this, the binding no longer
        // keeps the window reachable.
        this.target = null;

        // Each field bound in the constructor is nulled here. Any field added there must also be
        // cleared here.
        target.sendGiftBtn = null;
        target.lookUserBtn = null;
        target.helpMemberUpMicBtn = null;
        target.closeMicBtn = null;
        target.banSpeakBtn = null;
        target.banMicBtn = null;
        target.upMicBtn = null;
        target.downMicBtn = null;
        target.outRoomBtn = null;
        target.downMicText = null;
        target.banMicText = null;
        target.banSpeakText = null;
        target.closeMicText = null;
        target.cancelBtn = null;
        target.help_up_mic_btn = null;
    }
}

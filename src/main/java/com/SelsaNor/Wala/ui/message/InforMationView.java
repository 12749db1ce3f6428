/*
 * Chat-room row view that inflates its own layout into itself and shows the text of a
 * ChatRoomInformationMessage passed to setContent.
 */
package com.SelsaNor.Wala.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.SelsaNor.Wala.R;

import io.rong.imlib.model.MessageContent;

public class InforMationView extends BaseMsgView {
    private TextView message;

    public InforMationView(Context context) {
        super(context);
        this.message = (TextView) LayoutInflater.from(this.getContext()).inflate(R.layout.msg_information_view, this).findViewById(R.id.chat_room_information);
    }

    public void setContent(MessageContent messageContent) {
        // Any other MessageContent subtype throws ClassCastException here.
        ChatRoomInformationMessage chatRoomInformationMessage = (ChatRoomInformationMessage) messageContent;
        this.message.setText(chatRoomInformationMessage.getMessage());
    }
}

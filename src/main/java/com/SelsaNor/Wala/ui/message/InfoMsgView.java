package com.SelsaNor.Wala.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.SelsaNor.Wala.R;

import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

/**
 * Renders a chat-room InformationNotificationMessage as one line of notice text.
 */
public class InfoMsgView extends BaseMsgView {
    private TextView message;

    public InfoMsgView(Context context) {
        super(context);
        this.message = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.msg_information_view, this).findViewById(R.id.chat_room_information);
    }

    @Override
    public void setContent(MessageContent messageContent) {
        // Only InformationNotificationMessage content is accepted; any other type throws
        // ClassCastException here.
        InformationNotificationMessage informationMessage = (InformationNotificationMessage) messageContent;
        this.message.setText(informationMessage.getMessage());
    }
}

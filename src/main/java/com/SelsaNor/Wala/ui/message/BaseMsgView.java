/*
 * Base for views that display one chat message. Subclasses render a MessageContent in setContent
 * and can hold a ChatRoomAvatarListener that receives a string id.
 */
package com.SelsaNor.Wala.ui.message;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMsgView extends RelativeLayout {
    public interface ChatRoomAvatarListener {
        /**
         * Declared to return Void, so implementations must return null.
         */
        public Void avatarListener(String id);
    }

    public void setChatRoomAvatar(ChatRoomAvatarListener chatRoomAvatarListener) {
        this.chatRoomAvatarListener = chatRoomAvatarListener;
    }

    public ChatRoomAvatarListener chatRoomAvatarListener;


    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent messageContent);
}

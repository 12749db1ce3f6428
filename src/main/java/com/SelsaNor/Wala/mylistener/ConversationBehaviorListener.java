package com.SelsaNor.Wala.mylistener;

import android.content.Context;
import android.view.View;

import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.SignUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Clicks inside a conversation: a tap on a user's avatar opens that user's profile (system and
 * support accounts have none); message taps keep the chat kit's own handling.
 */
public class ConversationBehaviorListener implements RongIM.ConversationBehaviorListener {

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                       UserInfo user, String targetId) {
        if (user == null || user.getUserId() == null || ButtonUtils.isFastDoubleClick()) {
            return true;
        }
        String userId = user.getUserId();
        if (!SignUtils.signSystem(userId) && !SignUtils.signSupport(userId)) {
            NewUserDetailsActivity.startThis(context, userId);
        }
        return true;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }
}

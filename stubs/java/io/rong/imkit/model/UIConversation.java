// Stand-in for RongCloud's conversation-list row (SDK not served): a conversation with its shown title.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    private final Conversation conversation;
    private final String title;

    public UIConversation(Conversation conversation, String title) {
        this.conversation = conversation;
        this.title = title;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    /** The target's name from the user-info cache, else its id. */
    public String getUIConversationTitle() {
        return title;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessageContent();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }
}

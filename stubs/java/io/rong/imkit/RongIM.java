// Stand-in for RongCloud's IM kit (SDK not served): the app-facing side of the in-process IM client
// (io.rong.imlib.RongIMClient) plus what the kit's screens need: message providers by content type, the user-info
// cache, listeners, unread-count observers, and rong://<package>/conversation/<type>?targetId=&title= links that
// open the app's conversation screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RongIM {
    private static final String TAG = "RongIM";

    public interface UserInfoProvider {
        /** The user's info, or null when it will come later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    /** Clicks in the conversation screen; returning true means the app handled it. */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user,
                                    String targetId);

        boolean onMessageClick(Context context, View view, Message message);
    }

    /** Clicks in the conversation list; returning true means the app handled it. */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType,
                                            String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                                String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation uiConversation);

        boolean onConversationClick(Context context, View view, UIConversation uiConversation);
    }

    /** Sees each received message first; returning true drops it. */
    public interface MessageInterceptor {
        boolean intercept(Message message);
    }

    public enum SentMessageErrorCode {
        NOT_CONNECTED, NOT_IN_CHATROOM, PARAMETER_ERROR
    }

    /** Sees each message sent from the kit: onSend may change it or return null to keep it from going out. */
    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> providers =
            new LinkedHashMap<>();
    private static UserInfoProvider userInfoProvider;
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Set<String> userInfoAsked = new HashSet<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastUnread = new HashMap<>();
    private MessageInterceptor messageInterceptor;
    private OnSendMessageListener sendMessageListener;
    private boolean attachUserInfo;
    private final Runnable unreadWatcher = this::notifyUnreadObservers;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        RongContext.init(context);
        RongIMClient.getInstance().setOnReceiveMessageListener(INSTANCE::onReceived);
        RongIMClient.getInstance().removeChangeListener(INSTANCE.unreadWatcher);
        RongIMClient.getInstance().addChangeListener(INSTANCE.unreadWatcher);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> cls) {
        try {
            RongIMClient.registerMessageType(cls);
        } catch (AnnotationNotFoundException e) {
            Log.e(TAG, "registerMessageType: " + e.getMessage());
        }
    }

    /** The provider renders the content class named by its @ProviderTag; a later one for that class replaces it. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            Log.e(TAG, provider.getClass().getName() + " has no @ProviderTag");
            return;
        }
        providers.put(tag.messageContent(), provider);
    }

    /** Stand-in only: the provider registered for this content class, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> cls) {
        return providers.get(cls);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // The isCacheUserInfo flag is ignored in this stub. getUserInfo caches every non-null
        // answer and asks the provider only once per user. In RongCloud's kit, passing false turns
        // that caching off.
        userInfoProvider = provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    /** Stand-in only: read by the conversation screen. */
    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    /** Stand-in only: read by the conversation-list screen. */
    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    private boolean onReceived(Message message, int left) {
        if (messageInterceptor != null && messageInterceptor.intercept(message)) {
            return true;
        }
        return receiveMessageListener != null && receiveMessageListener.onReceived(message, left);
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    // ---------------------------------------------------------------- user info

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            synchronized (userInfoCache) {
                userInfoCache.put(userInfo.getUserId(), userInfo);
            }
        }
    }

    /**
     * Stand-in only: the cached user, else what the app's UserInfoProvider gives (cached when not null); the
     * provider is asked once per user, as it may answer later through refreshUserInfoCache.
     */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        synchronized (userInfoCache) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null || !userInfoAsked.add(userId)) {
                return cached;
            }
        }
        UserInfo info = userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
        refreshUserInfoCache(info);
        return info;
    }

    /** When on, content sent without user info gets the connected user's info attached. */
    public void setMessageAttachedUserInfo(boolean attach) {
        attachUserInfo = attach;
    }

    // ---------------------------------------------------------------- conversations

    /** Opens the app's conversation screen through rong://<package>/conversation/private?targetId=&title=. */
    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The plain conversation screen always scrolls to the newest message, so there is no icon to show. */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getDiscussion(String discussionId, RongIMClient.ResultCallback<Discussion> callback) {
        RongIMClient.getInstance().getDiscussion(discussionId, callback);
    }

    public void setMessageExtra(int messageId, String extra, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageExtra(messageId, extra, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    // ---------------------------------------------------------------- sending

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        Message message = prepare(type, targetId, content);
        if (message == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                sent(m, null);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                sent(m, errorCode);
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageCallback callback) {
        Message message = prepare(type, targetId, content);
        if (message == null) {
            return;
        }
        RongIMClient.getInstance().sendImageMessage(message, pushContent, pushData,
                new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message m) {
                        if (callback != null) callback.onAttached(m);
                    }

                    @Override
                    public void onError(Message m, RongIMClient.ErrorCode code) {
                        sent(m, code);
                        if (callback != null) callback.onError(m, code);
                    }

                    @Override
                    public void onSuccess(Message m) {
                        sent(m, null);
                        if (callback != null) callback.onSuccess(m);
                    }

                    @Override
                    public void onProgress(Message m, int progress) {
                        if (callback != null) callback.onProgress(m, progress);
                    }
                });
    }

    /** The message to send after the send listener has seen it, or null when it refused it. */
    private Message prepare(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (attachUserInfo && content != null && content.getUserInfo() == null) {
            content.setUserInfo(getUserInfo(getCurrentUserId()));
        }
        Message message = Message.obtain(targetId, type, content);
        return sendMessageListener == null ? message : sendMessageListener.onSend(message);
    }

    private void sent(Message message, RongIMClient.ErrorCode errorCode) {
        if (sendMessageListener == null) {
            return;
        }
        SentMessageErrorCode code = null;
        if (errorCode == RongIMClient.ErrorCode.NOT_CONNECTED) {
            code = SentMessageErrorCode.NOT_CONNECTED;
        } else if (errorCode == RongIMClient.ErrorCode.NOT_IN_CHATROOM) {
            code = SentMessageErrorCode.NOT_IN_CHATROOM;
        } else if (errorCode != null) {
            // Any error other than the two above becomes PARAMETER_ERROR in this stub, while
            // RongCloud's kit reports distinct codes for cases such as a blacklist rejection.
            code = SentMessageErrorCode.PARAMETER_ERROR;
        }
        sendMessageListener.onSent(message, code);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    // ---------------------------------------------------------------- unread counts

    /** The observer hears the unread count of these conversation types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types);
            lastUnread.remove(observer);
        }
        notifyUnreadObservers();
    }

    private void notifyUnreadObservers() {
        Map<IUnReadMessageObserver, Integer> changed = new LinkedHashMap<>();
        synchronized (unreadObservers) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : unreadObservers.entrySet()) {
                int count = RongIMClient.getInstance().getUnreadCount(entry.getValue());
                Integer last = lastUnread.put(entry.getKey(), count);
                if (last == null || last != count) {
                    changed.put(entry.getKey(), count);
                }
            }
        }
        for (Map.Entry<IUnReadMessageObserver, Integer> entry : changed.entrySet()) {
            entry.getKey().onCountChanged(entry.getValue());
        }
    }
}

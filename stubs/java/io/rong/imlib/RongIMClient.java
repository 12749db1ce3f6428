// Stand-in for RongCloud's IM client (SDK not served, its server can't be had): an in-process message server.
// Tokens: the app's backend stand-in (api/rytoken) issues "rong-token-<user id>"; connect takes the user id from
// such a token and refuses any other token (RC_CONN_TOKEN_INCORRECT).
// Every user's conversations live in this process, kept as each content's encode() bytes and decoded again by the
// type's byte[] constructor when read: a private message is stored in the sender's conversation with the target
// and in the target's conversation with the sender, where it counts as unread until cleared; chat-room messages
// are kept per room, and joinChatRoom(room, n > 0) hands the room's latest n to the receive listener. Only one
// user is connected at a time: a message the backend pushes (push()) reaches
// its user's receive listener at once or at that user's next connect (a persisted private one is stored as a received
// message of the user's conversation with its sender). disconnect() only goes offline
// (getCurrentUserId and the stored conversations stay); logout() forgets the user. Callbacks run on the main looper.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR(1, "parameter error"),
        NOT_CONNECTED(2, "not connected"),
        NOT_IN_CHATROOM(3, "not in the chat room"),
        KICKED_FROM_CHATROOM(4, "kicked from the chat room"),
        MESSAGE_NOT_FOUND(5, "message not found"),
        DISCUSSION_NOT_FOUND(6, "discussion not found");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_NOT_INIT(1), RC_CONN_TOKEN_INCORRECT(2);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallback {
        /** userId: the connected user's id. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    /** One stored message of one user's conversation; the content is kept as its encode() bytes. */
    private static class Record {
        int id;
        Conversation.ConversationType type;
        String targetId;
        String senderId;
        String objectName;
        byte[] data;
        MessageContent original; // given back as is when its type was never registered or cannot be decoded
        Message.MessageDirection direction;
        Message.SentStatus sentStatus;
        int receivedFlag;
        boolean counted;
        long sentTime;
        long receivedTime;
        String extra;
    }

    private static final String TOKEN_PREFIX = "rong-token-";
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static Handler mainHandler;
    private static Context appContext;

    // the server side: user id -> (conversation key -> records in send order); room id -> records, members
    private final Map<String, LinkedHashMap<String, List<Record>>> conversations = new HashMap<>();
    private final Map<String, List<Record>> chatRooms = new HashMap<>();
    private final Map<String, Set<String>> roomMembers = new HashMap<>();
    private int lastId;

    private String currentUserId; // the last connected user, whose local store stays readable offline
    private boolean connected;
    private OnReceiveMessageListener receiveListener;
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<Message>> pushes = new HashMap<>(); // the server's pushes, by user, not yet received

    static {
        List<Class<? extends MessageContent>> builtIn = new ArrayList<>();
        builtIn.add(TextMessage.class);
        builtIn.add(ImageMessage.class);
        builtIn.add(VoiceMessage.class);
        builtIn.add(InformationNotificationMessage.class);
        for (Class<? extends MessageContent> cls : builtIn) {
            messageTypes.put(cls.getAnnotation(MessageTag.class).value(), cls);
        }
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        // The appKey is ignored here, where no server checks it, unlike the SDK, which sends it to
        // its servers to identify the app when connecting.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** There is no server to point at: everything runs in this process. */
    public static void setServerInfo(String naviServer, String fileServer) {
    }

    /** Lets messages of this type be decoded by its byte[] constructor. */
    public static void registerMessageType(Class<? extends MessageContent> cls) throws AnnotationNotFoundException {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(cls.getName() + " has no @MessageTag");
        }
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), cls);
        }
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final String userId = token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : "";
        if (appContext == null) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_NOT_INIT));
        } else if (userId.isEmpty()) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
        } else {
            synchronized (INSTANCE) {
                INSTANCE.currentUserId = userId;
                INSTANCE.connected = true;
            }
            post(() -> {
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                }
            });
            INSTANCE.changed();
            INSTANCE.deliverPushes();
        }
        return INSTANCE;
    }

    /** Stand-in only, the server's side: the backend pushes a private message (its type's encode() JSON) to a user,
     *  whose receive listener gets it when that user is connected: now, or at the next connect. */
    public void push(String senderId, String userId, String objectName, String json) {
        push(Conversation.ConversationType.PRIVATE, senderId, senderId, userId, objectName, json);
    }

    /** As above, a message of the chat room roomId, for a user in it. */
    public void pushInRoom(String roomId, String senderId, String userId, String objectName, String json) {
        push(Conversation.ConversationType.CHATROOM, roomId, senderId, userId, objectName, json);
    }

    private void push(Conversation.ConversationType type, String targetId, String senderId, String userId, String objectName, String json) {
        Message m = new Message();
        m.setConversationType(type);
        m.setTargetId(targetId);
        m.setSenderUserId(senderId);
        m.setObjectName(objectName);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentTime(System.currentTimeMillis());
        Record r = new Record();
        r.objectName = objectName;
        r.data = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        m.setContent(decode(r));
        MessageTag tag = m.getContent() == null ? null : m.getContent().getClass().getAnnotation(MessageTag.class);
        synchronized (this) {
            if (type == Conversation.ConversationType.PRIVATE && tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
                // a persisted private message is in the user's conversation with the sender, as a sent one is
                m.setSentStatus(Message.SentStatus.SENT);
                m.setMessageId(received(m, tag, userId, senderId, m.getSentTime()).id);
            }
            pushes.computeIfAbsent(userId, id -> new ArrayList<>()).add(m);
        }
        changed();
        deliverPushes();
    }

    private void deliverPushes() {
        List<Message> received;
        synchronized (this) {
            received = connected ? pushes.remove(currentUserId) : null;
        }
        if (received != null) {
            deliver(received);
        }
    }

    /** Goes offline: nothing can be sent, the user's stored conversations stay readable. */
    public void disconnect() {
        synchronized (this) {
            if (currentUserId != null) {
                for (Set<String> members : roomMembers.values()) {
                    members.remove(currentUserId);
                }
            }
            connected = false;
        }
        changed();
    }

    /** Goes offline and forgets the user. */
    public void logout() {
        disconnect();
        synchronized (this) {
            currentUserId = null;
        }
        changed();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Stand-in only: the kit's screens and unread observers hear of every change here (on the main looper). */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    // ---------------------------------------------------------------- sending

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // Here pushContent and pushData are ignored, unlike the SDK, which uses them as the text
        // and payload of the remote notification the receiver gets when offline.
        ErrorCode error = send(message);
        if (callback == null) {
            return;
        }
        if (error != null) {
            post(() -> callback.onError(message, error));
        } else {
            post(() -> {
                callback.onAttached(message);
                callback.onSuccess(message);
            });
        }
    }

    /** The image stays where its Uri points: only the message is stored and handed on. */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageCallback callback) {
        // Nothing is uploaded here, unlike the SDK, which uploads the image to its file server
        // before the message is sent.
        ErrorCode error = send(message);
        if (callback == null) {
            return;
        }
        if (error != null) {
            post(() -> callback.onError(message, error));
        } else {
            post(() -> {
                callback.onAttached(message);
                // Progress is reported once, at 100, unlike the SDK, which reports the upload's
                // progress step by step.
                callback.onProgress(message, 100);
                callback.onSuccess(message);
            });
        }
    }

    private ErrorCode send(Message message) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())
                || message.getConversationType() == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        synchronized (this) {
            String me = currentUserId;
            if (!connected) {
                message.setSentStatus(Message.SentStatus.FAILED);
                return ErrorCode.NOT_CONNECTED;
            }
            Conversation.ConversationType type = message.getConversationType();
            String target = message.getTargetId();
            if (type == Conversation.ConversationType.CHATROOM && !members(target).contains(me)) {
                message.setSentStatus(Message.SentStatus.FAILED);
                return ErrorCode.NOT_IN_CHATROOM;
            }
            long now = System.currentTimeMillis();
            message.setSenderUserId(me);
            message.setObjectName(tag.value());
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setSentTime(now);
            boolean persisted = (tag.flag() & MessageTag.ISPERSISTED) != 0;

            Record mine = newRecord(message, tag, me, target, Message.MessageDirection.SEND, now);
            if (type == Conversation.ConversationType.CHATROOM) {
                // the room's other members are not in this process: they see it in the room's history
                if (persisted) {
                    room(target).add(mine);
                    message.setMessageId(mine.id);
                }
            } else {
                if (persisted) {
                    conversation(me, type, target, true).add(mine);
                    message.setMessageId(mine.id);
                }
                if (type == Conversation.ConversationType.PRIVATE && !target.equals(me) && persisted) {
                    received(message, tag, target, me, now);
                }
            }
        }
        changed();
        return null;
    }

    /** Keeps a private message in the receiver's conversation with its sender, unread where its type counts. */
    private Record received(Message message, MessageTag tag, String owner, String sender, long time) {
        Record theirs = newRecord(message, tag, owner, sender, Message.MessageDirection.RECEIVE, time);
        theirs.counted = (tag.flag() & MessageTag.ISCOUNTED) != 0;
        conversation(owner, Conversation.ConversationType.PRIVATE, sender, true).add(theirs);
        return theirs;
    }

    /** Owner's copy of a message; a new id even when it is not stored, so it can be told apart. */
    private Record newRecord(Message message, MessageTag tag, String owner, String target,
                             Message.MessageDirection direction, long now) {
        Record r = new Record();
        r.id = ++lastId;
        r.type = message.getConversationType();
        r.targetId = message.getConversationType() == Conversation.ConversationType.PRIVATE ? target : message.getTargetId();
        r.senderId = message.getSenderUserId();
        r.objectName = tag.value();
        r.data = message.getContent().encode();
        r.original = message.getContent();
        r.direction = direction;
        r.sentStatus = message.getSentStatus();
        r.receivedFlag = direction == Message.MessageDirection.SEND ? 1 : 0;
        r.sentTime = now;
        r.receivedTime = now;
        r.extra = message.getExtra();
        return r;
    }

    private void deliver(final List<Message> messages) {
        final OnReceiveMessageListener listener = receiveListener;
        if (listener == null || messages.isEmpty()) {
            return;
        }
        post(() -> {
            for (int i = 0; i < messages.size(); i++) {
                listener.onReceived(messages.get(i), messages.size() - 1 - i);
            }
        });
    }

    // ---------------------------------------------------------------- local inserts

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        insert(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT,
                receivedStatus == null ? 0 : receivedStatus.getFlag(), content, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insert(type, targetId, null, Message.MessageDirection.SEND, sentStatus, 1, content, callback);
    }

    private void insert(Conversation.ConversationType type, String targetId, String senderId,
                        Message.MessageDirection direction, Message.SentStatus sentStatus, int receivedFlag,
                        MessageContent content, ResultCallback<Message> callback) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        Message result = null;
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (tag == null || type == null || TextUtils.isEmpty(targetId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                Message message = Message.obtain(targetId, type, content);
                message.setSenderUserId(senderId == null ? currentUserId : senderId);
                message.setSentStatus(sentStatus);
                Record r = newRecord(message, tag, currentUserId, targetId, direction, System.currentTimeMillis());
                r.receivedFlag = receivedFlag;
                r.counted = direction == Message.MessageDirection.RECEIVE && (tag.flag() & MessageTag.ISCOUNTED) != 0;
                conversation(currentUserId, type, targetId, true).add(r);
                result = toMessage(r);
            }
        }
        if (error == null) {
            changed();
        }
        answer(callback, result, error);
    }

    // ---------------------------------------------------------------- reading

    /** The connected user's conversations (chat rooms aside), the most recent first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>();
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else {
                LinkedHashMap<String, List<Record>> mine = conversations.get(currentUserId);
                if (mine != null) {
                    for (List<Record> records : mine.values()) {
                        if (records.isEmpty()) {
                            continue;
                        }
                        Record latest = records.get(records.size() - 1);
                        Conversation c = new Conversation();
                        c.setConversationType(latest.type);
                        c.setTargetId(latest.targetId);
                        c.setLatestMessage(toMessage(latest));
                        c.setSentTime(latest.sentTime);
                        c.setUnreadMessageCount(unread(records));
                        list.add(c);
                    }
                }
                Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            }
        }
        answer(callback, list, error);
    }

    /** Unread messages of the connected user in conversations of the given types (all types when none given). */
    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        LinkedHashMap<String, List<Record>> mine = currentUserId == null ? null : conversations.get(currentUserId);
        if (mine != null) {
            for (List<Record> records : mine.values()) {
                if (!records.isEmpty() && (types == null || types.length == 0
                        || java.util.Arrays.asList(types).contains(records.get(0).type))) {
                    count += unread(records);
                }
            }
        }
        return count;
    }

    /**
     * Messages older than oldestMessageId (the newest ones for -1), at most count, newest first. Chat rooms give
     * the room's history.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else {
                List<Record> records = type == Conversation.ConversationType.CHATROOM
                        ? chatRooms.get(targetId) : conversation(currentUserId, type, targetId, false);
                if (records != null) {
                    for (int i = records.size() - 1; i >= 0 && list.size() < count; i--) {
                        Record r = records.get(i);
                        if (oldestMessageId < 0 || r.id < oldestMessageId) {
                            list.add(toMessage(r));
                        }
                    }
                }
            }
        }
        answer(callback, list, error);
    }

    /**
     * Always fails here, unlike the SDK, which fetches the discussion from its server.
     */
    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        // discussions are made by no caller, so none is ever found
        answer(callback, null, ErrorCode.DISCUSSION_NOT_FOUND);
    }

    // ---------------------------------------------------------------- changing

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean changed = false;
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.NOT_CONNECTED;
            } else {
                List<Record> records = conversation(currentUserId, type, targetId, false);
                if (records != null) {
                    for (Record r : records) {
                        if ((r.receivedFlag & 1) == 0) {
                            r.receivedFlag |= 1;
                            changed = true;
                        }
                    }
                }
            }
        }
        if (changed) {
            changed();
        }
        answer(callback, error == null ? Boolean.TRUE : null, error);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            LinkedHashMap<String, List<Record>> mine = currentUserId == null ? null : conversations.get(currentUserId);
            if (mine != null) {
                removed = mine.remove(key(type, targetId)) != null;
            }
        }
        if (removed) {
            changed();
        }
        answer(callback, removed, null);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Set<Integer> ids = new HashSet<>();
        for (int id : messageIds) {
            ids.add(id);
        }
        boolean removed = false;
        synchronized (this) {
            LinkedHashMap<String, List<Record>> mine = currentUserId == null ? null : conversations.get(currentUserId);
            if (mine != null) {
                for (List<Record> records : mine.values()) {
                    for (Iterator<Record> it = records.iterator(); it.hasNext(); ) {
                        if (ids.contains(it.next().id)) {
                            it.remove();
                            removed = true;
                        }
                    }
                }
            }
        }
        if (removed) {
            changed();
        }
        answer(callback, removed, null);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Record found = null;
        synchronized (this) {
            LinkedHashMap<String, List<Record>> mine = currentUserId == null ? null : conversations.get(currentUserId);
            if (mine != null) {
                for (List<Record> records : mine.values()) {
                    for (Record r : records) {
                        if (r.id == messageId) {
                            r.extra = extra;
                            found = r;
                        }
                    }
                }
            }
        }
        answer(callback, found != null ? Boolean.TRUE : null, found != null ? null : ErrorCode.MESSAGE_NOT_FOUND);
    }

    // ---------------------------------------------------------------- chat rooms

    /** messageCount > 0 hands the room's latest messages (up to that many) to the receive listener. */
    public void joinChatRoom(String roomId, int messageCount, OperationCallback callback) {
        ErrorCode error = null;
        List<Message> history = new ArrayList<>();
        synchronized (this) {
            if (!connected) {
                error = ErrorCode.NOT_CONNECTED;
            } else if (TextUtils.isEmpty(roomId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                members(roomId).add(currentUserId);
                List<Record> records = room(roomId);
                // Here a count of 0 or less hands on nothing, and there is no upper limit. In the
                // SDK, -1 fetches nothing, 0 fetches a default of ten, and at most fifty are
                // fetched.
                for (int i = Math.max(0, records.size() - messageCount); messageCount > 0 && i < records.size(); i++) {
                    Message m = toMessage(records.get(i));
                    m.setMessageDirection(currentUserId.equals(m.getSenderUserId())
                            ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
                    history.add(m);
                }
            }
        }
        operation(callback, error);
        deliver(history);
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        synchronized (this) {
            if (connected) {
                members(roomId).remove(currentUserId);
            }
        }
        operation(callback, null);
    }

    // ---------------------------------------------------------------- helpers

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private List<Record> conversation(String owner, Conversation.ConversationType type, String targetId, boolean create) {
        LinkedHashMap<String, List<Record>> mine = conversations.get(owner);
        if (mine == null) {
            if (!create) return null;
            mine = new LinkedHashMap<>();
            conversations.put(owner, mine);
        }
        List<Record> records = mine.get(key(type, targetId));
        if (records == null && create) {
            records = new ArrayList<>();
            mine.put(key(type, targetId), records);
        }
        return records;
    }

    private List<Record> room(String roomId) {
        List<Record> records = chatRooms.get(roomId);
        if (records == null) {
            records = new ArrayList<>();
            chatRooms.put(roomId, records);
        }
        return records;
    }

    private Set<String> members(String roomId) {
        Set<String> members = roomMembers.get(roomId);
        if (members == null) {
            members = new HashSet<>();
            roomMembers.put(roomId, members);
        }
        return members;
    }

    private static int unread(List<Record> records) {
        int n = 0;
        for (Record r : records) {
            if (r.counted && r.direction == Message.MessageDirection.RECEIVE && (r.receivedFlag & 1) == 0) {
                n++;
            }
        }
        return n;
    }

    /** A fresh Message whose content is decoded from the stored bytes by the type's own byte[] constructor. */
    private static Message toMessage(Record r) {
        Message m = new Message();
        m.setMessageId(r.id);
        m.setConversationType(r.type);
        m.setTargetId(r.targetId);
        m.setSenderUserId(r.senderId);
        m.setContent(decode(r));
        m.setObjectName(r.objectName);
        m.setMessageDirection(r.direction);
        m.setSentStatus(r.sentStatus);
        m.setReceivedStatus(new Message.ReceivedStatus(r.receivedFlag));
        m.setSentTime(r.sentTime);
        m.setReceivedTime(r.receivedTime);
        m.setExtra(r.extra);
        return m;
    }

    private static MessageContent decode(Record r) {
        Class<? extends MessageContent> cls;
        synchronized (messageTypes) {
            cls = messageTypes.get(r.objectName);
        }
        if (cls == null || r.data == null) {
            return r.original;
        }
        try {
            Constructor<? extends MessageContent> constructor = cls.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) r.data.clone());
        } catch (ReflectiveOperationException e) {
            return r.original;
        }
    }

    private void changed() {
        post(() -> {
            for (Runnable listener : changeListeners) {
                listener.run();
            }
        });
    }

    private static <T> void answer(final ResultCallback<T> callback, final T result, final ErrorCode error) {
        if (callback != null) {
            post(() -> {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(result);
                }
            });
        }
    }

    private static void operation(final OperationCallback callback, final ErrorCode error) {
        if (callback != null) {
            post(() -> {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess();
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        synchronized (RongIMClient.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}

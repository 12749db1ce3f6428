// Stand-in for RongCloud's conversation screen (SDK not served): a plain list of the conversation's stored
// messages, oldest first, each row made by the provider registered for its content (RongIM.registerMessageTemplate),
// above the input panel (RongExtension). setUri(rong://<package>/conversation/<type>?targetId=...) picks the
// conversation; while the screen is shown it follows new messages and marks the conversation read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * load() does nothing until both setUri and onCreateView have run; after that it fetches the 200
 * latest stored messages on each setUri, resume and change notification. It reverses them so the
 * newest is last and has the adapter rebuild every row from the shared messages list. The change
 * listener is held only between onResume and onPause, so a paused screen refreshes again when it
 * resumes. Row clicks look up the provider for the content's class again and reach the view inside
 * the row's second child.
 */
public class ConversationFragment extends Fragment {
    /**
     * Only the latest 200 messages are ever shown and no older page is fetched on scrolling,
     * unlike RongCloud's screen, which loads earlier history as the user scrolls up.
     */
    private static final int HISTORY_SIZE = 200;

    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private RongExtension extension;
    private final List<UIMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable refresh = this::load;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(view, position, false));
        listView.setOnItemLongClickListener((parent, view, position, id) -> onRowClick(view, position, true));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(this);
        extension.getVoiceToggle().setOnTouchListener((v, event) -> {
            onVoiceInputToggleTouch(v, event);
            return true;
        });
        if (conversationType != null) {
            extension.setConversation(conversationType, targetId);
        }
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** rong://<package>/conversation/<type>?targetId=<id>; the last path segment names the conversation type. */
    public void setUri(Uri uri) {
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        if (extension != null) {
            extension.setConversation(conversationType, targetId);
        }
        load();
    }

    /** Touches of the hold-to-talk button. Recording is a device's job: nothing is recorded here. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeListener(refresh);
        load();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (extension == null || !extension.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void load() {
        if (conversationType == null || listView == null) {
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, HISTORY_SIZE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        messages.clear();
                        for (Message message : list) {
                            UIMessage ui = UIMessage.obtain(message);
                            UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
                            if (sender != null) {
                                ui.setUserInfo(sender);
                            }
                            messages.add(ui);
                        }
                        Collections.reverse(messages);
                        adapter.notifyDataSetChanged();
                        if (isResumed()) {
                            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        messages.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean onRowClick(View row, int position, boolean longClick) {
        UIMessage ui = messages.get(position);
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(ui.getContent().getClass());
        View content = ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
        if (longClick) {
            if (provider != null) {
                provider.onItemLongClick(content, position, ui.getContent(), ui);
            }
            return provider != null;
        }
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if ((listener == null || !listener.onMessageClick(getContext(), content, ui.getMessage())) && provider != null) {
            provider.onItemClick(content, position, ui.getContent(), ui);
        }
        return true;
    }

    /** Row: [sender's name] over [the provider's view], on the sender's side, or centred as its @ProviderTag says. */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            final UIMessage ui = messages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(ui.getContent().getClass());
            Context context = parent.getContext();
            LinearLayout row;
            if (convertView != null && provider != null && convertView.getTag() == provider) {
                row = (LinearLayout) convertView;
            } else {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(16, 8, 16, 8);
                row.setTag(provider);
                row.addView(new TextView(context));
                FrameLayout holder = new FrameLayout(context);
                holder.addView(provider != null ? provider.newView(context, holder) : KitViews.fallbackView(context, ui.getContent()));
                row.addView(holder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean center = tag != null && tag.centerInHorizontal();
            boolean mine = ui.getMessageDirection() == Message.MessageDirection.SEND;
            row.setGravity(center ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);

            TextView name = (TextView) row.getChildAt(0);
            final UserInfo sender = ui.getUserInfo();
            name.setVisibility(center || (tag != null && !tag.showPortrait()) ? View.GONE : View.VISIBLE);
            name.setText(sender != null && sender.getName() != null ? sender.getName() : ui.getSenderUserId());
            name.setOnClickListener(v -> {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener != null) {
                    listener.onUserPortraitClick(v.getContext(), conversationType,
                            sender != null ? sender : new UserInfo(ui.getSenderUserId(), null, null), targetId);
                }
            });
            if (provider != null) {
                View content = ((ViewGroup) row.getChildAt(1)).getChildAt(0);
                provider.bindView(content, position, ui);
            } else {
                FrameLayout holder = (FrameLayout) row.getChildAt(1);
                holder.removeAllViews();
                holder.addView(KitViews.fallbackView(context, ui.getContent()));
            }
            return row;
        }
    }
}

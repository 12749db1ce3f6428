// Stand-in for RongCloud's conversation-list screen (SDK not served): a plain list of the connected user's
// conversations, the most recent first, each with the target's name (from RongIM's user-info cache), the summary
// of its latest message (its provider's getContentSummary) and its unread count. setUri(rong://<package>/
// conversationlist?private=false...) names the conversation types shown (all but chat rooms when none is named).
// Clicks go to RongIM's ConversationListBehaviorListener first; an unhandled click opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * load() fetches every conversation on each setUri, resume and change notification. It keeps those
 * whose type is in shownTypes, or every type but chat rooms when that set is empty, and wraps each
 * in a UIConversation titled from the user-info cache. Rows are rebuilt from that list in the
 * order the client returned it, and getItemId is the row position, so ids change whenever the list
 * does.
 */
public class ConversationListFragment extends Fragment {
    private final Set<Conversation.ConversationType> shownTypes = new HashSet<>();
    private final List<UIConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable refresh = this::load;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation item = (UIConversation) parent.getItemAtPosition(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (item != null && (listener == null || !listener.onConversationClick(view.getContext(), view, item))) {
                RongIM.getInstance().startConversation(view.getContext(), item.getConversationType(),
                        item.getConversationTargetId(), item.getUIConversationTitle());
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            UIConversation item = (UIConversation) parent.getItemAtPosition(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return item != null && listener != null && listener.onConversationLongClick(view.getContext(), view, item);
        });
        return listView;
    }

    /** rong://<package>/conversationlist?<type name>=false...: each query parameter names a type to show. */
    public void setUri(Uri uri) {
        shownTypes.clear();
        for (String name : uri.getQueryParameterNames()) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (type.getName().equalsIgnoreCase(name)) {
                    shownTypes.add(type);
                }
            }
        }
        load();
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

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                for (Conversation conversation : list) {
                    if (shownTypes.isEmpty() ? conversation.getConversationType() != Conversation.ConversationType.CHATROOM
                            : shownTypes.contains(conversation.getConversationType())) {
                        UserInfo target = RongIM.getInstance().getUserInfo(conversation.getTargetId());
                        String title = target != null && target.getName() != null ? target.getName() : conversation.getTargetId();
                        conversations.add(new UIConversation(conversation, title));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                conversations.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Row: [initial of the name] [name over summary] [unread count]. */
    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(24, 16, 24, 16);
                TextView portrait = new TextView(context);
                portrait.setGravity(Gravity.CENTER);
                portrait.setMinWidth(96);
                row.addView(portrait);
                LinearLayout texts = new LinearLayout(context);
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.addView(new TextView(context));
                TextView summary = new TextView(context);
                summary.setSingleLine(true);
                texts.addView(summary);
                row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                row.addView(new TextView(context));
            }
            final UIConversation item = conversations.get(position);
            String title = item.getUIConversationTitle() == null ? "" : item.getUIConversationTitle();
            TextView portrait = (TextView) row.getChildAt(0);
            // The portrait is only the first letter of the title, or "?" for an empty title, where
            // RongCloud's list shows the target's portrait image.
            portrait.setText(title.isEmpty() ? "?" : title.substring(0, 1));
            portrait.setOnClickListener(v -> {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener != null) {
                    listener.onConversationPortraitClick(v.getContext(), item.getConversationType(),
                            item.getConversationTargetId());
                }
            });
            portrait.setOnLongClickListener(v -> {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationPortraitLongClick(v.getContext(),
                        item.getConversationType(), item.getConversationTargetId());
            });
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            ((TextView) texts.getChildAt(0)).setText(title);
            ((TextView) texts.getChildAt(1)).setText(KitViews.summary(item.getMessageContent()));
            TextView unread = (TextView) row.getChildAt(2);
            int count = item.getUnReadMessageCount();
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}

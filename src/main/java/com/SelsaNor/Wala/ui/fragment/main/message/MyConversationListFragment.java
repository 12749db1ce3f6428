package com.SelsaNor.Wala.ui.fragment.main.message;

import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.SelsaNor.Wala.R;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats tab's conversation list, with a header line counting the chat partners who are live
 * now (setLiveList), and the unread count reported to a ChatConversListener.
 */
public class MyConversationListFragment extends ConversationListFragment {

    /** Told the total unread count whenever it is counted again. */
    public interface ChatConversListener {
        void onUnReadCount(int count);
    }

    private ChatConversListener listener;
    private TextView headerView;
    private int unReadCount = 0;
    private final List<String> liveList = new ArrayList<>();

    public void setListener(ChatConversListener listener) {
        this.listener = listener;
    }

    /** Adds the (at first hidden) live line above the conversations. */
    public void inflateHeaderView() {
        View root = getView();
        if (headerView != null || !(root instanceof ListView)) {
            return;
        }
        headerView = new TextView(root.getContext());
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setPadding(24, 16, 24, 16);
        headerView.setVisibility(View.GONE);
        ((ListView) root).addHeaderView(headerView, null, false);
        showLive();
    }

    /** The users who are live now; the header counts them and hides when there are none. */
    public void setLiveList(List<String> liveUsers) {
        liveList.clear();
        if (liveUsers != null) {
            liveList.addAll(liveUsers);
        }
        showLive();
    }

    private void showLive() {
        if (headerView != null) {
            headerView.setText(headerView.getContext().getString(R.string.online_people_num, String.valueOf(liveList.size())));
            headerView.setVisibility(liveList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** Counts the unread messages of all conversations but chat rooms and reports the total. */
    public void updateUnRead() {
        unReadCount = RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP);
        if (listener != null) {
            listener.onUnReadCount(unReadCount);
        }
    }

    /** A message came from the system or support account senderId: counts again. */
    public void updateUnRead(String senderId) {
        updateUnRead();
    }

    /** The unread count from the last count. */
    public int getconversCount() {
        return unReadCount;
    }

    /** Marks every conversation read, then counts again. */
    public void clearAllUnRead() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(),
                            conversation.getTargetId(), null);
                }
                updateUnRead();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}

/*
 * Shows the chat tab: a title bar whose right icon opens FriendActivity, a banner shown while
 * system notifications are off, and a child MyConversationListFragment that it sets up and feeds.
 * It registers itself with RongIM as the conversation list behaviour listener, so a tap on a
 * conversation opens a private chat with its target. Unread refreshes, live-user lists and LiveKit
 * SYSTEM_MSG messages from the base fragment handler are all passed on to the child list. The
 * handler is added to LiveKit once, by whichever of setUserVisibleHint or initData first finds the
 * page both visible and with its views set up.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.callback.live.LiveStatusCallback;
import com.SelsaNor.Wala.database.GuideSharePreference;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.FriendActivity;
import com.SelsaNor.Wala.ui.dialog.OpenNotificationDialog;
import com.SelsaNor.Wala.ui.fragment.main.message.MyConversationListFragment;
import com.SelsaNor.Wala.utils.ClickManagerUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ChatsListFragment extends BaseFragment implements RongIM.ConversationListBehaviorListener, LiveStatusCallback {
    /**
     * Last value given to setUserVisibleHint; onResume also checks it before offering the
     * notification dialog.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set at the end of initData, once the child list exists, so setUserVisibleHint can tell
     * whether the handler can be registered yet.
     */
    private boolean isInitView = false;
    /**
     * Makes sure LiveKit.addEventHandler runs at most once, even though both setUserVisibleHint
     * and initData can reach it.
     */
    private boolean isLoadData = false;

    /**
     * Child conversation list looked up in initChatList; it is null until then.
     */
    private MyConversationListFragment fragment;
    private MyConversationListFragment.ChatConversListener listener;

    /**
     * Takes effect on the child list only if called before initChatList, which copies the listener
     * across a single time.
     */
    public void setListener(MyConversationListFragment.ChatConversListener listener) {
        this.listener = listener;
    }

    public final static String TAG = "ChatsListFragment";

    @BindView(R.id.notification_layout)
    RelativeLayout notificationLayout;
    @BindView(R.id.notification_hint_tv)
    AppCompatTextView notificationHintTv;
    @BindView(R.id.open_notification_btn)
    AppCompatTextView openNotificationBtn;
    @BindView(R.id.iv_left_img)
    AppCompatImageView ivLeftImg;
    @BindView(R.id.title_bar_text)
    AppCompatTextView title;
    @BindView(R.id.iv_right_img)
    AppCompatImageView ivRightImg;
    @BindView(R.id.iv_left_img_bg)
    AppCompatImageView iv_left_img_bg;

    public void clearAllUnRead() {
        if (fragment != null) {
            fragment.clearAllUnRead();
        }
    }

    public void updateTopUnRead() {
        if (fragment != null) {
            fragment.updateUnRead();
        }
    }

    /**
     * Returns the child list's conversation count, or 0 before the child fragment has been found.
     */
    public int updateCountRead() {
        if (fragment != null) {
            return fragment.getconversCount();
        } else {
            return 0;
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_chats_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Registers the handler only when the page is visible, the views are ready and it was not
        // added before; otherwise initData does it later.
        if (isVisibleToUser && isInitView && !isLoadData) {
            isLoadData = true;
            LiveKit.addEventHandler(getBaseFragmentHandler());
        }

        // Refreshes unread counts on every switch to visible, even after the handler is already
        // registered.
        if (isVisibleToUser) {
            updateTopUnRead();
        }
    }

    @Override
    protected void init() {
        RongIM.setConversationListBehaviorListener(this);
    }

    @Override
    protected void initData(View v) {
        StatusBarUtil.setStatusBar(getActivity(), false, 0, false);
        initTitle();

        // The banner text is the permission string and its hint string joined with a comma.
        String title = getString(R.string.open_notification_permission) + "," + getString(R.string.open_notification_permission_hint);
        notificationHintTv.setText(title);
        initChatList(getContext());
        fragment.inflateHeaderView();
        isInitView = true;

        // Here the handler is added when the page is already visible at view creation.
        if (isVisibleToUser && !isLoadData) {
            isLoadData = true;
            LiveKit.addEventHandler(getBaseFragmentHandler());
        }
        updateTopUnRead();
    }

    private void initTitle() {
        ivLeftImg.setVisibility(View.GONE);
        ivRightImg.setVisibility(View.VISIBLE);
        ivRightImg.setImageResource(R.mipmap.ic_chat_haoyou);
        title.setText(R.string.chats);
        iv_left_img_bg.setVisibility(View.GONE);
    }

    public void initChatList(Context ctx) {
        // The child list is declared in the layout under R.id.conversationlist, so it is fetched
        // from the child fragment manager rather than created here.
        fragment = (MyConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);
        Uri uri = Uri.parse("rong://" + ctx.getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();
        fragment.setUri(uri);
        if (listener != null && fragment != null) {
            fragment.setListener(listener);
        }
    }

    @Override
    protected void setListener() {
        // Both click handlers report the click to Tracker before acting on it.
        openNotificationBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            UIUtil.openNotificationSetting(v.getContext());
        });
        ivRightImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            startActivity(new Intent(getContext(), FriendActivity.class));
        });
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {
        switch (msg.what) {
            // For this case msg.obj must be a String; it is handed to the child's updateUnRead as
            // the live status.
            case LiveKit.SYSTEM_MSG:
                String liveStatus = (String) msg.obj;
                fragment.updateUnRead(liveStatus);
                break;
        }

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is checked again on every resume, because the user may have changed
        // notification settings in the system screen that openNotificationBtn opens.
        showNotificationLayout();
        updateTopUnRead();

        // The dialog is offered only for the visible page, only while notifications are off and
        // isOpenNotification is false; saveNotification is called before the dialog is shown.
        if (isVisibleToUser) {
            boolean isEnable = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            boolean isComplete = GuideSharePreference.getAppConfig(getContext()).isOpenNotification();
            if (!isEnable && !isComplete) {
                GuideSharePreference.getAppConfig(getContext()).saveNotification();
                OpenNotificationDialog dialog = new OpenNotificationDialog(getContext());
                dialog.show();
                MobclickAgent.onEvent(getActivity(), "FM4_15_4");
            }
        }
    }

    /**
     * Returning false here, and in the two long-click callbacks below, leaves those gestures to
     * RongIM's default handling.
     */
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        // A private chat with the conversation's target id and title is started only when
        // ClickManagerUtil.isFastClick() returns true.
        if (ClickManagerUtil.isFastClick()){
            String id = uiConversation.getConversationTargetId();
            String name = uiConversation.getUIConversationTitle();
            LogUtil.i("Conversation", "Conversation==" + name);
            MobclickAgent.onEvent(getActivity(), "FM3_2_5");
            RongIM.getInstance().startPrivateChat(getContext(), id, name);
        }

        // Returns true in every case, so RongIM skips its own click handling even when no chat was
        // opened.
        return true;
    }

    @Override
    public void onLiveStatus(List<String> liveUsers) {
        // Passes the list of users currently live on to the child list.
        fragment.setLiveList(liveUsers);
    }

    private void showNotificationLayout() {
        // The banner is visible exactly when system notifications are disabled for the app.
        boolean isEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (isEnabled) {
            notificationLayout.setVisibility(View.GONE);
        } else {
            notificationLayout.setVisibility(View.VISIBLE);
        }
    }
}

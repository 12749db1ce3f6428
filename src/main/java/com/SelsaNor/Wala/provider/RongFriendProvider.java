/*
 * Draws friend-request chat messages, giving the title and text by type ("request", "accept" or
 * "refuse") and showing accept (bt2) and refuse (bt3) buttons only for "request". A click calls
 * FriendController's agree or refuse method with a callback from answerCallback. On success that
 * callback forwards to onFriendRequstSuccess and stores the extra "true" on the message, which
 * bindView reads to keep both buttons disabled; on failure it shows the error and enables them
 * again. An "accept" message being bound, or an accept that succeeds, sets isFriend on the
 * ChatActivity that newView stores as the context.
 */
package com.SelsaNor.Wala.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.ChatActivity;
import com.SelsaNor.Wala.ui.message.FamyFriendMsg;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;

/**
 * Registers this provider for FamyFriendMsg items, with portrait and progress shown and not
 * centred.
 */
@ProviderTag(messageContent = FamyFriendMsg.class,  showPortrait = true, showProgress = true, centerInHorizontal = false)
public  class RongFriendProvider extends IContainerItemProvider.MessageProvider<FamyFriendMsg> implements FriendRequestCallback {
    /**
     * Cast to ChatActivity in initContent and onFriendRequstSuccess, so newView must have run with
     * that activity as its context.
     */
    private Context context;
    /**
     * Replaced on every newView call; the click listeners read this field at click time and use
     * whichever controller is current.
     */
    private FriendController controller;

    @Override
    public View newView(Context context, ViewGroup group) {
       // With a null parent, the root's layout_ attributes are not turned into layout params for
       // the inflated view.
       View view = LayoutInflater.from(context).inflate(R.layout.provider_friend, null);
        controller = new FriendController();
        this.context = context;
        ViewHolder holder = new ViewHolder();
        holder.title = (AppCompatTextView) view.findViewById(R.id.msg_friend_title);
        holder.content = (AppCompatTextView) view.findViewById(R.id.msg_friend_content);
        holder.bt2 = view.findViewById(R.id.msg_friend_bt_2);
        holder.bt3 = view.findViewById(R.id.msg_friend_bt_3);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, FamyFriendMsg famyFriendMsg, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // initContent sets the texts and button visibility first; the lines below then set only
        // whether the buttons are enabled.
        initContent(holder, famyFriendMsg, message.getMessageId()+"");
        // Same rule as for clan invites: only an extra that parses as true, such as "true" or
        // "TRUE", keeps both buttons disabled.
        if(!TextUtils.isEmpty(message.getExtra())&&Boolean.parseBoolean(message.getExtra())){
            holder.bt2.setEnabled(false);
            holder.bt3.setEnabled(false);
        }else{
            holder.bt2.setEnabled(true);
            holder.bt3.setEnabled(true);
        }

        holder.bt2.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
               
                // The target id of the message is the other user in this private chat; the -1
                // position is handed back through onFriendRequstSuccess.
                controller.agreeFriendRequest(-1, message.getTargetId(), answerCallback(holder, message));
                holder.bt2.setEnabled(false);
                holder.bt3.setEnabled(false);
            }
        });

        holder.bt3.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
               
                controller.refuseFriendRequest(-1, message.getTargetId(), answerCallback(holder, message));
                holder.bt2.setEnabled(false);
                holder.bt3.setEnabled(false);
            }
        });
    }

    @Override
    public Spannable getContentSummary(FamyFriendMsg famyFriendMsg) {
        // A null message or an empty type gets the generic request text, and so does any unknown
        // type.
        String contentTxt = "";
        if (famyFriendMsg == null || TextUtils.isEmpty(famyFriendMsg.getType())) {
            contentTxt = UIUtil.getString(R.string.request_fr_text);
        } else {
            switch (famyFriendMsg.getType()) {
                case "request":
                    contentTxt = UIUtil.getString(R.string.msg_want_friend);
                    break;
                case "accept":
                    contentTxt = UIUtil.getString(R.string.msg_agree_friend);
                    break;
                case "refuse":
                    contentTxt = UIUtil.getString(R.string.msg_refuse_friend);
                    break;
                default:
                    contentTxt = UIUtil.getString(R.string.request_fr_text);
                    break;
            }
        }

        return new SpannableString(contentTxt);
    }

    @Override
    public void onItemClick(View view, int i, FamyFriendMsg famyFriendMsg, UIMessage message) {

    }

    /**
     * Both buttons are hidden first, so only the "request" case shows them again; a null message
     * changes neither text.
     */
    private void initContent(ViewHolder holder, FamyFriendMsg msg, String id) {

        holder.bt2.setVisibility(View.GONE);
        holder.bt3.setVisibility(View.GONE);
        if (msg == null) {

        } else {
            // A null type falls through to the default case.
            switch (msg.getType() == null ? "" : msg.getType()) {
                case "request"://好友请求

                    holder.title.setText(R.string.msg_friend_request);
                    holder.content.setText( R.string.msg_want_friend);
                    holder.bt2.setVisibility(View.VISIBLE);
                    holder.bt3.setVisibility(View.VISIBLE);
                    break;
                case "accept"://同意
                    holder.title.setText(R.string.msg_friend_agree);
                    holder.content.setText( R.string.msg_agree_friend);
                    // Reaching an accepted message while binding is enough to mark the chat
                    // partner as a friend in the activity.
                    ChatActivity pactivity = (ChatActivity) this.context;
                    if (pactivity != null) {
                        pactivity.isFriend = true;
                    }
                    break;
                case "refuse"://拒绝
                    holder.title.setText(R.string.msg_friend_refuse);
                    holder.content.setText( R.string.msg_refuse_friend);

                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void onStartRequest() {

    }

    @Override
    public void onFriendRequstSuccess(String type,int position) {
        // Only "accept" shows the success toast and sets isFriend; any other type has no visible
        // effect here.
        if (type.equals("accept")) {
            ToastUtil.getIntance().showToast(R.string.fr_request_success);
            ChatActivity pactivity = (ChatActivity) this.context;
            if (pactivity != null) {
                pactivity.isFriend = true;
            }
        }
    }

    @Override
    public void onFriendRequestFail(String msg) {
        ToastUtil.getIntance().showToast(msg);
    }

    class ViewHolder {
        RelativeLayout imageBg;
        AppCompatTextView title, content;
        Button bt2, bt3;
    }

    private void loadBackground(View view, int resId) {
    }

    /**
     * Wraps the provider's handlers with effects on one message and holder: on success it stores
     * the answered mark, and on failure it enables the buttons again.
     */
    private FriendRequestCallback answerCallback(final ViewHolder holder, final UIMessage message) {
        return new FriendRequestCallback() {
            @Override
            public void onStartRequest() {
                RongFriendProvider.this.onStartRequest();
            }

            @Override
            public void onFriendRequstSuccess(String type, int position) {
                RongFriendProvider.this.onFriendRequstSuccess(type, position);
                // Set in memory so a rebind sees it right away, and stored through setMessageExtra
                // so later loads see it too; the store's result is ignored.
                message.setExtra("true");
                RongIM.getInstance().setMessageExtra(message.getMessageId(), message.getExtra(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
            }

            @Override
            public void onFriendRequestFail(String msg) {
                RongFriendProvider.this.onFriendRequestFail(msg);
                // Undoes the disabling done at click time so the user can retry.
                holder.bt2.setEnabled(true);
                holder.bt3.setEnabled(true);
            }
        };
    }

}

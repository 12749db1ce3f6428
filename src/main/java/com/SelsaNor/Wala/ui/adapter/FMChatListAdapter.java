/*
 * Feeds chat room messages to a RecyclerView as two row kinds, text messages from users and follow
 * prompts. addMessage keeps messages in arrival order in msgList and asks the ChatListListener to
 * scroll to the newest. getItemViewType picks the row kind by message class, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. Avatar and follow taps are logged to
 * analytics, then forwarded to the same listener.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.mylistener.ChatListListener;
import com.SelsaNor.Wala.ui.message.ChatRoomTxtMsg;
import com.SelsaNor.Wala.ui.message.FollowChatRoomMsg;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class FMChatListAdapter extends RecyclerView.Adapter {


    //文字消息布局
    private final int TEXT_MESSAGE_LAYOUT = 0;
    /**
     * onCreateViewHolder switches on this and TEXT_MESSAGE_LAYOUT, so the two codes must stay
     * distinct.
     */
    private final int FOLLOW_CHATROOM_MESSAGE = 7;


    private Context context;
    private LayoutInflater inflater;
    // 消息内容
    private List<MessageContent> msgList;
    /**
     * Receives scroll requests, avatar taps and follow taps; every use is null-checked, so the
     * adapter works without one.
     */
    private ChatListListener listener;


    //国家房
    private boolean isCountryClan = false;



    public FMChatListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        msgList = new ArrayList<>();
    }


    public void setAvatarListener(ChatListListener listener) {
        this.listener = listener;
    }


    public void removeAll() {
        msgList.clear();
        notifyDataSetChanged();
    }

    /**
     * A message that is null or carries no user info is dropped without a redraw, because text
     * rows later read the sender's name and portrait from that info. For an accepted message, the
     * index of the new last row is taken before the redraw and handed to the listener; adding a
     * third message passes index 2.
     */
    public void addMessage(MessageContent msg) {
        if (msg != null && msg.getUserInfo() != null) {
            msgList.add(msg);
            if (msgList.size() == 0) {
                notifyDataSetChanged();
            } else {


                int mRealPosition = getItemCount() - 1;

                notifyDataSetChanged();


                if (listener != null) {
                    listener.onScrollToIndex(mRealPosition);
                }

            }
        }
    }

    /**
     * The position is read only when the 500 ms delay ends, so the scroll targets whatever row is
     * last at that moment; an empty list gives -1, which is raised to 0.
     */
    public void locationNewItemDelayed(final RecyclerView mRecyclerView) {

        //延时后让列表平滑滚动到最后一条
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int position = getItemCount() - 1;
                if (position <= 0) {
                    position = 0;
                }

                mRecyclerView.smoothScrollToPosition(position);
            }
        }, 500);
    }


    /**
     * Same last-row target and clamping to 0 as locationNewItemDelayed, but scrolls immediately.
     */
    public void locationNewItem(final RecyclerView mRecyclerView) {
        int position = getItemCount() - 1;
        if (position <= 0) {
            position = 0;
        }
        mRecyclerView.smoothScrollToPosition(position);
    }


    /**
     * A null item, or any class other than ChatRoomTxtMsg and FollowChatRoomMsg, falls back to the
     * text layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {


            if (getItem(position) instanceof ChatRoomTxtMsg) {
                return TEXT_MESSAGE_LAYOUT;
            } else if (getItem(position) instanceof FollowChatRoomMsg) {
                return FOLLOW_CHATROOM_MESSAGE;
            }

        }
        return TEXT_MESSAGE_LAYOUT;
    }

    /**
     * Index of the last message, or 0 both for an empty list and for a list with one message.
     */
    public int getRealPosition() {

        if (msgList.size() > 0) {
            return msgList.size() - 1;
        }

        return 0;

    }

    @Override
    public int getItemCount() {

        if (msgList.size() > 0) {
            return msgList.size();
        }

        return 0;
    }

    /**
     * Returns null only when the list is empty; for a non-empty list an out-of-range position
     * still throws from List.get.
     */
    public MessageContent getItem(int position) {

        if (msgList != null && msgList.size() > 0) {
            return msgList.get(position);
        }

        return null;
    }

    /**
     * The id is just the position, so a row's id changes when a row before it is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        switch (viewType) {
            case FOLLOW_CHATROOM_MESSAGE:
                final View followView = inflater.inflate(R.layout.msg_follow_chatroom_view, parent, false);
                return new FollowHolder(followView);

            case TEXT_MESSAGE_LAYOUT:
            default:
                final View textView = inflater.inflate(R.layout.msg_fm_text_view, parent, false);
                return new TextLayoutHolder(textView);
        }

    }


    /**
     * Does nothing when the message is not in the list; List.remove(Object) drops only the first
     * entry equal to it.
     */
    public void removeFollow(FollowChatRoomMsg followChatRoomMsg) {
        if (msgList != null && msgList.contains(followChatRoomMsg)) {
            msgList.remove(followChatRoomMsg);
            notifyDataSetChanged();
            if (listener != null) listener.onScrollToIndex(getItemCount());

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextLayoutHolder) {
            getTextLayoutView((TextLayoutHolder) holder, position);
        } else if (holder instanceof FollowHolder) {
            getFollowView((FollowHolder) holder, position);
        }

    }

    /**
     * Position is unused, so every follow row shows the same text and behaves the same. Both
     * trackers log the tap before the listener runs, and the tap is not filtered by
     * ButtonUtils.isFastDoubleClick.
     */
    private void getFollowView(FollowHolder holder, int position) {
        holder.followText.setText(R.string.add_follow);
        holder.followText.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(v.getContext(), "FM10_1_45");
            if (listener != null) listener.followClanListener(v);
        });
    }


    /**
     * Every field is reset on each bind, including clearing an empty age, because RecyclerView
     * reuses holders and a recycled row would otherwise keep the previous sender's values.
     */
    private void getTextLayoutView(TextLayoutHolder holder, int position) {
        final ChatRoomTxtMsg msg = (ChatRoomTxtMsg) getItem(position);
        if (!TextUtils.isEmpty(msg.getAge())) {
            holder.userAgeTv.setText(msg.getAge());
        } else {
            holder.userAgeTv.setText("");
        }

        // Only the exact string "male" picks the boy icon and background; null, empty or any other
        // value gets the girl style.
        if (msg.getGender() != null && msg.getGender().equals("male")) {
            holder.userGenderImg.setImageResource(R.mipmap.gender_boy_t);
            holder.userGenderLayout.setBackgroundResource(R.drawable.bg_gender_boy_bg);
        } else {
            holder.userGenderImg.setImageResource(R.mipmap.gender_girl_t);
            holder.userGenderLayout.setBackgroundResource(R.drawable.bg_gender_girl_bg);
        }

        holder.contentTv.setTextColor(context.getResources().getColor(R.color.myWhite));
        holder.contentTv.setText(msg.getContent());
        GlideUtils.displayNetPic(context, UIUtil.portraitOf(msg.getUserInfo()), holder.userAvatarImg);
        holder.userNameTv.setText(msg.getUserInfo().getName());

        // The listener is replaced on each bind and captures this row's message, so a reused
        // holder reports the current sender. The analytics event is sent before the
        // fast-double-click check, so it is logged even for taps that the check filters out.
        holder.userAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                MobclickAgent.onEvent(context, "FM10_1_20");
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (listener != null)
                        listener.avatarListener(msg.getUserInfo().getUserId());
                }
            }
        });

        // Returning true consumes the long press, so the plain click listener above does not also
        // fire for it.
        holder.userAvatarImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (listener != null)
                    listener.avatarLongListner(msg.getUserInfo().getUserId(),
                            msg.getUserInfo().getName(),
                            UIUtil.portraitOf(msg.getUserInfo()),
                            msg.getGender());

                return true;

            }
        });
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * FMChatListAdapter$TextLayoutHolder_ViewBinding.
     */
    class TextLayoutHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.username)
        AppCompatTextView userNameTv;
        @BindView(R.id.msg_text)
        AppCompatTextView contentTv;
        @BindView(R.id.msg_avatar)
        CircleImageView userAvatarImg;
        @BindView(R.id.msg_text_age)
        AppCompatTextView userAgeTv;
        @BindView(R.id.msg_text_gender_bg)
        RelativeLayout userGenderLayout;
        @BindView(R.id.msg_text_gende)
        AppCompatImageView userGenderImg;

        public TextLayoutHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class FollowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.follow_text)
        AppCompatTextView followText;

        public FollowHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}

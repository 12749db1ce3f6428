/*
 * Shows the users in a chat room as a list of avatars. Each bind loads the user's avatar into the
 * circle image and hides the noble badge. A tap records an analytics event and passes the
 * ChatRoomUser to the listener; a long press passes the position instead. setData replaces the
 * users list and addData extends it, and each is followed by a full refresh.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.RoomRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RadioRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context; //上下文
    private LayoutInflater inflater;
    private List<ChatRoomUser> users;
    private RoomRecyItemClickListener onItemClickListener;

    public List<ChatRoomUser> getUsers() {
        return users;
    }

    public RadioRoomAdapter(Context context, boolean isMine, List<ChatRoomUser> users, RoomRecyItemClickListener onItemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.users = users;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list itself, so later addData calls append into that same list object.
     */
    public void setData(List<ChatRoomUser> users) {
        this.users = users;
        notifyDataSetChanged();
        Log.i("ChatRoomUser------", "" + this.users.size());
    }

    public void addData(List<ChatRoomUser> users) {
        // Null or empty input is ignored, and then no refresh happens.
        if (null != users && users.size() > 0) {
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.chat_room_item, parent, false);
        ChatRoomViewHolder holder = new ChatRoomViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChatRoomUser user = this.users.get(position);
        if (holder instanceof ChatRoomViewHolder) {
            Log.i("ChatRoomUser------", user.toString());
            ChatRoomViewHolder chatRoomHolder = (ChatRoomViewHolder) holder;
            // The badge is hidden on every bind, so a recycled holder never shows one. INVISIBLE
            // keeps the badge's space in the layout.
            chatRoomHolder.userNobleImg.setVisibility(View.INVISIBLE);
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(user.getAvatar()), chatRoomHolder.userImg);
            chatRoomHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // Each tap logs an analytics event with MobclickAgent before calling the
                    // listener, which gets false as its second argument.
                    MobclickAgent.onEvent(context, "FM10_1_21");
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(view, false, user);
                    }
                }
            });

            chatRoomHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != onItemClickListener) {
                        // The long-press callback gets the bound position, not the user object
                        // that the tap passes.
                        onItemClickListener.onItemLongClick(v, position);
                    }
                    //表示此事件已经消费，不会触发单击事件
                    return true;
                }
            });
        }
    }

    public ChatRoomUser getItem(int position) {
        // A position at or past the end yields null instead of throwing; a negative position still
        // reaches List.get.
        if (position < this.users.size())
            return this.users.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the item's place in the list rather than the
        // user.
        return position;
    }

    class ChatRoomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_img)
        CircleImageView userImg;
        @BindView(R.id.user_noble_img)
        SimpleDraweeView userNobleImg;

        public ChatRoomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}

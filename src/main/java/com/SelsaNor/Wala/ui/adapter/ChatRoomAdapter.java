/*
 * Shows the users currently in a chat room as a RecyclerView list of avatars, each with an
 * optional headwear image. getItemViewType marks users who have a headwear URL as SVGA_LAYOUT.
 * onCreateViewHolder honours that type only when isNewUi is set; otherwise every row uses the
 * plain member layout, which is why onBindViewHolder loads headwear in both holder kinds. Both
 * kinds cache the last headwear URL in the image view's tag so the same image is not loaded again.
 * Taps and long taps go to the RoomRecyItemClickListener passed to the constructor.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.SelsaNor.Wala.ui.view.RotatingCircleView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 聊天室用户列表
 *
 */

public class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list given to the constructor or to setData, kept by reference; getUsers hands out this
     * same list.
     */
    private List<ChatRoomUser> users;
    private RoomRecyItemClickListener onItemClickListener;

    public List<ChatRoomUser> getUsers() {
        return users;
    }

    public ChatRoomAdapter(Context context, boolean isNewUi, List<ChatRoomUser> users, RoomRecyItemClickListener onItemClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // isNewUi is declared further down, but its field initializer runs before this constructor
        // body, so the value set here is the one kept.
        this.isNewUi = isNewUi;
        this.users = users;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws everything; a null list shows zero rows.
     */
    public void setData(List<ChatRoomUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void addData(List<ChatRoomUser> users) {
        // Null or empty input changes nothing. Otherwise the new users are appended in place to
        // the current list, so that list must exist and accept additions.
        if (users != null && users.size() > 0) {
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    private boolean isNewUi = false;
    /**
     * View type codes returned by getItemViewType: 0 for plain rows and 1 for users with headwear.
     */
    private final int NORMAL_LAYOUT = 0;
    private final int SVGA_LAYOUT = 1;

    // 用向上转型的方式返回不同的ItemViewHolder对象
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Example: with isNewUi false, a user with headwear still gets view type 1, but this
        // branch builds a plain ChatRoomViewHolder.
        if (isNewUi) {
            if (viewType == SVGA_LAYOUT) {
                View view = inflater.inflate(R.layout.item_chat_room_svga_member, parent, false);
                return new ChatRoomViewSVGAHolder(view);
            } else {
                View view = inflater.inflate(R.layout.item_chat_room_member, parent, false);
                return new ChatRoomViewHolder(view);
            }
        } else {
            View view = inflater.inflate(R.layout.item_chat_room_member, parent, false);
            return new ChatRoomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {

        ChatRoomUser item = users.get(index);
        if (holder instanceof ChatRoomViewHolder) {
            Log.i("ChatRoomUser------", item.toString());
            LogUtil.e("jun->", "房间在线用户列表头饰:(上方在线列表)" + item.getHeadwearsWebp());
            // With no headwear URL, the image is made INVISIBLE so it keeps its space, and its tag
            // is cleared so the next non-empty URL loads again.
            if (!TextUtils.isEmpty(item.getHeadwearsWebp())) {
                LogUtil.e("jun->", "房间在线用户列表头饰:(上方在线列表)" + ((ChatRoomViewHolder) holder).userNobleImg.getTag());
                // The tag holds the headwear URL last loaded into this view, and loading runs only
                // when the tag is empty or differs. Rebinding the same user with URL u skips the
                // reload, while a recycled view that showed another URL loads the new one.
                if (TextUtils.isEmpty((String) ((ChatRoomViewHolder) holder).userNobleImg.getTag()) || !((ChatRoomViewHolder) holder).userNobleImg.getTag().equals(item.getHeadwearsWebp())) {
                    ((ChatRoomViewHolder) holder).userNobleImg.setVisibility(View.VISIBLE);
                    FrescoUtil.getInstance().loadImage(((ChatRoomViewHolder) holder).userNobleImg, item.getHeadwearsWebp());
                }
                ((ChatRoomViewHolder) holder).userNobleImg.setTag(item.getHeadwearsWebp());
            } else {

                ((ChatRoomViewHolder) holder).userNobleImg.setVisibility(View.INVISIBLE);
                ((ChatRoomViewHolder) holder).userNobleImg.setTag(null);
            }
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(item.getAvatar()), ((ChatRoomViewHolder) holder).userImg);

            ((ChatRoomViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // A tap reports the user object itself, with false as the second argument.
                    if (null != onItemClickListener)
                        onItemClickListener.onItemClick(view, false, item);
                }
            });

            ((ChatRoomViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long tap reports the adapter position captured at bind time and returns
                    // true, so the event counts as handled.
                    onItemClickListener.onItemLongClick(view, index);
                    return true;
                }
            });

        } else if (holder instanceof ChatRoomViewSVGAHolder) {
            GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(item.getAvatar()), ((ChatRoomViewSVGAHolder) holder).userImg);
            LogUtil.e("jun->", "房间在线用户列表头饰:(弹窗)" + item.getNick_name() + "  " + item.getHeadwearsWebp());
            // Headwear handling mirrors the plain row: load only when the URL changed, and hide
            // the image and clear its tag when there is none. These rows also get the user stored
            // as the item view's tag.
            if (!TextUtils.isEmpty(item.getHeadwearsWebp())) {
                LogUtil.e("jun->", "房间在线用户列表头饰:(上方在线列表)" + ((ChatRoomViewSVGAHolder) holder).svgaImageView.getTag());
                if (TextUtils.isEmpty((String) ((ChatRoomViewSVGAHolder) holder).svgaImageView.getTag()) || !((ChatRoomViewSVGAHolder) holder).svgaImageView.getTag().equals(item.getHeadwearsWebp())) {
                    ((ChatRoomViewSVGAHolder) holder).svgaImageView.setVisibility(View.VISIBLE);
                    FrescoUtil.getInstance().loadImage(((ChatRoomViewSVGAHolder) holder).svgaImageView, item.getHeadwearsWebp());
                }
                ((ChatRoomViewSVGAHolder) holder).svgaImageView.setTag(item.getHeadwearsWebp());
            } else {
                ((ChatRoomViewSVGAHolder) holder).svgaImageView.setVisibility(View.INVISIBLE);
                ((ChatRoomViewSVGAHolder) holder).svgaImageView.setTag(null);
            }

            ((ChatRoomViewSVGAHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    if (null != onItemClickListener)
                        onItemClickListener.onItemClick(view, false, item);
                }
            });

            ((ChatRoomViewSVGAHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onItemClickListener.onItemLongClick(view, index);
                    return true;
                }
            });
            ((ChatRoomViewSVGAHolder) holder).itemView.setTag(item);
        }
    }

    @Override
    public int getItemViewType(int position) {

        ChatRoomUser user = users.get(position);

        // Any non-empty headwear URL yields 1; a null or empty one yields 0.
        if (user.getHeadwearsWebp() != null && !TextUtils.isEmpty(user.getHeadwearsWebp())) {
            return SVGA_LAYOUT;
        } else {
            return NORMAL_LAYOUT;
        }
    }

    public ChatRoomUser getItem(int index) {

        // Returns null for an index at or past the end of the list instead of throwing.
        if (index < users.size()) {
            return users.get(index);
        }
        return null;
    }

    class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        RotatingCircleView userImg;
        @BindView(R.id.user_noble_img) // 房间在线用户列表头饰:(上方在线列表)
        SimpleDraweeView userNobleImg;

        public ChatRoomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class ChatRoomViewSVGAHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        RotatingCircleView userImg;
        @BindView(R.id.svga_nobility_header) // 房间在线用户列表头饰:
        SimpleDraweeView svgaImageView;


        public ChatRoomViewSVGAHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == SVGA_LAYOUT) {
            ChatRoomUser chatRoomUser = (ChatRoomUser) holder.itemView.getTag();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not stay with a user when the list changes.
        return position;
    }

}

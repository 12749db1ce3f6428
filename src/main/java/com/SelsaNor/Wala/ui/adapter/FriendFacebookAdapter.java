/*
 * Shows Facebook friends between two section headers, followed by a trailing invite row.
 * getItemCount adds three fixed rows to the friend count, and getItemViewType maps each position
 * to a header, the invite row or a friend. onBindViewHolder shifts friend positions down by one to
 * index the friends list. Taps on a friend's add button and on the invite button go to an
 * OnItemMoreBtnListener with codes 0 and 1, and tapping a friend row opens that user's details
 * screen.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnItemMoreBtnListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class FriendFacebookAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private Context context;

    private List<Friend> friends;
    private OnItemMoreBtnListener listener;


    public FriendFacebookAdapter(Context context, List<Friend> friends, OnItemMoreBtnListener listener) {
        this.context = context;
        this.friends = friends;
        this.inflater = LayoutInflater.from(context);

        this.listener = listener;

    }

    /**
     * Stores the given list reference without copying it and redraws all rows; null is allowed and
     * leaves only the three fixed rows.
     */
    public void setData(List<Friend> friends) {

        this.friends = friends;
        notifyDataSetChanged();
    }

    public Friend getItem(int position) {

        return friends.get(position);
    }


    public void removeItem(int position) {
        friends.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Codes match getItemViewType: 0 is a header, 1 is the invite row, anything else is a
        // friend row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_friend_title, parent, false);
            return new FacebookTitleHolder(view);
        } else if (viewType == 1) {

            View view = inflater.inflate(R.layout.item_friend_facebook_invite, parent, false);
            return new InviteViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_friend_facebook, parent, false);
            return new FacebookFriendHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the first header, so friend rows start at 1 and position - 1 is the
        // friends index; with two friends, positions 1 and 2 read friends 0 and 1.
        if (holder instanceof FacebookFriendHolder) {
            // 1. 头像 2. name，3. 年龄，性别 4. 特殊蓝图 5. 添加好友
            bindCommonData((FacebookFriendHolder) holder, position - 1);
        } else if (holder instanceof FacebookTitleHolder) {
            // Both headers share this holder class, so the text is chosen by position: the top
            // header here, and the one just above the invite row otherwise.
            if (position == 0) ((FacebookTitleHolder) holder).titleText.setText(R.string.common_fb_friend);
            else
                ((FacebookTitleHolder) holder).titleText.setText(R.string.invite_fb_friend);
        } else if (holder instanceof InviteViewHolder) {
            bindInviteData((InviteViewHolder) holder, position);
        }
    }

    /**
     * Reports code 1 with the raw adapter position, which is not an index into friends.
     */
    private void bindInviteData(InviteViewHolder holder, int position) {

        holder.invite.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (listener != null)
                    listener.onItemBtnClick(1, position, view);
            }
        });
    }

    /**
     * Receives the friends index, not the adapter position, and passes that index with code 0 when
     * add is tapped. Every field is set and both listeners are replaced on each bind, so a reused
     * holder shows and reports the current friend.
     */
    private void bindCommonData(FacebookFriendHolder holder, int position) {

        final Friend item = friends.get(position);

        GlideUtils.displayNetPic(context, LocalUrl.getPicUrl(item.getAvatar()), holder.userAvatarImg);

        holder.userNameText.setText(item.getNick_name());

        holder.userAgeText.setText(item.getAge());

        UIUtil.specialIdLayout(item.getSpecialNum(), holder.specialIcon);

        UIUtil.genderLayout(item.getGender(), holder.userGender, holder.userAgeGenderLayout);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps that ButtonUtils.isFastDoubleClick flags are ignored, so a fast double tap
                // does not open the details screen twice.
                if (!ButtonUtils.isFastDoubleClick())
                    NewUserDetailsActivity.startThis(context, item.get_id());
            }
        });

        holder.addFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (listener != null)
                        listener.onItemBtnClick(0, position, v);
                }

            }
        });

    }

    /**
     * With n friends there are n + 3 rows: positions 0 and n + 1 are headers, n + 2 is the invite
     * row, and 1 to n are friends. With two friends that gives 0 header, 1-2 friends, 3 header, 4
     * invite; with none, rows 0 and 1 are both headers and 2 is the invite row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == getItemCount() - 2) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * A null or empty list still gives 3 rows, so both headers and the invite row show.
     */
    @Override
    public int getItemCount() {

        if (friends != null && friends.size() > 0) {
            return 3 + friends.size();
        }

        return 3;
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_fb_invite)
        Button invite;

        public InviteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FacebookTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleText;

        public FacebookTitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are filled by FriendFacebookAdapter$FacebookFriendHolder_ViewBinding during
     * ButterKnife.bind in the constructor.
     */
    class FacebookFriendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_avatar_img)
        CircleImageView userAvatarImg;
        @BindView(R.id.user_name_txt)
        AppCompatTextView userNameText;
        @BindView(R.id.user_age_gender_layout)
        LinearLayout userAgeGenderLayout;
        @BindView(R.id.user_age)
        AppCompatTextView userAgeText;
        @BindView(R.id.user_gender)
        AppCompatImageView userGender;
        @BindView(R.id.add_friend_btn)
        Button addFriendBtn;
        @BindView(R.id.special_icon)
        AppCompatImageView specialIcon;

        public FacebookFriendHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}

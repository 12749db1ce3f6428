/*
 * Shows a clan ranking as a RecyclerView list of at most 97 rows, each with a rank number, avatar,
 * name and level. setData replaces the list and addData appends new entries, and both call
 * notifyDataSetChanged. Every position uses one view type, so onCreateViewHolder always builds a
 * NormalViewHolder. onBindViewHolder fills it through setNormalData, which loads the avatar
 * through Glide into a per-holder target and wires taps to the OnItemClickListener given at
 * construction.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.view.HexagonImageView;
import com.SelsaNor.Wala.utils.NoDoubleClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class ClanRankAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    private Context mContext;
    private List<RankUser> rankUsers;
    private final int HEADER_LAYOUT = 0x1809;
    private final int NORMAL_LAYOUT = 0x1810;
    /**
     * Row cap applied by getResultSize. Entries past index 96 stay in rankUsers but are never
     * shown.
     */
    private final int MAX_SIZE = 97;
    private boolean isLoadBg = false;


    public ClanRankAdapter(Context context, OnItemClickListener listener) {
        this.onItemClickListener = listener;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        rankUsers = new ArrayList<>();
    }

    /**
     * Stores the caller's list object itself, so later changes to it appear at the next bind. A
     * null data makes getItemCount return 0.
     */
    public void setData(List<RankUser> list, List<RankUser> data) {
        rankUsers = data;
        notifyDataSetChanged();
    }

    /**
     * Entries already present, as judged by RankUser.equals, are first removed from the incoming
     * list, which is changed in place, and only the rest are appended. For example, rankUsers [A,
     * B] with list [B, C] leaves list as [C] and rankUsers as [A, B, C]. A null list does nothing.
     */
    public void addData(List<RankUser> list) {
        if (list != null) {
            if (rankUsers == null) {
                rankUsers = new ArrayList<>();
            }
            list.removeAll(rankUsers);
            rankUsers.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked because getItemViewType returns the same value for every
        // position.
        View itemView = inflater.inflate(R.layout.item_rank_clan, parent, false);
        return new NormalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setNormalData((NormalViewHolder) holder, position);
    }

    /**
     * Returns the list size clipped to MAX_SIZE, or 0 for a null or empty list. For example, 120
     * users give 97 rows and 40 users give 40.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (rankUsers != null && rankUsers.size() > 0) {
            int size = rankUsers.size();
            count += getResultSize(size);
        }
        return count;
    }

    /**
     * 内容显示最多97个
     */
    private int getResultSize(int size) {
        return size > MAX_SIZE ? MAX_SIZE : size;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_avatar_img)
        AppCompatImageView firstAvatarImg;
        @BindView(R.id.first_name_text)
        AppCompatTextView firstNameText;
        @BindView(R.id.first_level_text)
        AppCompatTextView firstLevelText;
        @BindView(R.id.second_avatar_img)
        AppCompatImageView secondAvatarImg;
        @BindView(R.id.second_name_text)
        AppCompatTextView secondNameText;
        @BindView(R.id.second_level_text)
        AppCompatTextView secondLevelText;
        @BindView(R.id.third_avatar_img)
        AppCompatImageView thirdAvatarImg;
        @BindView(R.id.third_name_text)
        AppCompatTextView thirdNameText;
        @BindView(R.id.third_level_text)
        AppCompatTextView thirdLevelText;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_text)
        AppCompatTextView rankText;
        @BindView(R.id.user_avatar_img)
        HexagonImageView userAvatarImg;
        @BindView(R.id.user_name_text)
        AppCompatTextView userNameText;
        @BindView(R.id.rank_level_text)
        AppCompatTextView rankLevelText;
        /**
         * The Glide target currently loading this holder's avatar. It is kept so that the next
         * bind can clear it.
         */
        SimpleTarget avatarTarget;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row view, its position and the RankUser at that position. The user can
     * be null if the list held a null entry.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, RankUser item);
    }

    private void setNormalData(NormalViewHolder holder, int position) {
        // When the list is empty or the position is past its end, the method returns without
        // binding and without setting a click handler.
        if (rankUsers.size() == 0 || position >= rankUsers.size()) {
            return;
        }
        RankUser item = rankUsers.get(position);
        // Clearing the previous target cancels an avatar request still in flight for a recycled
        // holder, so an older image cannot land in the row after the new one is requested.
        Glide.with(mContext).clear(holder.avatarTarget);
        holder.avatarTarget = null;
        if (item != null) {
            // Once Glide delivers the drawable, this target writes it straight into userAvatarImg.
            SimpleTarget target = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    holder.userAvatarImg.setImageDrawable(resource);
                }
            };
            holder.avatarTarget = target;
            Glide.with(mContext).load(LocalUrl.getPicUrl(item.getAvatar())).into(target);
             holder.userNameText.setText(item.getName());
            holder.rankLevelText.setText(mContext.getString(R.string.magic_level2, item.getLevel()));
            // Adds one to the stored rank, so a rank of 0 displays as "1 ".
            holder.rankText.setText((item.getRank() + 1) + " ");

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // When isDoubleClick2 returns true, the tap is dropped before it reaches the
                // listener.
                if(NoDoubleClickUtils.isDoubleClick2()){
                    return;
                }
                if (onItemClickListener != null) {
                    // position and item are the values captured when this row was bound.
                    onItemClickListener.onItemClickListener(view, position, item);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value at every position, so all rows share one pool of recycled
        // NormalViewHolders.
        return NORMAL_LAYOUT;
    }

}

/*
 * Shows a RecyclerView list of invited users, each with avatar, nickname, total and yesterday
 * invite values, a bound or unbound badge and a no-contributions mark. The list may be null, which
 * counts as empty. setInviteList replaces the list, while addInviteList appends to it. Tapping an
 * avatar opens that user's detail page.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInviteData;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/*********************************************************************
 * 描述文件： 邀请好友
 */
public class HotInviteAdapter extends RecyclerView.Adapter<HotInviteAdapter.HotInviteHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<ClanInviteData> inviteList;

    public HotInviteAdapter(Context context, List<ClanInviteData> msgList) {
        this.context = context;
        this.inviteList = msgList;
    }

    /**
     * Keeps the given list itself, null included, and redraws all rows.
     */
    public void setInviteList(List<ClanInviteData> list) {
        this.inviteList = list;
        notifyDataSetChanged();
    }

    public void addInviteList(List<ClanInviteData> list) {
        // A null or empty list is ignored. Otherwise the new items are appended to the existing
        // list in place, or to a new list if there is none.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (inviteList == null) {
            inviteList = new ArrayList<>();
        }
        inviteList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotInviteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clan_invite, parent, false);
        return new HotInviteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HotInviteHolder holder, int position) {
        // A null entry binds nothing, so the row keeps whatever a recycled holder showed last, and
        // its avatar tap is ignored.
        final ClanInviteData data = inviteList.get(position);
        if (data != null) {
            // Image loading uses the application context rather than the adapter's context.
            GlideUtils.displayNetPic(BaseApp.getApplication(), data.getAvatar(), holder.avatar);
            holder.name.setText(data.getNick_name());
            holder.allGold.setText(data.getTotalinvit());
            holder.yestarydayGold.setText(data.getYesdayinvit());

            // Approved invites get the bind background and text; all others get the unbind pair.
            if (data.isIsapprove()) {
                holder.isbind_bg.setBackgroundResource(R.mipmap.hot_invite_bind);
                holder.item_invite_isbind.setText(R.string.invite_bind);
            } else {
                holder.isbind_bg.setBackgroundResource(R.mipmap.hot_invite_nobind);
                holder.item_invite_isbind.setText(R.string.invite_unbind);
            }
            // The mark depends on the total being exactly the string "0"; a value such as "0.0"
            // counts as a contribution.
            if (data.getTotalinvit().equals("0")) {
                holder.no_contributions.setVisibility(View.VISIBLE);
            } else {
                holder.no_contributions.setVisibility(View.GONE);
            }
        }

        // Set on every bind so the tap uses this row's data; for a null entry the tap does
        // nothing.
        holder.avatar.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (data == null) {
                return;
            }
            NewUserDetailsActivity.startThis(context, data.getUser_id());
        });

    }

    @Override
    public int getItemCount() {
        return inviteList == null ? 0 : inviteList.size();
    }

    /**
     * Fields stay package-private so the binding class can fill them when ButterKnife.bind runs in
     * the constructor.
     */
    class HotInviteHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name;
        RelativeLayout isbind_bg;
        TextView item_invite_isbind;
        TextView allGold;
        TextView yestarydayGold;
        RelativeLayout no_contributions;

        public HotInviteHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

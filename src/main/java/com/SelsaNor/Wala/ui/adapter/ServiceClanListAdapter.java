/*
 * Shows a list of ClanInfo entries as rows inflated from item_history_clan. The list comes from
 * the constructor or setData, and onBindViewHolder fills each row: a marker for the user's own
 * clan, the avatar loaded through Glide, a lock flag, the name and the member count and limit. The
 * lock flag depends on both the clan and an app-wide chatroom lock setting read from BaseApp on
 * every bind. Row taps are debounced and passed on as the row position to the clanListClick
 * listener set through setClanListClick; with no listener set, taps only reach the tracker.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class ServiceClanListAdapter extends RecyclerView.Adapter<ServiceClanListAdapter.ClanListViewHolder> {
    private Context baseContext;

    private List<ClanInfo> clanList;
    private BaseApp baseApp;

    public ServiceClanListAdapter(Context context, List<ClanInfo> clanInfo) {
        this.baseContext = context;
        this.clanList = clanInfo;
        // The application context must be a BaseApp or this cast throws; it is kept so each bind
        // can read the current chatroom lock setting.
        baseApp = (BaseApp) context.getApplicationContext();
    }

    public void setClanListClick(clanListClick clanListClick) {
        this.clanListClick = clanListClick;
    }

    private clanListClick clanListClick;

    /**
     * Replaces the list reference and redraws every row; a null list shows no rows because
     * getItemCount returns 0 for it.
     */
    public void setData(List<ClanInfo> clanInfo) {
        this.clanList = clanInfo;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ClanListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(baseContext).inflate(R.layout.item_history_clan, viewGroup, false);
        return new ClanListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClanListViewHolder viewHolder, final int position) {
        ClanInfo clanInfo = clanList.get(position);
        if (clanInfo.isMyclan()) {
            viewHolder.myClan.setVisibility(View.VISIBLE);
        } else {
            viewHolder.myClan.setVisibility(View.GONE);
        }
        // The suffix is only used when the avatar is non-empty; otherwise the URL would consist of
        // the suffix alone.
        String clanSrc = clanInfo.getAvatar() + "?imageView2/0/format/webp";
        if (!TextUtils.isEmpty(clanInfo.getAvatar())) {
            GlideUtils.displayNetPic(baseContext, clanSrc, viewHolder.clanListSrc);
        } else {
            // Clearing the pending Glide request stops a recycled row from later showing a
            // previous clan's avatar when that load finishes.
            Glide.with(baseContext).clear(viewHolder.clanListSrc);
            viewHolder.clanListSrc.setImageDrawable(null);
        }

        // Both must be true. Otherwise INVISIBLE hides the flag but keeps its space, unlike GONE.
        if (baseApp.isChatroomLock() && clanInfo.isLock()) {
            viewHolder.roomLockFlagImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.roomLockFlagImg.setVisibility(View.INVISIBLE);
        }

        viewHolder.clanListName.setText(clanInfo.getName());
        // Appending "" turns the value into text; if it is an int, passing it directly would call
        // setText(int), which treats it as a string resource id.
        viewHolder.clanListNum.setText(clanInfo.getMembers_num() + "");
        viewHolder.clanListNumLimit.setText(clanInfo.getLimit() + "");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Taps that ButtonUtils reports as fast repeats are dropped before reaching the
                // listener.
                if (ButtonUtils.isFastDoubleClick()) return;
                // position is the value captured when this row was bound.
                if (clanListClick != null) clanListClick.onclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        if (clanList != null) return clanList.size();
        return 0;
    }

    /**
     * Callback receiving the adapter position of the tapped row.
     */
    public interface clanListClick {
        void onclick(int i);
    }

    /**
     * Fields are package-visible so the binding class can assign them when ButterKnife.bind runs
     * in the constructor.
     */
    class ClanListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_clan)
        ImageView myClan;
        @BindView(R.id.clan_list_src)
        ImageView clanListSrc;
        @BindView(R.id.room_lock_flag_img)
        ConstraintLayout roomLockFlagImg;
        @BindView(R.id.clan_list_name)
        TextView clanListName;
        @BindView(R.id.clan_list_num_limit)
        TextView clanListNumLimit;
        @BindView(R.id.clan_list_num_xie)
        TextView clanListNumXie;
        @BindView(R.id.clan_list_num)
        TextView clanListNum;

        public ClanListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of clans in a RecyclerView, where any entry whose id equals "create" (case ignored)
 * is drawn as a create-clan button instead of a clan row. getItemViewType picks the type from the
 * entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills clan rows
 * with name, member count, limit, avatar and a lock flag. Taps are reported through the
 * clanListClick interface: onclick with the row position for clans, onCreateClan for the button.
 * setData swaps the list and rebinds everything.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class MyClanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int NORMAL_TYPE = 1;
    private final int CREATE_TYPE = 2;
    private List<ClanInfo> clanList;
    private clanListClick clanListClick;
    private BaseApp baseApp;
    private Context baseContext;

    /**
     * The caller's list is kept by reference, so later changes to it show up on the next rebind.
     * The application context must be a BaseApp, or the cast throws ClassCastException.
     */
    public MyClanListAdapter(Context baseContext, List<ClanInfo> list) {
        this.baseContext = baseContext;
        clanList = list;
        baseApp = (BaseApp) baseContext.getApplicationContext();
    }

    public void setClanListClick(clanListClick clanListClick) {
        this.clanListClick = clanListClick;
    }


    /**
     * A null list is allowed: getItemCount then reports 0 rows.
     */
    public void setData(List<ClanInfo> list) {
        clanList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns null only when the list is null or empty; otherwise get(pos) applies the list's own
     * bounds check.
     */
    public ClanInfo getItem(int pos) {
        if (clanList != null && clanList.size() > 0) {
            return clanList.get(pos);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The id match ignores case, so "create" and "CREATE" both give the create row.
        if (getItem(position) != null && getItem(position).get_id().equalsIgnoreCase("create")) {
            return CREATE_TYPE;
        }
        return NORMAL_TYPE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CREATE_TYPE) {
            View view = LayoutInflater.from(baseContext).inflate(R.layout.item_clanlist_create, parent, false);
            return new CreateClanViewHolder(view);
        }
        View view = LayoutInflater.from(baseContext).inflate(R.layout.item_history_clan, parent, false);
        return new ClanListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The entry is read for both row types, but only clan rows use it.
        ClanInfo clanInfo = clanList.get(position);
        if (holder instanceof ClanListViewHolder) {
            ClanListViewHolder clanListViewHolder = (ClanListViewHolder) holder;

            clanListViewHolder.clanListName.setText(clanInfo.getName());
            clanListViewHolder.clanListNum.setText(clanInfo.getMembers_num() + "");
            clanListViewHolder.clanListNumLimit.setText(clanInfo.getLimit() + "");
            // Appends an image-processing query asking for WebP. A null or empty avatar loads a null
            // model instead: no request, and a recycled row shows the default image, not the old one.
            String avatar = clanInfo.getAvatar();
            GlideUtils.displayNetPic(baseContext, TextUtils.isEmpty(avatar) ? null : avatar + "?imageView2/0/format/webp", clanListViewHolder.clanListSrc);

            // The lock mark shows only when the app-wide chatroom lock is on and this clan is
            // locked. INVISIBLE keeps its layout space, so rows line up either way.
            if (baseApp.isChatroomLock() && clanInfo.isLock()) {
                clanListViewHolder.roomLockFlagImg.setVisibility(View.VISIBLE);
            } else {
                clanListViewHolder.roomLockFlagImg.setVisibility(View.INVISIBLE);
            }

            // The listener captures the position at bind time; setData calls notifyDataSetChanged,
            // so every row is rebound with a fresh position after a data swap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (null != clanListClick) clanListClick.onclick(position);
                }
            });
        } else if (holder instanceof CreateClanViewHolder) {
            CreateClanViewHolder clanViewHolder = (CreateClanViewHolder) holder;
            clanViewHolder.createBtnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (null != clanListClick) clanListClick.onCreateClan();
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so nothing is bound until setData supplies data.
        if (clanList != null) return clanList.size();
        return 0;
    }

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

        public ClanListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CreateClanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.create_btn_item)
        RelativeLayout createBtnItem;

        public CreateClanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Set through setClanListClick. Both callbacks are skipped while it is null.
     */
    public interface clanListClick {
        void onCreateClan();

        void onclick(int pos);
    }


}

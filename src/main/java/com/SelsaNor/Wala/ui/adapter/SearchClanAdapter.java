/*
 * Lists clans as hot_chat_item rows, each showing avatar, country flag, name, description and
 * online count, and reports row taps with their position to an OnRecyItemClickListener. Data
 * arrives through the two setData overloads, which replace the list, or through addData, which
 * appends without repeating ids. The one-argument setData and addData always drop clans that are
 * locked and not the user's own. The two-argument setData also drops them unless isSearch is true.
 * The drops are made on the caller's list itself, and removeItem and getItem work on the same list
 * the rows are drawn from.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchClanAdapter extends RecyclerView.Adapter<SearchClanAdapter.HotClanHolder> {


    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Held by reference. addData and removeItem change it in place, so it must be mutable.
     */
    private List<ClanInfo> hotClanList;
    private ClanInfoController clanInfoController;
    private BaseApp baseApp;

    private boolean isTop = false;

    public SearchClanAdapter(Context context, List<ClanInfo> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        hotClanList = list;
        clanInfoController = new ClanInfoController();
        baseApp = (BaseApp) context.getApplicationContext();
    }


    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    private OnRecyItemClickListener itemClickListener;


    public void setOnItemClick(OnRecyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null or empty list is ignored and the current rows stay. Filtering deletes through the
     * iterator's remove, which permits removal during the loop but requires a mutable list.
     */
    public void setData(List<ClanInfo> hotGroupList) {
        if (!CollectionUtils.isEmpty(hotGroupList)) {
            Iterator<ClanInfo> iterator = hotGroupList.iterator();
            while (iterator.hasNext()) {
                ClanInfo next = iterator.next();
                if (next.isLock() && !next.isMyclan()) {
                    iterator.remove();
                }
            }
            hotClanList = hotGroupList;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike the one-argument form, this accepts an empty list and so clears the rows. Passing
     * isSearch as true keeps locked clans that are not the user's.
     */
    public void setData(List<ClanInfo> hotGroupList, boolean isSearch) {
        if (hotGroupList != null) {
            if (!isSearch) {
                Iterator<ClanInfo> iterator = hotGroupList.iterator();
                while (iterator.hasNext()) {
                    ClanInfo next = iterator.next();
                    if (next.isLock() && !next.isMyclan()) {
                        iterator.remove();
                    }
                }
            }
            hotClanList = hotGroupList;
            LogUtil.i("tag", "---nono-->" + hotGroupList.size());
            notifyDataSetChanged();
        }
    }


    /**
     * First filters the incoming list, then drops incoming clans whose _id is already shown, then
     * appends the rest. For example, with A and B shown, an incoming page of B and C appends only
     * C. Both lists are modified and must be non-null and mutable.
     */
    public void addData(List<ClanInfo> hotGroupList) {
        Iterator<ClanInfo> iterator = hotGroupList.iterator();
        while (iterator.hasNext()) {
            ClanInfo next = iterator.next();
            if (next.isLock() && !next.isMyclan()) {
                iterator.remove();
            }
        }
        List<ClanInfo> duplicates = new ArrayList<>();

        // Every incoming _id is compared with every shown one. An incoming clan that matches
        // several shown clans is added to duplicates once per match, and removeAll still drops it.
        for (ClanInfo groupInfo : hotGroupList) {
            for (ClanInfo listedInfo : hotClanList) {
                if (groupInfo.get_id().equals(listedInfo.get_id())) {
                    duplicates.add(groupInfo);
                }
            }
        }
        // duplicates holds the same instances taken from hotGroupList, so removeAll matches them even by
        // identity alone.
        hotGroupList.removeAll(duplicates);// 将重复的数据剔除

        hotClanList.addAll(hotGroupList);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first clan whose _id equals id and then redraws. An unknown id changes
     * nothing.
     */
    public void removeItem(String id) {
        for (int i = 0; i < hotClanList.size(); i++) {
            ClanInfo item = hotClanList.get(i);
            if (item.get_id().equals(id)) {
                hotClanList.remove(item);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return hotClanList.size();
    }

    /**
     * Returns null when the list is null or empty. Otherwise position must be in range, or get
     * throws.
     */
    public ClanInfo getItem(int position) {
        return CollectionUtils.isEmpty(hotClanList) ? null : hotClanList.get(position);
    }

    @Override
    public HotClanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.hot_chat_item, parent, false);

        HotClanHolder viewHolder = new HotClanHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotClanHolder holder, int position) {
        setUIData(holder, hotClanList.get(position), position);
    }

    /**
     * Avatar values containing "http" are used as full URLs. Other values are resolved with
     * LocalUrl.getPicUrl.
     */
    private void setUIData(final HotClanHolder holder, final ClanInfo clanInfo, final int p) {
        //家族头像
        if (clanInfo.getAvatar() != null) {
            if (clanInfo.getAvatar().contains("http")) {
                GlideUtils.displayNetPic(mContext, clanInfo.getAvatar(), holder.clanListSrc);
            } else {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(clanInfo.getAvatar()), holder.clanListSrc);
            }
        } else {
            // Clearing the pending Glide request and the drawable keeps a recycled holder from
            // showing the previous clan's avatar.
            Glide.with(mContext).clear(holder.clanListSrc);
            holder.clanListSrc.setImageDrawable(null);
        }
        //国家
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(clanInfo.getFlag()), holder.countryFlagImg);
        //家族名字
        if (clanInfo.getNick_name() != null && !TextUtils.isEmpty(clanInfo.getNick_name())) {
            holder.clanListName.setText(clanInfo.getNick_name());
        } else {
            holder.clanListName.setText(clanInfo.getName());
        }
        //家族描述
        holder.clanListDesc.setText(clanInfo.getClan_info());
        //在线人数
        holder.onlineNumTv.setText(clanInfo.getOnlineNum());
        //是否加入过家族
        if (clanInfo.isMyclan()) {
            InfoDetail.ishaveClan = true;
        }
        //点击回调
        holder.itemView.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, p);
            }
        });
    }

    public class HotClanHolder extends RecyclerView.ViewHolder {
        RoundedImageView clanListSrc;//家族头像
        AppCompatTextView onlineNumTv;//在线人数
        AppCompatTextView clanListName;//家族名称
        AppCompatTextView clanListDesc;//家族描述
        RoundedImageView countryFlagImg;//国旗

        public HotClanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

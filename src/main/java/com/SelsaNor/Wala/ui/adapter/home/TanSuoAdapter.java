/*
 * Backs a RecyclerView of clan rows inflated from tansuo_chat_item, using the same list rules as
 * HotChatAdapter. It keeps one mutable list, drops locked clans that are not the user's own, and
 * appends pages without repeating ids. Its rows have no wheel icon or animated online indicator,
 * and a missing avatar blanks the image. setData and addData refresh all rows, and clicks reach
 * the listener given to setOnItemClick. Pinning runs through showStickDialog, stickClan and
 * stickItem, and the list is reordered only after the server confirms.
 */
package com.SelsaNor.Wala.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.callback.clan.StickClanCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TanSuoAdapter extends RecyclerView.Adapter<TanSuoAdapter.HotClanHolder> {

    /**
     * The list object passed in is kept and changed directly, so the caller sees every removal and
     * append.
     */
    private List<ClanInfo> hotClanList;

    private ClanInfoController clanInfoController;

    private BaseApp baseApp;

    private OnRecyItemClickListener itemClickListener;

    private boolean isTop = false;

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setOnItemClick(OnRecyItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(List<ClanInfo> list) {
        // Null or empty input keeps the current rows. This overload filters locked clans without
        // exception.
        if (!CollectionUtils.isEmpty(list)) {
            //Lock房间不显示
            Iterator<ClanInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ClanInfo clanInfo = iterator.next();
                // A locked clan stays only when it is the user's own. The iterator's remove keeps
                // the traversal valid while deleting.
                if (clanInfo.isLock() && !clanInfo.isMyclan()) {
                    iterator.remove();
                }
            }
            this.hotClanList = list;
            notifyDataSetChanged();
        }

    }

    /**
     * tabFlag 为 false 时不显示 Lock 房间
     */
    public void setData(List<ClanInfo> list, boolean tabFlag) {
        // Only null is rejected, so an empty list clears the screen. When tabFlag is true, locked
        // clans are kept.
        if (null!=list){
            if (!tabFlag){
                //Lock房间不显示
                Iterator<ClanInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ClanInfo clanInfo = iterator.next();
                    if (clanInfo.isLock() && !clanInfo.isMyclan()) {
                        iterator.remove();
                    }
                }
            }
            this.hotClanList = list;
            LogUtil.i("tag","---nono-->" + list.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Filters the incoming list in place, then drops items whose _id is already held. Example:
     * held [x, y] and incoming [y, z, w], where w is locked and not own. w is removed and y
     * matches a held id, so only z is appended.
     */
    public void addData(List<ClanInfo> list) {
        //Lock房间不显示
        Iterator<ClanInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            ClanInfo clanInfo = iterator.next();
            if (clanInfo.isLock() && !clanInfo.isMyclan()) {
                iterator.remove();
            }
        }
        List<ClanInfo> repeatList = new ArrayList<>();
        for (ClanInfo curClanInfo : list) {
            for (ClanInfo clanInfo : hotClanList) {
                if (curClanInfo.get_id().equals(clanInfo.get_id())) {
                    repeatList.add(curClanInfo);
                }
            }
        }
        // repeatList holds the same object references as list, so identity matching is enough for
        // removeAll.
        list.removeAll(repeatList);
        hotClanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the first matching id is removed. If nothing matches, no refresh is sent.
     */
    public void removeItem(String id) {
        for (int i = 0; i < hotClanList.size(); i++) {
            ClanInfo clanInfo = hotClanList.get(i);
            if (clanInfo.get_id().equals(id)) {
                hotClanList.remove(clanInfo);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * The scan stops at the first row that is unranked or the user's own. Example: rows ranked 2
     * (not own), then ranked 4 (own), then unranked give index 1, because the own clan ends the
     * scan even though it is ranked. If no row qualifies, index stays 0.
     */
    private void stickItem(ClanInfo item) {
        int index = 0;
        for (int i = 0; i < getItemCount(); i++) {
            ClanInfo clanInfo = getItem(i);
            if (clanInfo != null) {
                if (clanInfo.getDayRank() > 0 && !clanInfo.isMyclan()) {
                    continue;
                }
                index = i;
                break;
            }
        }
        // The clan is taken out before the insert so it appears only once; the index was computed
        // before this removal.
        hotClanList.remove(item);
        item.setStickClan(true);
        hotClanList.add(index, item);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return hotClanList.size();
    }

    /**
     * Returns null only for a null or empty list; any other out-of-range position throws.
     */
    public ClanInfo getItem(int position) {
        return CollectionUtils.isEmpty(hotClanList) ? null : hotClanList.get(position);
    }

    private LayoutInflater inflater;
    private Context mContext;

    public TanSuoAdapter(Context context, List<ClanInfo> hotClanList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.hotClanList = hotClanList;
        clanInfoController = new ClanInfoController();
        baseApp = (BaseApp) context.getApplicationContext();
    }

    @Override
    public HotClanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tansuo_chat_item, parent, false);
        return new HotClanHolder(view);
    }

    @Override
    public void onBindViewHolder(HotClanHolder holder, int position) {
        setUIData(holder, hotClanList.get(position), position);
    }

    /**
     * Ids equal positions, so they change whenever stickItem reorders rows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private void setUIData(HotClanHolder holder, ClanInfo info, final int position) {
        // An avatar containing "http" anywhere loads as given; any other value is resolved through
        // LocalUrl.getPicUrl.
        if (info.getAvatar() != null) {
            if (info.getAvatar().contains("http")) {
                GlideUtils.displayNetPic(mContext, info.getAvatar(), holder.clanListSrc);
            } else {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(info.getAvatar()), holder.clanListSrc);
            }
        } else {
            // Cancels any pending Glide load into this recycled view and blanks it. This keeps a
            // clan without an avatar from showing the previous row's picture, including one that
            // arrives late.
            Glide.with(mContext).clear(holder.clanListSrc);
            holder.clanListSrc.setImageDrawable(null);
        }

        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(info.getFlag()), holder.countryFlagImg);
        // Falls back to the plain name when the nickname is empty.
        holder.clanListName.setText(info.getNick_name() == null || TextUtils.isEmpty(info.getNick_name()) ? info.getName() : info.getNick_name());
        holder.clanListDesc.setText(info.getClan_info());
        holder.onlineNumTv.setText(info.getOnlineNum());

        // Sets the shared static flag to true; it is never cleared here.
        if (info.isMyclan()) {
            InfoDetail.ishaveClan = true;
        }

        // The position is captured at bind time, and the listener field is read at click time.
        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * The request starts only after the dialog's confirm callback runs.
     */
    private void showStickDialog(Button button, ClanInfo item) {
        new MyAlertDialog(mContext, () -> stickClan(button, item))
                .showAlertDialog(mContext.getString(R.string.are_you_sure_stick_clan));
    }

    private void stickClan(Button button, ClanInfo item) {
        // The button stays disabled until one of the two callbacks enables it again.
        button.setEnabled(false);
        clanInfoController.stickClan(item.get_id(), InfoDetail._id, new StickClanCallback() {
            @Override
            public void onStickClanSuccess() {
                button.setEnabled(true);
                stickItem(item);
                ToastUtil.getIntance().showToast(R.string.stick_clan_success);
            }

            @Override
            public void onStickClanFail(String code, String message) {
                button.setEnabled(true);
                // Codes 2038 and 2037 get their own string resources; every other code shows the
                // callback's message.
                if (code.equals("2038")) {
                    ToastUtil.getIntance().showToast(R.string.stick_clan_num_run_out);
                } else if (code.equals("2037")) {
                    ToastUtil.getIntance().showToast(R.string.you_not_this_area_serivce);
                } else {
                    ToastUtil.getIntance().showToast(message);
                }
            }
        });
    }

    public class HotClanHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so that TanSuoAdapter$HotClanHolder_ViewBinding can
         * assign them.
         */
        RoundedImageView clanListSrc;
        AppCompatTextView onlineNumTv;
        AppCompatTextView clanListName;
        AppCompatTextView clanListDesc;
        RoundedImageView countryFlagImg;

        public HotClanHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Lists clans in a RecyclerView and lets some users pin a clan from its row. Rows are bound in
 * onBindViewHolder from ClanInfo fields and two app-wide flags: the chatroom lock setting on
 * BaseApp and InfoDetail.is_agent_gm. The pin button leads through showStickDialog to stickClan,
 * which calls ClanInfoController and reports the result with a toast. The list can be replaced,
 * cut down to a single clan, or extended by addData, which skips clans whose _id is already shown.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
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
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ClanListAdapter extends RecyclerView.Adapter<ClanListAdapter.ClanListViewHolder> {

    private Context mContext;
    private List<ClanInfo> clanInfoList;
    private OnRecyItemClickListener onItemClickListener;
    private String country = "";
    private BaseApp baseApp;
    private ClanInfoController clanInfoController;
    private boolean isSearch = false;

    public ClanListAdapter(Context context, List<ClanInfo> clanInfoList, String country) {
        mContext = context;
        this.clanInfoList = clanInfoList;
        this.country = country;
        // The application context must be a BaseApp, or this cast throws.
        baseApp = (BaseApp) context.getApplicationContext();
        clanInfoController = new ClanInfoController();
    }


    public ClanListAdapter(Context context, List<ClanInfo> clanInfoList, boolean isSearch) {
        mContext = context;
        this.clanInfoList = clanInfoList;
        this.isSearch = isSearch;
        baseApp = (BaseApp) context.getApplicationContext();
        clanInfoController = new ClanInfoController();
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (this.clanInfoList != null) {
            return this.clanInfoList.size();
        }
        return 0;
    }


    public void setItemClickLintener(OnRecyItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    /**
     * Clears the current list in place, so whoever passed that list object in also loses its
     * entries; only stickClan is left.
     */
    public void setData(ClanInfo stickClan) {
        clanInfoList.clear();
        clanInfoList.add(stickClan);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying it.
     */
    public void setData(List<ClanInfo> list) {
        clanInfoList = list;
        notifyDataSetChanged();
    }

    /**
     * 追加数据，已存在的条目不重复添加
     */
    public void addData(List<ClanInfo> list) {
        // CollectionUtils.isEmpty covers both null and empty, so neither case changes the list or
        // triggers a redraw.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<ClanInfo> removelist = removeRepetition(list);
        if (removelist.size() > 0) {
            // Duplicates are removed from the argument itself, so the caller's list changes too.
            // Example: shown ids a, b and incoming b, c leave only c to append, giving a, b, c.
            list.removeAll(removelist);
        }
        clanInfoList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 具体过滤方法
     */
    private List<ClanInfo> removeRepetition(List<ClanInfo> list) {
        // Matches by _id rather than by object, so get_id must be non-null for each incoming clan.
        // Incoming entries are checked only against the existing list, not against each other.
        int existingSize = clanInfoList.size();
        int newSize = list.size();
        List<ClanInfo> removelist = new ArrayList<>();

        //遍历新数据
        for (int i = 0; i < newSize; i++) {
            ClanInfo roomHotItem = list.get(i);
            //嵌套循环已有数据
            for (int j = 0; j < existingSize; j++) {
                ClanInfo roomHot = clanInfoList.get(j);
                //如果相同 则将该条目加入到移除集合中
                if (roomHotItem.get_id().equals(roomHot.get_id())) {
                    removelist.add(roomHotItem);
                    // One match is enough; the break keeps a clan from being added to removelist
                    // twice.
                    break;
                }
            }
        }
        return removelist;
    }

    public ClanInfo getItem(int position) {
        return clanInfoList.get(position);
    }

    @Override
    public ClanListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View clanListView = LayoutInflater.from(mContext).inflate(R.layout.item_clan, parent, false);
        return new ClanListViewHolder(clanListView);
    }

    @Override
    public void onBindViewHolder(final ClanListViewHolder holder, final int position) {
        ClanInfo clansItemInfo = clanInfoList.get(position);
        // The flag image is requested at 25 by 17 dp and the avatar at 90 dp, each converted to
        // pixels before the URL is built.
        GlideUtils.displayNetPic(mContext, LocalUrl.getImageUrlWH(clansItemInfo.getFlag(), UIUtil.dip2px(25), UIUtil.dip2px(17)), holder.countryFlagImg);
        GlideUtils.displayNetPic(mContext, LocalUrl.getImageUrlW2PNG(clansItemInfo.getAvatar(), UIUtil.dip2px(90)), holder.clanListSrc);
        holder.clanListName.setText(clansItemInfo.getName());
        holder.clanListDesc.setText(clansItemInfo.getDesc());
        holder.clanLevelText.setText(mContext.getString(R.string.magic_level, clansItemInfo.getClanLevel()));
        holder.onlineNumTv.setText(clansItemInfo.getOnlineNum());
        FrescoUtil.getInstance().loadImageByRes(holder.onlineImg, R.mipmap.anim_active_value);
        // Your own clan takes priority over a pinned clan, which takes priority over the plain
        // background. Each bind sets one of the three, so recycled rows never keep an old colour.
        if (clansItemInfo.isMyclan()) {
            holder.backgroundView.setBackgroundResource(R.drawable.bg_effffb_10);
        } else if (clansItemInfo.isStickClan()) {
            holder.backgroundView.setBackgroundResource(R.drawable.bg_f3f3f7_10);
        } else {
            holder.backgroundView.setBackgroundResource(R.drawable.bg_white_10);
        }
        // The lock marker needs both the app-wide chatroom lock flag and the clan's own lock.
        if (baseApp.isChatroomLock() && clansItemInfo.isLock()) {
            holder.roomLockFlagImg.setVisibility(View.VISIBLE);
        } else {
            holder.roomLockFlagImg.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(clansItemInfo.getAgentServiceImage())) {
            holder.agentServiceImg.setVisibility(View.VISIBLE);
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(clansItemInfo.getAgentServiceImage()), holder.agentServiceImg);
        } else {
            // GONE, unlike INVISIBLE, gives up the space the image would take when there is no
            // service image.
            holder.agentServiceImg.setVisibility(View.GONE);
        }

        // is_agent_gm is a static flag read on each bind, so a change shows only when rows are
        // bound again.
        if (InfoDetail.is_agent_gm) {
            holder.stickBtn.setVisibility(View.VISIBLE);
        } else {
            holder.stickBtn.setVisibility(View.INVISIBLE);
        }
        holder.mpWheelImg.setVisibility(clansItemInfo.isWheelProcessGame() ? View.VISIBLE : View.INVISIBLE);
        // Pinning runs only after the user confirms in the dialog.
        holder.stickBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            showStickDialog(holder.stickBtn, clansItemInfo);
        });

        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    private void showStickDialog(Button button, ClanInfo item) {
        new MyAlertDialog(mContext, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                stickClan(button, item);
            }
        }).showAlertDialog(mContext.getString(R.string.are_you_sure_stick_clan));
    }


    private void stickClan(Button button, ClanInfo item) {
        // The button stays disabled while the request runs and both callbacks re-enable it, which
        // blocks repeat taps until a result arrives.
        button.setEnabled(false);
        clanInfoController.stickClan(item.get_id(), InfoDetail._id, new StickClanCallback() {
            @Override
            public void onStickClanSuccess() {
                button.setEnabled(true);
                ToastUtil.getIntance().showToast(R.string.stick_clan_success);
            }

            @Override
            public void onStickClanFail(String code, String message) {
                button.setEnabled(true);
                // Codes "2038" and "2037" map to their own string resources; any other code shows
                // the message passed to the callback. code must be non-null for these checks.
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

    /**
     * viewHolder
     */
    class ClanListViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout backgroundView;

        RoundedImageView clanListSrc;

        ConstraintLayout roomLockFlagImg;

        AppCompatImageView countryFlagImg;

        AppCompatImageView agentServiceImg;

        AppCompatTextView clanListName;

        AppCompatTextView clanListDesc;

        AppCompatTextView clanLevelText;

        SimpleDraweeView onlineImg;

        AppCompatTextView onlineNumTv;

        Button stickBtn;

        AppCompatImageView mpWheelImg;

        public ClanListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills these fields through
            // ClanListAdapter$ClanListViewHolder_ViewBinding, so each field must match an id in
            // item_clan.
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Feeds a RecyclerView list of clans; each row shows avatar, country flag, name, description,
 * level, online count, a daily rank badge and several status marks. Lists passed to setData or
 * addData are kept by reference and edited in place: locked clans that are not the user's own are
 * filtered out, and addData drops incoming clans whose id is already listed. Binding a row reads
 * two global flags from InfoDetail and the chat-room lock flag from the application object. When
 * the stick button is confirmed, ClanInfoController sends the request, and on success stickItem
 * moves the clan up to the first unranked or own-clan slot.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotClanAdapter2 extends RecyclerView.Adapter<HotClanAdapter2.HotClanHolder> {


    private Context mContext;
    private LayoutInflater inflater;
    private List<ClanInfo> hotClanList;
    private OnRecyItemClickListener itemClickListener;
    /**
     * When true, rows hide the country flag and the stick button; it takes effect only on the next
     * bind.
     */
    private boolean isTop = false;
    private ClanInfoController clanInfoController;
    private BaseApp baseApp;

    public HotClanAdapter2(Context context, List<ClanInfo> mList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.hotClanList = mList;
        clanInfoController = new ClanInfoController();
        // The context's application object must be a BaseApp, or this cast throws.
        baseApp = (BaseApp) context.getApplicationContext();
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setOnItemClick(OnRecyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * A null or empty list is ignored and the current rows stay. Otherwise the given list itself
     * is filtered and becomes the backing list, so it must support iterator removal, and the
     * caller sees the removals.
     */
    public void setData(List<ClanInfo> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }

        Iterator<ClanInfo> iterator = datas.iterator();
        while (iterator.hasNext()) {
            ClanInfo info = iterator.next();
            if (info.isLock() && !info.isMyclan()) {
                iterator.remove();
            }
        }
        this.hotClanList = datas;

        notifyDataSetChanged();
    }

    /**
     * Unlike the one-argument form, this accepts an empty list and clears the rows; only null is
     * ignored. With isAddLock true, locked clans of other users are kept.
     */
    public void setData(List<ClanInfo> datas, boolean isAddLock) {
        if (datas != null) {
            if (!isAddLock) {
                Iterator<ClanInfo> iterator = datas.iterator();
                while (iterator.hasNext()) {
                    ClanInfo info = iterator.next();
                    if (info.isLock() && !info.isMyclan()) {
                        iterator.remove();
                    }
                }
            }
            this.hotClanList = datas;
            LogUtil.i("tag", "---nono-->" + datas.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Filters the current list in place first, then appends only new ids. Example: current ids A,
     * B and incoming B, C give duplicates [B], so datas shrinks to [C] and the list becomes A, B,
     * C. Both lists are modified, and the incoming clans are not filtered for locks.
     */
    public void addData(List<ClanInfo> datas) {
        Iterator<ClanInfo> iterator = hotClanList.iterator();
        while (iterator.hasNext()) {
            ClanInfo info = iterator.next();
            if (info.isLock() && !info.isMyclan()) {
                iterator.remove();
            }
        }
        List<ClanInfo> duplicates = new ArrayList<>();

        for (ClanInfo info : datas) {
            for (ClanInfo clanInfo : hotClanList) {
                if (info.get_id().equals(clanInfo.get_id())) {
                    duplicates.add(info);
                }
            }
        }

        datas.removeAll(duplicates);
        hotClanList.addAll(datas);

        notifyDataSetChanged();
    }

    /**
     * Removes only the first clan whose id equals the given id; an unknown id leaves the list and
     * the view unchanged.
     */
    public void removeItem(String id) {
        for (int i = 0; i < hotClanList.size(); i++) {
            ClanInfo info = hotClanList.get(i);
            if (info.get_id().equals(id)) {
                hotClanList.remove(info);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Finds the first row that has no daily rank (dayRank <= 0) or is the user's own clan and
     * inserts the clan there; if no row matches, it goes to the top. Example: ranks 1, 2, 0, -1
     * give position 2. The stick button shows only for dayRank < 0, so the clan itself matches and
     * the scan stops at or before its own index; removing it first therefore does not shift the
     * position.
     */
    private void stickItem(ClanInfo clanInfo) {
        int position = 0;
        for (int i = 0; i < getItemCount(); i++) {
            ClanInfo rowClan = getItem(i);
            if (rowClan != null) {
                if (rowClan.getDayRank() <= 0 || rowClan.isMyclan()) {
                    position = i;
                    break;
                }
            }
        }

        hotClanList.remove(clanInfo);
        // This flag makes setUIData paint the row with the stuck background.
        clanInfo.setStickClan(true);
        hotClanList.add(position, clanInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hotClanList.size();
    }

    /**
     * Returns null only when the list is empty; an out-of-range position still throws from
     * List.get.
     */
    public ClanInfo getItem(int position) {
        if (CollectionUtils.isEmpty(hotClanList)) {
            return null;
        }
        return hotClanList.get(position);
    }

    @NonNull
    @Override
    public HotClanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hot_clan_item, parent, false);
        return new HotClanHolder(view);
    }

    /**
     * The id is just the position, so it changes whenever rows are inserted, removed or moved.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final HotClanHolder holder, final int position) {
        final ClanInfo clanInfo = hotClanList.get(position);
        setUIData(holder, clanInfo, position);
    }

    private void setUIData(final HotClanHolder holder, final ClanInfo clanInfo, final int position) {
        // The name's layout params are edited in place and written back below, so the row layout
        // must place clanListName inside a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.clanListName.getLayoutParams();

        // Top mode hides the flag and anchors the name to the avatar's top with a 10 dp margin;
        // otherwise the name is centered vertically on the flag.
        if (isTop) {
            holder.countryFlagImg.setVisibility(View.GONE);
            layoutParams.topToTop = holder.clanListSrc.getId();
            layoutParams.topMargin = UIUtil.dip2px(10);
        } else {
            holder.countryFlagImg.setVisibility(View.VISIBLE);
            layoutParams.topToTop = holder.countryFlagImg.getId();
            layoutParams.bottomToBottom = holder.countryFlagImg.getId();
        }
        holder.clanListName.setLayoutParams(layoutParams);

        // Avatars containing "http" are used as given; any other value is treated as a path and
        // turned into a full URL by LocalUrl.getPicUrl.
        if (clanInfo.getAvatar().contains("http")) {
            GlideUtils.displayNetPic(mContext, clanInfo.getAvatar(), holder.clanListSrc);
        } else {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(clanInfo.getAvatar()), holder.clanListSrc);
        }

        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(clanInfo.getFlag()), holder.countryFlagImg);
        // Falls back to the clan name when the nickname is null or empty.
        if (clanInfo.getNick_name() != null && !TextUtils.isEmpty(clanInfo.getNick_name())) {
            holder.clanListName.setText(clanInfo.getNick_name());
        } else {
            holder.clanListName.setText(clanInfo.getName());
        }

        holder.clanListDesc.setText(clanInfo.getClan_info());
        holder.clanLevelText.setText(mContext.getString(R.string.magic_level, clanInfo.getClanLevel()));

        holder.onlineNumTv.setText(clanInfo.getOnlineNum());
        holder.onlineImg.startLoading();

        int dayRank = clanInfo.getDayRank();
        if (dayRank > 0) {
            holder.clanRank.setVisibility(View.VISIBLE);
            // Rank 1 gets the yellow badge and any higher rank the pink one; for example, dayRank
            // 3 shows the Daily_list text with "3" on pink. Zero or negative ranks hide the badge.
            holder.clanRank.setText(String.format(mContext.getString(R.string.Daily_list), dayRank + ""));
            holder.clanRank.setBackgroundResource(dayRank == 1 ? R.drawable.bg_gradient_yellow2 : R.drawable.bg_gradient_pink2);
        } else {
            holder.clanRank.setVisibility(View.GONE);
        }

        if (clanInfo.isMyclan()) {
            // Binding any own-clan row sets this global flag to true; nothing here sets it back.
            InfoDetail.ishaveClan = true;
            // Background priority is own clan first, then a stuck clan, then plain white.
            holder.backgroundView.setBackgroundResource(R.drawable.bg_effffb_10);
        } else {
            if (clanInfo.isStickClan()) {
                holder.backgroundView.setBackgroundResource(R.drawable.bg_f3f3f7_10);
            } else {
                holder.backgroundView.setBackgroundResource(R.drawable.bg_white_10);
            }
        }

        // The lock mark needs both the app-wide chat-room lock setting and a locked clan;
        // INVISIBLE keeps its space in the layout.
        if (baseApp.isChatroomLock() && clanInfo.isLock()) {
            holder.roomLockFlagImg.setVisibility(View.VISIBLE);
        } else {
            holder.roomLockFlagImg.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(clanInfo.getAgentServiceImage())) {
            holder.agentServiceImg.setVisibility(View.VISIBLE);
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(clanInfo.getAgentServiceImage()), holder.agentServiceImg);
        } else {
            holder.agentServiceImg.setVisibility(View.GONE);
        }

        // Only agent GMs see the stick button, and only for clans with a negative daily rank
        // outside top mode; a rank of exactly 0 does not qualify.
        if (InfoDetail.is_agent_gm && dayRank < 0 && !isTop) {
            holder.stickBtn.setVisibility(View.VISIBLE);
        } else {
            holder.stickBtn.setVisibility(View.INVISIBLE);
        }

        holder.mpWheelImg.setVisibility(clanInfo.isWheelProcessGame() ? View.VISIBLE : View.INVISIBLE);

        // Listeners are replaced on every bind, so they capture the current clan and position
        // rather than those of a recycled row.
        holder.stickBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            showStickDialog(holder.stickBtn, clanInfo);
        });

        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    private void showStickDialog(Button v, ClanInfo clanInfo) {
        // The stick request runs only if the user confirms the dialog.
        MyAlertDialog myAlertDialog = new MyAlertDialog(mContext, () -> stickClan(v, clanInfo));
        myAlertDialog.showAlertDialog(mContext.getString(R.string.are_you_sure_stick_clan));
    }

    private void stickClan(Button v, ClanInfo clanInfo) {
        // The button stays disabled while the request is pending, which blocks repeated taps; both
        // callbacks enable it again.
        v.setEnabled(false);
        clanInfoController.stickClan(clanInfo.get_id(), InfoDetail._id, new StickClanCallback() {
            @Override
            public void onStickClanSuccess() {
                v.setEnabled(true);
                stickItem(clanInfo);
                ToastUtil.getIntance().showToast(R.string.stick_clan_success);
            }

            @Override
            public void onStickClanFail(String code, String message) {
                v.setEnabled(true);
                // Two server codes map to local messages (sticks used up, and not this area's
                // service); any other failure shows the server's own message.
                if (code.equals("2038")) {
                    ToastUtil.getIntance().showToast(R.string.stick_clan_num_run_out);
                    return;
                }

                if (code.equals("2037")) {
                    ToastUtil.getIntance().showToast(R.string.you_not_this_area_serivce);
                    return;
                }

                ToastUtil.getIntance().showToast(message);
            }
        });
    }

    /**
     * Fields are package-private so the matching binding class can assign them; ButterKnife.bind
     * in the constructor locates that class for this holder and fills every field.
     */
    public class HotClanHolder extends RecyclerView.ViewHolder {
        ConstraintLayout backgroundView;
        RoundedImageView clanListSrc;
        ConstraintLayout roomLockFlagImg;
        AppCompatImageView countryFlagImg;
        AppCompatImageView agentServiceImg;
        AppCompatTextView clanListName;
        AppCompatTextView clanListDesc;
        AppCompatTextView clanLevelText;
        LoadingImage onlineImg;
        AppCompatTextView onlineNumTv;
        AppCompatTextView clanRank;
        Button stickBtn;
        AppCompatImageView mpWheelImg;

        public HotClanHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

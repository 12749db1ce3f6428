/*
 * Feeds a RecyclerView with clan rows from a mutable list. Each row is inflated from hot_chat_item
 * and shows the avatar, country flag, name, description, online count and an optional wheel icon.
 * setData replaces the list and addData appends to it; both drop locked clans that are not the
 * user's own, then call notifyDataSetChanged so every row rebinds. Row clicks go to the listener
 * given to setOnItemClick. A pin path (showStickDialog, stickClan, stickItem) asks for
 * confirmation in a dialog, calls the controller and, on success, moves the clan ahead of the
 * ranked rows.
 */
package com.SelsaNor.Wala.ui.adapter.home;

import android.content.Context;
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
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotChatAdapter extends RecyclerView.Adapter<HotChatAdapter.HotClanHolder> {

    /**
     * Holds the very list object passed in, not a copy. The filtering in setData and the appends
     * in addData therefore change the caller's list as well.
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
        // Null or empty input is ignored, so the rows already on screen stay. This overload always
        // filters out locked clans.
        if (!CollectionUtils.isEmpty(list)) {
            //Lock房间不显示
            Iterator<ClanInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                ClanInfo clanInfo = iterator.next();
                // Only locked clans that are not the user's own are dropped; a locked clan with
                // isMyclan true stays. Iterator.remove is used because removing through the list
                // inside a for-each loop would throw ConcurrentModificationException.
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
        // Unlike the one-argument overload, only null is rejected here, so an empty list clears
        // the rows. When tabFlag is true the list is shown unfiltered.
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
     * Locked clans that are not the user's own are removed from the incoming list before it is
     * appended.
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
        // Drops incoming clans whose _id is already held, comparing every incoming item with every
        // held one. Example: held ids [a, b] and incoming [b, c] give repeatList [b], so only c is
        // appended. Duplicates within the incoming list itself are kept. hotClanList must be
        // non-null here.
        List<ClanInfo> repeatList = new ArrayList<>();
        for (ClanInfo curClanInfo : list) {
            for (ClanInfo clanInfo : hotClanList) {
                if (curClanInfo.get_id().equals(clanInfo.get_id())) {
                    repeatList.add(curClanInfo);
                }
            }
        }
        // repeatList holds the same objects taken from list, so removeAll matches them even by
        // identity alone.
        list.removeAll(repeatList);
        hotClanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first clan with this id, then stops. If no clan matches, nothing changes
     * and no refresh is sent.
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
     * The insertion point is the first row that is unranked (dayRank 0 or less) or is the user's
     * own clan. Example: dayRanks [3, 1, 0, 2] with none of them own give index 2. If every row is
     * ranked and none is own, the loop never breaks and index stays 0, so the clan goes to the
     * top.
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
        // The index is computed before the clan is taken out. Removing it first means the clan
        // appears only once after the insert. setStickClan marks the same object as pinned.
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
     * Returns null only when the list is null or empty; otherwise position must be in range.
     */
    public ClanInfo getItem(int position) {
        return CollectionUtils.isEmpty(hotClanList) ? null : hotClanList.get(position);
    }

    private LayoutInflater inflater;
    private Context mContext;

    public HotChatAdapter(Context context, List<ClanInfo> hotClanList) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.hotClanList = hotClanList;
        clanInfoController = new ClanInfoController();
        baseApp = (BaseApp) context.getApplicationContext();
    }

    @Override
    public HotClanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hot_chat_item, parent, false);
        return new HotClanHolder(view);
    }

    @Override
    public void onBindViewHolder(HotClanHolder holder, int position) {
        setUIData(holder, hotClanList.get(position), position);
    }

    /**
     * Ids are just positions, so a clan moved by stickItem gets a different id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private void setUIData(HotClanHolder holder, ClanInfo info, final int position) {
        // An avatar value that contains "http" anywhere is loaded as given; any other value is
        // expanded through LocalUrl.getPicUrl. A null avatar starts no load and leaves the image
        // view as it is.
        if (info.getAvatar() != null) {
            if (info.getAvatar().contains("http")) {
                GlideUtils.displayNetPic(mContext, info.getAvatar(), holder.clanListSrc);
            } else {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(info.getAvatar()), holder.clanListSrc);
            }
        }

        //是否展示wheel图标
        if (info.isWheelProcessGame()){
            holder.iv_wheel.setVisibility(View.VISIBLE);
        }else{
            holder.iv_wheel.setVisibility(View.GONE);
        }

        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(info.getFlag()), holder.countryFlagImg);
        // The nickname is shown when it is non-empty; otherwise the plain name is used.
        holder.clanListName.setText(info.getNick_name() == null || TextUtils.isEmpty(info.getNick_name()) ? info.getName() : info.getNick_name());
        holder.clanListDesc.setText(info.getClan_info());
        holder.onlineNumTv.setText(info.getOnlineNum());

        FrescoUtil.getInstance().loadImageByRes(holder.onlineImg, R.mipmap.anim_active_value);

        // Sets an app-wide static flag whenever a bound row is the user's own clan. Nothing in
        // this adapter sets it back to false.
        if (info.isMyclan()) {
            InfoDetail.ishaveClan = true;
        }

        // The listener is replaced on every bind and passes the position captured at bind time.
        // Every data change here calls notifyDataSetChanged, so that position is refreshed when
        // rows rebind. itemClickListener is read at click time, so it can be set after binding.
        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * stickClan runs only when the dialog's confirm callback fires.
     */
    private void showStickDialog(Button button, ClanInfo item) {
        new MyAlertDialog(mContext, () -> stickClan(button, item))
                .showAlertDialog(mContext.getString(R.string.are_you_sure_stick_clan));
    }

    private void stickClan(Button button, ClanInfo item) {
        // The button stays disabled while the request is pending, and both callbacks enable it
        // again.
        button.setEnabled(false);
        clanInfoController.stickClan(item.get_id(), InfoDetail._id, new StickClanCallback() {
            @Override
            public void onStickClanSuccess() {
                button.setEnabled(true);
                // The list is reordered only after the server reports success.
                stickItem(item);
                ToastUtil.getIntance().showToast(R.string.stick_clan_success);
            }

            @Override
            public void onStickClanFail(String code, String message) {
                button.setEnabled(true);
                // Codes 2038 and 2037 each map to their own string resource. Any other code shows
                // the message text from the callback.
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
     * The fields are package-private so that the binding class in the same package can assign
     * them.
     */
    public class HotClanHolder extends RecyclerView.ViewHolder {

        RoundedImageView clanListSrc;
        SimpleDraweeView onlineImg;
        AppCompatTextView onlineNumTv;
        AppCompatTextView clanListName;
        AppCompatTextView clanListDesc;
        RoundedImageView countryFlagImg;
        AppCompatImageView iv_wheel;

        public HotClanHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

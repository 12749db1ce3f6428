/*
 * Binds clan entries into list rows through the HeaderAndFooterWrapper base, which calls
 * bindCreateViewHolder to build a row view and bindDataForView to fill it. Each bind loads the
 * clan avatar and country flag through GlideUtils, shows or hides the wheel icon, picks a display
 * name and attaches a click handler that forwards the bound position to the listener given through
 * setOnItemClick. Binding a clan whose isMyclan is true also sets the shared static
 * InfoDetail.ishaveClan flag.
 */
package com.SelsaNor.Wala.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.adapter.HeaderAndFooterWrapper;
import com.SelsaNor.Wala.base.adapter.ViewHolder;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class TanSuoChatHeaderAdapter extends HeaderAndFooterWrapper<ClanInfo> {
    private Context mContext;
    /**
     * Set through setOnItemClick and null until then; taps are ignored while it is null.
     */
    private OnRecyItemClickListener itemClickListener;
    public TanSuoChatHeaderAdapter(Context context, List<ClanInfo> datas) {
        super(context, datas);
        this.mContext = context;
    }

    @Override
    protected ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getView(R.layout.tansuo_chat_item, parent);
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ClanInfo bean, int position) {
        RoundedImageView clanImg = holder.getView(R.id.clan_list_src);
        AppCompatTextView onlineNumTv = holder.getView(R.id.online_num_tv);
        AppCompatTextView clanName = holder.getView(R.id.clan_name);
        AppCompatTextView clanDesc = holder.getView(R.id.clan_desc);
        RoundedImageView countryFlagImg = holder.getView(R.id.country_flag_img);
        AppCompatImageView appCompatImageView = holder.getView(R.id.iv_wheel);

        // An avatar that contains "http" is used as a full URL, and any other value is treated as
        // a relative path and resolved with LocalUrl.getPicUrl. A null avatar skips loading
        // entirely.
        if(bean.getAvatar() != null){
            if (bean.getAvatar().contains("http")) {
                GlideUtils.displayNetPic(mContext, bean.getAvatar(), clanImg);
            }else{
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(bean.getAvatar()), clanImg);
            }
        }
        // Visibility is set in both branches so that a recycled row never keeps the wheel icon
        // from a previous clan.
        if(bean.isWheelProcessGame()){
            appCompatImageView.setVisibility(View.VISIBLE);
        }else{
            appCompatImageView.setVisibility(View.GONE);
        }

        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(bean.getFlag()), countryFlagImg);
        // Falls back to the clan name when the nickname is null or empty, so a nickname of "" with
        // a name of "Alpha" shows "Alpha".
        clanName.setText(bean.getNick_name()==null||TextUtils.isEmpty(bean.getNick_name())?bean.getName():bean.getNick_name());
        clanDesc.setText(bean.getClan_info());
        onlineNumTv.setText(bean.getOnlineNum());

        // This only ever sets the flag to true, so binding a clan that is not the user's leaves an
        // earlier true value in place.
        if(bean.isMyclan()){
            InfoDetail.ishaveClan = true;
        }

        // The position is captured at bind time, so the listener receives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view,position);
                }
            }
        });
    }

    public void setOnItemClick(OnRecyItemClickListener itemClick){
        this.itemClickListener = itemClick;
    }

}

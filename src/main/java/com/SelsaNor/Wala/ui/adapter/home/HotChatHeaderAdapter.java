/*
 * Supplies clan rows to a header-and-footer wrapper adapter by overriding its two hooks. One hook
 * builds a hot_chat_item row and the other fills it from a ClanInfo and a position. On each bind,
 * views are fetched by id from the generic ViewHolder rather than kept in typed fields. They are
 * filled with the same rules HotChatAdapter uses, and clicks go to the listener given to
 * setOnItemClick.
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
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HotChatHeaderAdapter extends HeaderAndFooterWrapper<ClanInfo> {

    private OnRecyItemClickListener itemClickListener;
    private Context mContext;

    public HotChatHeaderAdapter(Context context, List<ClanInfo> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    protected ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType) {
        View createView = getView(R.layout.hot_chat_item, parent);
        return new ViewHolder(createView);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ClanInfo data, final int position) {
        // Each cast assumes the view at that id has exactly this class. If the layout changes the
        // view type, a ClassCastException is thrown here.
        RoundedImageView clanImg = (RoundedImageView) holder.getView(R.id.clan_list_src);
        SimpleDraweeView onlineImg = (SimpleDraweeView) holder.getView(R.id.online_img);
        AppCompatTextView onlineNumTv = (AppCompatTextView) holder.getView(R.id.online_num_tv);
        AppCompatTextView clanName = (AppCompatTextView) holder.getView(R.id.clan_name);
        AppCompatTextView clanDesc = (AppCompatTextView) holder.getView(R.id.clan_desc);
        RoundedImageView countryFlag = (RoundedImageView) holder.getView(R.id.country_flag_img);
        AppCompatImageView tvWheelIcon = (AppCompatImageView) holder.getView(R.id.iv_wheel);

        // An avatar containing "http" loads directly, any other value goes through
        // LocalUrl.getPicUrl, and null starts no load.
        if (data.getAvatar() != null) {
            if (data.getAvatar().contains("http")) {
                GlideUtils.displayNetPic(mContext, data.getAvatar(), clanImg);
            } else {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(data.getAvatar()), clanImg);
            }
        }

        //是否展示wheel图标
        if (data.isWheelProcessGame()){
            tvWheelIcon.setVisibility(View.VISIBLE);
        }else{
            tvWheelIcon.setVisibility(View.GONE);
        }

        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(data.getFlag()), countryFlag);
        clanName.setText(data.getNick_name() == null || TextUtils.isEmpty(data.getNick_name()) ? data.getName() : data.getNick_name());
        clanDesc.setText(data.getClan_info());
        onlineNumTv.setText(data.getOnlineNum());

        FrescoUtil.getInstance().loadImageByRes(onlineImg, R.mipmap.anim_active_value);

        // Shares the static InfoDetail.ishaveClan flag with the other adapters; this code only
        // ever sets it to true.
        if (data.isMyclan()) {
            InfoDetail.ishaveClan = true;
        }

        // The listener receives the position handed to bindDataForView, not one recomputed at
        // click time.
        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    /**
     * The click lambda reads this field when a click happens, so setting it after rows are bound
     * still takes effect.
     */
    public void setOnItemClick(OnRecyItemClickListener listener) {
        this.itemClickListener = listener;
    }

}

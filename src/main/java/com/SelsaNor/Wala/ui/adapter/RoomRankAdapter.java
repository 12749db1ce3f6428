/*
 * Shows a room ranking, one row per RoomRank, with a rank badge or number, avatar, gender and age,
 * level, medals, VIP and special-number icons, the nickname, and a gold or jewel amount. The
 * display settings from setType and setCountryClan are plain fields that each bind reads. setData
 * replaces the list and redraws it. While binding, the adapter records the position whose user id
 * equals InfoDetail._id, which getPosition returns. Each row's tag ends up holding its VIP flag,
 * and onViewAttachedToWindow reads that flag to start the VIP animation.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.RoomRank;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RoomRankAdapter extends RecyclerView.Adapter {

    /**
     * Every position reports this one view type, and onCreateViewHolder ignores viewType, so every
     * row is a RankNormalHolder.
     */
    private int NORMAL_LAYOUT = 5703;
    private List<RoomRank> roomRanks;
    private LayoutInflater inflater;
    private Context mContext;
    private OnRecyItemClickListener onRecyItemClickListener;
    /**
     * When true, binding hides the level text with GONE so that it takes no space.
     */
    private boolean isCountryClan = false;
    /**
     * Stays -1 until a bound row's user id equals InfoDetail._id.
     */
    private int myposition = -1;
    /**
     * Compared with "jewel" on every bind. Any other value, including this default, shows gold.
     */
    private String mtype="gold";

    public RoomRankAdapter(Context context, List<RoomRank> roomRanks) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.roomRanks = roomRanks;
    }

    /**
     * Does not notify. Call it before the list is set or rebound, and never with null, because
     * binding calls equals on this value.
     */
    public void setType(String mtype) {
        this.mtype = mtype;
    }

    /**
     * Like setType, this only takes effect on rows bound afterwards.
     */
    public void setCountryClan(boolean countryClan) {
        isCountryClan = countryClan;
    }

    public void setData(List<RoomRank> roomRanks) {
        this.roomRanks = roomRanks;
        // Cleared because positions recorded against the old list no longer apply. Binding the new
        // rows sets it again.
        myposition = -1;
        notifyDataSetChanged();
    }

    /**
     * Throws for an index outside the list.
     */
    public RoomRank getItem(int position) {
        return roomRanks.get(position);
    }

    public void setRecyclerViewListener(OnRecyItemClickListener listener) {
        this.onRecyItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return roomRanks == null ? 0 : roomRanks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position; see NORMAL_LAYOUT.
        return NORMAL_LAYOUT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_room_rank, parent, false);
        RankNormalHolder holder = new RankNormalHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RoomRank roomRank = roomRanks.get(position);
        // The cast is safe only because onCreateViewHolder always builds a RankNormalHolder.
        setNormalData((RankNormalHolder) holder, roomRank, position);
        // The click captures this bind's RoomRank. Taps that come too soon after the last one are
        // dropped, and rows without a user id open nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    if (roomRank != null && roomRank.getUserId() != null){
                        NewUserDetailsActivity.startThis(mContext,roomRank.getUserId());
                    }
                    if (onRecyItemClickListener != null) {
                    }
                }

            }
        });
    }

    /**
     * Reflects only rows bound so far, so a current-user row that was never bound is not found. It
     * is set back to -1 when setData replaces the list.
     */
    public int getPosition() {
        return myposition;
    }

    private void setNormalData(RankNormalHolder holder, final RoomRank roomRank, final int position) {
        // Restores visibility first, because a recycled holder may have been hidden by an earlier
        // row without a user id.
        holder.itemView.setVisibility(View.VISIBLE);
        String userId = roomRank.getUserId();
        // Rows without a user id stay in the layout as invisible space. Returning here leaves the
        // rest of the recycled views unchanged, the tag included.
        if (userId == null || TextUtils.isEmpty(userId)) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // The first three positions swap the number for badge images. From position 3 on, the
        // number is the position plus one, so position 3 shows "4".
        switch (position) {
            case 0:
                holder.ranText.setVisibility(View.INVISIBLE);
                holder.user_toushi.setVisibility(View.VISIBLE);
                holder.user_toushi.setImageResource(R.mipmap.img_paihangbang_toushi1);
                break;
            case 1:
                holder.ranText.setVisibility(View.INVISIBLE);
                holder.user_toushi.setVisibility(View.VISIBLE);
                holder.user_toushi.setImageResource(R.mipmap.img_paihangbang_toushi2);
                break;
            case 2:
                holder.ranText.setVisibility(View.INVISIBLE);
                holder.user_toushi.setVisibility(View.VISIBLE);
                holder.user_toushi.setImageResource(R.mipmap.img_paihangbang_toushi3);
                break;
            default:
                holder.ranText.setVisibility(View.VISIBLE);
                holder.user_toushi.setVisibility(View.INVISIBLE);
                holder.ranText.setText((position + 1) + "");
                break;
        }
        // See isCountryClan; the level text is still filled below either way.
        holder.userLevelText.setVisibility(isCountryClan ? View.GONE : View.VISIBLE);
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(roomRank.getAvatar()), holder.userAvatarImg);
        UIUtil.genderCirleBgLayout(roomRank.getGender(), holder.userGenderImg, holder.userAgeGenderLayout);
        holder.userAge.setText(roomRank.getAge());
        UIUtil.levelLayout(roomRank.getLevel(), holder.userLevelText);
        // The last bound row that matches sets this value. Rows never bound leave it unchanged.
        if (roomRank.getUserId().equals(InfoDetail._id)) {
            myposition = position;
        }
        // Medal slots in order: the first medal goes to ivMedel and the second to ivMedelActivity.
        List<AppCompatImageView> medels = new ArrayList<>();
        medels.add(holder.ivMedel);
        medels.add(holder.ivMedelActivity);

        // Both slots are hidden first, so a recycled row shows only the medals of the current
        // entry.
        for (int j = 0; j < medels.size(); j++) {
            medels.get(j).setVisibility(View.GONE);
        }
        LogUtil.i("RoomRankAdapter", mtype);
        // Shows and loads one slot per medal in the list, using the same index.
        if (roomRank.getMedal() != null && roomRank.getMedal().size() > 0) {
            for (int j = 0; j < roomRank.getMedal().size(); j++) {
                medels.get(j).setVisibility(View.VISIBLE);
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(roomRank.getMedal().get(j)), medels.get(j));
            }
        }
        if (roomRank.isIs_vip()) {
            holder.vipImg.setVisibility(View.VISIBLE);
        } else {
            holder.vipImg.setVisibility(View.GONE);
        }
        // The special icon appears for any non-empty special number and always loads the same
        // local image.
        if (roomRank.getSpecialNum() != null && !TextUtils.isEmpty(roomRank.getSpecialNum())) {
            FrescoUtil.getInstance().loadImageByRes(holder.specialIcon, R.mipmap.ic_special_num);
            holder.specialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.specialIcon.setVisibility(View.GONE);
        }
        holder.userNameText.setText(roomRank.getNickName());
        UIUtil.setVipTextColor(roomRank.isIs_vip(),R.color.color_1a,holder.userNameText);
        // Only an exact "jewel" selects the jewel icon, the jewel amount and its color. Every
        // other value shows gold with its own color.
        holder.iconType.setImageResource(mtype.equals("jewel") ? R.mipmap.ic_gold_jewel : R.mipmap.ic_jinbi);
        if (mtype.equals("jewel")) {
            UIUtil.convertClanGold(roomRank.getJewel(), holder.goldNumText);
            holder.goldNumText.setTextColor(mContext.getResources().getColor(R.color.color_24bf));
        } else {
            UIUtil.convertClanGold(roomRank.getGold(), holder.goldNumText);
            holder.goldNumText.setTextColor(mContext.getResources().getColor(R.color.color_fc8714));
        }
        // This tag is replaced by the VIP flag further down, so only that Boolean remains once the
        // bind completes.
        holder.itemView.setTag(roomRank);

        // Tapping the VIP animation opens the VIP description dialog. When opening succeeds,
        // BaseApp reloads the user info with an empty success callback.
        holder.vipImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(mContext, "FM8_1_5");
                    VipPowerDescDialog dialog = new VipPowerDescDialog(mContext, 0);
                    dialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                        @Override
                        public void onOpenStart() {

                        }

                        @Override
                        public void onOpenResult(boolean success) {
                            if (success) {
                                BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                    @Override
                                    public void onUpdateSuccess() {

                                    }
                                });
                            }
                        }


                    });
                    dialog.show();
                }

            }
        });
        // The Boolean tag is what onViewAttachedToWindow reads. It is set on every bind that gets
        // past the user id check.
        holder.itemView.setTag(roomRank.isIs_vip());

    }

    class RankNormalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_text)
        AppCompatTextView ranText;
        @BindView(R.id.user_avatar_img)
        CircleImageView userAvatarImg;
        @BindView(R.id.user_name_text)
        AppCompatTextView userNameText;
        @BindView(R.id.user_age_gender_layout)
        RelativeLayout userAgeGenderLayout;
        @BindView(R.id.user_gender_img)
        AppCompatImageView userGenderImg;
        @BindView(R.id.user_age)
        AppCompatTextView userAge;
        @BindView(R.id.user_level_text)
        AppCompatTextView userLevelText;
        @BindView(R.id.gold_num_text)
        AppCompatTextView goldNumText;
        @BindView(R.id.icon_gold)
        AppCompatImageView iconType;
        @BindView(R.id.iv_medel)
        AppCompatImageView ivMedel;
        @BindView(R.id.vip_img)
        SVGAImageView vipImg;
        @BindView(R.id.special_icon)
        SimpleDraweeView specialIcon;
        @BindView(R.id.iv_medel_activity)
        AppCompatImageView ivMedelActivity;
        @BindView(R.id.user_toushi)
        AppCompatImageView user_toushi;
        @BindView(R.id.clan_back)
        ConstraintLayout clanback;
        public RankNormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // hidden rows never get a VIP tag
        boolean tag= Boolean.TRUE.equals(holder.itemView.getTag());
        // The animation starts each time a VIP row is attached to the window, and the cast relies
        // on the single holder type.
        if (tag){
            ((RankNormalHolder) holder).vipImg.startAnimation();
        }
    }
}

/*
 * Feeds a RecyclerView ranking list of RankUser entries and caps the row count at 97. Callers
 * replace the list with setData or append to it with addData, and each call triggers a full
 * refresh. After that, getItemCount, getItemViewType and onCreateViewHolder decide the rows, and
 * onBindViewHolder fills each one with avatar, name, gender icon, rank number, medals and a click
 * that opens the user's profile. During binding the VIP flag is stored as the tag of the animated
 * medal view, and onViewAttachedToWindow reads that tag to start the animation once the row is on
 * screen. A three-slot header holder for the top places is also supported and is filled from
 * headerUsers.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RicheRankAdapter extends RecyclerView.Adapter {

    /**
     * View type codes compared in onCreateViewHolder; any value other than HEADER_LAYOUT falls
     * through to the normal row layout.
     */
    private final int HEADER_LAYOUT = 0x1809;
    private final int NORMAL_LAYOUT = 0x1810;
    /**
     * Upper bound on the rows reported by getItemCount, 97 in all; entries past that index stay in
     * the list but are never bound.
     */
    private final int MAX_SIZE = 50 + 47;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds three entries read by index 0 to 2 in setHeaderData; the constructor fills it with
     * blank RankUser objects so those reads stay in range.
     */
    private List<RankUser> headerUsers;
    /**
     * The list passed to setData is kept by reference, so later changes the caller makes to it
     * appear here after the next refresh.
     */
    private List<RankUser> rankUsers;


    public RicheRankAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.rankUsers = new ArrayList<>();
        this.headerUsers = new ArrayList<>();
        this.headerUsers.add(new RankUser());
        this.headerUsers.add(new RankUser());
        this.headerUsers.add(new RankUser());
    }

    /**
     * Replaces the rows wholesale; a null list is accepted and makes getItemCount return 0.
     */
    public void setData(List<RankUser> users) {
        this.rankUsers = users;
        notifyDataSetChanged();
    }

    /**
     * Appends only entries not already present. removeAll strips from the incoming list, which the
     * caller owns and sees modified, every element equal under RankUser.equals to one held now.
     * For example, held [A, B] and incoming [B, C] leave incoming as [C] and the rows as [A, B,
     * C]. A null argument is ignored.
     */
    public void addData(List<RankUser> users) {
        if (users != null) {
            users.removeAll(rankUsers);
            rankUsers.addAll(users);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == HEADER_LAYOUT) {
            View inflate = inflater.inflate(R.layout.item_rank_riche_header, viewGroup, false);
            return new RicheRankAdapter.HeaderViewHolder(inflate);
        } else {
            View view = inflater.inflate(R.layout.item_rank_riche, viewGroup, false);
            return new RicheRankAdapter.NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RicheRankAdapter.HeaderViewHolder) {
            setHeaderData((HeaderViewHolder) viewHolder);
        } else {
            setNormalData((NormalViewHolder) viewHolder, i);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (rankUsers != null && rankUsers.size() > 0) {
            int size = rankUsers.size();
            itemCount += size > MAX_SIZE ? MAX_SIZE : size;
        }
        return itemCount;
    }

    /**
     * Fills the three podium slots one after another. A non-empty id means real data: avatar,
     * name, gender icon, VIP-coloured name and a click that opens the profile. Otherwise the slot
     * shows a default avatar, the text "--" and a hidden gender icon, and its click listener is
     * cleared so a recycled view does not keep the previous user's listener.
     */
    private void setHeaderData(HeaderViewHolder viewHolder) {
        RankUser first = headerUsers.get(0);
        RankUser second = headerUsers.get(1);
        RankUser third = headerUsers.get(2);
        if (!TextUtils.isEmpty(first.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(first.getAvatar()), viewHolder.firstAvatarImg);
            viewHolder.firstNameText.setText(first.getName());
            viewHolder.firstGenderImg.setVisibility(View.VISIBLE);
            // Any gender other than exactly "male" shows the female icon.
            viewHolder.firstGenderImg.setImageResource(first.getGender().equals("male") ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            viewHolder.firstAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, first.get_id());
            });
            UIUtil.setVipTextColor(first.isIsVip(), R.color.color_1a, viewHolder.firstNameText);
        } else {
            viewHolder.firstAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            viewHolder.firstNameText.setText("--");
            viewHolder.firstGenderImg.setVisibility(View.GONE);
            viewHolder.firstAvatarImg.setOnClickListener(null);
        }
        // Headwear is hidden with INVISIBLE rather than GONE, so the slot keeps its space and the
        // podium layout does not shift.
        if (!TextUtils.isEmpty(first.getHeadwearsWebp())) {
            viewHolder.firstNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(viewHolder.firstNobilityHeaderImg, first.getHeadwearsWebp());
        } else {
            viewHolder.firstNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(second.getHeadwearsWebp())) {
            viewHolder.secondNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(viewHolder.secondNobilityHeaderImg, second.getHeadwearsWebp());
        } else {
            viewHolder.secondNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(third.getHeadwearsWebp())) {
            viewHolder.thirdNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(viewHolder.thirdNobilityHeaderImg, third.getHeadwearsWebp());
        } else {
            viewHolder.thirdNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }
        setMedals(first, viewHolder.firstMedal1, viewHolder.firstMedal2, viewHolder.firstMedal3, viewHolder.firstMedal4);
        // The VIP flag stored as the tag is read in onViewAttachedToWindow to decide whether to
        // start this slot's animation; it is set on every bind so a recycled view does not keep an
        // earlier user's value.
        viewHolder.firstMedal2.setTag(first.isIsVip());
        if (!TextUtils.isEmpty(second.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(second.getAvatar()), viewHolder.secondAvatarImg);
            viewHolder.secondNameText.setText(second.getName());
            viewHolder.secondGenderImg.setVisibility(View.VISIBLE);
            viewHolder.secondGenderImg.setImageResource(second.getGender().equals("male") ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            viewHolder.secondAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, second.get_id());
            });
            UIUtil.setVipTextColor(second.isIsVip(), R.color.color_1a, viewHolder.secondNameText);
        } else {
            viewHolder.secondAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            viewHolder.secondNameText.setText("--");
            viewHolder.secondGenderImg.setVisibility(View.GONE);
            viewHolder.secondAvatarImg.setOnClickListener(null);
        }
        setMedals(second, viewHolder.secondMedal1, viewHolder.secondMedal2, viewHolder.secondMedal3, viewHolder.secondMedal4);
        viewHolder.secondMedal2.setTag(second.isIsVip());
        if (!TextUtils.isEmpty(third.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(third.getAvatar()), viewHolder.thirdAvatarImg);
            viewHolder.thirdNameText.setText(third.getName());
            viewHolder.thirdGenderImg.setVisibility(View.VISIBLE);
            viewHolder.thirdGenderImg.setImageResource(third.getGender().equals("male") ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            viewHolder.thirdAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, third.get_id());
            });
            UIUtil.setVipTextColor(third.isIsVip(), R.color.color_1a, viewHolder.thirdNameText);
        } else {
            viewHolder.thirdAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            viewHolder.thirdNameText.setText("--");
            viewHolder.thirdGenderImg.setVisibility(View.GONE);
            viewHolder.thirdAvatarImg.setOnClickListener(null);
        }
        setMedals(third, viewHolder.thirdMedal1, viewHolder.thirdMedal2, viewHolder.thirdMedal3, viewHolder.thirdMedal4);
        viewHolder.thirdMedal2.setTag(third.isIsVip());
    }

    /**
     * Binds one ranked row from rankUsers at the adapter position; the position and the list index
     * coincide because every row comes from this list.
     */
    private void setNormalData(NormalViewHolder viewHolder, int i) {
        RankUser rankUser = rankUsers.get(i);
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(rankUser.getAvatar()), viewHolder.userAvatarImg);
        viewHolder.userNameText.setText(rankUser.getName());
        // Positions 0 to 6, the first seven rows, show the countIv image and later rows hide it;
        // both branches are needed because row views are recycled.
        if(i<=6){
            viewHolder.countIv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.countIv.setVisibility(View.GONE);
        }
        // Comparing from the constant side tolerates a null gender, which, like any value other
        // than "male", shows the female icon.
        if ("male".equals(rankUser.getGender())) {
            viewHolder.userGenderImg.setImageResource(R.mipmap.ic_circle_male);
        } else {
            viewHolder.userGenderImg.setImageResource(R.mipmap.ic_circle_female);
        }
        // The rank is shown one higher than the stored value, so a rank of 0 displays as "1 " with
        // a trailing space.
        viewHolder.rankText.setText((rankUser.getRank() + 1) + " ");
        UIUtil.setVipTextColor(rankUser.isIsVip(), R.color.color_1a, viewHolder.userNameText);
        setMedals(rankUser, viewHolder.userMedal1, viewHolder.userMedal2, viewHolder.userMedal3, viewHolder.userMedal4);
        viewHolder.userMedal2.setTag(rankUser.isIsVip());
        // The listener captures this bind's user and is replaced on every bind, so a recycled row
        // opens the profile of the user it now shows.
        viewHolder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(mContext, rankUser.get_id());
        });
    }

    /**
     * Sets the four medal views from one user. The animated second slot shows only for VIPs and
     * gets the VIP dialog click, and the third shows only when a special number is present. The
     * first and fourth show the first and second image paths from getMedals: for example, medals
     * ["a", ""] shows the first and hides the fourth, and a null or empty list hides both.
     */
    private void setMedals(RankUser rankUser, AppCompatImageView userMedal1, SVGAImageView userMedal2, AppCompatImageView userMedal3, AppCompatImageView userMedal4) {
        userMedal2.setVisibility(rankUser.isIsVip() ? View.VISIBLE : View.GONE);
        showCharge(userMedal2);
        userMedal3.setVisibility(!TextUtils.isEmpty(rankUser.getSpecialNum()) ? View.VISIBLE : View.GONE);
        List<String> medals = rankUser.getMedals();
        if (!CollectionUtils.isEmpty(medals)) {
            if (medals.size() >= 1 && !TextUtils.isEmpty(medals.get(0))) {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(medals.get(0)), userMedal1);
                userMedal1.setVisibility(View.VISIBLE);
            } else {
                userMedal1.setVisibility(View.GONE);
            }
            if (medals.size() >= 2 && !TextUtils.isEmpty(medals.get(1))) {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(medals.get(1)), userMedal4);
                userMedal4.setVisibility(View.VISIBLE);
            } else {
                userMedal4.setVisibility(View.GONE);
            }
        } else {
            userMedal1.setVisibility(View.GONE);
            userMedal4.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the VIP badge open the VIP benefits dialog on click, after logging an analytics event.
     * When the dialog reports a successful opening, the user info is requested again through
     * BaseApp with its first argument true. A null view gets no listener.
     */
    private void showCharge(SVGAImageView vipSvga) {
        if (vipSvga != null) {
            vipSvga.setOnClickListener(v -> {
                Tracker.onClick(v);
                MobclickAgent.onEvent(mContext, "FM8_1_5");
                VipPowerDescDialog vipPowerDescDialog = new VipPowerDescDialog(mContext, 0);
                vipPowerDescDialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenResult(boolean result) {
                        if (result) {
                            BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                @Override
                                public void onUpdateSuccess() {

                                }
                            });
                        }

                    }

                    @Override
                    public void onOpenStart() {

                    }
                });
                vipPowerDescDialog.show();

            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            if (headerHolder.firstMedal2.getTag() != null && (boolean) headerHolder.firstMedal2.getTag()) {
                headerHolder.firstMedal2.startAnimation();
            }
            if (headerHolder.secondMedal2.getTag() != null && (boolean) headerHolder.secondMedal2.getTag()) {
                headerHolder.secondMedal2.startAnimation();
            }
            if (headerHolder.thirdMedal2.getTag() != null && (boolean) headerHolder.thirdMedal2.getTag()) {
                headerHolder.thirdMedal2.startAnimation();
            }
        }
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            if (normalViewHolder.userMedal2.getTag() != null && (boolean) normalViewHolder.userMedal2.getTag()) {
                normalViewHolder.userMedal2.startAnimation();
            }
        }
    }

    // Every row, including the top ranks, uses the normal layout.
    @Override
    public int getItemViewType(int position) {
        return NORMAL_LAYOUT;
    }

    /**
     * Row holder; its fields are package-visible so the binding class can assign them, and
     * ButterKnife.bind in the constructor fills them all when the holder is created.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_text)
        AppCompatTextView rankText;
        @BindView(R.id.countIv)
        AppCompatImageView countIv;
        @BindView(R.id.user_avatar_img)
        CircleImageView userAvatarImg;
        @BindView(R.id.user_name_text)
        AppCompatTextView userNameText;
        @BindView(R.id.user_gender_img)
        AppCompatImageView userGenderImg;
        @BindView(R.id.user_medal1)
        AppCompatImageView userMedal1;
        @BindView(R.id.user_medal2)
        SVGAImageView userMedal2;
        @BindView(R.id.user_medal3)
        AppCompatImageView userMedal3;
        @BindView(R.id.user_medal4)
        AppCompatImageView userMedal4;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Podium holder with eight views for each of the first, second and third places, bound the
     * same way as the row holder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_avatar_img)
        CircleImageView firstAvatarImg;
        @BindView(R.id.first_name_text)
        AppCompatTextView firstNameText;
        @BindView(R.id.first_gender_img)
        AppCompatImageView firstGenderImg;
        @BindView(R.id.first_medal1)
        AppCompatImageView firstMedal1;
        @BindView(R.id.first_medal2)
        SVGAImageView firstMedal2;
        @BindView(R.id.first_medal3)
        AppCompatImageView firstMedal3;
        @BindView(R.id.first_medal4)
        AppCompatImageView firstMedal4;
        @BindView(R.id.first_nobility_header_img)
        SimpleDraweeView firstNobilityHeaderImg;
        @BindView(R.id.second_avatar_img)
        CircleImageView secondAvatarImg;
        @BindView(R.id.second_name_text)
        AppCompatTextView secondNameText;
        @BindView(R.id.second_gender_img)
        AppCompatImageView secondGenderImg;
        @BindView(R.id.second_medal1)
        AppCompatImageView secondMedal1;
        @BindView(R.id.second_medal2)
        SVGAImageView secondMedal2;
        @BindView(R.id.second_medal3)
        AppCompatImageView secondMedal3;
        @BindView(R.id.second_medal4)
        AppCompatImageView secondMedal4;

        @BindView(R.id.second_nobility_header_img)
        SimpleDraweeView secondNobilityHeaderImg;

        @BindView(R.id.third_avatar_img)
        CircleImageView thirdAvatarImg;
        @BindView(R.id.third_name_text)
        AppCompatTextView thirdNameText;
        @BindView(R.id.third_gender_img)
        AppCompatImageView thirdGenderImg;
        @BindView(R.id.third_medal1)
        AppCompatImageView thirdMedal1;
        @BindView(R.id.third_medal2)
        SVGAImageView thirdMedal2;
        @BindView(R.id.third_medal3)
        AppCompatImageView thirdMedal3;
        @BindView(R.id.third_medal4)
        AppCompatImageView thirdMedal4;

        @BindView(R.id.third_nobility_header_img)
        SimpleDraweeView thirdNobilityHeaderImg;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

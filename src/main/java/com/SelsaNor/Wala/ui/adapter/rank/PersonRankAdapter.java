/*
 * Feeds a RecyclerView ranking list whose first row is a podium of three users and whose following
 * rows each show a single ranked user. Data arrives through setData, which replaces both lists, or
 * addData, which appends new entries to the ranked list; both trigger a full refresh. Row type
 * depends only on position: position 0 is built as a HeaderViewHolder and filled by setHeaderData,
 * and every other position is built as a NormalViewHolder and filled by setNormalData from
 * rankUsers at position minus one. Both binders share setMedals and store each user's VIP flag as
 * the tag of the animated medal view, so onViewAttachedToWindow can start that animation when the
 * row is attached.
 */
package com.SelsaNor.Wala.ui.adapter.rank;

import android.content.Context;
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

import org.apache.commons.lang3.math.NumberUtils;

public class PersonRankAdapter extends RecyclerView.Adapter {

    /**
     * Used to load images, start the user details screen and open the VIP dialog.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds three entries after construction and after any setData with a null or empty header
     * list. Empty RankUser placeholders stand in for missing podium users, and setHeaderData reads
     * indexes 0 to 2.
     */
    private List<RankUser> headerUsers;
    /**
     * May become null through setData. getItemCount and addData check for that case.
     */
    private List<RankUser> rankUsers;

    public PersonRankAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        rankUsers = new ArrayList<>();
        headerUsers = new ArrayList<>();
        // Three blank users give the header something to read before any data arrives. A blank
        // user has an empty id and is drawn as a placeholder.
        headerUsers.add(new RankUser());
        headerUsers.add(new RankUser());
        headerUsers.add(new RankUser());
    }

    /**
     * Takes both lists as given rather than copying them, so later changes the caller makes to
     * them affect what is shown. A null or empty header list is replaced with three blank users.
     */
    public void setData(List<RankUser> headerUsers, List<RankUser> rankUsers){
        this.headerUsers = headerUsers;
        this.rankUsers = rankUsers;
        if (this.headerUsers == null || this.headerUsers.size() <= 0){
            this.headerUsers = new ArrayList<>();
            this.headerUsers.add(new RankUser());
            this.headerUsers.add(new RankUser());
            this.headerUsers.add(new RankUser());
        }
        notifyDataSetChanged();
    }
    
    /**
     * Appends only users not already present. removeAll compares with RankUser equality against
     * the current list, and it removes the duplicates from the caller's own list. For example,
     * with A and B shown and users [B, C], the caller's list becomes [C] and the adapter shows A,
     * B, C. A null argument is ignored and causes no refresh.
     */
    public void addData(List<RankUser> users){
        if (users != null){
            // Recreates the list if setData left it null.
            if (rankUsers == null) {
                rankUsers = new ArrayList<>();
            }
            users.removeAll(rankUsers);
            rankUsers.addAll(users);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only position 0 receives the header layout.
        if (viewType == HEADER_LAYOUT) {
            View view = inflater.inflate(R.layout.item_rank_person_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_rank_person, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than position. The header binder needs no position
        // because it always reads the first three header users.
        if (holder instanceof HeaderViewHolder) {
            setHeaderData((HeaderViewHolder) holder);
        } else {
            setNormalData((NormalViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header row plus at most MAX_SIZE ranked rows. With 120 ranked users the
        // result is 1 + 97 = 98. With none, the count is 1, so the header row is always present.
        int count = 1;
        if (rankUsers != null && rankUsers.size() > 0) {
            int length = rankUsers.size();
            length = length > MAX_SIZE ? MAX_SIZE : length;
            count += length;
        }
        return count;
    }

    /**
     * Fills the three podium slots from headerUsers indexes 0, 1 and 2. For each slot, a non-empty
     * id shows the avatar, name, gender, level and VIP name colour, and makes the avatar open that
     * user's details; an empty id resets the slot to a placeholder. Head-wear, medals and the VIP
     * tag are set for every slot, whatever its id.
     */
    private void setHeaderData(HeaderViewHolder holder) {

        RankUser firstUser = headerUsers.get(0);
        RankUser secondUser = headerUsers.get(1);
        RankUser thirdUse = headerUsers.get(2);
        if (!TextUtils.isEmpty(firstUser.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(firstUser.getAvatar()), holder.firstAvatarImg);
            holder.firstNameText.setText(firstUser.getName());
            holder.firstGenderImg.setVisibility(View.VISIBLE);
            // Any gender other than exactly "male", including null, shows the female icon.
            holder.firstGenderImg.setImageResource("male".equals(firstUser.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            UIUtil.levelLayout(NumberUtils.toInt(firstUser.getLevel()), holder.firstLevelText);
            // The lambda captures firstUser, so a click opens the user bound at this time.
            holder.firstAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, firstUser.get_id());
            });
            UIUtil.setVipTextColor(firstUser.isIsVip(),R.color.color_1a,holder.firstNameText);
        }
        else {
            // The placeholder branch resets what the filled branch sets, because RecyclerView
            // reuses the header holder and values from an earlier bind would otherwise remain. It
            // removes the level background and text, sets the name to "--", hides the gender icon,
            // shows the default avatar and removes the avatar click.
            holder.firstLevelText.setBackgroundResource(0);
            holder.firstLevelText.setText("");
            holder.firstNameText.setText("--");
            holder.firstGenderImg.setVisibility(View.GONE);
            holder.firstAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.firstAvatarImg.setOnClickListener(null);
        }
        // A missing head-wear image makes the view INVISIBLE rather than GONE, so its space in the
        // layout is kept.
        if (!TextUtils.isEmpty(firstUser.getHeadwearsWebp())){
            holder.firstNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(holder.firstNobilityHeaderImg,firstUser.getHeadwearsWebp());
        }else{
            holder.firstNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(secondUser.getHeadwearsWebp())){
            holder.secondNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(holder.secondNobilityHeaderImg,secondUser.getHeadwearsWebp());
        }else{
            holder.secondNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(thirdUse.getHeadwearsWebp())){
            holder.thirdNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(holder.thirdNobilityHeaderImg,thirdUse.getHeadwearsWebp());
        }else{
            holder.thirdNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }

        setMedals(firstUser, holder.firstMedal1, holder.firstMedal2, holder.firstMedal3, holder.firstMedal4);
        // The VIP flag is stored on the animated medal so onViewAttachedToWindow can decide
        // whether to animate it. It is set on every bind because the holder is reused.
        holder.firstMedal2.setTag(firstUser.isIsVip());
        if (!TextUtils.isEmpty(secondUser.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(secondUser.getAvatar()), holder.secondAvatarImg);
            holder.secondNameText.setText(secondUser.getName());
            holder.secondGenderImg.setVisibility(View.VISIBLE);
            holder.secondGenderImg.setImageResource("male".equals(secondUser.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            UIUtil.levelLayout(NumberUtils.toInt(secondUser.getLevel()), holder.secondLevelText);
            holder.secondAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, secondUser.get_id());
            });
            UIUtil.setVipTextColor(secondUser.isIsVip(),R.color.color_1a,holder.secondNameText);
        }    else {
            holder.secondLevelText.setBackgroundResource(0);
            holder.secondLevelText.setText("");
            holder.secondNameText.setText("--");
            holder.secondGenderImg.setVisibility(View.GONE);
            holder.secondAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.secondAvatarImg.setOnClickListener(null);
        }
        setMedals(secondUser, holder.secondMedal1, holder.secondMedal2, holder.secondMedal3, holder.secondMedal4);
        holder.secondMedal2.setTag(secondUser.isIsVip());
        if (!TextUtils.isEmpty(thirdUse.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(thirdUse.getAvatar()), holder.thirdAvatarImg);
            holder.thirdNameText.setText(thirdUse.getName());
            holder.thirdGenderImg.setVisibility(View.VISIBLE);
            holder.thirdGenderImg.setImageResource("male".equals(thirdUse.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            UIUtil.levelLayout(NumberUtils.toInt(thirdUse.getLevel()), holder.thirdLevelText);
            holder.thirdAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, thirdUse.get_id());
            });
            UIUtil.setVipTextColor(thirdUse.isIsVip(),R.color.color_1a,holder.thirdNameText);
        }
        else {
            holder.thirdLevelText.setBackgroundResource(0);
            holder.thirdLevelText.setText("");
            holder.thirdNameText.setText("--");
            holder.thirdGenderImg.setVisibility(View.GONE);
            holder.thirdAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.thirdAvatarImg.setOnClickListener(null);
        }
        setMedals(thirdUse, holder.thirdMedal1, holder.thirdMedal2, holder.thirdMedal3, holder.thirdMedal4);
        holder.thirdMedal2.setTag(thirdUse.isIsVip());
    }

    /**
     * Position 0 is the header, so ranked rows map to rankUsers at position minus one; position 1
     * reads index 0. The position 0 guard only keeps the index from going negative.
     */
    private void setNormalData(NormalViewHolder holder, int position) {

        int index = position == 0 ? 0 : position - 1;
        RankUser user = rankUsers.get(index);
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(user.getAvatar()), holder.userAvatarImg);
        holder.userNameText.setText(user.getName());
        if ("male".equals(user.getGender())) {
            holder.userGenderImg.setImageResource(R.mipmap.ic_circle_male);
        } else {
            holder.userGenderImg.setImageResource(R.mipmap.ic_circle_female);
        }
        UIUtil.setVipTextColor(user.isIsVip(),R.color.color_1a,holder.userNameText);
        UIUtil.levelLayout(NumberUtils.toInt(user.getLevel()), holder.rankLevelText);
        // Shows the user's own rank value plus one with a trailing space, not the row position; a
        // rank of 0 displays as "1 ".
        holder.rankText.setText((user.getRank() + 1) + " ");
        setMedals(user, holder.userMedal1, holder.userMedal2, holder.userMedal3, holder.userMedal4);
        holder.userMedal2.setTag(user.isIsVip());
        // The whole row opens the user's details, unlike the header, where only each avatar is
        // clickable.
        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(mContext, user.get_id());
        });
    }

    /**
     * Sets the four medal views from one user. medal2 shows only for VIP users and always gets the
     * VIP dialog click, medal3 shows only when the special number is non-empty, medal1 shows the
     * first medal image and medal4 the second. For example, medals ["a", ""] show medal1 and hide
     * medal4, since empty entries count as absent. A null or empty medal list hides both.
     */
    private void setMedals(RankUser user, AppCompatImageView medal1, SVGAImageView medal2,
                           AppCompatImageView medal3, AppCompatImageView medal4) {
        medal2.setVisibility(user.isIsVip() ? View.VISIBLE : View.GONE);
        // The click listener is attached even when medal2 is GONE, but a GONE view receives no
        // clicks, so it only fires for VIP users.
        showCharge(medal2);
        medal3.setVisibility(!TextUtils.isEmpty(user.getSpecialNum()) ? View.VISIBLE : View.GONE);

        //如果勋章为空
        List<String> medals = user.getMedals();
        if (!CollectionUtils.isEmpty(medals)) {
            if (medals.size() >= 1 && !TextUtils.isEmpty(medals.get(0))) {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(medals.get(0)),
                        medal1);
                medal1.setVisibility(View.VISIBLE);
            } else {
                medal1.setVisibility(View.GONE);
            }
            if (medals.size() >= 2 && !TextUtils.isEmpty(medals.get(1))) {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(medals.get(1)), medal4);
                medal4.setVisibility(View.VISIBLE);
            } else {
                medal4.setVisibility(View.GONE);
            }
        } else {
            medal1.setVisibility(View.GONE);
            medal4.setVisibility(View.GONE);
        }
    }


    /**
     * On a tap, records the analytics event, opens the VIP description dialog and, if opening VIP
     * succeeds, asks the application to reload the user info with its flag set to true. A null
     * view gets no listener.
     */
    private void showCharge(SVGAImageView svgaImageView) {
        if (svgaImageView != null) {
            svgaImageView.setOnClickListener(v -> {
                Tracker.onClick(v);
                MobclickAgent.onEvent(mContext, "FM8_1_5");
                VipPowerDescDialog vipPowerDescDialog = new VipPowerDescDialog(mContext, 0);
                vipPowerDescDialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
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

                    @Override
                    public void onOpenStart() {
                    }
                });
                vipPowerDescDialog.show();
            });
        }
    }



    /**
     * Starts the medal animation for each VIP user in the attached row. The null check on the tag
     * avoids an unboxing exception when no tag has been set; bind code sets it on every pass.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (headerViewHolder.firstMedal2.getTag() != null && (boolean) headerViewHolder.firstMedal2.getTag()) {
                headerViewHolder.firstMedal2.startAnimation();
            }
            if (headerViewHolder.secondMedal2.getTag() != null && (boolean) headerViewHolder.secondMedal2.getTag()) {
                headerViewHolder.secondMedal2.startAnimation();
            }
            if (headerViewHolder.thirdMedal2.getTag() != null && (boolean) headerViewHolder.thirdMedal2.getTag()) {
                headerViewHolder.thirdMedal2.startAnimation();
            }
        }
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            if (normalViewHolder.userMedal2.getTag() != null && (boolean) normalViewHolder.userMedal2.getTag()) {
                normalViewHolder.userMedal2.startAnimation();
            }
        }
    }

    /**
     * Holds the 27 views of the podium row, nine for each place, all bound by ButterKnife in the
     * constructor.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_avatar_img)
        CircleImageView firstAvatarImg;
        @BindView(R.id.first_name_text)
        AppCompatTextView firstNameText;
        @BindView(R.id.first_gender_img)
        AppCompatImageView firstGenderImg;
        @BindView(R.id.first_level_text)
        AppCompatTextView firstLevelText;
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
        @BindView(R.id.second_level_text)
        AppCompatTextView secondLevelText;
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
        @BindView(R.id.third_level_text)
        AppCompatTextView thirdLevelText;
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

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nine views of one ranked-user row, bound by ButterKnife in the constructor.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_text)
        AppCompatTextView rankText;
        @BindView(R.id.user_avatar_img)
        CircleImageView userAvatarImg;
        @BindView(R.id.user_name_text)
        AppCompatTextView userNameText;
        @BindView(R.id.user_gender_img)
        AppCompatImageView userGenderImg;
        @BindView(R.id.rank_level_text)
        AppCompatTextView rankLevelText;
        @BindView(R.id.user_medal1)
        AppCompatImageView userMedal1;
        @BindView(R.id.user_medal2)
        SVGAImageView userMedal2;
        @BindView(R.id.user_medal3)
        AppCompatImageView userMedal3;
        @BindView(R.id.user_medal4)
        AppCompatImageView userMedal4;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Only position 0 is the header; every later position is a ranked row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_LAYOUT;
        } else {
            return NORMAL_LAYOUT;
        }
    }

    /**
     * The two view type values only need to differ from each other, since onCreateViewHolder
     * treats any type other than HEADER_LAYOUT as a normal row.
     */
    private final int HEADER_LAYOUT = 0x1809;
    private final int NORMAL_LAYOUT = 0x1810;
    /**
     * Maximum number of ranked rows below the header, applied in getItemCount. Users beyond it
     * stay in rankUsers but are never bound.
     */
    private final int MAX_SIZE = 97;

    private boolean isLoadBg = false;
}

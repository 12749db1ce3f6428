/*
 * Shows a ranked list of users by charm score in a RecyclerView, capped at 97 rows. Callers
 * replace the list with setData or append pages with addData, and both refresh the whole list.
 * RecyclerView then calls getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder,
 * which fill each row's avatar, name, gender, score, rank and medals. onCreateViewHolder and
 * onBindViewHolder also handle a three-place header holder fed from headerUsers. Each bind stores
 * the user's VIP flag as the tag of the animated medal view, and onViewAttachedToWindow reads it
 * back to start the animation. Tapping a row or avatar opens that user's details, and tapping the
 * VIP medal opens a VIP dialog.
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
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CharmRankAdapter extends RecyclerView.Adapter {

    /**
     * View-type keys. onCreateViewHolder inflates the header layout only for HEADER_LAYOUT and the
     * ordinary row for any other value.
     */
    private final int HEADER_LAYOUT = 0x1809;
    private final int NORMAL_LAYOUT = 0x1810;
    private final int MAX_SIZE=97;

    /**
     * Used for inflation, image loading, dialogs and starting the details activity, and kept for
     * the adapter's lifetime.
     */
    private Context mContext;

    private LayoutInflater inflater;
    //最大展示97个

    private List<RankUser> rankUsers;
    /**
     * setHeaderData reads indexes 0, 1 and 2, so this list must hold at least three entries. The
     * constructor and setData seed three blank RankUser objects for that.
     */
    private List<RankUser> headerUsers;
    private boolean isLoadBg=false;


    /**
     * Starts with an empty rank list, so getItemCount returns 0 until setData or addData supplies
     * users.
     */
    public CharmRankAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        rankUsers = new ArrayList<>();
        headerUsers = new ArrayList<>();
        headerUsers.add(new RankUser());
        headerUsers.add(new RankUser());
        headerUsers.add(new RankUser());
    }

    /**
     * Keeps the caller's list object itself rather than a copy. addData later appends into that
     * same list, and changes the caller makes to it show after the next refresh. Passing null
     * gives zero rows.
     */
    public void setData(List<RankUser> rankUsers) {
        this.rankUsers = rankUsers;
        // Restores the three header placeholders only when the list is null or empty. A non-empty
        // header list is left as it is.
        if(this.headerUsers==null ||this.headerUsers.size()<=0){
            this.headerUsers = new ArrayList<>();
            this.headerUsers.add(new RankUser());
            this.headerUsers.add(new RankUser());
            this.headerUsers.add(new RankUser());
        }
        notifyDataSetChanged();
    }

    /**
     * Filters duplicates out of the incoming page before appending, with equality decided by
     * RankUser.equals. Example: current [A, B] and incoming [B, C] leave incoming as [C] and
     * current as [A, B, C]. removeAll changes the caller's list in place. A null page is ignored
     * and triggers no refresh.
     */
    public void addData(List<RankUser> rankUsers) {
        if(rankUsers!=null){
            rankUsers.removeAll(this.rankUsers);
            this.rankUsers.addAll(rankUsers);//过滤重复数据
            notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_LAYOUT) {
            View view = inflater.inflate(R.layout.item_rank_charm_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_rank_charm, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            setHeaderData((HeaderViewHolder) holder);
        } else {
            setNormalData((NormalViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount=0;
        if (rankUsers!=null&&rankUsers.size()>0) {
            // Rows are capped at MAX_SIZE. Example: 120 users give 97 rows, so entries from index
            // 97 on stay in the list but are never bound, while 40 users give 40 rows.
            itemCount+=rankUsers.size()>MAX_SIZE?MAX_SIZE:rankUsers.size();
        }
        return itemCount;
    }

    /**
     * Fills the three podium slots from headerUsers. A slot with an empty get_id() shows the
     * default avatar and "--" for name and score. It also hides the gender icon and clears the
     * avatar click listener, so a recycled holder keeps nothing from an earlier user. Headwear,
     * medals and the VIP tag are set for every slot whatever the id check gives.
     */
    private void setHeaderData(final HeaderViewHolder headerHolder) {
        final RankUser firstUser = headerUsers.get(0);
        final RankUser secondUser = headerUsers.get(1);
        final RankUser thirdUser = headerUsers.get(2);

        if (!TextUtils.isEmpty(firstUser.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(firstUser.getAvatar()), headerHolder.firstAvatarImg);
            headerHolder.firstNameText.setText(firstUser.getName());
            headerHolder.firstGenderImg.setVisibility(View.VISIBLE);
            headerHolder.firstGenderImg.setImageResource(firstUser.getGender().equals("male")?
                    R.mipmap.ic_circle_male:R.mipmap.ic_circle_female);
            // The lambda captures the final firstUser. Each tap records the click with Tracker,
            // then opens that user's details by id.
            headerHolder.firstAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, firstUser.get_id());
            });
            headerHolder.firstValueText.setText(firstUser.getScore());
        } else {
            headerHolder.firstAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            headerHolder.firstNameText.setText("--");
            headerHolder.firstValueText.setText("--");
            headerHolder.firstGenderImg.setVisibility(View.GONE);
            headerHolder.firstAvatarImg.setOnClickListener(null);
        }

        // INVISIBLE rather than GONE keeps the headwear view's space in the layout when the user
        // has no headwear image.
        if(!TextUtils.isEmpty(firstUser.getHeadwearsWebp())) {
            headerHolder.firstNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(headerHolder.firstNobilityHeaderImg,firstUser.getHeadwearsWebp());
        } else {
            headerHolder.firstNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(secondUser.getHeadwearsWebp())) {
            headerHolder.secondNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(headerHolder.secondNobilityHeaderImg,secondUser.getHeadwearsWebp());
        } else {
            headerHolder.secondNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(thirdUser.getHeadwearsWebp())) {
            headerHolder.thirdNobilityHeaderImg.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(headerHolder.thirdNobilityHeaderImg,thirdUser.getHeadwearsWebp());
        } else {
            headerHolder.thirdNobilityHeaderImg.setVisibility(View.INVISIBLE);
        }

        setMedals(firstUser, headerHolder.firstMedal1, headerHolder.firstMedal2, headerHolder.firstMedal3, headerHolder.firstMedal4);
        //VIP 是否播放动画
        headerHolder.firstMedal2.setTag(firstUser.isIsVip());
        if (!TextUtils.isEmpty(secondUser.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(secondUser.getAvatar()), headerHolder.secondAvatarImg);
            headerHolder.secondNameText.setText(secondUser.getName());
            headerHolder.secondGenderImg.setVisibility(View.VISIBLE);
            headerHolder.secondGenderImg.setImageResource(secondUser.getGender().equals("male")?
                    R.mipmap.ic_circle_male:R.mipmap.ic_circle_female);
            headerHolder.secondAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, secondUser.get_id());
            });
            headerHolder.secondValueText.setText(secondUser.getScore());
        } else {
            headerHolder.secondAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            headerHolder.secondNameText.setText("--");
            headerHolder.secondValueText.setText("--");
            headerHolder.secondGenderImg.setVisibility(View.GONE);
            headerHolder.secondAvatarImg.setOnClickListener(null);
        }
        setMedals(secondUser, headerHolder.secondMedal1, headerHolder.secondMedal2, headerHolder.secondMedal3, headerHolder.secondMedal4);
        // The tag holds the Boolean VIP flag that onViewAttachedToWindow reads to decide whether
        // to start this medal's animation.
        headerHolder.secondMedal2.setTag(secondUser.isIsVip());
        if (!TextUtils.isEmpty(thirdUser.get_id())) {
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(thirdUser.getAvatar()), headerHolder.thirdAvatarImg);
            headerHolder.thirdNameText.setText(thirdUser.getName());
            headerHolder.thirdGenderImg.setVisibility(View.VISIBLE);
            headerHolder.thirdGenderImg.setImageResource(thirdUser.getGender().equals("male")?
                    R.mipmap.ic_circle_male:R.mipmap.ic_circle_female);
            headerHolder.thirdAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, thirdUser.get_id());
            });
            headerHolder.thirdValueText.setText(thirdUser.getScore());
        } else {
            headerHolder.thirdAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            headerHolder.thirdNameText.setText("--");
            headerHolder.thirdValueText.setText("--");
            headerHolder.thirdGenderImg.setVisibility(View.GONE);
            headerHolder.thirdAvatarImg.setOnClickListener(null);
        }
        setMedals(thirdUser, headerHolder.thirdMedal1, headerHolder.thirdMedal2, headerHolder.thirdMedal3, headerHolder.thirdMedal4);
        headerHolder.thirdMedal2.setTag(thirdUser.isIsVip());
    }

    private void setNormalData(NormalViewHolder normalHolder, int position) {
        // position indexes rankUsers directly, and getItemCount keeps it below both 97 and the
        // list size.
        final RankUser rankUser = rankUsers.get(position);
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(rankUser.getAvatar()), normalHolder.userAvatarImg);
        normalHolder.userNameText.setText(rankUser.getName());
        // Comparing from the literal tolerates a null gender. Null or any value other than "male"
        // shows the female icon.
        if ("male".equals(rankUser.getGender())){
            normalHolder.userGenderImg.setImageResource(R.mipmap.ic_circle_male);
        }else {
            normalHolder.userGenderImg.setImageResource(R.mipmap.ic_circle_female);
        }
        // getRank() is shown one higher, with a trailing space. Example: a rank of 0 displays as
        // "1 ".
        normalHolder.rankText.setText((rankUser.getRank() + 1) + " ");
        normalHolder.rankValueText.setText(rankUser.getScore());


        // Positions 0 to 6, the first seven rows, show the countIv icon and later rows hide it.
        // Both branches set visibility, so a recycled row is always reset.
        if(position<=6){
            normalHolder.countIv.setVisibility(View.VISIBLE);
        }else {
            normalHolder.countIv.setVisibility(View.GONE);
        }

        setMedals(rankUser, normalHolder.userMedal1, normalHolder.userMedal2, normalHolder.userMedal3, normalHolder.userMedal4);
        // Set after setMedals so that onViewAttachedToWindow finds this row's current VIP flag
        // when the holder attaches.
        normalHolder.userMedal2.setTag(rankUser.isIsVip());

        normalHolder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(mContext, rankUser.get_id());
        });
    }

    /**
     * Maps one user's badges onto four views. medal2 shows for VIP users and always gets the VIP
     * dialog listener, and medal3 shows when getSpecialNum() is non-empty. The first two entries
     * of getMedals() load into medal1 and medal4. Example: medals ["x", ""] show medal1 with x and
     * hide medal4. Three or more entries show only the first two, and a null or empty list hides
     * both.
     */
    private void setMedals(RankUser rankUser, AppCompatImageView ivMedal1, SVGAImageView ivMedal2,
                           AppCompatImageView ivMedal3, AppCompatImageView ivMedal4) {
        if (rankUser.isIsVip()) {
            ivMedal2.setVisibility(View.VISIBLE);
        } else {
            ivMedal2.setVisibility(View.GONE);
        }
        //点击开通会员
        showCharge(ivMedal2);
        // medal3 only has its visibility toggled here; no image is set on it.
        ivMedal3.setVisibility(!TextUtils.isEmpty(rankUser.getSpecialNum()) ? View.VISIBLE : View.GONE);
        List<String> rankUserMedals = rankUser.getMedals();
        // CollectionUtils.isEmpty treats both null and an empty list as empty.
        if (CollectionUtils.isEmpty(rankUserMedals)) {
            ivMedal1.setVisibility(View.GONE);
            ivMedal4.setVisibility(View.GONE);
        } else {
            if (rankUserMedals.size() >= 1 && !TextUtils.isEmpty(rankUserMedals.get(0))) {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(rankUserMedals.get(0)), ivMedal1);
                ivMedal1.setVisibility(View.VISIBLE);
            } else {
                ivMedal1.setVisibility(View.GONE);
            }

            if (rankUserMedals.size() >= 2 && !TextUtils.isEmpty(rankUserMedals.get(1))) {
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(rankUserMedals.get(1)), ivMedal4);
                ivMedal4.setVisibility(View.VISIBLE);
            } else {
                ivMedal4.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 开通vip 弹窗
     */
    private void showCharge(SVGAImageView ivMedal2) {
        // The listener records the analytics event, then opens VipPowerDescDialog with argument 0.
        // When the dialog reports a completed payment, BaseApp is asked to fetch user info with
        // true. onOpenStart and onUpdateSuccess have empty bodies.
        if (null != ivMedal2) {
            ivMedal2.setOnClickListener(v -> {
                Tracker.onClick(v);
                //友盟 vip开通按钮点击
                MobclickAgent.onEvent(mContext, "FM8_1_5");
                VipPowerDescDialog vipPowerDescDialog = new VipPowerDescDialog(mContext, 0);
                vipPowerDescDialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenStart() {

                    }

                    @Override
                    public void onOpenResult(final boolean isPay) {
                        // Only a true isPay triggers the user-info request. A false result does
                        // nothing.
                        if (isPay) {
                            //刷新用户数据
                            BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                @Override
                                public void onUpdateSuccess() {

                                }

                            });
                        }
                    }
                });
                vipPowerDescDialog.show();
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //vip是否播放动画，
        if(holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);
            if ( headerViewHolder.firstMedal2.getTag() !=null &&((boolean) headerViewHolder.firstMedal2.getTag())) {
                headerViewHolder.firstMedal2.startAnimation();
            }
            if ( headerViewHolder.secondMedal2.getTag() !=null && ((boolean) headerViewHolder.secondMedal2.getTag())) {
                headerViewHolder.secondMedal2.startAnimation();
            }
            if ( headerViewHolder.thirdMedal2.getTag() !=null && ((boolean) headerViewHolder.thirdMedal2.getTag())) {
                headerViewHolder.thirdMedal2.startAnimation();
            }
        }

        if(holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = ((NormalViewHolder) holder);
            if ( normalViewHolder.userMedal2.getTag() !=null && ((boolean) normalViewHolder.userMedal2.getTag())) {
                normalViewHolder.userMedal2.startAnimation();
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports NORMAL_LAYOUT, so onCreateViewHolder returns only
        // NormalViewHolder instances.
        return NORMAL_LAYOUT;
    }


    /**
     * Fields are package-private so that CharmRankAdapter$HeaderViewHolder_ViewBinding, in the
     * same package, can assign them. ButterKnife.bind in the constructor fills them before any
     * bind call.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView firstNobilityHeaderImg;
        SimpleDraweeView secondNobilityHeaderImg;
        SimpleDraweeView thirdNobilityHeaderImg;

        CircleImageView firstAvatarImg;
        AppCompatTextView firstNameText;
        //性别
        AppCompatImageView firstGenderImg;
        AppCompatImageView firstMedal1;
        SVGAImageView firstMedal2;
        AppCompatImageView firstMedal3;
        AppCompatImageView firstMedal4;
        AppCompatTextView firstValueText;


        CircleImageView secondAvatarImg;
        AppCompatTextView secondNameText;
        //性别
        AppCompatImageView secondGenderImg;
        AppCompatImageView secondMedal1;
        SVGAImageView secondMedal2;
        AppCompatImageView secondMedal3;
        AppCompatImageView secondMedal4;
        AppCompatTextView secondValueText;


        CircleImageView thirdAvatarImg;
        AppCompatTextView thirdNameText;
        //性别
        AppCompatImageView thirdGenderImg;
        AppCompatImageView thirdMedal1;
        SVGAImageView thirdMedal2;
        AppCompatImageView thirdMedal3;
        AppCompatImageView thirdMedal4;
        AppCompatTextView thirdValueText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same binding arrangement as the header holder. setNormalData sets the row's click
     * listener on itemView.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView rankText;
        CircleImageView userAvatarImg;
        AppCompatTextView userNameText;
        //性别
        AppCompatImageView userGenderImg;
        AppCompatTextView rankValueText;
        //皇冠图标
        AppCompatImageView countIv;
        AppCompatImageView userMedal1;
        SVGAImageView userMedal2;
        AppCompatImageView userMedal3;
        AppCompatImageView userMedal4;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

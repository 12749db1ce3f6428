/*
 * Feeds a RecyclerView with a ranking list. Position 0 is one header row showing three users from
 * headerUsers. Every later position shows one entry of rankUsers, capped at 97 rows. setData
 * replaces both lists and addData appends to rankUsers; both call notifyDataSetChanged.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then pick a layout and fill it through
 * setHeaderData or setNormalData. Both fill paths share setMedals and then store the user's VIP
 * flag as the tag of the animated badge, which onViewAttachedToWindow reads when a row appears.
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
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class MagicRankAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Must hold at least three entries, because setHeaderData reads indices 0 to 2.
     */
    private List<RankUser> headerUsers;
    private List<RankUser> rankUsers;
    /**
     * The two view-type values are only compared with each other, so they just need to differ.
     */
    private final int HEADER_LAYOUT = 0x1809;
    private final int NORMAL_LAYOUT = 0x1810;
    /**
     * 99 - 2 = 97, so getItemCount never exceeds 98 including the header.
     */
    private final int MAX_SIZE = 99 - 2;
    private boolean isLoadBg = false;
    /**
     * Three empty header users let the header render "--" before any data arrives.
     */
    public MagicRankAdapter(Context context){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        rankUsers =  new ArrayList<>();
        headerUsers = new ArrayList<>();
        headerUsers.add(new RankUser());
        headerUsers.add(new RankUser());
        headerUsers.add(new RankUser());
    }

    /**
     * Keeps the given lists themselves, not copies. A null or empty headerUsers is replaced by
     * three empty users. A non-empty list must hold at least three. A null rankUsers is accepted:
     * getItemCount then reports only the header.
     */
    public void setData(List<RankUser> headerUsers,List<RankUser> rankUsers){
        this.headerUsers = headerUsers;
        this.rankUsers = rankUsers;
        if (headerUsers == null || headerUsers.size() <= 0) {
            this.headerUsers = new ArrayList<>();
            this.headerUsers.add(new RankUser());
            this.headerUsers.add(new RankUser());
            this.headerUsers.add(new RankUser());
        }
        this.notifyDataSetChanged();
    }
    /**
     * A null argument is ignored. A null current list is replaced by a new one before appending.
     */
    public void addData(List<RankUser> rankUsers){
        if (rankUsers != null){
            if (this.rankUsers == null) {
                this.rankUsers = new ArrayList<>();
            }
            // Removes, in place from the caller's list, every entry equal to one already held, so
            // reloaded entries do not add duplicate rows. The caller sees its list shortened.
            rankUsers.removeAll(this.rankUsers);
            this.rankUsers.addAll(rankUsers);
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every later position is a normal row that reads
        // rankUsers[position - 1].
        if (position == 0){
            return HEADER_LAYOUT;
        }else {
            return NORMAL_LAYOUT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == HEADER_LAYOUT){
            View headerView = inflater.inflate(R.layout.item_rank_magic_header,parent,false);
            viewHolder = new HeaderViewHolder(headerView);
        }else {
            View normalView = inflater.inflate(R.layout.item_rank_magic,parent,false);
            viewHolder = new NormalViewHolder(normalView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. The cast in the else branch relies on
        // onCreateViewHolder creating only these two holder types.
        if (holder instanceof HeaderViewHolder){
            setHeaderData((HeaderViewHolder)holder);
        }else {
            setNormalData((NormalViewHolder)holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1 because the header is always shown, even with no rank data. Example: 120
        // rank users give 1 + 97 = 98 items, and 5 give 6.
        int itemSize = 1;
        if (rankUsers != null && rankUsers.size() > 0){
            itemSize += rankUsers.size() > MAX_SIZE ? MAX_SIZE : rankUsers.size();
        }
        return itemSize;
    }

    private void setHeaderData(HeaderViewHolder holder){
        // These calls throw if headerUsers holds fewer than three entries.
        RankUser first = this.headerUsers.get(0);
        RankUser second = this.headerUsers.get(1);
        RankUser third = this.headerUsers.get(2);

        // An entry with a null or empty id, such as the empty users made in setData, gets "--"
        // text, a hidden gender icon and the default avatar. Its click listener is cleared, so a
        // recycled holder cannot open an earlier user's page.
        if (!TextUtils.isEmpty(first.get_id())){
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(first.getAvatar()),holder.firstAvatarImg);
            holder.firstNameText.setText(first.getName());
            holder.firstLevelText.setText(mContext.getString(R.string.magic_level2,first.getLevel()));
            holder.firstGenderImg.setVisibility(View.VISIBLE);
            // Any gender value other than "male" shows the female icon. As in setNormalData, a
            // null gender falls through to the female icon.
            holder.firstGenderImg.setImageResource("male".equals(first.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            UIUtil.setVipTextColor(first.isIsVip(), R.color.color_1a,holder.firstNameText);
            // The lambda captures this bind's user. The listener is replaced on every bind.
            holder.firstAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, first.get_id());
            });
        }else {
            holder.firstLevelText.setText("--");
            holder.firstNameText.setText("--");
            holder.firstGenderImg.setVisibility(View.GONE);
            holder.firstAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.firstAvatarImg.setOnClickListener(null);
        }

        // Medals are set for empty entries too. The VIP tag is written on every bind, so a
        // recycled holder never keeps an earlier user's flag.
        setMedals(first, holder.firstMedal1,holder.firstMedal2,holder.firstMedal3,holder.firstMedal4);
        holder.firstMedal2.setTag(first.isIsVip());

        if (!TextUtils.isEmpty(second.get_id())){
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(second.getAvatar()),holder.secondAvatarImg);
            holder.secondNameText.setText(second.getName());
            holder.secondLevelText.setText(mContext.getString(R.string.magic_level2,second.getLevel()));
            holder.secondGenderImg.setVisibility(View.VISIBLE);
            holder.secondGenderImg.setImageResource("male".equals(second.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            UIUtil.setVipTextColor(second.isIsVip(), R.color.color_1a,holder.secondNameText);
            holder.secondAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, second.get_id());
            });
        }else {
            holder.secondLevelText.setText("--");
            holder.secondNameText.setText("--");
            holder.secondGenderImg.setVisibility(View.GONE);
            holder.secondAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.secondAvatarImg.setOnClickListener(null);
        }

        setMedals(second, holder.secondMedal1,holder.secondMedal2,holder.secondMedal3,holder.secondMedal4);
        holder.secondMedal2.setTag(second.isIsVip());

        if (!TextUtils.isEmpty(third.get_id())){
            GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(third.getAvatar()),holder.thirdAvatarImg);
            holder.thirdNameText.setText(third.getName());
            holder.thirdLevelText.setText(mContext.getString(R.string.magic_level2,third.getLevel()));
            holder.thirdGenderImg.setVisibility(View.VISIBLE);
            holder.thirdGenderImg.setImageResource("male".equals(third.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            UIUtil.setVipTextColor(third.isIsVip(), R.color.color_1a,holder.thirdNameText);
            holder.thirdAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(mContext, third.get_id());
            });
        }else {
            holder.thirdLevelText.setText("--");
            holder.thirdNameText.setText("--");
            holder.thirdGenderImg.setVisibility(View.GONE);
            holder.thirdAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            holder.thirdAvatarImg.setOnClickListener(null);
        }
        setMedals(third, holder.thirdMedal1,holder.thirdMedal2,holder.thirdMedal3,holder.thirdMedal4);
        holder.thirdMedal2.setTag(third.isIsVip());
    }

    private void setNormalData(NormalViewHolder holder,int position){
        // Position 0 always binds the header, so this amounts to position - 1: position 1 reads
        // rankUsers[0].
        int normalPosition = position == 0 ? 0 : position - 1;
        RankUser user = this.rankUsers.get(normalPosition);
        GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(user.getAvatar()),holder.userAvatarImg);
        holder.userNameText.setText(user.getName());
        // Unlike the header, this row never hides the gender icon.
        if ("male".equals(user.getGender())) {
            holder.userGenderImg.setImageResource(R.mipmap.ic_circle_male);
        } else {
            holder.userGenderImg.setImageResource(R.mipmap.ic_circle_female);
        }
        holder.rankLevelText.setText(mContext.getString(R.string.magic_level2,user.getLevel()));
        // Concatenation runs left to right, so a numeric rank gets 1 added before the space: rank
        // 3 shows "4 ".
        holder.rankText.setText(user.getRank() + 1+ " ");
        UIUtil.setVipTextColor(user.isIsVip(), R.color.color_1a,holder.userNameText);
        setMedals(user, holder.userMedal1,holder.userMedal2,holder.userMedal3,holder.userMedal4);
        holder.userMedal2.setTag(user.isIsVip());
        // The whole row opens the user's page, not just the avatar as in the header.
        holder.itemView.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(mContext,user.get_id());
        });
    }


    /**
     * Views for the three places in the header row. The fields are package-private so the binding
     * class in this package can assign them; ButterKnife.bind fills them in the constructor.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.first_medal3)
        AppCompatImageView firstMedal3;
        @BindView(R.id.first_medal4)
        AppCompatImageView firstMedal4;
        @BindView(R.id.second_medal3)
        AppCompatImageView secondMedal3;
        @BindView(R.id.second_medal4)
        AppCompatImageView secondMedal4;
        @BindView(R.id.first_nobility_header_img)
        AppCompatImageView firstNobilityHeaderImg;
        @BindView(R.id.second_nobility_header_img)
        AppCompatImageView secondNobilityHeaderImg;
        @BindView(R.id.third_nobility_header_img)
        AppCompatImageView thirdNobilityHeaderImg;
        @BindView(R.id.third_medal3)
        AppCompatImageView thirdMedal3;
        @BindView(R.id.third_medal4)
        AppCompatImageView thirdMedal4;
        public HeaderViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Views for one ordinary ranking row, filled by ButterKnife.bind in the constructor.
     */
    class NormalViewHolder extends  RecyclerView.ViewHolder{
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
        public NormalViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }


    }

    /**
     * medal2 shows only for VIP users and always gets the click handler from showCharge. medal3
     * shows only when the special number is non-empty. medal1 and medal4 show the first and second
     * entries of medals. Example: medals ["a", ""] show "a" in medal1 and hide medal4. A null or
     * empty list hides both.
     */
    private void setMedals(RankUser user ,AppCompatImageView  medal1,SVGAImageView medal2,AppCompatImageView  medal3,AppCompatImageView medal4){
        medal2.setVisibility(user.isIsVip() ? View.VISIBLE : View.GONE);
        showCharge(medal2);

        medal3.setVisibility(!TextUtils.isEmpty(user.getSpecialNum()) ? View.VISIBLE : View.GONE);
        List<String> medals = user.getMedals();
        if (!CollectionUtils.isEmpty(medals)){
            if (medals.size() >= 1 && !TextUtils.isEmpty(medals.get(0))){
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(medals.get(0)),medal1);
                medal1.setVisibility(View.VISIBLE);
            }else {
                medal1.setVisibility(View.GONE);
            }
            if (medals.size() >= 2 && !TextUtils.isEmpty(medals.get(1))){
                GlideUtils.displayNetPic(mContext, LocalUrl.getPicUrl(medals.get(1)),medal4);
                medal4.setVisibility(View.VISIBLE);
            }else {
                medal4.setVisibility(View.GONE);
            }
        }else {
            medal1.setVisibility(View.GONE);
            medal4.setVisibility(View.GONE);
        }
    }

    /**
     *  点击会员标识时弹出会员权益说明
     */
    private void showCharge(SVGAImageView medal2) {
        // A null view gets no listener.
        if (medal2 == null) {
            return;
        }
        medal2.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Passes 0 as the dialog's second argument. After a successful open, user info is
            // fetched again with true and an empty success callback. onOpenStart does nothing.
            VipPowerDescDialog dialog = new VipPowerDescDialog(mContext,0);
            dialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                @Override
                public void onOpenResult(boolean isSuc) {
                    if(isSuc) {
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
            dialog.show();
        });
    }

    /**
     * The animation starts on attach, not on bind, using the flag the bind step stored as the
     * badge's tag. A null tag means the holder has not been bound yet. The cast unboxes the stored
     * Boolean.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            if (headerViewHolder.firstMedal2.getTag() != null && (boolean)headerViewHolder.firstMedal2.getTag()){
                headerViewHolder.firstMedal2.startAnimation();
            }

            if (headerViewHolder.secondMedal2.getTag() != null && (boolean)headerViewHolder.secondMedal2.getTag()){
                headerViewHolder.secondMedal2.startAnimation();
            }

            if (headerViewHolder.thirdMedal2.getTag() != null && (boolean)headerViewHolder.thirdMedal2.getTag()){
                headerViewHolder.thirdMedal2.startAnimation();
            }

        }
        // A holder is only one of the two types, so at most one of these branches runs.
        if (holder instanceof NormalViewHolder){
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            if (normalViewHolder.userMedal2.getTag() != null && (boolean)normalViewHolder.userMedal2.getTag()){
                normalViewHolder.userMedal2.startAnimation();
            }
        }
    }
}

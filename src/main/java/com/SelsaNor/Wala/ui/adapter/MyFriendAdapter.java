/*
 * Shows Friend items in a RecyclerView using item_my_friend rows. Each row has an avatar requested
 * at a fixed size, a frame and special-number icon loaded through Fresco, a live badge, name, age
 * and gender, level, and a clan entry. Both the clan button and the whole row open
 * NewUserDetailsActivity for that user through the fragment, with request code
 * OPERATE_FRIEND_CODE. The list may be null: getItemCount treats null as empty, and addLists
 * creates the list on first use.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFriendAdapter extends RecyclerView.Adapter<MyFriendAdapter.MyFriendHolder> {

    private Context mContext;
    private List<Friend> lists;
    private LayoutInflater inflater;
    private Fragment fragment;
    /**
     * Passed as the request code from both click handlers, so a reply from either path carries
     * this same value.
     */
    public static final int OPERATE_FRIEND_CODE = 1733;

    public MyFriendAdapter(Fragment fragment,Context mContext, List<Friend> lists) {
        this.fragment = fragment;
        this.mContext = mContext;
        this.lists = lists;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Null is accepted here, since getItemCount then reports zero rows.
     */
    public void setLists(List<Friend> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }
    public void addLists(List<Friend> lists) {
        // Null or empty input returns early, without a refresh.
        if (CollectionUtils.isEmpty(lists)) {
            return;
        }
        // Creates a backing list only when none is held. Otherwise it appends into the list it was
        // given, which must then be mutable.
        if (this.lists == null) {
            this.lists = new ArrayList<>();
        }
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }


    @Override
    public MyFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_my_friend,parent,false);
        MyFriendHolder holder = new MyFriendHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyFriendHolder holder, int position) {
        Friend bean = lists.get(position);
        // The same converted 44dp value is used for both width and height, so a square image is
        // requested.
        String url = LocalUrl.getImageUrlWH(bean.getAvatar(), UIUtil.dip2px(44), UIUtil.dip2px(44));
        GlideUtils.displayCircleNetPic(mContext,url,holder.userImg);
        //加载头像框
        FrescoUtil.getInstance().loadImage(holder.user_img_webp, bean.getHeadwearWebp());
        //加载特殊号码图标
        if (!TextUtils.isEmpty(bean.getSpecialNum())) {
            holder.special_icon.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImageByRes(holder.special_icon, R.mipmap.ic_special_num);
        } else {
            // Hidden when the special number is null or empty. Both branches set visibility
            // because rows are reused.
            holder.special_icon.setVisibility(View.GONE);
        }
        //设置用户直播状态
        if("1".equals(bean.getStatus())){
            // Only a status equal to "1" shows the badge. Any other value, including null, hides
            // it.
            holder.mfLiving.setVisibility(View.VISIBLE);
            // Formats live_time with an empty argument and then removes every space, so the badge
            // shows the template's own text with no spaces.
            String time_string = String.format(mContext.getString(R.string.live_time), "");
            holder.mfLiving.setText(time_string.replace(" ",""));
        }else {
            holder.mfLiving.setVisibility(View.GONE);
        }
        holder.userName.setText(bean.getNick_name());
        holder.userAge.setText(bean.getAge());
        UIUtil.genderLayout(bean.getGender(),holder.userGender,holder.userAgeGenderLayout);
        if (!TextUtils.isEmpty(bean.getClan_id())) {
            // A non-empty clan id shows the clan button with the clan name. Otherwise the button
            // is hidden, so a reused row keeps no earlier clan.
            holder.intoChatBtn.setVisibility(View.VISIBLE);
            holder.itemClanName.setText(bean.getClan_name());
        } else {
            holder.intoChatBtn.setVisibility(View.GONE);
        }
        UIUtil.levelLayout(bean.getLevel(),holder.myLevelText);

        // Listeners are set again on every bind, so each one captures this row's bean and its user
        // id.
        holder.intoChatBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(fragment,mContext,bean.getUser_id(),OPERATE_FRIEND_CODE);
        });

        // The whole row opens the same detail screen as the clan button, but without a
        // Tracker.onClick call.
        holder.itemView.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                NewUserDetailsActivity.startThis(fragment,mContext,bean.getUser_id(),OPERATE_FRIEND_CODE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached before data arrives.
        return lists == null ? 0 : lists.size();
    }

     /**
      * The fields are package-visible so the binding class can assign them.
      */
     class MyFriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        AppCompatImageView userImg;
        @BindView(R.id.user_img_webp)
        SimpleDraweeView user_img_webp;
        @BindView(R.id.user_name)
        AppCompatTextView userName;
        @BindView(R.id.mf_living)
        AppCompatTextView mfLiving;
        @BindView(R.id.user_age_gender_layout)
        LinearLayout userAgeGenderLayout;
        @BindView(R.id.user_gender)
        AppCompatImageView userGender;
        @BindView(R.id.user_age)
        AppCompatTextView userAge;
        @BindView(R.id.level_text)
        AppCompatTextView myLevelText;
        @BindView(R.id.into_chat_btn)
        LinearLayout intoChatBtn;
        @BindView(R.id.item_clan_name)
        AppCompatTextView itemClanName;
        @BindView(R.id.special_icon)
        SimpleDraweeView special_icon;

         MyFriendHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before any bind reads them.
            ButterKnife.bind(this,itemView);
         }
     }
}

/*
 * Shows a list of FriendList entries as item_fr_friend rows in a RecyclerView, with avatar,
 * display name, age, gender badge, level, online marker and special icon. The adapter holds the
 * list by reference: setLists swaps it, AddLists appends to it in place, and both redraw every
 * row. bindData fills one RequestHolder from the entry at its position and installs two click
 * handlers. The add-friend text hands the entry to the onItemClick callback given to setClick, and
 * the whole row opens that user's details screen.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.FriendList;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class RvFrFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;
    private List<FriendList> lists;
    private Context mContext;
    private String mtype;
    /**
     * Must be set through setClick before an add-friend text is tapped, since the click handler
     * calls it without a null check.
     */
    private onItemClick itemClick;
    public void setClick(onItemClick onItemClick){
        this.itemClick = onItemClick;
    }
    public RvFrFriendAdapter(Context context, List<FriendList> lists, String type) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.lists = lists;
        this.mtype = type;
    }

    public void setLists(List<FriendList> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends to the same list object given to the constructor or setLists, so that list must be
     * non-null and mutable, and its holder sees the added entries too.
     */
    public void AddLists(List<FriendList> friendLists) {
        this.lists.addAll(friendLists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_fr_friend, parent, false);
        return new RequestHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((RequestHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return lists == null ? 0 : lists.size();
    }

    public void bindData(RequestHolder holder, final int position) {
        final FriendList item = lists.get(position);
        LogUtil.i("InfoDetail.my_clanid", "------1----" + item.get_id());
        //备注名优先，否则显示昵称
        try {
            if (item.getRemark_name() != null) {
                holder.userName.setText(item.getRemark_name());
            } else {
                holder.userName.setText(item.getNick_name());
            }
        } catch (NullPointerException e) {
            holder.userName.setText(item.getNick_name());
        }

        GlideUtils.displayNetPic(mContext, LocalUrl.getImageUrlW(item.getAvatar(), UIUtil.dip2px(52)), holder.userAvatar);
        holder.userAge.setText(item.getAge() + "");
        // Only the exact string "true" shows the online marker. INVISIBLE rather than GONE keeps
        // the row's layout the same in both states.
        if (item.getOnline() != null && item.getOnline().equals("true")) {
            holder.online.setVisibility(View.VISIBLE);
        } else {
            holder.online.setVisibility(View.INVISIBLE);
        }
        // A non-empty special number shows the special icon; null or "" hides it.
        if (!TextUtils.isEmpty(item.getSpecialNum())) {
            holder.specialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.specialIcon.setVisibility(View.INVISIBLE);
        }
        int level = item.getLevel();//用户等级
        holder.userLevel.setText(level + "");
        UIUtil.levelLayout(level, holder.userLevel);

        // A null or empty gender gets the same pink badge and girl icon as "female". A non-empty
        // value other than "male" or "female" matches no case and leaves both views unchanged, so
        // a recycled holder keeps the previous row's badge.
        if (!TextUtils.isEmpty(item.getGender())) {
            switch (item.getGender()) {
                case "male":
                    holder.userAgeGenderLayout.setBackgroundResource(R.drawable.bg_blue5db_2);
                    holder.userGender.setImageResource(R.mipmap.same_city_boy);
                    break;
                case "female":
                    holder.userAgeGenderLayout.setBackgroundResource(R.drawable.bg_pinkff7_2);
                    holder.userGender.setImageResource(R.mipmap.same_city_girl);
                    break;
            }
        } else {
            holder.userAgeGenderLayout.setBackgroundResource(R.drawable.bg_pinkff7_2);
            holder.userGender.setImageResource(R.mipmap.same_city_girl);
        }
        // Tracker.onClick reports the tap to the app-log tracker first.
        // ButtonUtils.isFastDoubleClick then drops rapid repeat taps, so the callback runs once
        // per deliberate tap.
        holder.addFriendtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    itemClick.item(item);
                }
            }
        });
        // Both listeners are replaced on every bind, so a recycled holder always acts on the entry
        // it now shows. The row opens NewUserDetailsActivity with that entry's user id.
        holder.itemView.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NewUserDetailsActivity.startThis(mContext, item.getUser_id());
            }
        });



    }


    class RequestHolder extends RecyclerView.ViewHolder {
        ImageView userAvatar;//用户头像
        TextView userName;//用户名/备注名
        TextView userAge;//用户的年龄
        ImageView userGender;//用户的性别
        LinearLayout userAgeGenderLayout;//性别和年龄的布局
        AppCompatTextView userLevel;
        AppCompatTextView addFriendtext;//添加好友按钮
        RelativeLayout online;//在线状态
        AppCompatImageView specialIcon;
        LinearLayout lldetail;

        public RequestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface onItemClick {
        public void item(FriendList item);
    }


    /**
     * 移除某个 item
     */
    private void removeItem(FriendList item) {
        // Matches by FriendList equality, then redraws all rows.
        lists.remove(item);
        notifyDataSetChanged();
    }
}

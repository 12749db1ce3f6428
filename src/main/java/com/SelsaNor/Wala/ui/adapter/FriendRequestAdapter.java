/*
 * Shows a list of Friend entries as swipeable friend-request rows and reports each row's agree,
 * refuse and remove buttons to an OnItemMoreBtnListener as codes 0, 1 and 2 with the row position.
 * The list is shared with the caller and is replaced or extended through setLists and addLists,
 * each of which redraws the whole list. A full bind fills avatar, headwear, name, age, gender,
 * level and a special-number badge, then chooses between the action buttons and a status label
 * from the entry's friend type. A bind carrying the "friendType" payload redoes only that last
 * choice, so a request's state can change without rebinding the row.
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
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.myinterface.OnItemMoreBtnListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.RequestHolder> {

    /**
     * Read once in the constructor, so a language change later does not reach the rows of an
     * adapter that already exists.
     */
    private final boolean isArabic;
    private Context mContext;
    /**
     * Held by reference, so the caller's edits and those made by addLists, removeItem and
     * removeAll all act on one list; it may be null, which getItemCount treats as empty.
     */
    private List<Friend> lists;
    private LayoutInflater inflater;
    private OnItemMoreBtnListener listener;

    public FriendRequestAdapter(Context context, List<Friend> list, OnItemMoreBtnListener listener) {
        this.mContext = context;
        this.lists = list;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // True only when the stored app language code is exactly "ar"; it decides the swipe
        // direction set in onBindViewHolder.
        isArabic = LanguagePreference.getAppConfig(context).readLanguage().getLanguage().equals("ar");
    }


    /**
     * Swaps in the given list by reference, null allowed, and redraws every row.
     */
    public void setLists(List<Friend> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addLists(List<Friend> lists) {
        // A null or empty batch is ignored and triggers no redraw.
        if (CollectionUtils.isEmpty(lists)) {
            return;
        }
        // Creates a backing list on first use when the adapter was built with null, so appending
        // still works.
        if (this.lists == null) {
            this.lists = new ArrayList<>();
        }
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Removes by index, since position is an int, and then redraws all rows; a negative position
     * is ignored.
     */
    public void removeItem(int position){
        if(position<0){
            return;
        }
        // getItemCount returns 0 for a null list, so this check also keeps the remove below from
        // running on a null list.
        if(getItemCount()==0){
            return;
        }
        lists.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place instead of replacing it, so the caller's reference sees the
     * clear too.
     */
    public void removeAll(){
        lists.clear();
        notifyDataSetChanged();
    }

    public Friend getItem(int position){
        return lists.get(position);
    }

    @Override
    public RequestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_friend_request, parent, false);
        return new RequestHolder(view);
    }


    /**
     * Partial bind: RecyclerView passes the payloads given to notifyItemChanged(position,
     * payload). An empty list means a full rebind is needed.
     */
    @Override
    public void onBindViewHolder(RequestHolder holder, int position, List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            // The base implementation forwards to the two-argument onBindViewHolder, which redraws
            // the whole row.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is checked, compared by its string form; any other payload
            // leaves the row exactly as it was.
            if("friendType".equals(String.valueOf(payloads.get(0)))){
                // The state is read from the list at this point, so the caller must update the
                // Friend before sending the payload.
                String friendType = lists.get(position).getFriendType();
                if ("done".equals(friendType)) {//done 同意，,"normal" 普通 "reject" 拒绝
                    holder.frStatus.setVisibility(View.VISIBLE);// 隐藏操作按钮，展示状态
                    holder.frAgree.setVisibility(View.GONE);
                    holder.frRefuse.setVisibility(View.GONE);
                    holder.frStatus.setText(R.string.done);
                } else if ("reject".equals(friendType)) {//done 同意，,"normal" 普通 "reject" 拒绝
                    holder.frStatus.setVisibility(View.VISIBLE);// 隐藏操作按钮，展示状态
                    holder.frAgree.setVisibility(View.GONE);
                    holder.frRefuse.setVisibility(View.GONE);
                    holder.frStatus.setText(R.string.refused);
                }else{
                    holder.frStatus.setVisibility(View.GONE);//展示操作按钮
                    holder.frAgree.setVisibility(View.VISIBLE);
                    holder.frRefuse.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    @Override
    public void onBindViewHolder(final RequestHolder holder, final int position) {
        final Friend item = lists.get(position);
        // Set on every bind because holders are reused: left swipe for non-Arabic rows, right
        // swipe for Arabic ones.
        if (!isArabic) {
            holder.swipeMenuLayout.setLeftSwipe(true);
        } else {
            holder.swipeMenuLayout.setLeftSwipe(false);
        }
        holder.swipeMenuLayout.setSwipeEnable(true);
        holder.userNameText.setText(item.getNick_name());
        // Width and height both request 44 dp converted to pixels through UIUtil.
        String picUrl = LocalUrl.getImageUrlWH(item.getAvatar(), UIUtil.dip2px(44), UIUtil.dip2px(44));
        GlideUtils.displayCircleNetPic(mContext, picUrl, holder.userAvatarImg);
        FrescoUtil.getInstance().loadImage(holder.user_avatar_webp,item.getHeadwearWebp());
        UIUtil.levelLayout(item.getLevel(), holder.userLevelText);
        holder.userAgeText.setText(item.getAge());
        UIUtil.genderLayout(item.getGender(), holder.userGender, holder.userAgeGenderLayout);


        // The badge shows whenever the special number is non-empty. The else branch keeps a
        // recycled holder from showing the badge of an earlier row.
        if (!TextUtils.isEmpty(item.getSpecialNum())) {
            holder.specialIcon.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImageByRes(holder.specialIcon,R.mipmap.ic_special_num);
        } else {
            holder.specialIcon.setVisibility(View.GONE);
        }

        // This is the same three-way choice as the payload bind above, so the two must be changed
        // together.
        String friendType = item.getFriendType();
        if ("done".equals(friendType)) {//done 同意，,"normal" 普通 "reject" 拒绝
            holder.frStatus.setVisibility(View.VISIBLE);// 隐藏操作按钮，展示状态
            holder.frAgree.setVisibility(View.GONE);
            holder.frRefuse.setVisibility(View.GONE);
            holder.frStatus.setText(R.string.done);
        } else if ("reject".equals(friendType)) {//done 同意，,"normal" 普通 "reject" 拒绝
            holder.frStatus.setVisibility(View.VISIBLE);// 隐藏操作按钮，展示状态
            holder.frAgree.setVisibility(View.GONE);
            holder.frRefuse.setVisibility(View.GONE);
            holder.frStatus.setText(R.string.refused);
        }else{
            holder.frStatus.setVisibility(View.GONE);//展示操作按钮
            holder.frAgree.setVisibility(View.VISIBLE);
            holder.frRefuse.setVisibility(View.VISIBLE);
        }


        // position is captured when the row is bound. The code is 0 for agree, 1 for refuse and 2
        // for remove, and a click is dropped when no listener was given.
        holder.frAgree.setOnClickListener(v -> {
            // Each handler reports the click to the bytedance AppLog tracker before the app acts
            // on it.
            Tracker.onClick(v);
            if (listener != null)
                listener.onItemBtnClick(0, position, v);
        });

        holder.frRefuse.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (listener != null)
                listener.onItemBtnClick(1, position, v);
        });

        holder.frRemove.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (listener != null)
                listener.onItemBtnClick(2, position, v);
        });

        // Tapping the row body opens NewUserDetailsActivity for this entry's user id through
        // onMultiClick.
        holder.item.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NewUserDetailsActivity.startThis(mContext, item.getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list shows no rows.
        return lists==null? 0: lists.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * FriendRequestAdapter$RequestHolder_ViewBinding. They stay package-visible so that binding
     * can assign them.
     */
    class RequestHolder extends RecyclerView.ViewHolder {

        SwipeMenuLayout swipeMenuLayout;
        AppCompatImageView userAvatarImg;
        SimpleDraweeView user_avatar_webp;
        AppCompatTextView userNameText;
        LinearLayout userAgeGenderLayout;
        AppCompatTextView userAgeText;
        AppCompatImageView userGender;
        AppCompatTextView userLevelText;

        SimpleDraweeView specialIcon;
        AppCompatTextView frRemove;
        AppCompatImageView frAgree;
        AppCompatImageView frRefuse;
        AppCompatTextView frStatus;
        ConstraintLayout item;

        RequestHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

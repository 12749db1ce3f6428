/*
 * Lists Friend entries in item_share_friend rows so a clan can be shared with them, in one of two
 * modes chosen by isshowBox. In single mode a tap opens a FriendShareDialog for just that friend.
 * In multi-select mode a tap adds or removes the friend from liveUserList, capped at 20. It then
 * reports the selection to RecyclerViewOnItemClickListener and flips that row's checkbox state in
 * map. map holds checked states keyed by row position and is written both by taps and by the
 * checkbox listener; initMap resets it and clears the selection. While clanInfo is null, taps do
 * nothing in either mode.
 */
package com.SelsaNor.Wala.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.bean.live.LiveUser;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.ui.dialog.FriendShareDialog;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.NoDoubleClickUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFriendAdapter extends RecyclerView.Adapter<ShareFriendAdapter.MyFriendHolder> {
    public static final int OPERATE_FRIEND_CODE = 1733;
    private Activity mContext;
    private List<Friend> lists;
    private LayoutInflater inflater;
    /**
     * Reused list handed to the share dialog. It is cleared before each single-friend share, so
     * after a tap it holds exactly one entry.
     */
    private List<LiveUser> liveUsers = new ArrayList<>();
    /**
     * Friends picked in multi-select mode, in tap order, at most 20.
     */
    private List<Friend> liveUserList = new ArrayList<>();
    private boolean isshowBox = false;
    /**
     * Checked state per row position rather than per Friend, so an entry follows the row index.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private ClanInfo clanInfo;

    /**
     * No redraw is triggered here; rows pick up the new mode the next time they are bound.
     */
    public void setShowBox(boolean isshow) {
        isshowBox = isshow;
    }

    /**
     * Sets positions 0 to size-1 to unchecked and empties the multi-select list. lists must be
     * non-null here, since size() is called on it.
     */
    public void initMap() {
        for (int i = 0; i < lists.size(); i++) {
            map.put(i, false);
        }

        if (liveUserList != null && liveUserList.size() > 0) {
            liveUserList.clear();
        }

    }

    public ShareFriendAdapter(ClanInfo clanIn, Activity context, List<Friend> list) {
        this.clanInfo = clanIn;
        this.mContext = context;
        this.lists = list;

        inflater = LayoutInflater.from(mContext);
        // Called here so every starting row has a map entry before the first bind.
        initMap();
    }

    public List<Friend> getLists() {
        return lists;
    }

    public void setLists(List<Friend> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns with nothing changed. Appended rows have no map entry until they
     * are bound, when onBindViewHolder adds false for them.
     */
    public void addLists(List<Friend> lists) {
        if (CollectionUtils.isEmpty(lists))
            return;

        if (this.lists == null) {
            this.lists = new ArrayList<>();
        }
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyFriendHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_share_friend, viewGroup, false);
        return new MyFriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFriendHolder holder, int position) {
        final Friend friend = lists.get(position);
        // The avatar URL is requested at 44dp square, converted to pixels for both width and
        // height.
        String imgUrl = LocalUrl.getImageUrlWH(friend.getAvatar(), UIUtil.dip2px(44), UIUtil.dip2px(44));
        GlideUtils.displayCircleNetPic(mContext, imgUrl, holder.userImg);

        // The headwear image goes into the drawee view layered with the avatar.
        FrescoUtil.getInstance().loadImage(holder.user_img_webp, friend.getHeadwearWebp());
        if (!TextUtils.isEmpty(friend.getSpecialNum())) {
            holder.special_icon.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImageByRes(holder.special_icon, R.mipmap.ic_special_num);
        } else {
            holder.special_icon.setVisibility(View.GONE);
        }
        if (isshowBox) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Status "1" shows the live label; any other value, including null, hides it.
        if ("1".equals(friend.getStatus())) {
            holder.mfLiving.setVisibility(View.VISIBLE);
            // The live_time format is filled with an empty string, then every space is stripped
            // from the result.
            holder.mfLiving.setText(String.format(mContext.getString(R.string.live_time), "").replace(" ", ""));
        } else {
            holder.mfLiving.setVisibility(View.GONE);
        }
        holder.userName.setText(friend.getNick_name());
        holder.userAge.setText(friend.getAge());
        UIUtil.genderLayout(friend.getGender(), holder.userGender, holder.userAgeGenderLayout);
        // The clan badge is shown only when the friend has a clan id.
        if (!TextUtils.isEmpty(friend.getClan_id())) {
            holder.intoChatBtn.setVisibility(View.VISIBLE);
            holder.itemClanName.setText(friend.getClan_name());
        } else {
            holder.intoChatBtn.setVisibility(View.GONE);
        }
        UIUtil.levelLayout(friend.getLevel(), holder.myLevelText);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (ButtonUtils.isFastDoubleClick()) return;
                // With no clan to share, taps do nothing in either mode.
                if (clanInfo == null) return;
                if (!isshowBox) {
                    // A second debounce check, through NoDoubleClickUtils, guards opening the
                    // dialog.
                    if (!NoDoubleClickUtils.isDoubleClick2()) {
                        // Emptying the list first means the dialog receives only this friend,
                        // marked as selected.
                        if (liveUsers != null && liveUsers.size() > 0) {
                            liveUsers.clear();
                        }
                        LiveUser liveUser = new LiveUser();
                        liveUser.userId = friend.getUser_id();
                        liveUser.avatar = friend.getAvatar();
                        liveUser.name = friend.getNick_name();
                        liveUser.isSelect = true;
                        liveUsers.add(liveUser);

                        new FriendShareDialog(mContext, clanInfo, null, liveUsers).show();
                    }
                } else {
                    // contains and remove rely on Friend's equals to match the tapped friend.
                    if (liveUserList.contains(friend)) {
                        liveUserList.remove(friend);
                    } else {
                        // Adding a 21st friend is refused, but removing one always works. For
                        // example, with 20 selected, tapping an unselected friend shows Select_up
                        // and leaves both the list and map unchanged, while tapping a selected one
                        // drops the count to 19.
                        if (liveUserList != null && liveUserList.size() >= 20) {
                            ToastUtil.getIntance().showToast(R.string.Select_up);
                            return;
                        }
                        liveUserList.add(friend);
                    }

                    Log.e("分享测试", liveUserList.size() + "");
                    if (onItemClickListener != null) {
                        // The tag holds the position stored when the row was bound.
                        onItemClickListener.onItemClickListener(view, (Integer) view.getTag(), liveUserList);
                    }

                    // Flips the stored checked state and rebinds the row so the checkbox shows it.
                    setSelectItem(position);
                }
            }
        });
        holder.itemView.setTag(position);

        // The listener is replaced before setChecked below. Otherwise a recycled holder's old
        // listener would record this row's state under its previous position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                map.put(position, isChecked);
            }
        });
        // Rows never put into map default to unchecked, so unboxing the value below cannot meet
        // null.
        if (map.get(position) == null) {
            map.put(position, false);
        }
        holder.checkBox.setChecked(map.get(position));
    }

    private RecyclerViewOnItemClickListener onItemClickListener;

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View itemView, int position, List<Friend> liveUserList);
    }

    /**
     * Toggles the entry for position and redraws that row. An entry must already exist, because
     * the null value of a missing entry cannot be unboxed.
     */
    public void setSelectItem(int position) {
        if (map.get(position)) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }
        notifyItemChanged(position);
    }


    /**
     * Returns the adapter's own map, so changes made by the caller affect the checkbox states
     * shown.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (lists == null) return 0;
        return lists.size();
    }

    /**
     * Fields are package-visible so the binding class can assign them when ButterKnife.bind runs
     * in the constructor.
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
        @BindView(R.id.select_checkbox)
        CheckBox checkBox;

        MyFriendHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

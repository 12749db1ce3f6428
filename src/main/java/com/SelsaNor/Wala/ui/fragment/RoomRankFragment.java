/*
 * A screen that shows a room ranking list, the total gold, an update time and the current user's
 * own rank row. When there is nothing to rank, it switches to an empty-state panel instead.
 * initData builds a vertical list backed by an adapter that starts empty. setListener opens a
 * user's details page when a row is tapped. setRankData switches between the data layout and the
 * empty layout and fills in the user row. The isCountryClan flag is kept in this fragment and
 * copied to the adapter whenever one exists. The same flag also hides the user's level text.
 */
package com.SelsaNor.Wala.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.RoomRank;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.RoomRankAdapter;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class RoomRankFragment extends BaseFragment {
    @BindView(R.id.total_gold_layout)
    ConstraintLayout totalGoldLayout;
    @BindView(R.id.rank_gold_text)
    AppCompatTextView rankGoldText;
    @BindView(R.id.update_time_text)
    AppCompatTextView updateTimeText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.null_data_layout)
    ConstraintLayout nullDataLayout;
    @BindView(R.id.no_rank_text)
    AppCompatTextView noRankText;
    @BindView(R.id.info_layout)
    ConstraintLayout infoLayout;
    @BindView(R.id.user_avatar_img)
    CircleImageView userAvatarImg;
    @BindView(R.id.user_nobility_img)
    AppCompatImageView userNobilityImg;
    @BindView(R.id.user_name_text)
    AppCompatTextView userNameText;
    @BindView(R.id.user_age_gender_layout)
    RelativeLayout userAgeGenderLayout;
    @BindView(R.id.user_gender_img)
    AppCompatImageView userGenderImg;
    @BindView(R.id.user_age_text)
    AppCompatTextView userAgeText;
    @BindView(R.id.user_level_text)
    AppCompatTextView userLevelText;
    @BindView(R.id.gold_num_text)
    AppCompatTextView goldNumText;
    private RoomRankAdapter roomRankAdapter;
    /**
     * Kept here so that a value set before the adapter exists can still be applied when initData
     * creates it.
     */
    private boolean isCountryClan = false;

    /**
     * Before initData runs, this only stores the value, and initData later passes it to the new
     * adapter. After that, the value goes straight to the adapter.
     */
    public void setCountryClan(boolean countryClan) {
        isCountryClan = countryClan;
        if (roomRankAdapter != null) {
            roomRankAdapter.setCountryClan(isCountryClan);
        }
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list. Rows arrive only through setRankData.
        roomRankAdapter = new RoomRankAdapter(getContext(), new ArrayList<>());
        roomRankAdapter.setCountryClan(isCountryClan);
        recyclerView.setAdapter(roomRankAdapter);
    }

    @Override
    protected void setListener() {
        // roomRankAdapter must already exist, meaning initData has run, or this line throws
        // NullPointerException.
        roomRankAdapter.setRecyclerViewListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is looked up by its adapter position at the moment it is tapped, so it
                // follows whatever list setData last installed.
                RoomRank rank = roomRankAdapter.getItem(position);
                NewUserDetailsActivity.startThis(view.getContext(), rank.getUserId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    public void setRankData(boolean sevenDay, String rankGoldNum, String updateTime, RoomRank userRank, List<RoomRank> rankList) {
        // If the adapter already has rows, a null rankList still takes the data branch and keeps them.
        // An empty rankList shows the empty state.
        int count = roomRankAdapter != null ? roomRankAdapter.getItemCount() : 0;
        // With rankList null and no rows in the adapter, count is 0 and the empty branch runs. A
        // non-null list decides the branch by its own size alone.
        if (rankList != null ? rankList.size() > 0 : count > 0) {
            // INVISIBLE hides the empty panel while keeping its layout space. The data panels are
            // made VISIBLE, since an earlier empty call may have set them to GONE.
            nullDataLayout.setVisibility(View.INVISIBLE);
            updateTimeText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            totalGoldLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            // An empty gold value or update time leaves the previous text in place rather than
            // clearing it.
            if (!TextUtils.isEmpty(rankGoldNum)) {
                UIUtil.convertClanGold(rankGoldNum,rankGoldText);
            }
            if (!TextUtils.isEmpty(updateTime))
                updateTimeText.setText(updateTime);

            if (rankList != null && rankList.size() > 0) {
                roomRankAdapter.setData(rankList);
            }
        } else {
            totalGoldLayout.setVisibility(View.GONE);
            updateTimeText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.INVISIBLE);
            infoLayout.setVisibility(View.GONE);
            nullDataLayout.setVisibility(View.VISIBLE);
            // Clearing the rows means a later call with a null rankList sees count 0 and stays on
            // the empty layout.
            if (roomRankAdapter != null) {
                roomRankAdapter.setData(new ArrayList<>());
            }
            // Picks the 7-day or 24-hour message depending on sevenDay.
            noRankText.setText(sevenDay ? R.string.before_hour_not_send_gift_7 : R.string.before_hour_not_send_gift_24);
        }

        // Runs in both branches, so the level text follows the current clan flag even when the
        // list is empty.
        userLevelText.setVisibility(isCountryClan ? View.GONE : View.VISIBLE);
        // A null userRank skips this block, so the user row keeps whatever the last non-null call
        // put there.
        if (userRank != null) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(userRank.getAvatar()), userAvatarImg);
            //加载用戶贵族头像
            UIUtil.nobilityHeaderImg(userRank.getHeadwear(), userNobilityImg);
            //加载用戶性别和年龄
            UIUtil.genderLayout(userRank.getGender(), userGenderImg, userAgeGenderLayout);
            //加载用戶等级
            UIUtil.levelLayout(userRank.getLevel(), userLevelText);

            userNameText.setText(userRank.getNickName());
            userAgeText.setText(userRank.getAge());
            // The user's gold goes through the same converter as the total, so both figures are
            // formatted the same way.
            UIUtil.convertClanGold(userRank.getGold(),goldNumText);
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_room_rank;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}

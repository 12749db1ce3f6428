/*
 * Shows the person leaderboard as a paged list plus a pinned row with the current user's own
 * standing. initData and the refresh and load-more listeners ask RankContronller.getPersonRankData
 * for a page, passing this fragment as the callback. onLevelRankData replaces the list and pinned
 * row on page 0 and appends on later pages, while onLevelRankDataError stops the indicators and
 * rolls back the page counter. The page field is shared by all these paths and reset to 0 on each
 * refresh. Swipe offsets move the header view, and an analytics event is sent whenever the
 * fragment becomes visible.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.mylistener.OnRankTranslationListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.rank.PersonRankAdapter;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class PersonRankFragment extends BaseFragment implements LevelRankCallback {

    AppCompatTextView mineRankText;
    CircleImageView mineAvatarImg;
    AppCompatTextView mineNameText;
    AppCompatImageView mineGenderImg;
    AppCompatTextView mineLevelText;
    AppCompatImageView mineDistanceImg;
    AppCompatTextView mineDistanceText;
    AppCompatTextView mineRankValueText;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    ConstraintLayout mineLayout;
    TextView stateTv;
    ViewGroup rankView;
    View rankView2;


    private RankContronller rankContronller;
    private PersonRankAdapter personRankAdapter;
    /**
     * Zero-based page of the latest request; 0 means replace, higher values mean append.
     */
    private int page = 0;

    @Override
    protected int getRootView() {
        return R.layout.fragment_rank_person;
    }

    @Override
    protected void init() {
        personRankAdapter = new PersonRankAdapter(getContext());
        rankContronller = new RankContronller();
    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void initData(View view) {
        stateTv.setTextColor(0xffffffff);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(personRankAdapter);

        // The first load asks for page 0, since page starts at 0 here.
        rankContronller.getPersonRankData(page, this);
    }

    @Override
    protected void setListener() {
        // Passes the pinned mine row to OnRankTranslationListener, which receives the list's
        // scroll events.
        recyclerView.addOnScrollListener(new OnRankTranslationListener(mineLayout));

        swipeToLoadLayout.setLoadMoreEnabled(true);

        // Reaching the end only turns on the loading state; the request is issued in the load-more
        // listener below.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(() -> {
            page = 0;
            rankContronller.getPersonRankData(page, this);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Stops paging once the adapter holds 98 or more items. At 97 the next page is
            // requested; at 98 the indicator is simply closed.
            if (personRankAdapter.getItemCount() < 98) {
                page++;
                rankContronller.getPersonRankData(page, this);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        // rankView follows the swipe offset dy exactly. rankView2 appears only when dy is below
        // -230 dp in pixels and is hidden otherwise, and its visibility is set only when it
        // changes.
        swipeToLoadLayout.setOnSwipeScrollListener(dy -> {

            int height = UIUtil.dip2px(288);
            boolean b = dy >= -UIUtil.dip2px(230);

            int visibility = rankView2.getVisibility();

            if (b && visibility != View.GONE) {
                rankView2.setVisibility(View.GONE);
            } else if (!b && visibility != View.VISIBLE) {
                rankView2.setVisibility(View.VISIBLE);
            }
            rankView.setTranslationY(dy);
        });
    }

    @Override
    public void onLevelRankData(int page, RankUser myInfo, List<RankUser>... rankUserList) {
        // Page 0 replaces both lists and the pinned row; later pages append only the second list.
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false);
            personRankAdapter.addData(rankUserList[1]);

        } else {
            swipeToLoadLayout.setRefreshing(false);
            // rankUserList must carry at least two lists, and the first one is used only on a
            // reload.
            personRankAdapter.setData(rankUserList[0], rankUserList[1]);
            setMineData(myInfo);
        }
        // The empty marker (child 2) follows the list from the first page; appended pages leave it as is.
        if (rankView != null && page == 0) {
            rankView.getChildAt(2).setVisibility(CollectionUtils.isEmpty(rankUserList[1]) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLevelRankDataError(int page) {
        // An error for page 0 only stops the refresh indicator, and page stays 0.
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false, false);
            // Rolls back only if no newer request has moved the counter. If page 2 fails while
            // this.page is 2, it becomes 1 and the next load-more asks for 2 again.
            if (this.page == page) {
                this.page = page - 1;
            }
        } else {
            swipeToLoadLayout.setRefreshing(false, false);
        }
    }

    private void setMineData(RankUser myInfo) {
        // A null myInfo leaves the pinned row unchanged.
        if (myInfo != null) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(myInfo.getAvatar()), mineAvatarImg);
            mineNameText.setText(myInfo.getName());
            UIUtil.setVipTextColor(InfoDetail.is_vip, R.color.color_1a, mineNameText);
            // getGender() must not be null; anything but "male" shows the female icon.
            if (myInfo.getGender().equals("male")) {
                mineGenderImg.setImageResource(R.mipmap.ic_circle_male);
            } else {
                mineGenderImg.setImageResource(R.mipmap.ic_circle_female);
            }

            // The level string is parsed with NumberUtils.toInt, which yields 0 for a null or
            // non-numeric value instead of throwing.
            UIUtil.levelLayout(NumberUtils.toInt(myInfo.getLevel()), mineLevelText);
            // getRank() is zero-based. 0 shows "1 " with the down icon and color_ff83ac, 9 shows
            // "10 " with the up icon and themePink, and 1000 or more is capped at "999+ ".
            if (myInfo.getRank() >= 1000) {
                mineRankText.setText("999+ ");
                mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
            } else {
                mineRankText.setText(myInfo.getRank() + 1 + " ");
                if (myInfo.getRank() == 0) {
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_down);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.color_ff83ac));
                } else {
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
                }
            }

            String exp = TextUtils.isEmpty(myInfo.getExp())?"--":myInfo.getExp();
            LogUtil.i("getDistance", "mine" + myInfo.getDistance());
            // The distance becomes "--" when it is missing or the rank is capped, and an empty
            // experience value also becomes "--".
            String distance = (TextUtils.isEmpty(myInfo.getDistance()) || myInfo.getRank() >= 1000)?"--":myInfo.getDistance();
            mineDistanceText.setText(distance);
            mineRankValueText.setText(exp);

            // Captures this myInfo, so every reload rebinds the click to the newest user id.
            mineLayout.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), myInfo.get_id());
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends the event each time the fragment becomes visible, with no bound-view check, unlike
        // the magic fragment.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getActivity(), "FM1_2_8_1");
        }
    }


    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}

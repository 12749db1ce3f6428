/*
 * Shows a charm leaderboard with five period tabs: today, this week, last week, this month and
 * last month. Each tab has a top-three podium, a scrolling list and a bar with the viewer's own
 * entry. Choosing a tab shows that period's cached data, or asks RankContronller for page 0 when
 * no header is cached. Pull-to-refresh and load-more also call RankContronller, using the single
 * page counter that all tabs share. Every response comes back through onRankData. It draws the
 * data only when the response type equals the selected tab position, and it always stores the data
 * in the per-period cache through setMarkData.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.graphics.Color;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.rank.CharmRicheRankCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.mylistener.OnRankTranslationListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.rank.CharmRankAdapter;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Acts as its own CharmRicheRankCallback, passing this to every RankContronller request. The type
 * code in each response is the tab position 0 to 4, in the order of subTextResId.
 */
public class CharmRankFragment extends BaseFragment implements CharmRicheRankCallback {

    /**
     * Podium views for first place. The second and third groups repeat the same layout: avatar,
     * gender icon, four medal slots, name and score. Medal slot 2 is an SVGA view used as the VIP
     * badge.
     */
    @BindView(R.id.iv_first_user)
    CircleImageView firstAvatarImg;
    @BindView(R.id.iv_first_gender)
    AppCompatImageView firstGenderImg;
    @BindView(R.id.iv_first_medal_1)
    AppCompatImageView firstMedal1;
    @BindView(R.id.iv_first_medal_2)
    SVGAImageView firstMedal2;
    @BindView(R.id.iv_first_medal_3)
    AppCompatImageView firstMedal3;
    @BindView(R.id.iv_first_medal_4)
    AppCompatImageView firstMedal4;
    @BindView(R.id.tv_first_name)
    AppCompatTextView firstNameText;
    @BindView(R.id.tv_first_value)
    AppCompatTextView firstValueText;


    @BindView(R.id.iv_second_user)
    CircleImageView secondAvatarImg;
    @BindView(R.id.iv_second_gender)
    AppCompatImageView secondGenderImg;
    @BindView(R.id.iv_second_medal_1)
    AppCompatImageView secondMedal1;
    @BindView(R.id.iv_second_medal_2)
    SVGAImageView secondMedal2;
    @BindView(R.id.iv_second_medal_3)
    AppCompatImageView secondMedal3;
    @BindView(R.id.iv_second_medal_4)
    AppCompatImageView secondMedal4;
    @BindView(R.id.tv_second_name)
    AppCompatTextView secondNameText;
    @BindView(R.id.tv_second_value)
    AppCompatTextView secondValueText;

    @BindView(R.id.iv_third_user)
    CircleImageView thirdAvatarImg;
    @BindView(R.id.iv_third_gender)
    AppCompatImageView thirdGenderImg;
    @BindView(R.id.iv_third_medal_1)
    AppCompatImageView thirdMedal1;
    @BindView(R.id.iv_third_medal_2)
    SVGAImageView thirdMedal2;
    @BindView(R.id.iv_third_medal_3)
    AppCompatImageView thirdMedal3;
    @BindView(R.id.iv_third_medal_4)
    AppCompatImageView thirdMedal4;
    @BindView(R.id.tv_third_name)
    AppCompatTextView thirdNameText;
    @BindView(R.id.tv_third_value)
    AppCompatTextView thirdValueText;

    /**
     * Shows users[1] from each response. The podium shows users[0].
     */
    @BindView(R.id.rv_swipe_target)
    RecyclerView recyclerView;

    /**
     * The viewer's own rank bar, filled by setMineData. It is also handed to the
     * OnRankTranslationListener that is attached to the list's scrolling.
     */
    @BindView(R.id.ll_mine)
    ConstraintLayout mineLayout;
    @BindView(R.id.iv_mine_user)
    CircleImageView mineAvatarImg;
    @BindView(R.id.tv_mine_rank)
    AppCompatTextView mineRankText;
    @BindView(R.id.tv_mine_name)
    AppCompatTextView mineNameText;
    @BindView(R.id.iv_mine_grade)
    AppCompatImageView mineDistanceImg;
    @BindView(R.id.tv_mine_grade)
    AppCompatTextView mineDistanceText;
    @BindView(R.id.iv_mine_gender)
    AppCompatImageView mineGenderImg;
    @BindView(R.id.tv_mine_rank_value)
    AppCompatTextView mineRankValueText;


    @BindView(R.id.smart_refresh_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tl_sub_tab)
    TabLayout tabLayout;

    /**
     * Shown or hidden by the swipe-scroll listener, depending on how far the swipe layout has
     * scrolled.
     */
    @BindView(R.id.v_header_2)
    View rankView2;

    @BindView(R.id.tv_state)
    TextView stateTv;

    /**
     * Visible only when the list shown for the selected tab has no entries.
     */
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    @BindView(R.id.niv_first_nobility_header)
    SimpleDraweeView firstNobilityHeaderImg;
    @BindView(R.id.niv_second_nobility_header)
    SimpleDraweeView secondNobilityHeaderImg;
    @BindView(R.id.niv_third_nobility_header)
    SimpleDraweeView thirdNobilityHeaderImg;


    private RankContronller rankContronller;
    private CharmRankAdapter charmRankAdapter;

    /**
     * Per-period caches, stored by setMarkData. The header list holds the podium users and the
     * rank list holds the list users. Each stays null until a page-0 response for that period
     * arrives.
     */
    private List<RankUser> todayRankUser, todayHeaderUser;
    private List<RankUser> thisWeekRankUser, thisWeekHeaderUser;
    private List<RankUser> lastWeekRankUser, lastWeekHeaderUser;
    private List<RankUser> thisMonthRankUser, thisMonthHeaderUser;
    private List<RankUser> lastMonthRankUser, lastMonthHeaderUser;

    /**
     * The viewer's own entry for each period, taken from page-0 responses. It may be null, which
     * setMineData shows as dashes.
     */
    private RankUser mineTodayUser, mineThisUser, mineLastUser, mineThisMonthUser, mineLastMonthUser;

    @Override
    protected int getRootView() {
        return R.layout.fragment_rank_charm;
    }

    @Override
    protected void updateUI() {

    }

    /**
     * Creates the adapter and controller that initData and the request paths use.
     */
    @Override
    protected void init() {
        this.charmRankAdapter = new CharmRankAdapter(getContext());
        this.rankContronller = new RankContronller();
    }


    /**
     * Adds one custom-view tab per entry in subTextResId and gives each the unselected style. It
     * then highlights whichever tab TabLayout reports as selected, sets up the vertical list and
     * loads data for that tab.
     */
    @Override
    protected void initData(View view) {
        stateTv.setTextColor(Color.WHITE);
        // The loop index is the tab position, so the string order here fixes the period type codes
        // 0 to 4 used throughout the class.
        for (int i = 0; i < subTextResId.length; i++) {
            TabLayout.Tab t = tabLayout.newTab();
            t.setCustomView(R.layout.sub_tab_rank_wl_layout);
            AppCompatTextView tv = t.getCustomView().findViewById(R.id.sub_title);
            tv.setText(subTextResId[i]);

            tv.setTextColor(getResources().getColor(R.color.myLabUnSelect));
            t.getCustomView().findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
            tabLayout.addTab(t);
        }

        // TabLayout selects the first tab added when none is selected, so this is normally
        // position 0. It needs the selected style here because the loop styled every tab as
        // unselected.
        int selectIndex = tabLayout.getSelectedTabPosition();
        TabLayout.Tab t = tabLayout.getTabAt(selectIndex);
        ((AppCompatTextView) t.getCustomView().findViewById(R.id.sub_title)).setTextColor(getResources().getColor(R.color.myWhite));
        t.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(charmRankAdapter);
        requestData();
    }

    @Override
    protected void setListener() {
        // The selected tab gets the white title and a visible indicator, and the unselected tab is
        // reverted. requestData then either shows the cached period or fetches its page 0.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                Log.i("onTabSelected", "" + t.getPosition());
                ((AppCompatTextView) t.getCustomView().findViewById(R.id.sub_title)).setTextColor(getResources().getColor(R.color.myWhite));
                t.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
                ((AppCompatTextView) t.getCustomView().findViewById(R.id.sub_title)).setTextColor(getResources().getColor(R.color.myLabUnSelect));
                t.getCustomView().findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {

            }
        });

        OnRankTranslationListener listener = new OnRankTranslationListener(mineLayout);
        recyclerView.addOnScrollListener(listener);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // At the end of the list, this only puts the swipe layout into its loading-more state. It
        // does not call the controller itself.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // A refresh always restarts the selected period at page 0. The result replaces that tab's
        // list, podium, own entry and cache in onRankData.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            page = 0;
            int index = tabLayout.getSelectedTabPosition();
            switch (index) {
                case 0:
                    rankContronller.getTodayCharmRankData(page, this);
                    break;
                case 1:
                    rankContronller.getThisWeekCharmRankData(page, this);
                    break;
                case 2:
                    rankContronller.getLastWeekCharmRankData(page, this);
                    break;
                case 3:
                    rankContronller.getThisMonthCharmRankData(page, this);
                    break;
                case 4:
                    rankContronller.getLastMonthCharmRankData(page, this);
                    break;
            }
        });
        // Load-more continues only while the adapter holds fewer than 98 items. For example, with
        // 98 items it stops the loading indicator and sends no request. The page counter is raised
        // before the request, and onRankDataError lowers it again if that page fails.
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            if (charmRankAdapter.getItemCount() < 98) {
                page++;
                int index = tabLayout.getSelectedTabPosition();
                switch (index) {
                    case 0:
                        rankContronller.getTodayCharmRankData(page, this);
                        break;
                    case 1:
                        rankContronller.getThisWeekCharmRankData(page, this);
                        break;
                    case 2:
                        rankContronller.getLastWeekCharmRankData(page, this);
                        break;
                    case 3:
                        rankContronller.getThisMonthCharmRankData(page, this);
                        break;
                    case 4:
                        rankContronller.getLastMonthCharmRankData(page, this);
                        break;
                }
            } else {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        // Sets the threshold at minus UIUtil.dip2px(230) of swipe scroll. For example, a scrollY
        // below that value makes before false, so rankView2 is shown; at or above it, rankView2 is
        // hidden.
        swipeToLoadLayout.setOnSwipeScrollListener(scrollY -> {
            int bottom = UIUtil.dip2px(274 + 14);
            boolean before = scrollY >= -UIUtil.dip2px(230);
            int visibility = rankView2.getVisibility();
            // The first two branches do nothing when rankView2 already has the wanted visibility.
            // This means setVisibility is called only when the state actually changes.
            if (before && visibility == View.GONE) {

            } else if (!before && visibility == View.VISIBLE) {

            } else if (before && visibility != View.GONE) {
                rankView2.setVisibility(View.GONE);
            } else if (!before && visibility != View.VISIBLE) {
                rankView2.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Holds the page index most recently requested, or restored by calcPage, for the selected tab.
     * All five periods share this one counter.
     */
    private int page = 0;

    /**
     * users[0] holds the podium users and users[1] holds the list users. The loading or refreshing
     * indicator stops whatever the type is, but views change only when type matches the selected
     * tab. This keeps a late response for a tab the user has left from drawing over the current
     * tab.
     */
    @Override
    public void onRankData(int page, int type, RankUser mine, List<RankUser>... users) {
        // RankModelImpl passes a null list when the response has none; it is shown and cached as empty.
        if (users[1] == null) users[1] = new ArrayList<>();
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false);
            if (type == tabLayout.getSelectedTabPosition()) {
                // Later pages only append to the list. The podium, own entry and empty tip stay as
                // they were set by page 0.
                charmRankAdapter.addData(users[1]);
            }
        } else {
            swipeToLoadLayout.setRefreshing(false);
            if (type == tabLayout.getSelectedTabPosition()) {
                charmRankAdapter.setData(users[1]);
                setMineData(mine);
                // setHeaderData may pad users[0] in place with three blank users. setMarkData then
                // stores that same list, so the cached header is no longer empty.
                setHeaderData(users[0]);
                if (users[1].size() == 0) {
                    tv_tips.setVisibility(View.VISIBLE);
                } else {
                    tv_tips.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every type, so a response for a tab that is not selected still fills that
        // period's cache for later display.
        setMarkData(page, type, mine, users);
    }

    /**
     * Lowers the counter only when the failed page is still the current one. For example, if a
     * load-more moved page to 3 and page 3 fails, page becomes 2, and the next load-more asks for
     * page 3 again. A failure for an older page leaves the counter alone.
     */
    @Override
    public void onRankDataError(int page, int type) {
        if (page > 0) {
            if (this.page == page) this.page = page - 1;
            swipeToLoadLayout.setLoadingMore(false, false);
        } else
            swipeToLoadLayout.setRefreshing(false, false);
    }

    /**
     * Decides whether a period is cached by its header list, not its rank list. A period whose
     * header is null or empty is fetched from page 0 again; otherwise the cached lists and own
     * entry are drawn with no request.
     */
    private void requestData() {
        int index = tabLayout.getSelectedTabPosition();
        switch (index) {
            case 0:
                // After a first display, the padding done by setHeaderData makes this list
                // non-empty. An empty header stored while another tab was selected was never
                // padded, so selecting its tab fetches it again.
                if (CollectionUtils.isEmpty(todayHeaderUser)) {
                    page = 0;
                    rankContronller.getTodayCharmRankData(0, this);
                } else {
                    charmRankAdapter.setData(todayRankUser);
                    setHeaderData(todayHeaderUser);
                    if (todayRankUser.size() == 0) {
                        tv_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                    setMineData(mineTodayUser);
                    // Restores the shared page counter from the cached list length, so the next
                    // load-more continues from the right page of this period.
                    calcPage(todayRankUser);
                }
                break;
            case 1:
                if (CollectionUtils.isEmpty(thisWeekHeaderUser)) {
                    page = 0;
                    rankContronller.getThisWeekCharmRankData(0, this);
                } else {
                    charmRankAdapter.setData(thisWeekRankUser);
                    setHeaderData(thisWeekHeaderUser);
                    if (thisWeekRankUser.size() == 0) {
                        tv_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                    setMineData(mineThisUser);
                    calcPage(thisWeekRankUser);
                }
                break;
            case 2:
                if (CollectionUtils.isEmpty(lastWeekHeaderUser)) {
                    page = 0;
                    rankContronller.getLastWeekCharmRankData(0, this);
                } else {
                    charmRankAdapter.setData(lastWeekRankUser);
                    setHeaderData(lastWeekHeaderUser);
                    if (lastWeekRankUser.size() == 0) {
                        tv_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                    setMineData(mineLastUser);
                    calcPage(lastWeekRankUser);
                }
                break;
            case 3:
                if (CollectionUtils.isEmpty(thisMonthHeaderUser)) {
                    page = 0;
                    rankContronller.getThisMonthCharmRankData(0, this);
                } else {
                    charmRankAdapter.setData(thisMonthRankUser);
                    setHeaderData(thisMonthHeaderUser);
                    if (thisMonthRankUser.size() == 0) {
                        tv_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                    setMineData(mineThisMonthUser);
                    calcPage(thisMonthRankUser);
                }
                break;
            case 4:
                if (CollectionUtils.isEmpty(lastMonthHeaderUser)) {
                    page = 0;
                    rankContronller.getLastMonthCharmRankData(0, this);
                } else {
                    charmRankAdapter.setData(lastMonthRankUser);
                    setHeaderData(lastMonthHeaderUser);
                    if (lastMonthRankUser.size() == 0) {
                        tv_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }
                    setMineData(mineLastMonthUser);
                    calcPage(lastMonthRankUser);
                }
                break;
        }
    }

    /**
     * The rank value is zero-based: 0 is shown as "1 " and 41 as "42 ". Any rank of 1000 or more
     * is shown as "999+ ". Rank 0 gets the down distance icon in color_ff83ac; every other rank
     * gets the up icon in themePink.
     */
    private void setMineData(RankUser mineUser) {
        // A null user keeps the viewer's avatar, name and click target but shows "--" for rank,
        // score and distance.
        if (mineUser == null) {
            mineRankText.setText("--");
            mineDistanceText.setText("--");
            mineRankValueText.setText("--");
            return;
        }
        GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(mineUser.getAvatar()), mineAvatarImg);
        mineNameText.setText(mineUser.getName());
        // The name color follows the global InfoDetail.is_vip flag, not a flag on mineUser.
        UIUtil.setVipTextColor(InfoDetail.is_vip, R.color.color_1a, mineNameText);
        // Any gender value other than "male", including null, shows the female icon.
        if ("male".equals(mineUser.getGender())) {
            mineGenderImg.setImageResource(R.mipmap.ic_circle_male);
        } else {
            mineGenderImg.setImageResource(R.mipmap.ic_circle_female);
        }
        if (mineUser.getRank() >= 1000) {
            mineRankText.setText("999" + "+ ");
            mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
            mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
        } else {
            mineRankText.setText((mineUser.getRank() + 1) + " ");
            if (mineUser.getRank() == 0) {
                mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_down);
                mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.color_ff83ac));
            } else {
                mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
            }
        }

        // An empty or null score shows "--".
        String value = TextUtils.isEmpty(mineUser.getScore()) ? "--" : mineUser.getScore();
        String distance = "--";

        // The distance text is shown only for ranks below 1000, so "999+" entries always show "--"
        // as the distance.
        if (!TextUtils.isEmpty(mineUser.getDistance()) && mineUser.getRank() < 1000)
            distance = mineUser.getDistance();
        mineDistanceText.setText(distance);
        mineRankValueText.setText(value);
        // The click handler captures this mineUser. Each call that passes a non-null user replaces
        // it, so the bar opens the details of the user drawn most recently.
        mineLayout.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(getContext(), (mineUser.get_id()));
        });
    }

    /**
     * For page 0 or below, it stores the response lists and own entry as that period's cache. For
     * later pages, it removes any cached entries equal to the incoming ones and then appends the
     * page. Equal entries therefore end up once, in the new page's position. A later page that
     * arrives before any page-0 cache exists is not cached.
     */
    private void setMarkData(int page, int type, RankUser mine, List<RankUser>... users) {
        switch (type) {
            case 0:
                if (page <= 0) {
                    todayHeaderUser = users[0];
                    todayRankUser = users[1];
                    mineTodayUser = mine;
                } else {
                    if (todayRankUser != null) {
                        todayRankUser.removeAll(users[1]);
                        todayRankUser.addAll(users[1]);
                    }
                }
                break;
            case 1:
                if (page <= 0) {
                    thisWeekHeaderUser = users[0];
                    thisWeekRankUser = users[1];
                    mineThisUser = mine;
                } else {
                    if (thisWeekRankUser != null) {
                        thisWeekRankUser.removeAll(users[1]);
                        thisWeekRankUser.addAll(users[1]);
                    }
                }
                break;
            case 2:
                if (page <= 0) {
                    lastWeekHeaderUser = users[0];
                    lastWeekRankUser = users[1];
                    mineLastUser = mine;
                } else {
                    if (lastWeekRankUser != null) {
                        lastWeekRankUser.removeAll(users[1]);
                        lastWeekRankUser.addAll(users[1]);
                    }
                }
                break;
            case 3:
                if (page <= 0) {
                    thisMonthHeaderUser = users[0];
                    thisMonthRankUser = users[1];
                    mineThisMonthUser = mine;
                } else {
                    if (thisMonthRankUser != null) {
                        thisMonthRankUser.removeAll(users[1]);
                        thisMonthRankUser.addAll(users[1]);
                    }
                }
                break;
            case 4:
                if (page <= 0) {
                    lastMonthHeaderUser = users[0];
                    lastMonthRankUser = users[1];
                    mineLastMonthUser = mine;
                } else {
                    if (lastMonthRankUser != null) {
                        lastMonthRankUser.removeAll(users[1]);
                        lastMonthRankUser.addAll(users[1]);
                    }
                }
                break;
        }
    }

    /**
     * Turns a cached list length into the last loaded page index. It computes (size + 3) / 20,
     * minus one when the result is positive. For example, size 37 gives 40 / 20 = 2, then 1; size
     * 20 gives 1, then 0; size 16 gives 0. An empty or null list also gives 0.
     */
    private void calcPage(List<RankUser> rankUser) {
        if (rankUser != null && rankUser.size() > 0) {
            page = (rankUser.size() + 3) / 20;
            if (page > 0)
                page--;
        } else {
            page = 0;
        }
        LogUtil.i("RankModel", "Page =" + page);
    }

    /**
     * The position of each string is both the tab position and the period type code sent to and
     * received from RankContronller.
     */
    private int[] subTextResId =
            {
                    R.string.today_list,
                    R.string.this_week_list,
                    R.string.last_week_list,
                    R.string.this_month_list,
                    R.string.last_month_list
            };

    /**
     * Logs an analytics event for the selected tab each time the fragment becomes visible to the
     * user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mobclickAgent();
        }
    }

    private void mobclickAgent() {
        // This callback can run before the views are bound, so a null tabLayout skips the event.
        if (tabLayout != null) {

            switch (tabLayout.getSelectedTabPosition()) {
                case 0:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_7_1");
                    break;
                case 1:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_7_2");
                    break;
                case 2:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_7_3");
                    break;
                case 3:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_7_4");
                    break;
                case 4:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_7_5");
                    break;
            }
        }
    }

    /**
     * Needs either an empty list or at least three entries. An empty list is filled in place with
     * three blank RankUser objects, which changes the caller's list, including a cached header
     * list.
     */
    private void setHeaderData(List<RankUser> users) {
        if (users.size() == 0) {
            users.add(new RankUser());
            users.add(new RankUser());
            users.add(new RankUser());
        }
        RankUser first = users.get(0);
        RankUser second = users.get(1);
        RankUser third = users.get(2);
        // A slot whose user has an empty id is drawn as vacant. It shows the default avatar,
        // dashes for name and score, and no gender icon. Its click listener is cleared so that
        // tapping it no longer opens a previous user.
        if (!TextUtils.isEmpty(first.get_id())) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(first.getAvatar()), firstAvatarImg);
            firstNameText.setText(first.getName());
            firstGenderImg.setVisibility(View.VISIBLE);
            // Any gender other than "male", including null, maps to the female icon.
            firstGenderImg.setImageResource("male".equals(first.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            firstAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), (first.get_id()));
            });
            firstValueText.setText(first.getScore());
        } else {
            firstAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            firstNameText.setText("--");
            firstValueText.setText("--");
            firstGenderImg.setVisibility(View.GONE);
            firstAvatarImg.setOnClickListener(null);
        }
        // Medals are updated for both filled and vacant slots, and the SVGA badge is tagged with
        // the slot's VIP flag.
        setMedals(first, firstMedal1, firstMedal2, firstMedal3, firstMedal4);
        firstMedal2.setTag(first.isIsVip());

        if (!TextUtils.isEmpty(second.get_id())) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(second.getAvatar()), secondAvatarImg);
            secondNameText.setText(second.getName());
            secondGenderImg.setVisibility(View.VISIBLE);
            secondGenderImg.setImageResource("male".equals(second.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            secondAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), (second.get_id()));
            });
            secondValueText.setText(second.getScore());

        } else {
            secondAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            secondNameText.setText("--");
            secondValueText.setText("--");
            secondGenderImg.setVisibility(View.GONE);
            secondAvatarImg.setOnClickListener(null);
        }
        setMedals(second, secondMedal1, secondMedal2, secondMedal3, secondMedal4);
        secondMedal2.setTag(second.isIsVip());

        if (!TextUtils.isEmpty(third.get_id())) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(third.getAvatar()), thirdAvatarImg);
            thirdNameText.setText(third.getName());
            thirdGenderImg.setVisibility(View.VISIBLE);
            thirdGenderImg.setImageResource("male".equals(third.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            thirdAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), (third.get_id()));
            });
            thirdValueText.setText(third.getScore());
        } else {
            thirdAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            thirdNameText.setText("--");
            thirdValueText.setText("--");
            thirdGenderImg.setVisibility(View.GONE);
            thirdAvatarImg.setOnClickListener(null);
        }
        setMedals(third, thirdMedal1, thirdMedal2, thirdMedal3, thirdMedal4);
        thirdMedal2.setTag(third.isIsVip());
    }

    /**
     * The parameter names say "first", but the method serves all three podium slots. Slot 2 shows
     * only for VIP users, and slot 3 only when a special number is set. The first two medal URLs
     * go to slots 1 and 4, and empty or missing URLs hide those slots.
     */
    private void setMedals(RankUser user, AppCompatImageView firstMedal1, SVGAImageView firstMedal2, AppCompatImageView firstMedal3, AppCompatImageView firstMedal4) {
        firstMedal2.setVisibility(user.isIsVip() ? View.VISIBLE : View.GONE);
        // The VIP-dialog click handler is attached whether or not the badge ends up visible.
        showCharge(firstMedal2);
        firstMedal3.setVisibility(!TextUtils.isEmpty(user.getSpecialNum()) ? View.VISIBLE : View.GONE);
        List<String> medals = user.getMedals();
        if (CollectionUtils.isEmpty(medals)) {
            firstMedal1.setVisibility(View.GONE);
            firstMedal4.setVisibility(View.GONE);
        } else {
            if (medals.size() >= 1 && !TextUtils.isEmpty(medals.get(0))) {
                GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(medals.get(0)), firstMedal1);
                firstMedal1.setVisibility(View.VISIBLE);
            } else {
                firstMedal1.setVisibility(View.GONE);
            }
            if (medals.size() >= 2 && !TextUtils.isEmpty(medals.get(1))) {
                GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(medals.get(1)), firstMedal4);
                firstMedal4.setVisibility(View.VISIBLE);
            } else {
                firstMedal4.setVisibility(View.GONE);
            }

        }
    }

    /**
     * This fragment sends no handler messages, so there is nothing to handle here.
     */
    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    /**
     * Tapping the badge opens a VipPowerDescDialog. When its open-VIP flow reports success, the
     * app reloads the user info through BaseApp.getUserInfo with true, and the success callback
     * does nothing more.
     */
    private void showCharge(SVGAImageView rankMedal2Img) {
        if (rankMedal2Img != null)
            rankMedal2Img.setOnClickListener(v -> {
                Tracker.onClick(v);
                VipPowerDescDialog vipPowerDescDialog = new VipPowerDescDialog(getContext(), 0);
                vipPowerDescDialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenStart() {

                    }

                    @Override
                    public void onOpenResult(boolean isSuccess) {
                        if (isSuccess) {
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

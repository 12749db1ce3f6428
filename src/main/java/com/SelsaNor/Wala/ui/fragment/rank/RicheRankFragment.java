/*
 * Shows a five-period leaderboard: a podium for the top three, a paged list of the remaining
 * entries, and a row for the viewing user. Tab positions 0 to 4 each pick one period, and every
 * switch statement and cache field follows the same position order as subTextResId. Selecting a
 * tab goes through requestData, and a refresh or load-more calls the controller directly. The
 * controller answers through onRankData or onRankDataError with the page and tab it was asked for,
 * and setMarkData files each answer into that tab's cache so switching back redraws without a new
 * request. One page counter is shared by all tabs and is reset to 0 or recomputed by calcPage
 * whenever a tab is shown.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.rank.CharmRicheRankCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.mylistener.OnRankTranslationListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.rank.RicheRankAdapter;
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

/**
 * Receives ranking responses through the CharmRicheRankCallback methods. A response for a tab that
 * is no longer selected still stops the spinner and updates that tab's cache, but leaves the
 * screen alone.
 */
public class RicheRankFragment extends BaseFragment implements CharmRicheRankCallback {

    /**
     * Empty-list message, made visible only when the rows of the displayed tab number zero.
     */
    AppCompatTextView tv_tips;
    /**
     * The selected position of this layout decides every request, cache lookup and screen update
     * below.
     */
    TabLayout tabLayout;
    SwipeToLoadLayout swipeToLoadLayout;

    RecyclerView recyclerView;
    /**
     * Shown or hidden by the swipe-scroll listener, depending on how far the layout is pulled.
     */
    View rankView2;
    /**
     * Podium views for the top three places; setHeaderData fills them from the first three header
     * entries.
     */
    CircleImageView firstAvatarImg;
    AppCompatImageView firstGenderImg;
    AppCompatTextView firstNameText;
    CircleImageView secondAvatarImg;
    AppCompatImageView secondGenderImg;
    AppCompatTextView secondNameText;
    CircleImageView thirdAvatarImg;
    AppCompatImageView thirdGenderImg;
    AppCompatTextView thirdNameText;

    /**
     * Medal slots for each podium place, passed to setMedals in the order 1, 2, 3, 4; slot 2 is
     * the animated VIP badge that also opens the VIP dialog.
     */
    AppCompatImageView firstMedal1;
    SVGAImageView firstMedal2;
    AppCompatImageView firstMedal3;
    AppCompatImageView firstMedal4;
    SimpleDraweeView firstNobilityHeaderImg;

    AppCompatImageView secondMedal1;
    SVGAImageView secondMedal2;
    AppCompatImageView secondMedal3;
    AppCompatImageView secondMedal4;
    SimpleDraweeView secondNobilityHeaderImg;

    AppCompatImageView thirdMedal1;
    SVGAImageView thirdMedal2;
    AppCompatImageView thirdMedal3;
    AppCompatImageView thirdMedal4;
    SimpleDraweeView thirdNobilityHeaderImg;
    /**
     * Viewer's own row; setMineData fills it and makes it open that user's profile.
     */
    ConstraintLayout mineLayout;

    CircleImageView mineAvatarImg;
    TextView stateTv;
    AppCompatImageView mineGenderImg;
    AppCompatTextView mineRankText;
    AppCompatImageView mineDistanceImg;
    AppCompatTextView mineDistanceText;
    AppCompatTextView mineNameText;
    AppCompatTextView mineRankValueText;


    /**
     * Tab titles in tab order: entry i becomes tab position i, which is also case i in every
     * switch of this class.
     */
    private int[] subTextResId = new int[]{R.string.today_list, R.string.this_week_list, R.string.last_week_list,
            R.string.this_month_list, R.string.last_month_list};

    private RicheRankAdapter richeRankAdapter;
    private RankContronller rankContronller;

    /**
     * Last page requested for the selected tab, where 0 is the first page. All tabs share it, so
     * requestData resets it or recomputes it with calcPage on every tab change.
     */
    private int page = 0;
    /**
     * Viewer's entry per tab, as received with that tab's page 0; may be null.
     */
    private RankUser mineTodayUser;
    private RankUser mineThisUser;
    private RankUser mineLastUser;
    private RankUser mineThisMonthUser;
    private RankUser mineLastMonthUser;

    /**
     * Per-tab caches: each header list holds the podium entries, each rank list the rows below.
     * Both stay null until a page-0 response for that tab arrives, and requestData treats a null
     * or empty header list as not yet loaded.
     */
    private List<RankUser> todayRankUser;
    private List<RankUser> todayHeaderUser;
    private List<RankUser> thisWeekRankUser;
    private List<RankUser> thisWeekHeaderUser;
    private List<RankUser> lastWeekRankUser;
    private List<RankUser> lastWeekHeaderUser;
    private List<RankUser> thisMonthRankUser;
    private List<RankUser> thisMonthHeaderUser;
    private List<RankUser> lastMonthRankUser;
    private List<RankUser> lastMonthHeaderUser;

    /**
     * No handler messages are acted on by this fragment.
     */
    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }

    @Override
    protected void init() {
        // Both must exist before initData, which attaches the adapter and may issue the first
        // request.
        richeRankAdapter = new RicheRankAdapter(getContext());
        rankContronller = new RankContronller();
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_rank_riche;
    }

    @Override
    protected void initData(View view) {
        stateTv.setTextColor(Color.WHITE);
        // Every tab starts grey with its indicator hidden; the tab TabLayout selects while they
        // are added is restyled below.
        for (int i = 0; i < subTextResId.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.sub_tab_rank_wl_layout);
            AppCompatTextView subTitle = tab.getCustomView().findViewById(R.id.sub_title);
            subTitle.setText(subTextResId[i]);
            subTitle.setTextColor(getResources().getColor(R.color.myLabUnSelect));
            tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
            tabLayout.addTab(tab);
        }

        // Styled by hand to match what onTabSelected does, so the initial tab looks selected just
        // like later selections.
        int position = tabLayout.getSelectedTabPosition();
        TabLayout.Tab selectTab = tabLayout.getTabAt(position);
        AppCompatTextView subTitle = (AppCompatTextView) selectTab.getCustomView().findViewById(R.id.sub_title);
        subTitle.setTextColor(getResources().getColor(R.color.myWhite));
        selectTab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(richeRankAdapter);
        // Shows the initially selected tab from its cache, or fetches its page 0.
        requestData();
    }


    @Override
    protected void setListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Restyles the newly selected tab, then shows its cached data or fetches its page
                // 0.
                AppCompatTextView subTitle = (AppCompatTextView) tab.getCustomView().findViewById(R.id.sub_title);
                subTitle.setTextColor(getResources().getColor(R.color.myWhite));
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);

                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the look is reverted; no data is cleared, so the tab's cache survives for
                // the next visit.
                AppCompatTextView subTitle = (AppCompatTextView) tab.getCustomView().findViewById(R.id.sub_title);
                subTitle.setTextColor(getResources().getColor(R.color.myLabUnSelect));
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
            }

            // Reselecting the current tab does nothing; pull-to-refresh is the way to reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        recyclerView.addOnScrollListener(new OnRankTranslationListener(mineLayout));
        swipeToLoadLayout.setLoadMoreEnabled(true);

        // Reaching the end of the list does not request data itself; it only switches the swipe
        // layout into its loading-more state.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // Pull-to-refresh bypasses the cache: page returns to 0 and page 0 of the selected tab is
        // requested, so onRankData replaces the rows, the podium, the viewer row and the cache.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            page = 0;

            switch (tabLayout.getSelectedTabPosition()) {
                case 0:
                    rankContronller.getTodayRicheRankData(page, this);
                    break;
                case 1:
                    rankContronller.getThisWeekRicheRankData(page, this);
                    break;
                case 2:
                    rankContronller.getLastWeekRicheRankData(page, this);
                    break;
                case 3:
                    rankContronller.getThisMonthRicheRankData(page, this);
                    break;
                case 4:
                    rankContronller.getLastMonthRicheRankData(page, this);
                    break;
            }


        });

        swipeToLoadLayout.setOnLoadMoreListener(() -> {

            // Paging stops once the adapter holds 98 items: with 80 items page goes up by one and
            // the next page is requested, while with 98 or more the spinner is stopped and nothing
            // is fetched.
            if (richeRankAdapter.getItemCount() < 98) {
                page++;
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        rankContronller.getTodayRicheRankData(page, this);
                        break;
                    case 1:
                        rankContronller.getThisWeekRicheRankData(page, this);
                        break;
                    case 2:
                        rankContronller.getLastWeekRicheRankData(page, this);
                        break;
                    case 3:
                        rankContronller.getThisMonthRicheRankData(page, this);
                        break;
                    case 4:
                        rankContronller.getLastMonthRicheRankData(page, this);
                        break;
                }
            } else {
                swipeToLoadLayout.setLoadingMore(false);
            }

        });


        // Toggles rankView2 by pull offset: at a scrollY equal to -100dp in pixels the condition
        // holds and the view is hidden, at -250dp it is shown. Visibility is set only when it
        // would actually change.
        swipeToLoadLayout.setOnSwipeScrollListener(scrollY -> {
                    final int scrollYDistance = UIUtil.dip2px(288);
                    boolean shouldScrollY = scrollY >= -UIUtil.dip2px(230);//高度是230
                    int visibility = rankView2.getVisibility();
                    if (shouldScrollY && (visibility != View.GONE)) {
                        rankView2.setVisibility(View.GONE);
                    } else if (!shouldScrollY && (visibility != View.VISIBLE)) {
                        rankView2.setVisibility(View.VISIBLE);
                    }
                }
        );
    }


    /**
     * index is the page that was requested and tabIndex the tab it was for; list[0] carries the
     * podium entries and list[1] the rows below them.
     */
    @Override
    public void onRankData(int index, int tabIndex, RankUser mineUser, List<RankUser>... list) {
        // RankModelImpl passes a null list when the response has none; it is shown and cached as empty.
        if (list[1] == null) list[1] = new ArrayList<>();

        // A later page ends the load-more spinner and appends rows; page 0 ends the refresh
        // spinner and replaces rows, viewer row and podium, and decides the empty message.
        if (index > 0) {
            swipeToLoadLayout.setLoadingMore(false);
            // Drops screen updates for a response that arrives after the user switched to another
            // tab.
            if (tabIndex == tabLayout.getSelectedTabPosition()) {
                richeRankAdapter.addData(list[1]);
            }
        } else {
            swipeToLoadLayout.setRefreshing(false);
            if (tabIndex == tabLayout.getSelectedTabPosition()) {
                richeRankAdapter.setData(list[1]);
                setMineData(mineUser);
                // setHeaderData runs before setMarkData, so an empty podium list is padded with
                // three blank users before it is cached; the padded list is then non-empty, so
                // requestData will not refetch that tab.
                setHeaderData(list[0]);

                if (list[1].size() == 0) {
                    tv_tips.setVisibility(View.VISIBLE);
                } else {
                    tv_tips.setVisibility(View.GONE);
                }
            }
        }
        // Runs whichever tab is shown, so the tab the response belongs to is cached even if the
        // user has left it.
        setMarkData(index, tabIndex, mineUser, list);
    }

    @Override
    public void onRankDataError(int index, int tabIndex) {
        // The spinner is stopped and a failed load-more page is stepped back so it is asked
        // for again; shown and cached data are kept.
        if (index > 0) {
            // Only a failure of the current page steps the counter back: with page at 2, a failed
            // page 2 sets page to 1 and the next load-more asks for 2 again; a failure for an
            // older page leaves page alone.
            if (index == page) page = index - 1;
            swipeToLoadLayout.setLoadingMore(false, false);
        } else {
            // A failed page 0 only stops the refresh spinner; the rows already shown stay.
            swipeToLoadLayout.setRefreshing(false, false);
        }
    }

    /**
     * Restores a tab from its cache when its podium list is non-empty, otherwise resets page and
     * fetches page 0. Cases 1 to 4 repeat case 0 with that tab's own fields.
     */
    private void requestData() {
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                // Cache miss: the response comes back through onRankData, which both draws and
                // caches it.
                if (CollectionUtils.isEmpty(todayHeaderUser)) {
                    page = 0;
                    rankContronller.getTodayRicheRankData(0, this);
                } else {
                    richeRankAdapter.setData(todayRankUser);
                    setHeaderData(todayHeaderUser);

                    if (todayRankUser.size() == 0) {
                        tv_tips.setVisibility(View.VISIBLE);
                    } else {
                        tv_tips.setVisibility(View.GONE);
                    }

                    setMineData(mineTodayUser);
                    // Rebuilds page from the cached row count so the next load-more continues
                    // after the rows already shown.
                    calcPage(todayRankUser);
                }
                break;
            case 1:
                if (CollectionUtils.isEmpty(thisWeekHeaderUser)) {
                    page = 0;
                    rankContronller.getThisWeekRicheRankData(0, this);
                } else {
                    richeRankAdapter.setData(thisWeekRankUser);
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
                    rankContronller.getLastWeekRicheRankData(0, this);
                } else {
                    richeRankAdapter.setData(lastWeekRankUser);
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
                    rankContronller.getThisMonthRicheRankData(0, this);
                } else {
                    richeRankAdapter.setData(thisMonthRankUser);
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
                    rankContronller.getLastMonthRicheRankData(0, this);
                } else {

                    richeRankAdapter.setData(lastMonthRankUser);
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
     * rankUser.getRank() is zero-based: rank 0 is shown as 1, rank 41 as 42, and any rank of 1000
     * or more as 999+.
     */
    private void setMineData(RankUser rankUser) {
        // A null user keeps the viewer's avatar, name and click target but shows "--" for rank,
        // score and distance.
        if (rankUser != null) {

            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(rankUser.getAvatar()), mineAvatarImg);
            mineNameText.setText(rankUser.getName());
            // Any gender value other than "male", including null, shows the female icon.
            if ("male".equals(rankUser.getGender())) {
                mineGenderImg.setImageResource(R.mipmap.ic_circle_male);
            } else {
                mineGenderImg.setImageResource(R.mipmap.ic_circle_female);
            }

            // At rank 1000 or more the text is capped, and the distance is forced to -- further
            // down.
            if (rankUser.getRank() >= 1000) {
                mineRankText.setText("999+ ");
                mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
            } else {
                mineRankText.setText(rankUser.getRank() + 1 + " ");

                // Only the top place uses the down arrow with its own color; every other place
                // below 1000 uses the up arrow in the theme color.
                if (rankUser.getRank() == 0) {
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_down);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.color_ff83ac));
                } else {
                    mineDistanceImg.setImageResource(R.mipmap.ic_rank_distance_up);
                    mineDistanceText.setTextColor(UIUtil.getResources().getColor(R.color.themePink));
                }
            }

            // A null or empty score shows --.
            String rankValue = TextUtils.isEmpty(rankUser.getScore()) ? "--" : rankUser.getScore();
            String distance = (TextUtils.isEmpty(rankUser.getDistance()) || rankUser.getRank() >= 1000) ? "--" : rankUser.getDistance();

            mineDistanceText.setText(distance);
            mineRankValueText.setText(rankValue);
            mineLayout.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), rankUser.get_id());
            });


        } else {
            mineRankText.setText("--");
            mineDistanceText.setText("--");
            mineRankValueText.setText("--");
        }
    }

    /**
     * Files a response into the cache of tabIndex: page 0 or below replaces the podium, rows and
     * viewer entry; later pages merge their rows into the existing list.
     */
    private void setMarkData(int index, int tabIndex, RankUser rankUser, List<RankUser>... list) {
        switch (tabIndex) {
            case 0:
                if (index <= 0) {
                    todayHeaderUser = list[0];
                    todayRankUser = list[1];

                    mineTodayUser = rankUser;
                } else {
                    if (todayRankUser != null) {
                        // removeAll then addAll drops cached rows equal, by RankUser.equals, to
                        // incoming ones before appending, so a page delivered twice leaves one
                        // copy at the end. If the tab's rows were never cached, the page is not
                        // stored.
                        todayRankUser.removeAll(list[1]);
                        todayRankUser.addAll(list[1]);
                    }

                }
                break;
            case 1:
                if (index <= 0) {
                    thisWeekHeaderUser = list[0];
                    thisWeekRankUser = list[1];

                    mineThisUser = rankUser;
                } else {
                    if (thisWeekRankUser != null) {
                        thisWeekRankUser.removeAll(list[1]);
                        thisWeekRankUser.addAll(list[1]);
                    }
                }
                break;
            case 2:
                if (index <= 0) {
                    lastWeekHeaderUser = list[0];
                    lastWeekRankUser = list[1];
                    mineLastUser = rankUser;
                } else {
                    if (lastWeekRankUser != null) {
                        lastWeekRankUser.removeAll(list[1]);
                        lastWeekRankUser.addAll(list[1]);
                    }

                }
                break;
            case 3:
                if (index <= 0) {
                    thisMonthHeaderUser = list[0];
                    thisMonthRankUser = list[1];

                    mineThisMonthUser = rankUser;
                } else {
                    if (thisMonthRankUser != null) {
                        thisMonthRankUser.removeAll(list[1]);
                        thisMonthRankUser.addAll(list[1]);
                    }
                }
                break;
            case 4:
                if (index <= 0) {
                    lastMonthHeaderUser = list[0];
                    lastMonthRankUser = list[1];

                    mineLastMonthUser = rankUser;
                } else {
                    if (lastMonthRankUser != null) {
                        lastMonthRankUser.removeAll(list[1]);
                        lastMonthRankUser.addAll(list[1]);
                    }
                }
                break;
        }
    }

    /**
     * Recovers the page counter from a cached row count as (size + 3) / 20, less one when
     * positive: 40 rows give 43 / 20 = 2, then page 1, so load-more asks for page 2; 17 rows give
     * 1, then 0; 10 rows give 0. A null or empty list gives 0.
     */
    private void calcPage(List<RankUser> list) {
        if (list != null && list.size() > 0) {
            page = (list.size() + 3) / 20;
            if (page > 0) {
                page--;
            }

        } else {
            page = 0;
        }
        LogUtil.i("RankModel", "Page =" + page);
    }

    @Override
    protected void updateUI() {

    }

    /**
     * Only delegates; a visibility change triggers no reload here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Draws the three podium places from the first three entries of headerUerData, in order first,
     * second, third.
     */
    private void setHeaderData(List<RankUser> headerUerData) {

        // An empty list is padded in place with three blank users so the three get calls below
        // succeed; the same list object is the one the tab cache holds or will hold.
        if (headerUerData.size() == 0) {
            headerUerData.add(new RankUser());
            headerUerData.add(new RankUser());
            headerUerData.add(new RankUser());
        }

        final RankUser firstRankUser = headerUerData.get(0);
        RankUser secondRankUser = headerUerData.get(1);
        RankUser thirdRankUser = headerUerData.get(2);


        // A blank id marks an empty place: placeholder avatar, --, hidden gender icon and no click
        // action. Clearing the listener stops a user drawn earlier from staying clickable.
        if (!TextUtils.isEmpty(firstRankUser.get_id())) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(firstRankUser.getAvatar()), firstAvatarImg);
            firstNameText.setText(firstRankUser.getName());
            firstGenderImg.setVisibility(View.VISIBLE);
            firstGenderImg.setImageResource("male".equals(firstRankUser.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            firstAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), firstRankUser.get_id());
            });
        } else {
            firstAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            firstNameText.setText("--");
            firstGenderImg.setVisibility(View.GONE);
            firstAvatarImg.setOnClickListener(null);
        }
        setMedals(firstRankUser, firstMedal1, firstMedal2, firstMedal3, firstMedal4);


        // The VIP flag is stored on the animated badge as its tag; nothing in this class reads it
        // back.
        firstMedal2.setTag(firstRankUser.isIsVip());

        if (!TextUtils.isEmpty(secondRankUser.get_id())) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(secondRankUser.getAvatar()), secondAvatarImg);
            secondNameText.setText(secondRankUser.getName());
            secondGenderImg.setVisibility(View.VISIBLE);
            secondGenderImg.setImageResource("male".equals(secondRankUser.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            secondAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), secondRankUser.get_id());
            });
        } else {
            secondAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            secondNameText.setText("--");
            secondGenderImg.setVisibility(View.GONE);
            secondAvatarImg.setOnClickListener(null);
        }
        setMedals(secondRankUser, secondMedal1, secondMedal2, secondMedal3, secondMedal4);

        secondMedal2.setTag(secondRankUser.isIsVip());

        if (!TextUtils.isEmpty(thirdRankUser.get_id())) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(thirdRankUser.getAvatar()), thirdAvatarImg);
            thirdNameText.setText(thirdRankUser.getName());
            thirdGenderImg.setVisibility(View.VISIBLE);
            thirdGenderImg.setImageResource("male".equals(thirdRankUser.getGender()) ? R.mipmap.ic_circle_male : R.mipmap.ic_circle_female);
            thirdAvatarImg.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), thirdRankUser.get_id());
            });
        } else {
            thirdAvatarImg.setImageResource(R.drawable.ic_shouye_paihangbang_morenyuan);
            thirdNameText.setText("--");
            thirdGenderImg.setVisibility(View.GONE);
            thirdAvatarImg.setOnClickListener(null);
        }
        setMedals(thirdRankUser, thirdMedal1, thirdMedal2, thirdMedal3, thirdMedal4);

        thirdMedal2.setTag(thirdRankUser.isIsVip());

    }

    /**
     * Slot 2 follows the VIP flag, slot 3 follows the special number, slot 1 shows medals[0] and
     * slot 4 shows medals[1]; a missing or empty entry hides its slot. Example: medals ["a", ""]
     * shows slot 1 and hides slot 4.
     */
    @SuppressLint("RestrictedApi")
    private void setMedals(RankUser user, AppCompatImageView medal1, SVGAImageView medal2, AppCompatImageView medal3, AppCompatImageView medal4) {

        medal2.setVisibility(user.isIsVip() ? View.VISIBLE : View.GONE);
        // The dialog click is attached even when the badge is hidden.
        showCharge(medal2);

        medal3.setVisibility(!TextUtils.isEmpty(user.getSpecialNum()) ? View.VISIBLE : View.GONE);

        List<String> medals = user.getMedals();
        if (!CollectionUtils.isEmpty(medals)) {
            if ((medals.size() >= 1) && !TextUtils.isEmpty(medals.get(0))) {
                GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(medals.get(0)), medal1);
                medal1.setVisibility(View.VISIBLE);
            } else {
                medal1.setVisibility(View.GONE);
            }

            if ((medals.size() >= 2) && !TextUtils.isEmpty(medals.get(1))) {
                GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(medals.get(1)), medal4);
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
     * Makes the view open the VIP description dialog and log an analytics event on each click; a
     * null view is left untouched.
     */
    @SuppressLint("RestrictedApi")
    private void showCharge(SVGAImageView avatar) {
        if (avatar != null) {
            avatar.setOnClickListener(v -> {
                Tracker.onClick(v);
                MobclickAgent.onEvent(getContext(), "FM8_1_5");
                VipPowerDescDialog message = new VipPowerDescDialog(getContext(), 0);
                message.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenStart() {

                    }

                    @Override
                    public void onOpenResult(boolean success) {
                        // Only a successful result reloads the app's user info through
                        // getUserInfo(true, ...); its completion callback does nothing.
                        if (success) {
                            BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                @Override
                                public void onUpdateSuccess() {
                                }
                            });
                        }
                    }
                });
                message.show();
            });
        }
    }


}

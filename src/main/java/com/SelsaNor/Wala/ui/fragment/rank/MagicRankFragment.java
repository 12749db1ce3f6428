/*
 * Shows a leaderboard for one of six magic types chosen from a spinner, plus a pinned row with the
 * current user's own standing. Picking a type, pulling to refresh or scrolling to the end calls
 * requestData, which asks RankContronller for a page of the selected type and passes this fragment
 * as the callback. onMagicRankData then replaces the list on page 0 or appends on later pages, and
 * onMagicRankDataError rolls the page counter back. The page field is shared by every path and is
 * reset to 0 whenever the type changes or a refresh starts. Swipe offsets move the header view,
 * and analytics events go out for the selected type while the fragment is visible.
 */
package com.SelsaNor.Wala.ui.fragment.rank;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.rank.MagicRankCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.mylistener.EndlessRecyclerOnScrollListener;
import com.SelsaNor.Wala.mylistener.OnRankTranslationListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.rank.MagicRankAdapter;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MagicRankFragment extends BaseFragment implements MagicRankCallback {

    AppCompatSpinner tabLayout;
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    AppCompatTextView mineRankText;
    CircleImageView mineAvatarImg;
    AppCompatTextView mineNameText;
    AppCompatImageView mineGenderImg;
    AppCompatTextView mineRankLevelText;
    AppCompatImageView mineDistanceImg;
    AppCompatTextView mineDistanceText;
    AppCompatImageView mineRankValueImg;
    AppCompatTextView mineRankValueText;
    ConstraintLayout mineLayout;
    TextView stateTv;
    ViewGroup rankView;
    View rankView2;


    private RankContronller rankContronller;
    private MagicRankAdapter magicRankAdapter;
    /**
     * Display labels, filled in init from string resources; label i names the same type as
     * subMagicType[i], and the spinner position indexes both arrays.
     */
    private String[] subTextResId;
    /**
     * Type codes sent with each request and compared with the type echoed back in onMagicRankData;
     * their order must match subTextResId and the analytics switch in mobclickAgent.
     */
    private String[] subMagicType = new String[]{"blessing", "waterball", "fireball", "blizzard",
            "lightning", "wind"};

    /**
     * Zero-based page of the latest request; 0 means a full reload, higher values mean appending.
     */
    private int page = 0;
    /**
     * Last value passed to setUserVisibleHint; it gates the analytics events.
     */
    private boolean isVisibleToUser;

    @Override
    protected int getRootView() {
        return R.layout.fragment_rank_magic;
    }

    @Override
    protected void init() {
        magicRankAdapter = new MagicRankAdapter(getContext());
        rankContronller = new RankContronller();

        // getString needs the fragment to be attached, which is why the labels cannot be built in
        // a field initialiser the way subMagicType is.
        subTextResId = new String[]{
                getString(R.string.magic_blessing),
                getString(R.string.magic_waterball),
                getString(R.string.magic_fireball),
                getString(R.string.magic_blizzard),
                getString(R.string.magic_lightning),
                getString(R.string.magic_wind)
        };
    }

    @Override
    protected void updateUI() {
    }

    @Override
    protected void initData(View view) {
        stateTv.setTextColor(0xffffffff);
        // Places the dropdown 27 dp, converted to pixels, below the spinner.
        tabLayout.setDropDownVerticalOffset(UIUtil.dip2px(27));
        // Only the dropdown rows are customised; the closed spinner shows the selected label with
        // the default ArrayAdapter view from item_spinner.
        tabLayout.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_spinner, subTextResId) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return createViewFromResource(position, convertView, parent);
            }

            private View createViewFromResource(int position, View convertView, ViewGroup parent) {
                // Recycled rows keep their old state, so every branch below sets the background
                // explicitly.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner_drow, parent, false);
                }
                TextView textView = convertView.findViewById(android.R.id.text1);
                // The selected row is highlighted: the first row with the top drawable, the last
                // row (position 5 for six labels) with the bottom drawable, and middle rows with a
                // flat colour of alpha 0x33.
                if (tabLayout.getSelectedItemPosition() == position) {
                    if (position == 0) {
                        textView.setBackgroundResource(R.drawable.bg_color_purple20_top_11);
                    } else if (position == subTextResId.length - 1) {
                        textView.setBackgroundResource(R.drawable.bg_color_purple20_bottom_11);
                    } else {
                        textView.setBackgroundColor(0x33A867FF);
                    }
                } else {
                    // Clears a highlight left on a recycled row by a previously selected position.
                    textView.setBackgroundResource(0);
                }
                textView.setText((String) getItem(position));
                return convertView;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(magicRankAdapter);

        // Initial load of page 0 for whatever type the spinner currently reports as selected.
        requestData(page);
    }

    @Override
    protected void setListener() {
        tabLayout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Tracker.onItemSelected(parent, view, position, id);
                // A new type always starts from page 0, so onMagicRankData replaces the list
                // rather than appending to it.
                page = 0;
                requestData(page);
                mobclickAgent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Passes the pinned mine row to OnRankTranslationListener, which receives the list's
        // scroll events.
        recyclerView.addOnScrollListener(new OnRankTranslationListener(mineLayout));

        swipeToLoadLayout.setLoadMoreEnabled(true);

        // Reaching the end of the list only turns on the loading state; the request itself is
        // issued in the OnLoadMoreListener below, not here.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(() -> {
            page = 0;
            requestData(page);
        });
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            // Paging stops once the adapter holds 98 items or more. With 97 items the next page is
            // requested; with 98 the loading indicator is just closed.
            if (magicRankAdapter.getItemCount() < 98) {
                page++;
                requestData(page);
            } else {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        // dy is the swipe offset, and rankView follows it exactly. rankView2 is shown only when dy
        // falls below -230 dp in pixels and is hidden otherwise, and its visibility is set only
        // when it changes.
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
    public void onMagicRankData(int page, String magicType, RankUser myInfo, List<RankUser>... rankUserList) {
        // Page 0 answers a refresh or a type change, and later pages answer load-more; each branch
        // stops its own indicator even when the reply is then dropped.
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false);
            // Drops results for a type that is no longer selected. For example, a reply for
            // "fireball" that arrives after the user switched to "wind" is ignored, so lists of
            // two types never mix.
            if (getCurrentType().equals(magicType)) {
                // Appended pages use only the second list; the first list is read only on page 0
                // by setData.
                magicRankAdapter.addData(rankUserList[1]);
                if (rankView != null && !CollectionUtils.isEmpty(rankUserList[1])) {
                    // An appended page with rows hides child 2 of rankView; an empty one leaves it as it is.
                    rankView.getChildAt(2).setVisibility(View.GONE);
                }
            }
        } else {
            swipeToLoadLayout.setRefreshing(false);
            if (getCurrentType().equals(magicType)) {
                // rankUserList[0] and [1] go to the adapter as a pair, so at least two lists must
                // be passed or the index throws.
                magicRankAdapter.setData(rankUserList[0], rankUserList[1]);
                // The pinned row is refreshed only with a full reload; appended pages leave it as
                // it was.
                setMineData(myInfo);
                if (rankView != null) {
                    // Child 2 of rankView is visible when the second list of the reload is empty
                    // and gone otherwise.
                    rankView.getChildAt(2).setVisibility(CollectionUtils.isEmpty(rankUserList[1]) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public void onMagicRankDataError(int page, String magicType) {
        // magicType is not checked here, unlike the success path.
        if (page > 0) {
            swipeToLoadLayout.setLoadingMore(false, false);
            // Rolls the counter back only if no newer request has moved it. If page 3 fails while
            // this.page is still 3, it becomes 2 and the next load-more asks for 3 again; after a
            // refresh has reset it to 0, nothing changes.
            if (this.page == page) {
                this.page--;
            }
        } else {
            swipeToLoadLayout.setRefreshing(false, false);
        }
    }

    private void requestData(int page) {
        // The type is read at send time, and the controller reports it back so that replies for an
        // old type can be recognised.
        String currentType = getCurrentType();
        rankContronller.getMagicRankData(page, currentType, this);
    }

    private String getCurrentType() {
        // The spinner position must lie in 0..5 to index subMagicType; any other value throws.
        int selectedItemPosition = tabLayout.getSelectedItemPosition();
        return subMagicType[selectedItemPosition];
    }

    private void setMineData(RankUser myInfo) {
        // A null myInfo leaves the pinned row showing whatever it showed before.
        if (myInfo != null) {
            GlideUtils.displayNetPic(getContext(), LocalUrl.getPicUrl(myInfo.getAvatar()), mineAvatarImg);
            mineNameText.setText(myInfo.getName());
            UIUtil.setVipTextColor(InfoDetail.is_vip, R.color.color_1a, mineNameText);
            // getGender() must not be null; any value other than "male" shows the female icon.
            if (myInfo.getGender().equals("male")) {
                mineGenderImg.setImageResource(R.mipmap.ic_circle_male);
            } else {
                mineGenderImg.setImageResource(R.mipmap.ic_circle_female);
            }
            mineRankLevelText.setText(String.format(UIUtil.getString(R.string.magic_level2), myInfo.getLevel()) + " ");
            // getRank() is zero-based. Rank 0 shows "1 " with the down icon and color_ff83ac, rank
            // 4 shows "5 " with the up icon and themePink, and 1000 or more is capped at "999+ ".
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
            // The distance becomes "--" when it is missing or when the rank is capped at "999+ ",
            // and an empty experience value also becomes "--".
            String distance = (TextUtils.isEmpty(myInfo.getDistance()) || myInfo.getRank() >= 1000)?"--":myInfo.getDistance();

            mineDistanceText.setText(distance);
            mineRankValueText.setText(exp);

            // The listener captures this myInfo, so each full reload rebinds the click to the
            // latest user id.
            mineLayout.setOnClickListener(v -> {
                Tracker.onClick(v);
                NewUserDetailsActivity.startThis(getContext(), myInfo.get_id());
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so that mobclickAgent can skip events while the fragment is hidden.
        this.isVisibleToUser = isVisibleToUser;
        if(isVisibleToUser){
            mobclickAgent();
        }
    }

    private void mobclickAgent() {
        // The null check covers calls made while the views are not bound, since the visibility
        // hint can arrive before the view exists.
        if (tabLayout != null && isVisibleToUser) {
            int selectedItemPosition = tabLayout.getSelectedItemPosition();
            // Sends one event id for each spinner position 0..5, in the same order as
            // subMagicType; any other position sends nothing.
            switch (selectedItemPosition) {
                case 0:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_10_1");
                    break;

                case 1:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_10_2");
                    break;

                case 2:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_10_3");
                    break;

                case 3:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_10_4");
                    break;

                case 4:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_10_5");
                    break;

                case 5:
                    MobclickAgent.onEvent(getActivity(), "FM1_2_10_6");
                    break;
            }
        }
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {

    }
}

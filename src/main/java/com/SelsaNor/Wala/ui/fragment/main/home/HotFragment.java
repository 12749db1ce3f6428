/*
 * Shows a home list of clan rooms: a header with a rotating banner and three entry tiles, then a
 * two-column grid of rooms fetched page by page through HotController. onCreateView inflates the
 * layout, then initData builds the grid, header and placeholder rows and starts the banner and
 * first-page requests, initView wires the banner pages, and setListener attaches refresh,
 * load-more and click handlers. Responses arrive in bannerCallback and hotCallback, which fill the
 * adapter, record the last loaded page and end the refresh and load-more states of
 * swipeToLoadLayout. Tapping a room hands it to ClanEntrance while the host MainActivity shows a
 * progress dialog, and destroying the view leaves the world room.
 */
package com.SelsaNor.Wala.ui.fragment.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.callback.common.BannerCallback;
import com.SelsaNor.Wala.controller.HotController;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.BannerActivity;
import com.SelsaNor.Wala.ui.activity.CpActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.ui.activity.MyClanActivity;
import com.SelsaNor.Wala.ui.activity.RankActivity;
import com.SelsaNor.Wala.ui.adapter.home.HotChatHeaderAdapter;
import com.SelsaNor.Wala.ui.bannerholder.HomeBannerHolder;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.fragment.rank.ClanRankActivity;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.RefreshHeaderView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ClickManagerUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "HotFragment";

    /**
     * Created in initData; requestData is public and checks it for null because it can be called
     * before onCreateView has run.
     */
    private HotController hotController;
    private MainActivity mainActivity;
    private HotChatHeaderAdapter hotClanAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RefreshHeaderView swipeRefreshHeader;
    RecyclerView recyclerView;
    /**
     * Forwards the hint to the analytics tracker before the superclass, then records it for the
     * load condition checked in initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * initData reads these three flags together and marks data as loaded only when the fragment is
     * visible, initialized and not yet loaded.
     */
    private boolean isVisibleToUser = false;
    private boolean isInitView = false;
    private boolean isLoadData = false;
    private View rootView;
    private CBViewHolderCreator cbViewHolderCreator;
    /**
     * Lives inside the list header view, not rootView, so it is only found once initData inflates
     * that header.
     */
    private ConvenientBanner<Banner> convenientBanner;
    /**
     * Starts empty in initView and is replaced wholesale by each non-empty banner response; the
     * banner click handler indexes into whatever list is current.
     */
    private
    List<Banner> bannerList;
    RelativeLayout rl_bangdan;
    RelativeLayout rl_jiazu_bangdan;
    RelativeLayout rl_jiazu_cp;

    public HotFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_chat_room, container, false);
        ButterKnife.bind(this, rootView);
        // Order matters: initData must run first because initView configures convenientBanner,
        // which only exists after initData inflates the header.
        initData();
        initView();
        setListener();
        return rootView;
    }

    /**
     * Last page number confirmed by a successful onHotData; load-more always asks for page + 1, so
     * from 0 the first load-more requests page 1.
     */
    private int page = 0;

    private void initView() {
        mainActivity = (MainActivity) getActivity();
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        swipeRefreshHeader = (RefreshHeaderView) rootView.findViewById(R.id.swipe_refresh_header);
        bannerList = new ArrayList<>();
        // Kept in a field so bannerCallback can reuse the same holder factory when it swaps in new
        // pages.
        cbViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public HomeBannerHolder createHolder(View view) {
                return new HomeBannerHolder(view, HotFragment.this.getContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner_home;
            }
        };
        // Registers the still-empty list so the banner is set up before any response arrives.
        convenientBanner.setPages(cbViewHolderCreator, bannerList);
        convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_tongyong_banner_qiehuan, R.mipmap.ic_tongyong_banner_qiehuan_s});
    }



    /**
     * Hides the banner when the response is empty; otherwise swaps in the new list, re-registers
     * pages and the click handler, and starts auto-turning.
     */
    private BannerCallback bannerCallback = new BannerCallback() {
        @Override
        public void onBannerData(List<Banner> banners) {
            LogUtil.e("jun->>", "请求到的banner数据大小: " + banners.size());
            if (CollectionUtils.isEmpty(banners)) {
                convenientBanner.setVisibility(View.GONE);
            } else {
                bannerList = banners;
                convenientBanner.setPages(cbViewHolderCreator, bannerList);
                // Each click sends an analytics event built from the position, e.g. position 2
                // gives "FM1_7_21", and opens BannerActivity only when isFastClick returns true.
                convenientBanner.setOnItemClickListener(position -> {
                    Banner clickBanner = bannerList.get(position);
                    if (clickBanner != null && ClickManagerUtil.isFastClick()) {
                        MobclickAgent.onEvent(getActivity(), "FM1_7_" + position + "1");
                        BannerActivity.startThis(getContext(), clickBanner);
                    }
                });
                convenientBanner.startTurning();
                convenientBanner.setVisibility(View.VISIBLE);
                // Resource id 0 removes any background left on the banner view.
                convenientBanner.setBackgroundResource(0);
            }
        }
    };

    private void initData() {
        hotController = new HotController();
        // isLoadData becomes true only when all three conditions hold; later calls leave it set.
        if (isVisibleToUser && isInitView && !isLoadData) {
            isLoadData = true;
        }

        // placeholder items shown until the first page arrives
        List<ClanInfo> clanInfoList = new ArrayList<>();
        // One shared placeholder object added six times fills three grid rows; its "-1" id makes
        // the item click handler ignore taps until real data replaces it.
        ClanInfo info = new ClanInfo();
        info.set_id("-1");
        info.setName("loading");
        info.setClan_info("loading");
        info.setOnlineNum("0");
        clanInfoList.add(info);
        clanInfoList.add(info);
        clanInfoList.add(info);
        clanInfoList.add(info);
        clanInfoList.add(info);
        clanInfoList.add(info);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Position 0 is the header, so it spans both columns; every other position takes one
        // column, giving two rooms per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (0 == position) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        hotClanAdapter = new HotChatHeaderAdapter(getContext(), clanInfoList);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_hot_chat_list_head, recyclerView, false);
        convenientBanner = (ConvenientBanner<Banner>) headView.findViewById(R.id.convenient_banner);
        rl_bangdan = (RelativeLayout) headView.findViewById(R.id.rl_bangdan);
        rl_jiazu_bangdan = (RelativeLayout) headView.findViewById(R.id.rl_jiazu_bangdan);
        rl_jiazu_cp = (RelativeLayout) headView.findViewById(R.id.rl_jiazu_cp);
        headView.findViewById(R.id.my_want_hot).setOnClickListener(this);
        // Any language code containing "ar" selects the alternate background set for the three
        // header tiles.
        if (LanguagePreference.getAppConfig(getContext()).readLanguage().getLanguage().contains("ar")) {
            rl_bangdan.setBackgroundResource(R.mipmap.img_shouye_bangdan_ar);
            rl_jiazu_bangdan.setBackgroundResource(R.mipmap.img_shouye_jiazubangdan_ar);
            rl_jiazu_cp.setBackgroundResource(R.mipmap.img_shouye_cpbangdan_ar);
        } else {
            rl_bangdan.setBackgroundResource(R.mipmap.img_shouye_bangdan);
            rl_jiazu_bangdan.setBackgroundResource(R.mipmap.img_shouye_jiazubangdan);
            rl_jiazu_cp.setBackgroundResource(R.mipmap.img_shouye_cpbangdan);
        }
        // The header must be attached before the adapter is set so the first layout already
        // includes it.
        hotClanAdapter.addHeaderView(headView);
        recyclerView.setAdapter(hotClanAdapter);
        // Banner and first room page are requested in parallel; each reports back through its own
        // callback.
        hotController.getBannerData("home", bannerCallback);
        requestData(true);
    }

    private void setListener() {
        //进行下拉刷新的监听
        swipeToLoadLayout.setOnRefreshListener(() -> {
            hotController.getBannerData("home", bannerCallback);
            hotController.getHotClanList(0, hotCallback);
        });
        // Because page only advances on success, a failed load-more repeats the same page number
        // on the next attempt.
        swipeToLoadLayout.setOnLoadMoreListener(() -> hotController.getHotClanList(page + 1, hotCallback));
        rl_bangdan.setOnClickListener(this);
        rl_jiazu_bangdan.setOnClickListener(this);
        rl_jiazu_cp.setOnClickListener(this);
        hotClanAdapter.setOnItemClick(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                long currentTimeMillis = System.currentTimeMillis();
                Log.e("测试", currentTimeMillis + "开始请求：" + new SimpleDateFormat("HH时mm分ss秒SS毫秒", Locale.getDefault()).format(currentTimeMillis));
                ClanInfo info = hotClanAdapter.getItem(position);
                if (info != null) {
                    // Placeholder entries carry the "-1" id and are not openable.
                    if (info.get_id().equals("-1")) {
                        return;
                    }
                    // isPopKeyboard is false here, so intentChatRoom skips its id and language
                    // checks and enters the room directly.
                    intentChatRoom(info.get_id(), info.getLang(), info, false, true,true);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * true reloads from page 0; false requests the page after the last one loaded.
     */
    public void requestData(boolean isRefresh) {
        if (isRefresh) {
            if (hotController != null) {
                hotController.getHotClanList(0, hotCallback);
            }
        } else {
            if (hotController != null) {
                hotController.getHotClanList(page + 1, hotCallback);
            }
        }
    }


    private HotCallback hotCallback = new HotCallback() {
        @Override
        public void onHotData(List clanInfoList, int page) {
            mainActivity.HotDismissProgressDialog();
            LogUtil.e("jun->>", "请求到的onHotData数据大小: " + clanInfoList.size());
            // Stops here if the view was never set up, but only after the progress dialog is
            // dismissed.
            if (swipeToLoadLayout == null) return;
            // Only a page-0 response ends the pull-to-refresh animation; the load-more spinner is
            // always stopped.
            if (page == 0) {
                setRefresh(true);
            }
            swipeToLoadLayout.setLoadingMore(false, true);
            boolean isEnableLoadMore = true;
            if (!CollectionUtils.isEmpty(clanInfoList)) {
                // Page 0 replaces the whole list, which also removes the loading placeholders;
                // later pages append.
                if (page == 0) {
                    if (hotClanAdapter != null) {
                        hotClanAdapter.replaceData(clanInfoList);
                    }
                } else {
                    if (hotClanAdapter != null) {
                        hotClanAdapter.insertItems(clanInfoList);
                    }
                }
                // A page shorter than 12 items is taken as the last one: 11 items disable
                // load-more, 12 keep it enabled, and an empty page disables it too.
                isEnableLoadMore = clanInfoList.size() < 12 ? false : true;
                swipeToLoadLayout.setLoadMoreEnabled(isEnableLoadMore);
            } else {
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
            // Qualified with HotFragment.this because the parameter shadows the field.
            HotFragment.this.page = page;
        }

        @Override
        public void onNewListData(List<ClanInfo> clanInfoList, int page) {
            mainActivity.HotDismissProgressDialog();
            setRefresh(true);
        }

        @Override
        public void onHotFailer(String errCode, String desc, int page) {
            mainActivity.HotDismissProgressDialog();
            setRefresh(false);
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setLoadingMore(false, false);
            }
            ToastUtil.getIntance().showCenterToast("" + desc);
        }
    };

    @Override
    public void onClick(View v) {
        // Each click is reported to the tracker before dispatching on the view id.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.my_want_hot:
                MobclickAgent.onEvent(getContext(), "FM1_4");
                wantHotMethod();
                break;
            case R.id.rl_bangdan:
                RankActivity.startThis(getContext(),
                        "1.euwifgeyufjckcXVHDGVcd", 0);
                break;
            case R.id.rl_jiazu_bangdan:
                getActivity().startActivity(new Intent(getContext(), ClanRankActivity.class));
                break;
            case R.id.rl_jiazu_cp:
                getActivity().startActivity(new Intent(getContext(), CpActivity.class));
                break;
        }
    }



    /**
     * 跳转到我的家族页面
     */
    private void wantHotMethod() {
        MobclickAgent.onEvent(getContext(), "clickMyFamily");
        Intent intent = new Intent(getContext(), MyClanActivity.class);
        ActivityCompat.startActivity(getContext(), intent, null);
    }


    /**
     * Re-enables pull-to-refresh, stops the refresh animation and passes isRefresh as
     * setRefreshing's second argument; it does nothing when the header view was not found.
     */
    public void setRefresh(boolean isRefresh) {
        if (swipeRefreshHeader != null) {
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setRefreshing(false, isRefresh);
        }
    }


    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the world room each time the view is torn down; both outcomes are only logged.
        quitWorldRoom();
    }

    /**
     * 退出世界房间
     */
    public void quitWorldRoom() {
        LiveKit.quitWordRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("wordMsg", "退出世界房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.i("wordMsg", "退出世界房间失败-->" + errorCode);
            }
        });
    }

    /**
     * Does nothing when shortRoomInfo is null; isMuster is not read in this body.
     */
    public void intentChatRoom(String roomId, String roomLang, ClanInfo shortRoomInfo, boolean isPopKeyboard, boolean isMuster, boolean shouldCheckRoomPwd) {
        if (shortRoomInfo != null) {
            //如果有些房间本身id就是空的，只需要动态对比的 那么在去对比判断
            if (isPopKeyboard) {
                shortRoomInfo.set_id(roomId);
                shortRoomInfo.setLang(roomLang);
                if (TextUtils.isEmpty(shortRoomInfo.get_id()))
                    return;
                if (!InfoDetail.lang.equals(shortRoomInfo.getLang()))
                    return;
            }
            LogUtil.i("enertRoom", "roomId: " + roomId);
            // The listener shows MainActivity's progress dialog when entry starts and hides it on
            // finish, failure, or when a password is needed.
            ClanEntrance.getInstance().enterRoom(false, roomId, getContext(), shouldCheckRoomPwd, new ClanEntrance.EnterRoomListener() {
                @Override
                public void onStarPre() {
                    mainActivity.hotShowProgressDialog("",false);
                }

                @Override
                public void onEnterRoomFinish() {
                    mainActivity.HotDismissProgressDialog();


                }

                @Override
                public void onEnterRoomFail() {
                    mainActivity.HotDismissProgressDialog();
                }

                @Override
                public void verifyRoomPwd(boolean forceInput, String roomId) {
                    mainActivity.HotDismissProgressDialog();
                    // Passes this same listener to the dialog so entry can continue through these
                    // callbacks after the password step.
                    new InputRoomPwdDialog(getContext() ,forceInput ,roomId ,this).show();
                }

                @Override
                public void onInitiativeNext(String nextRoomId) {

                }
            });

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }
}

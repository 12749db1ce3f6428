/*
 * A home tab that shows two grids: countries fetched through CountryListRequest in the user's
 * saved language, and clans fetched page by page through HotController.getNewClan. onCreateView
 * inflates the layout and lets ButterKnife fill the view fields. It then runs initView, initData
 * and setListener in that order, because the adapters built in the first two are given listeners
 * in the third. Clan pages come back through hotCallback, which replaces the grid on page 0,
 * appends on later pages, stores the page number for the next load and stops the refresh spinner.
 * Tapping a clan enters its room through ClanEntrance, with the host activity's progress dialog
 * shown meanwhile, and destroying the view quits the world room.
 */
package com.SelsaNor.Wala.ui.fragment.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.controller.HotController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.CountryListRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.activity.ClanListActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.ui.activity.MyClanActivity;
import com.SelsaNor.Wala.ui.activity.RankActivity;
import com.SelsaNor.Wala.ui.adapter.CountryTanSuoAdapter;
import com.SelsaNor.Wala.ui.adapter.home.TanSuoAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.dialog.SelectCountryDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.RefreshHeaderView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SwipyAppBarScrollListener;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NewFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "HotFragment";

    /**
     * hcn_appBar, recyclerView, countryRecycler, rl_bangdan, rl_jiazu_bangdan and tv_more are
     * package-private so NewFragment_ViewBinding can assign them; they stay null until
     * ButterKnife.bind runs in onCreateView.
     */
    AppBarLayout hcn_appBar;



    RecyclerView recyclerView;

    private TanSuoAdapter hotClanAdapter;
    private ClanInfoController clanInfoController;
    private AppCompatImageView myWantHot;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * setUserVisibleHint keeps isVisibleToUser current, and isLoadData is set once both
     * isVisibleToUser and isInitView are true.
     */
    private boolean isVisibleToUser = false;
    private boolean isInitView = false;
    private boolean isLoadData = false;
    private MainActivity mainActivity;
    private HotController hotController;
    private RefreshHeaderView swipeRefreshHeader;

    RecyclerView countryRecycler;
    private CountryTanSuoAdapter adapter;

    private List<Banner> bannerList;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change goes to the Tracker before the framework handles it; the field
        // then records it for initData to check.
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isInitView) {
            if (!isLoadData) {
                isLoadData = true;
            }
        }
    }


    private CBViewHolderCreator cbViewHolderCreator;
    /**
     * Last page number reported by hotCallback, starting at 0; a load-more request asks for page +
     * 1.
     */
    private int page = 0;

    RelativeLayout rl_bangdan;
    RelativeLayout rl_jiazu_bangdan;
    private View rootView;
    AppCompatTextView tv_more;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_tansuo_chat_room, container, false);
        // Binding must come before initView, since initConRecycleView and initData use the bound
        // recyclers.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        setListener();
        return rootView;
    }



    private void initView() {
        // The host is cast to MainActivity; intentChatRoom relies on it to show and dismiss the
        // progress dialog.
        mainActivity = (MainActivity) getActivity();
        clanInfoController = new ClanInfoController();
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        swipeRefreshHeader = rootView.findViewById(R.id.swipe_refresh_header);
        myWantHot = rootView.findViewById(R.id.my_want_hot);
        hotController = new HotController();
        // The spinner shows at once and is cleared by setRefresh when hotCallback answers.
        swipeToLoadLayout.setRefreshing(true);
        initConRecycleView();
        getCountryList();

    }

    private void initConRecycleView() {
        adapter = new CountryTanSuoAdapter(getContext(), new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A country tap opens ClanListActivity with that country's code and display name.
                Country country1 = adapter.getItem(position);
                ClanListActivity.redirection(view.getContext(), country1.getCountry(), country1.getCountry_name());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Three columns, scrolling vertically.
        GridLayoutManager linearLayout = new GridLayoutManager(getContext(),3);
        linearLayout.setOrientation(GridLayoutManager.VERTICAL);
        countryRecycler.setLayoutManager(linearLayout);
        countryRecycler.setAdapter(adapter);
    }

    private void getCountryList() {
        Map<String, String> map = new HashMap<>();
        // The request is keyed by the language/region saved in the application, so the country
        // names follow that setting.
        map.put("lang", BaseApp.getApplication().readSaveLangRegion());
        new CountryListRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String body) throws JSONException {
                // The "data" field of the body is parsed into a Country whose list feeds the grid;
                // onFail does nothing, so a failed request leaves the grid as it was.
                Country countries = GsonUtil.parse(body, Country.class, "data");
                adapter.setData(countries.getList());
            }

            @Override
            public void onFail(String code, String msg, String res) {

            }
        });
    }

    private void initData() {
        //用户可见并且视图已经创建完全
        if (isVisibleToUser && isInitView) {
            if (!isLoadData) {
                isLoadData = true;
            }
        }

        // The clan grid also uses three columns; its adapter starts empty and is filled by
        // hotCallback.
        GridLayoutManager linearLayout2 = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(linearLayout2);

        hotClanAdapter = new TanSuoAdapter(getContext(), new ArrayList<>());

        recyclerView.setAdapter(hotClanAdapter);

        // The first page is requested as soon as the grid exists.
        requestData(true);
    }




    /**
     * refresh true asks for page 0, false asks for the page after the last one received; e.g.
     * after hotCallback stored page 2, a load-more asks for 3. The null checks skip the request if
     * initView has not built the controller yet.
     */
    public void requestData(boolean refresh) {
        if (refresh) {
            if (hotController != null) {
                hotController.getNewClan(0, hotCallback);
            }
        } else {
            if (hotController != null) {
                hotController.getNewClan(page + 1, hotCallback);
            }
        }
    }


    private void setListener() {
        // The scroll listener gets the app bar, the swipe layout and the list together.
        recyclerView.addOnScrollListener(
                new SwipyAppBarScrollListener(hcn_appBar,
                        swipeToLoadLayout,recyclerView));

        // Pull-to-refresh asks for page 0 through getNewClan and re-fetches countries; the
        // result still arrives in hotCallback.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            hotController.getNewClan(0, hotCallback);
            getCountryList();
        });

        // The three click targets share this fragment's onClick, which picks the action by view
        // id.
        myWantHot.setOnClickListener(this);

        rl_bangdan.setOnClickListener(this);

        rl_jiazu_bangdan.setOnClickListener(this);

        hotClanAdapter.setOnItemClick(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(getActivity(), "FM1_1_3");
                ClanInfo info = hotClanAdapter.getItem(position);
                // The room is entered as a non-password room from the hall with auto-enter on, so
                // intentChatRoom skips its id and language checks.
                if (info != null) {
                    intentChatRoom(info.get_id(), info.getLang(), info, false, true, true);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // isFastDoubleClick drops repeated taps so the dialog screen is not started twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent();
                    // SelectCountryDialog is started as an activity, with type "tansuo" passed as
                    // an extra.
                    intent.setClass(getContext(), SelectCountryDialog.class);
                    intent.putExtra("type", "tansuo");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (!ButtonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.my_want_hot:
                    MobclickAgent.onEvent(getContext(), "FM1_4");
                    wantHotMethod();
                    break;
                case R.id.rl_bangdan:{
                    // Both rank entries pass the same string; only the last argument differs, 0
                    // here and 2 for rl_jiazu_bangdan.
                    RankActivity.startThis(getContext(),"1.euwifgeyufjckcXVHDGVcd",0);
                }
                break;
                case R.id.rl_jiazu_bangdan:{
                    RankActivity.startThis(getContext(),"1.euwifgeyufjckcXVHDGVcd",2);
                }
                break;
            }
        }
    }




    /**
     * 我的家族
     */
    private void wantHotMethod() {
        MobclickAgent.onEvent(getContext(), "clickMyFamily");
        Intent intent = new Intent(getContext(), MyClanActivity.class);

        // Starts MyClanActivity with no options bundle.
        ActivityCompat.startActivity(getContext(), intent, null);
    }

    /**
     * A non-null header is taken to mean the views exist; refresh is re-enabled and the spinner
     * stopped, with hasMore passed on to the layout.
     */
    public void setRefresh(boolean hasMore) {
        if (swipeRefreshHeader != null) {
            swipeToLoadLayout.setRefreshEnabled(true);
            swipeToLoadLayout.setRefreshing(false, hasMore);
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
        // The quit runs after the view is torn down; it is asynchronous and its result is only
        // logged.
        quitWorldRoom(); //清空世界房间的信息
    }

    /**
     * Created with the fragment, so it exists before initView; getNewClan answers here for both
     * refresh and load-more.
     */
    private HotCallback hotCallback = new HotCallback() {
        @Override
        public void onHotData(List hotList, int current) {
            LogUtil.e("jun->>","请求到的onHotData数据大小: "+hotList.size());
            // Ignores an answer that arrives before initView has found the swipe layout.
            if(swipeToLoadLayout ==null){
                return;
            }
            connHotData();
            // Only page 0 stops the refresh spinner; the load-more spinner is stopped for every
            // page.
            if (current == 0) {    //刷新
                setRefresh(true);
            }
            swipeToLoadLayout.setLoadingMore(false, true);

            // An empty page leaves the adapter and the load-more setting unchanged, but page is
            // still updated below.
            if (!CollectionUtils.isEmpty(hotList)) {
                if (current == 0) {    //刷新
                    if (hotClanAdapter != null) {
                        hotClanAdapter.setData(hotList);
                    }
                } else {
                    if (hotClanAdapter != null) {
                        hotClanAdapter.addData(hotList);
                    }
                }
                // A page of 12 or more items keeps load-more on; e.g. 12 items keeps it enabled, 7
                // items turns it off as the last page.
                swipeToLoadLayout.setLoadMoreEnabled(hotList.size() >= 12);
            }

            page = current;
        }

        @Override
        public void onNewListData(List<ClanInfo> infoList, int current) {
            // getNewClan answers here, so its clans go into the grid the same way.
            onHotData(infoList == null ? new ArrayList<ClanInfo>() : infoList, current);
        }

        @Override
        public void onHotFailer(String rc, String msg, int current) {
            // A failure only stops the spinner with hasMore false; the list and page stay as they
            // were.
            setRefresh(false);
        }
    };

    public void connHotData() {
        // The flag is written true on the first answer; later reads find it set and skip the
        // write.
        boolean connHotData = SharePreferenceUtil.getAppConfig(getContext()).readConnHotData();
        if (!connHotData) {
            SharePreferenceUtil.getAppConfig(getContext()).saveConnHotData(true);
        }
    }

    /**
     * 退出世界房间
     **/
    public void quitWorldRoom() {
        // Leaves the world chat room through the RongIM client; both outcomes are only logged.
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
     * Returns at once for a null clanInfo. For a password room it first writes roomId and clanLang
     * into clanInfo, then stops if the id is empty or the language differs from the home language.
     * Otherwise ClanEntrance enters the room and reports progress to the listener below.
     */
    public void intentChatRoom(String roomId, String clanLang, ClanInfo clanInfo, boolean isPWDRoom, boolean isFromHall, boolean isAutoEnter) {
        if (null == clanInfo) {
            return;
        }
        if (isPWDRoom) {
            clanInfo.set_id(roomId);
            clanInfo.setLang(clanLang);
            if (TextUtils.isEmpty(clanInfo.get_id()))
                return;
            // InfoDetail.lang must be non-null here, since equals is called on it.
            String homeLang = InfoDetail.lang;
            if (!homeLang.equals(clanInfo.getLang())) {
                return;
            }
        }
        // onStarPre shows the host's progress dialog, and finish, failure and password checks all
        // dismiss it. For a password check, InputRoomPwdDialog receives this listener.
        ClanEntrance.getInstance().enterRoom(false, roomId, getContext(), isAutoEnter, new ClanEntrance.EnterRoomListener() {
            @Override
            public void onStarPre() {
                mainActivity.showProgressDialog("", false);
            }

            @Override
            public void onEnterRoomFinish() {
                mainActivity.dismissProgressDialog();
            }

            @Override
            public void onEnterRoomFail() {
                mainActivity.dismissProgressDialog();
            }

            @Override
            public void verifyRoomPwd(boolean isPWDRoom, String pwd) {
                mainActivity.dismissProgressDialog();
                new InputRoomPwdDialog(getContext(), isPWDRoom, pwd, this).show();
            }

            @Override
            public void onInitiativeNext(String roomId) {

            }
        });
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

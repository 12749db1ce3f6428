/*
 * Shows a grid of clans fetched for the current user id and opens a clan's chat room when an item
 * is tapped. Loading is lazy: setUserVisibleHint and initData share the isVisibleToUser,
 * isInitView and isLoadData flags, so the first getSpecailClan request fires once, whichever comes
 * last of visibility or view creation. Pull-to-refresh calls getSpecailClan again. Each result
 * replaces hotClanList, toggles the empty-state layout and hands the list to the adapter on the UI
 * thread. Room entry goes through ClanEntrance, with the host MainActivity's shared progress
 * dialog shown and hidden around it.
 */
package com.SelsaNor.Wala.ui.fragment.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.CreateClanBean;
import com.SelsaNor.Wala.bean.event.Constant;
import com.SelsaNor.Wala.bean.event.JyEvent;
import com.SelsaNor.Wala.controller.ClanInfoController;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanSpecailRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.myinterface.ResultCallback;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.ui.activity.MyClanActivity;
import com.SelsaNor.Wala.ui.adapter.home.HotChatAdapter;
import com.SelsaNor.Wala.ui.dialog.CreateClanLevelDialog;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.RefreshHeaderView;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.CallbackManager;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyChatRoomFragment extends Fragment implements View.OnClickListener {
    public final static String TAG = "MyChatRoomFragment";
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private HotChatAdapter hotClanAdapter;
    private CallbackManager callbackManager;
    private List<ClanInfo> hotClanList;
    private ClanInfoController clanInfoController;
    private ClanInfo myClanInfo;
    private MainActivity mainActivity;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.ll_no_content)
    LinearLayout ll_no_content;
    private View rootView;
    @BindView(R.id.to_hot_chat)
    Button to_hot_chat;
    /**
     * Last visibility hint from the pager; initData reads it to start loading when the page was
     * already shown before its view existed.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set in initView, so setUserVisibleHint only requests data once the views and mainActivity
     * are ready.
     */
    private boolean isInitView = false;
    private boolean isLoadData = true;//没有加载过
    private boolean isshowlock = false;
    CreateClanBean.Gold gold = null;
    CreateClanLevelDialog createClanLevelDialog;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isLoadData && isInitView) {
            isLoadData = false;
            getSpecailClan();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_chat_room, container, false);
        EventBusUtils.register(this);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        setListener();
        return rootView;
    }

    private void initData() {
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridlayoutManager);
        hotClanAdapter = new HotChatAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(hotClanAdapter);
        // The home's shared loading dialog; HotFragment's first page result (or getSpecailClan's)
        // dismisses it.
        mainActivity.hotShowProgressDialog("", false);
        // The first load starts here if the page was already visible before the view existed.
        if (isVisibleToUser && isLoadData) {
            isLoadData = false;
            getSpecailClan();
        }
        Log.e(TAG, "initData");
    }

    private void setListener() {
        Log.e(TAG, "setListener");
        // Each pull re-runs the whole request; setRefresh from its callbacks ends the spinner.
        swipeToLoadLayout.setOnRefreshListener(() -> getSpecailClan());
        to_hot_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The jump to the hot list is not done here; it is posted as an event for whoever
                // listens for toHotFragment.
                JyEvent jyEvent = new JyEvent(Constant.toHotFragment);
                EventBus.getDefault().post(jyEvent);
            }
        });

        hotClanAdapter.setOnItemClick(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(getActivity(), "FM1_1_3");
                ClanInfo clanInfo = hotClanAdapter.getItem(position);
                if (clanInfo != null) {
                    // The item's own id and language are passed back in, so the language check in
                    // intentChatRoom compares the clan with the user's language.
                    intentChatRoom(clanInfo.get_id(), clanInfo.getLang(), clanInfo, true, true);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    private void initView() {
        mainActivity = (MainActivity) getActivity();
        isInitView = true;
        clanInfoController = new ClanInfoController();
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        swipeRefreshHeader = rootView.findViewById(R.id.swipe_refresh_header);
        callbackManager = CallbackManager.Factory.create();
    }

    public void getSpecailClan() {
        // With no logged-in user id no request is sent; the refresh spinner is stopped so a pull
        // does not hang.
        if (TextUtils.isEmpty(InfoDetail._id)) {
            setRefresh(false);
            return;
        }
        mainActivity.hotShowProgressDialog("", false);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", InfoDetail._id);
        new ClanSpecailRequest(hashMap, new ResultCallback() {
            @Override
            public void onSuccess(String resultCode, ClanInfo myClanInfo, List<ClanInfo> myClanList, List<ClanInfo> hotClanList) {
                // The callback's hotClanList parameter shadows the field, so the field is reached
                // through MyChatRoomFragment.this below.
                setRefresh(true);
                mainActivity.HotDismissProgressDialog();
                // The old list is cleared before the field is pointed at the new one.
                if (MyChatRoomFragment.this.hotClanList != null) {
                    MyChatRoomFragment.this.hotClanList.clear();
                }
                // A null or empty result shows the empty-state layout, for example a response with
                // zero clans.
                if (hotClanList != null && hotClanList.size() > 0) {
                    ll_no_content.setVisibility(View.GONE);
                } else {
                    ll_no_content.setVisibility(View.VISIBLE);
                }
                MyChatRoomFragment.this.hotClanList = hotClanList;
                updateUi();
            }

            @Override
            public void onError(String resultCode, String msg) {
                mainActivity.HotDismissProgressDialog();
                // Error code "3020" is handled silently; every other error shows its message as a
                // toast.
                if (!resultCode.equals("3020")) {
                    ToastUtil.getIntance().showToast(msg);
                }
                setRefresh(false);
            }
        });
    }

    /**
     * The request callback may run off the main thread, so the adapter update is posted to the UI
     * thread; if the fragment is detached there is no activity and the update is dropped.
     */
    private void updateUi() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (hotClanAdapter != null) {
                hotClanAdapter.setData(hotClanList, isshowlock);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
    }


    private void wantHotMethod() {
        MobclickAgent.onEvent(getContext(), "clickMyFamily");
        //设置进入家族
        Intent myClan = new Intent(getContext(), MyClanActivity.class);
        ActivityCompat.startActivity(getContext(), myClan, null);
    }


    /**
     * Does nothing until initView has found the refresh header. Otherwise it keeps refresh enabled
     * and ends the refreshing state, passing isRefresh through as a success flag.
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
        // Balances the register in onCreateView, so events are not delivered to a fragment without
        // views.
        EventBusUtils.unregister(this);
        quitWorldRoom();
    }

    public void connHotData() {
        if (!SharePreferenceUtil.getAppConfig(getContext()).readConnHotData()) {
            SharePreferenceUtil.getAppConfig(getContext()).saveConnHotData(true);
        }
    }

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
     * With isTouchMod, clanId and lang are first written into clanInfo. Entry is then abandoned if
     * the id is empty or the clan's language differs from InfoDetail.lang. For example, a clan
     * with lang "en" while the user's lang is "ar" returns without opening the room.
     */
    public void intentChatRoom(String clanId, String lang, ClanInfo clanInfo, boolean isTouchMod, boolean needPwd) {
        if (clanInfo == null) {
            return;
        }
        if (isTouchMod) {
            clanInfo.set_id(clanId);
            clanInfo.setLang(lang);
            if (TextUtils.isEmpty(clanInfo.get_id())) {
                return;
            }
            if (!InfoDetail.lang.equals(clanInfo.getLang())) {
                return;
            }
        }
        // The listener shows the shared progress dialog when entry starts and hides it on finish,
        // on failure, or before a password prompt.
        ClanEntrance.getInstance().enterRoom(false, clanId, getContext(), needPwd, new ClanEntrance.EnterRoomListener() {
            @Override
            public void onInitiativeNext(String roomId) {

            }

            @Override
            public void onStarPre() {
                mainActivity.hotShowProgressDialog("", false);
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
            public void verifyRoomPwd(boolean hasPwd, String hint) {
                mainActivity.HotDismissProgressDialog();
                // The same listener is passed to the password dialog so entry can go on through
                // these callbacks after a password is typed.
                new InputRoomPwdDialog(getContext(), hasPwd, hint, this).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Facebook CallbackManager created in initView.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Gives the class a subscriber method, which greenrobot EventBus requires of any object that
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJyEvent(JyEvent event) {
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

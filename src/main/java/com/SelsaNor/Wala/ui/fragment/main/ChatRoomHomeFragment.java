/*
 * Builds the chat-room home screen: a three-page pager (follow, popular, explore) with a tab strip
 * above it, a floating bubble for a chat room still running in the background, a create-clan
 * button and a first-recharge gift icon. The pages are built lazily, only after the views are
 * bound and the fragment becomes visible; isInitView, isLoadData and isVisibleToUser share that
 * decision between setUserVisibleHint and initData. On each resume the bubble is refreshed from
 * AvRoomHelper, and the gift list is fetched after a 2-second delay if it has not loaded yet;
 * onPause cancels that pending fetch. EventBus is registered in initData and unregistered in
 * onDestroyView so that onJyEvent can switch to the popular page.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.CreateClanBean;
import com.SelsaNor.Wala.bean.FirstRechargeNewBean;
import com.SelsaNor.Wala.bean.event.Constant;
import com.SelsaNor.Wala.bean.event.JyEvent;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.AcountOptController;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanSpecailRequest;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.ExitBackRoomListener;
import com.SelsaNor.Wala.myinterface.ExitRoomListener;
import com.SelsaNor.Wala.myinterface.ResultCallback;
import com.SelsaNor.Wala.ui.activity.CreateClanAcitivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.ui.activity.SearchActivity;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.dialog.FirstRechargeNewDialog;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.fragment.main.home.HotFragment;
import com.SelsaNor.Wala.ui.fragment.main.home.MyChatRoomFragment;
import com.SelsaNor.Wala.ui.fragment.main.home.NewFragment;
import com.SelsaNor.Wala.ui.fragment.main.home.TanSuoFragment;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.FreeView;
import com.SelsaNor.Wala.ui.view.tab.ScaleMaxTransitionTab;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.booking.rtlviewpager.RtlViewPager;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomHomeFragment extends BaseFragment {
    public static final String TAG = "ChatRoomHomeFragment";

    /**
     * View fields are package-visible so ChatRoomHomeFragment_ViewBinding can assign them from
     * layout ids; they are null before binding and after unbind.
     */
    AppCompatImageView searchBtn;
    MagicIndicator tabLayout;
    RtlViewPager viewPager;
    AppCompatImageView createClanBtn;
    FreeView clanRunLayout;
    CircleImageView clanImg;
    SimpleDraweeView chat_bg;
    SimpleDraweeView firstChargeImg;
    private MainActivity mainActivity;

    private MyChatRoomFragment myChatRoomFragment;
    private HotFragment hotClanFragment;
    private NewFragment newFragment;
    private TanSuoFragment tanSuoFragment;

    @Override
    protected int getRootView() {
        return R.layout.fragment_chat_home;
    }

    @Override
    protected void init() {
        // The cast requires the host activity to be MainActivity, because every progress dialog in
        // this fragment goes through it.
        mainActivity = (MainActivity) getActivity();
    }

    /**
     * Holds the last hint value so that initData, which may run after setUserVisibleHint, can tell
     * whether the fragment is already visible.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Whichever of this call and initData comes second triggers the page build, and isLoadData
        // stops a second build for the same view.
        if (isVisibleToUser && isInitView && !isLoadData) {
            initFragment();
        }
    }


    /**
     * Both flags are reset in onDestroyView, so a recreated view builds its pages again.
     */
    private boolean isInitView = false;
    private boolean isLoadData = false;

    @Override
    protected void initData(View rootView) {
        // Registration is paired with the unregister in onDestroyView; without it onJyEvent never
        // fires.
        EventBusUtils.register(this);
        StatusBarUtil.setStatusBar(getActivity(), false, 0, false);
        isInitView = true;
        // Covers the case where the visibility hint arrived before the views were ready.
        if (isVisibleToUser && !isLoadData) {
            initFragment();
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        FrescoUtil.getInstance().loadImageByRes(firstChargeImg, R.mipmap.ic_first_recharge);
    }


    private void initFragment() {
        // Set first so that a visibility change during the build cannot start a second one.
        isLoadData = true;
        final List<Fragment> list = new ArrayList<>();
        // List order fixes the page indices: 0 follow, 1 popular, 2 explore. It must match
        // mDataList, and onJyEvent and setCurrentItem(1) rely on index 1 being the hot page.
        list.add(myChatRoomFragment = new MyChatRoomFragment());
        list.add(hotClanFragment = new HotFragment());
        list.add(tanSuoFragment = new TanSuoFragment());
        final ArrayList<String> mDataList = new ArrayList<>();
        mDataList.add(getResources().getString(R.string.follow));
        mDataList.add(getResources().getString(R.string.popular));
        mDataList.add(getString(R.string.tansuo_string));
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position. For example,
        // page 0 retains pages 1 and 2, so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the strip width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        int paddingLeft = UIUtil.dip2px(5);
        commonNavigator.setRightPadding(paddingLeft);
        commonNavigator.setLeftPadding(paddingLeft);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Tab 1 starts selected to match the pager opening on page 1 at the end of
                // initFragment.
                ScaleMaxTransitionTab commonPagerTitleView = new ScaleMaxTransitionTab.Builder().setPadding(UIUtil.dip2px(10))
                        .setTextSize(18.0f).setSelect(i == 1).setYOffice(UIUtil.dip2px(10))
                        .setTitle(mDataList.get(i), i).setNormalColor(0xFFA5ADB9)
                        .setSelectedColor(0xFF1E212B).builder(getContext());
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        LogUtil.i("getTitleView==", "index--" + i);
                        // A tap only moves the pager; the page-change listener then updates the
                        // strip.
                        viewPager.setCurrentItem(i);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(6));
                indicator.setXOffset(UIUtil.dip2px(12));
                indicator.setLineHeight(UIUtil.dip2px(4));
                indicator.setLineWidth(UIUtil.dip2px(16));
                indicator.setRoundRadius(UIUtil.dip2px(10));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#9532FF"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // The tab strip does not observe the pager itself, so scroll, selection and state events
        // are forwarded here to keep the indicator in step with swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
        // Opens on the popular page rather than page 0.
        viewPager.setCurrentItem(1);
    }


    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                MobclickAgent.onEvent(getContext(), "FM1_9_1");
                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                searchIntent.putExtra("from", "chatroom");
                startActivity(searchIntent);
            }
        });

        createClanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                isCreate();
            }
        });
        clanRunLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Ignores rapid repeat taps and the click that ends a drag of the floating view.
                if (ButtonUtils.isFastDoubleClick() || clanRunLayout.isDrag())
                    return;
                // If a room helper instance exists, the bubble re-enters its clan room. Otherwise
                // visibility is recomputed, which hides the bubble.
                if (!AvRoomHelper.isInstanceNull()) {
                    String clanId = AvRoomHelper.getInstance(getContext()).getClanId();
                    intentChatRoom(clanId);
                } else {
                    isShowClanRunLayout();
                }
            }
        });
        firstChargeImg.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (!ButtonUtils.isFastDoubleClick()) {
                showFirstGift();
            }
        });

    }

    /**
     * Created on first tap and reused afterwards; each show passes in the current gift list.
     */
    private FirstRechargeNewDialog firstRechargeNewDialog;
    /**
     * Stays null until firstRechargeNew receives a non-empty list; showFirstGift and onResume both
     * check it.
     */
    private List<FirstRechargeNewBean> firstRechargeNewBeans;
    private final Handler firstRechargeHandler = new Handler();
    /**
     * A single Runnable instance, so the removeCallbacks call in onPause matches exactly what
     * onResume posted.
     */
    private final Runnable firstRechargeTask = this::firstRechargeNew;

    private void showFirstGift() {
        // Taps before the gift list has loaded do nothing.
        if (firstRechargeNewBeans == null) {
            return;
        }
        if (firstRechargeNewDialog == null) {
            firstRechargeNewDialog = new FirstRechargeNewDialog(getContext());
        }
        firstRechargeNewDialog.setFirstRechargeNewBeans(firstRechargeNewBeans).show();
    }

    private void firstRechargeNew() {
        new AcountOptController().getFirstChargeGiftNew((index, firstRechargeNewBeans) -> {
            // For a non-empty list, the icon is shown only while InfoDetail.isFirstRecharge is
            // true. An empty result hides the icon and keeps any previously stored list.
            if (!CollectionUtils.isEmpty(firstRechargeNewBeans)) {
                firstChargeImg.setVisibility(InfoDetail.isFirstRecharge ? View.VISIBLE : View.GONE);
                this.firstRechargeNewBeans = firstRechargeNewBeans;
            } else {
                firstChargeImg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        isInitView = false;
        isLoadData = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a fetch still waiting in the 2-second delay so it does not run while the fragment
        // is paused.
        firstRechargeHandler.removeCallbacks(firstRechargeTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJyEvent(JyEvent jyEvent) {
        // Index 1 is the hot page given the order in initFragment.
        if (jyEvent.getType() == Constant.toHotFragment) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the refresh when the views are not bound, such as before binding or
        // after unbind.
        if (clanRunLayout != null) {
            isShowClanRunLayout();
            LogUtil.e("InfoDetail", "InfoDetail.isFirstRecharge: " + InfoDetail.isFirstRecharge);
            // Once the list is loaded, only the icon's visibility is refreshed from the flag. Each
            // resume without data posts another delayed fetch.
            if (this.firstRechargeNewBeans != null && this.firstRechargeNewBeans.size() > 0) {
                firstChargeImg.setVisibility(InfoDetail.isFirstRecharge ? View.VISIBLE : View.GONE);
            } else {
                // first-recharge gifts not loaded yet, fetch them a little later
                firstRechargeHandler.postDelayed(firstRechargeTask, 2000);
            }
        }

    }

    private void isCreate() {
        // The clan lookup is keyed on the user id, so without one no request is sent.
        if (TextUtils.isEmpty(InfoDetail._id)) {
            ToastUtil.getIntance().showCenterToast(" id is null");
            return;
        }
        // The dialog is dismissed in both onSuccess and onError before anything else happens.
        mainActivity.showProgressDialog("", true);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", InfoDetail._id);
        new ClanSpecailRequest(params, new ResultCallback() {
            @Override
            public void onSuccess(String code, ClanInfo clanInfo, List<ClanInfo> clanInfos, List<ClanInfo> room) {
                mainActivity.dismissProgressDialog();
                LogUtil.i("onLoadMore----", "-ClanSpecailRequest----" + String.valueOf(clanInfo));
                // No clan, or a clan without an id, leads to the creation screen; otherwise the
                // user enters their own clan room.
                if (clanInfo == null || TextUtils.isEmpty(clanInfo.get_id())) {
                    startCreateClanActivity();
                } else {
                    intentChatRoom(clanInfo.get_id());
                }
            }

            @Override
            public void onError(String code, String s) {
                mainActivity.dismissProgressDialog();
                // Error code "3020" is treated the same as having no clan, and any other code
                // shows the server message.
                if (code.equals("3020")) {
                    startCreateClanActivity();
                } else {
                    ToastUtil.getIntance().showToast(s);
                }
                LogUtil.i("onFail", "getSpecailClan" + s);
            }
        });

    }

    private void startCreateClanActivity() {
        Intent intent = new Intent(getContext(), CreateClanAcitivity.class);
        // The creation page URL is built from the current user id.
        intent.putExtra("url", LocalUrl.getCreateClanUrl(InfoDetail._id));
        // Passes whatever gold value the field holds at call time.
        intent.putExtra("gold", gold);
        ActivityCompat.startActivity(getContext(), intent, null);
    }


    CreateClanBean.Gold gold = null;

    private void intentChatRoom(String clanID) {
        // Entry is delegated to ClanEntrance, and this listener only toggles the progress dialog.
        // When a password is needed, the listener passes itself to InputRoomPwdDialog so the
        // dialog can continue entry through the same callbacks.
        ClanEntrance.getInstance().enterRoom(false, clanID, getContext(), new ClanEntrance.EnterRoomListener() {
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
            public void verifyRoomPwd(boolean hasPwd, String pwd) {
                mainActivity.dismissProgressDialog();
                new InputRoomPwdDialog(getContext(), hasPwd, pwd, this).show();
            }

            @Override
            public void onInitiativeNext(String clanId) {

            }
        });
    }

    /**
     * Leaves the background room for the current clan id; on success the bubble is hidden, and on
     * failure a network-error toast is shown.
     */
    private void exitChatRoom() {
        if (!AvRoomHelper.isInstanceNull()) {
            String clanId = AvRoomHelper.getInstance(getContext()).getClanId();
            AvRoomHelper.getInstance(getContext()).exitBackChatRoom(false, clanId, "", InfoDetail._id, new ExitBackRoomListener() {
                @Override
                public void onExitBackSuccess() {
                    clanRunLayout.setVisibility(View.GONE);
                }

                @Override
                public void onExitBackFail() {
                    ToastUtil.getIntance().showToast(R.string.net_word_bad_please_try);
                }
            });
        }
    }

    int screenWidth = 0;
    int screenHeight = 0;
    private double startX;
    private double startY;
    private double lastx;
    private double lastY;
    private boolean isMove = false;
    int dx = 0;
    int dy = 0;

    /**
     * Shows the bubble only while a helper instance exists and its room runs in the background.
     * The background image loads only on the change to visible. The exit listener and clan icon
     * are set again on every call, so the bubble hides itself when the room closes.
     */
    private void isShowClanRunLayout() {
        if (!AvRoomHelper.isInstanceNull() && AvRoomHelper.getInstance(getContext()).isBackRuning()) {
            if (clanRunLayout.getVisibility() != View.VISIBLE) {
                clanRunLayout.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImageByRes(chat_bg, R.mipmap.chat_bg);
            }
            AvRoomHelper.getInstance(getContext()).setExitRoomListener(new ExitRoomListener() {
                @Override
                public void exitChatRoom(int closeRoomButtonType) {
                    if (clanRunLayout.getVisibility() == View.VISIBLE) {
                        clanRunLayout.setVisibility(View.GONE);
                    }
                }
            });
            String clanIcon = AvRoomHelper.getInstance(getContext()).getClanImg();
            GlideUtils.displayNetPic(getContext(), clanIcon, clanImg);
        } else {
            // clanRunLayout is checked again here because this branch can run when no room exists
            // and the view is unbound.
            if (clanRunLayout != null && clanRunLayout.getVisibility() == View.VISIBLE) {
                clanRunLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void dealBaseFragmentHandlerMsg(Message message) {

    }

}

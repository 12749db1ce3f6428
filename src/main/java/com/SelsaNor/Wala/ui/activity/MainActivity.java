/*
 * Hosts the app's main screen: a three-page pager (chat rooms, one-to-one chats, the user's own
 * page) kept in step with a bottom tab bar. Setup builds the pages and wires the tab and pager
 * listeners in both directions. A background thread then connects to RongCloud, reports the user
 * online and starts the download service. Each resume after setup refreshes account details off
 * the main thread, and only the first waits 2 seconds. A second back press within 2 seconds
 * reports the user offline, and the shared userStatusCallback then disconnects RongCloud and calls
 * ActivityUtil.appExit.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.callback.MainCallback;
import com.SelsaNor.Wala.callback.account.UserStatusCallback;
import com.SelsaNor.Wala.controller.MainController;
import com.SelsaNor.Wala.database.GuideSharePreference;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.helper.DownLoadService;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.fragment.main.ChatRoomHomeFragment;
import com.SelsaNor.Wala.ui.fragment.main.ChatsListFragment;
import com.SelsaNor.Wala.ui.fragment.main.MeFragment;
import com.SelsaNor.Wala.ui.view.BadgeView;
import com.SelsaNor.Wala.ui.view.MainBottomBar;
import com.SelsaNor.Wala.ui.view.MyViewPager;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.CallbackManager;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private BaseApp baseApp;
    /**
     * Self-reference set in initMainData; null until then.
     */
    public MainActivity mainActivity;
    private Context mContext;
    MyViewPager viewPager;
    public MainBottomBar bottomNavigationBar;
    private ChatRoomHomeFragment chatRoomHomeFragment;
    public ChatsListFragment chatsListFragment;
    public MeFragment meFragment;

    private final int SHOW_BIND_PHONE_DIALOG = 4152;
    public BadgeView messageBadge;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    private long mExitTime = 0; // 点击退出
    public MainController mainController;

    /**
     * Facebook SDK callback hub, created in initMainData; onActivityResult forwards results to it
     * once it exists.
     */
    public CallbackManager callbackManager;
    /**
     * Replaced in initMainData by the intent's sign extra, which can be null when the launcher
     * passed none.
     */
    public String sign = "";

    /**
     * Set once initMainData runs; onResume refreshes account info only after that.
     */
    private boolean isLoad = false;
    /**
     * Stays true until the first delayed refresh in onResume has slept, so only that refresh waits
     * 2 seconds.
     */
    private boolean isFirst = true;

    /**
     * Opens the main screen with a sign and a starting tab index in the extras; an empty or null
     * sign is handled as an existing user's login in initMainData.
     */
    public static void startThis(Context mContext, String sign, int position) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("position", position);//0是聊天室，1是消息（对聊），2是我的
        mContext.startActivity(intent);
        LogUtil.e("Displayed ", "MainActivity-->startThis ");
    }
    /**
     * Same as startThis, plus a friendsPosition index extra.
     */
    public static void startMainThis(Context mContext, String sign, int position, int friendsPosition) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("sign", sign);
        intent.putExtra("position", position);//0是聊天室，1是消息（对聊），2是我的
        intent.putExtra("friendsPosition", friendsPosition);
        mContext.startActivity(intent);
    }
    @Override
    protected int getRootView() {
        return R.layout.activity_main;
    }

    /**
     * Marks the main screen as existing on the application object, which onDestroy clears, then
     * runs setup. viewPager and bottomNavigationBar must already be bound, as
     * MainActivity_ViewBinding does, because initFragments uses them at once.
     */
    @Override
    protected void init() {
        LogUtil.e("Displayed ", "MainActivity-->init() ");
        mContext = this;
        baseApp = (BaseApp) getApplication();
        baseApp.setMainExis(true);
        // 初始化常用数据
        initMainData();
    }

    /**
     * Order matters: initFragments sets the pager adapter before initBottomBar reads the current
     * item. mainController must exist before the background thread and the back-key handler use
     * it.
     */
    private void initMainData() {
        isLoad = true;
        initFragments();
        initBottomBar();

        mainController = new MainController();
        // Unread RongCloud message counts reach the tab bar through this callback; the null check
        // skips the update while the bar is not bound.
        mainController.setCallback(new MainCallback() {
            @Override
            public void getRongCloundUnReadMessage(int count) {
                if (bottomNavigationBar != null)
                    bottomNavigationBar.setMessageUnCount(count);
            }
        });

        messageBadge = new BadgeView(this);

        sign = getIntent().getStringExtra("sign");
        //连接融云并启动下载服务
        new Thread(()->{
            // Runs off the main thread; userStatusCallback is a field initialised at construction,
            // so it is ready here.
            mainController.connectionRongCloud(sign,baseContext);
            mainController.requestOnline(userStatusCallback);
            Intent intent = new Intent(MainActivity.this, DownLoadService.class);
            // From Android 8.0 (API 26), a service started while the app may be in the background
            // has to go through startForegroundService, and that service must then call
            // startForeground soon after.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }).start();

        //sign 为空时按老用户登录处理
        if (TextUtils.isEmpty(sign)) {
            LogUtil.e("dev->", " 老用户登录 sign: " + sign);
            // TextUtils.isEmpty counts both a missing extra and an empty string. This branch
            // creates the free-gift and home-welcome files and saves both free-gift flags in
            // GuideSharePreference.
            FileUtil.createFreeGiftFile();
            FileUtil.createShowHomeWelcome();
            GuideSharePreference.getAppConfig(this).saveSendRoomFreeGift();
            GuideSharePreference.getAppConfig(this).saveGetFreeGift();

        }
        int position = (int) (Math.random() * 20);
        LogUtil.e("dev->", "sign: " + sign + " position: " + position);
        //上报登陆方式
        String loginMethod = LoginSharePreference.getAppConfig(this).readLoginMethod();
        // An event is sent only when a login method was stored; an empty value sends nothing.
        if (!TextUtils.isEmpty(loginMethod)) {
            LogEvents.getInstance().login(loginMethod);
        }

        LogUtil.e("Displayed", "MainActivity--initData start");
        mainActivity = this;
        callbackManager = CallbackManager.Factory.create();
        LogUtil.e("Displayed", "MainActivity--initData end");

        // Tab taps drive the pager. Any tab but the first also dismisses the progress dialog, and
        // the page switches without a scroll animation.
        bottomNavigationBar.setTabSelectedListener(new MainBottomBar.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int position) {
                Log.i("addOnPageChangeListener", "pos==" + position);
                if (position >0){
                    HotDismissProgressDialog();
                }
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Runs alongside the listener set in initFragments and chooses the status bar icon style
        // from the page index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position > 2){
                    setDarkStatusIcon(false);
                }else{
                    setDarkStatusIcon(true);
                }
                Log.i("addOnPageChangeListener", "" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Calls the chat room page's onResume directly to refresh it; the null check covers calls made
     * before initFragments created it.
     */
    @Override
    protected void updateUI() {
        if (null != chatRoomHomeFragment) {
            chatRoomHomeFragment.onResume();
        }
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        switch (msg.what) {
            case SHOW_BIND_PHONE_DIALOG:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {//view已经添加到window上
            LogUtil.e("Displayed", "MainActivity--onWindowFocusChanged");
        }
    }

    /**
     * Each click is first reported to the tracker and then dropped when ButtonUtils judges it a
     * fast repeat; only the settings icon has an action.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (ButtonUtils.isFastDoubleClick()) {//双击不触发事件
            return;
        }
        switch (v.getId()) {
            case R.id.iv_topsetting_title_bar:
                Intent intent = new Intent(this, SettingActivity.class);
                ActivityCompat.startActivity(this, intent, null);
                break;
        }
    }

    /**
     * The order in which pages are added fixes the tab indices: 0 chat rooms, 1 chats list, 2 me.
     */
    private void initFragments() {
        chatRoomHomeFragment = new ChatRoomHomeFragment();
        chatsListFragment = new ChatsListFragment();
        meFragment = new MeFragment();

        List<Fragment> fragments = new ArrayList<>();
        BaseApp.homeType=1;

        fragments.add(chatRoomHomeFragment);
        fragments.add(chatsListFragment);
        fragments.add(meFragment);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 keeps every page created, since no page is more than two away from another.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setCurrentItem(0);

        // Pager swipes select the matching tab, the reverse of the tab listener set in
        // initMainData.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (bottomNavigationBar != null)
                    bottomNavigationBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        bottomNavigationBar.initView();
    }

    /**
     * Selects the tab for the pager's current item, which is 0 right after initFragments.
     */
    private void initBottomBar() {
        bottomNavigationBar.selectTab(viewPager.getCurrentItem());
    }

    /**
     * Chains two async calls. It fetches user info, then loads account properties, stores them
     * with initAcountDetail and calls notifyUpdateUI. getMyDrivier starts independently and does
     * not wait for that chain. Returns at once when no application object is available.
     */
    public void requestBaseInfoDetail() {
        BaseApp app = BaseApp.getApplication();
        if (app == null){
            return;
        }
        app.getUserInfo(false,() -> app.getAcountProperty((detail,success) -> {
            app.initAcountDetail(detail,success);
            notifyUpdateUI();
        }));
        app.getMyDrivier();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume after setup starts a new thread; the first waits 2 seconds before
        // requesting, and later ones request at once.
        if (isLoad){
            // 子线程中请求基础信息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFirst){
                            // 首次进入延迟2秒
                            Thread.sleep(2 * 1000);
                            isFirst = false;
                        }
                        requestBaseInfoDetail();
                    } catch (InterruptedException e) {
                        // An interrupted sleep skips the request for that resume only.
                        e.printStackTrace();
                    }
                }
            }).start();

        }
        LogUtil.e("Displayed ","MainActivity-->onResume ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception here, such as baseApp still being null because init never ran, is
        // swallowed so destruction carries on.
        try{
            baseApp.setMainExis(false);
        }catch (Exception e){

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed either way. A press more than 2000 ms after the last toast shows the
        // toast again and records the time. A press within 2000 ms requests offline instead: after
        // a toast at 10,000 ms, a press at 11,500 ms gives 1,500 ≤ 2000.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.getIntance().showToast(R.string.again_click_back_btn_back_app);
                mExitTime = System.currentTimeMillis();
            } else {
                mainController.requestOffline(userStatusCallback);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null until initMainData creates it; results that arrive earlier go only to the
        // superclass.
        if(callbackManager != null){
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Initialised at construction, so it exists before the setup thread and the back-key handler
     * use it. Going offline, or a failed request whose status says offline, disconnects RongCloud
     * and calls ActivityUtil.appExit; coming online needs no action.
     */
    private UserStatusCallback userStatusCallback = new UserStatusCallback() {

        @Override
        public void onUserOnline() {
        }

        @Override
        public void onUserOffline() {
            // 退出融云
            RongIM.getInstance().disconnect();
            ActivityUtil.appExit();

        }

        @Override
        public void onRequsetFail(String code, boolean onlineStatus) {
            if (!onlineStatus) {
                // 退出融云
                RongIM.getInstance().disconnect();
                ActivityUtil.appExit();
            }

        }
    };
}

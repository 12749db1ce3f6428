/*
 * Shows the signed-in user's own profile page. The header views (avatar, name, age and gender,
 * headwear, id, cover background, follow and friend counts) are filled from static fields on
 * InfoDetail, and the rows below come from MineNewAdapter. init creates the adapter and initData
 * registers for bus events and attaches the list. onResume asks BaseApp for fresh user info and
 * passes notityUpdateUI as the callback, and updateUI redraws the header through setUI. Handler
 * messages switch the adapter's sign state, bus events swap the cover image, and taps open the
 * friends, followed clans, user details or clan screens.
 */
package com.SelsaNor.Wala.ui.fragment.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.base.BaseFragment;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.PrivilegePackageBean;
import com.SelsaNor.Wala.bean.VipBackgroundBus;
import com.SelsaNor.Wala.bean.WeekSignBean;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.clan.ClanSpecailRequest;
import com.SelsaNor.Wala.engine.level.UserSginRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.myinterface.ResultCallback;
import com.SelsaNor.Wala.ui.activity.FriendActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.ui.activity.MyFollowClanActivity;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.MineNewAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.fragment.rank.ClanRankActivity;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, as the result callback for the VIP dialogs, and as the adapter's
 * listener for sign and clan row taps.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, OpenVIPDialog.OpenVipCallback, MineNewAdapter.onItemSignListener {

    public static final String TAG = "MeFragment";
    //界面元素
    @BindView(R.id.iv_topsetting_title_bar)
    ImageView setting_title_bar;
    @BindView(R.id.iv_head_me_fragment)
    CircleImageView iv_head;                       //头像
    @BindView(R.id.tv_name_me_fragment)
    AppCompatTextView tv_name;
    @BindView(R.id.bg_img)
    AppCompatImageView bgImg;
    @BindView(R.id.user_age_gender_layout)
    LinearLayout userAgeGenderLayout;                   //年龄和性别
    @BindView(R.id.user_age)
    AppCompatTextView userAgeText;
    @BindView(R.id.user_gender)
    AppCompatImageView userGender;
    @BindView(R.id.special_icon)
    SimpleDraweeView specialIcon;
    @BindView(R.id.user_id_textview)
    AppCompatTextView user_id_textview;
    @BindView(R.id.mine_recycler)
    RecyclerView mineRecycer;
    @BindView(R.id.iv_copy)
    AppCompatImageView ivCopy;
    @BindView(R.id.tv_friends_num)
    AppCompatTextView tv_friends_num;

    @BindView(R.id.tv_follow_num)
    AppCompatTextView tv_follow_num;

    @BindView(R.id.ll_my_follow)
    LinearLayout ll_my_follow;

    @BindView(R.id.ll_my_friends)
    LinearLayout ll_my_friends;

    @BindView(R.id.sd_head_webp)
    SimpleDraweeView sd_head_webp;

    private LinearLayoutManager manager;
    private Context baseContext;//基本的上下文参数
    private MineNewAdapter mineNewAdapter;
    private List<WeekSignBean.ListBean> list;
    private UserSginRequest sginRequest;
    private UserModel userModel;
    private WeekSignBean weekSignBean;

    public MeFragment() {
    }

    private MainActivity mainActivity;

    @Override
    protected void init() {
        // Both casts require the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        baseApp = (BaseApp) getActivity().getApplication();
        mainActivity = (MainActivity) getActivity();
        // initData, setUI and the handler all use this adapter, so it must exist before any of
        // them runs.
        mineNewAdapter = new MineNewAdapter(getActivity(), this);

    }

    @Override
    protected void initData(View rootView) {
        // Paired with the unregister in onDestroyView, so privilegePackage and vipBackgroundBus
        // receive events only while this view exists.
        EventBusUtils.register(this);
        setImmerseLayout(rootView.findViewById(R.id.iv_topsetting_title_bar), getActivity());
        setDarkStatusIcon(true);
        baseContext = rootView.getContext();
        // The list cannot take focus or join nested scrolling, and focus is moved to the avatar,
        // so the list does not grab focus when the page opens.
        mineRecycer.setFocusable(false);
        mineRecycer.setNestedScrollingEnabled(false);
        iv_head.requestFocus();
        iv_head.setFocusable(true);
        // Touches are dropped while another window covers the avatar.
        iv_head.setFilterTouchesWhenObscured(true);
        userModel = new UserModelImpl();
        // The sign state starts off and is changed only by handler messages 4105 and 4112.
        mineNewAdapter.setSign(false);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mineRecycer.setLayoutManager(manager);
        mineRecycer.setAdapter(mineNewAdapter);


    }


    @Override
    protected void updateUI() {


        setUI();
    }


    @Override
    public void dealBaseFragmentHandlerMsg(Message msg) {
        // Message 4105 turns the adapter's sign state on and 4112 turns it off; other codes are
        // ignored. The null check covers a message that arrives before init has created the
        // adapter.
        switch (msg.what) {
            case 4105:
                if (mineNewAdapter != null)

                    mineNewAdapter.setSign(true);
                break;
            case 4112:
                if (mineNewAdapter != null)

                    mineNewAdapter.setSign(false);
        }
    }

    @Override
    protected int getRootView() {
        return R.layout.fragment_new_me;
    }


    /**
     * Runs on every updateUI. Each branch sets both the content and the visibility of its views,
     * so a value that changes between refreshes never leaves stale output.
     */
    private void setUI() {
        //显示粉丝等
        tv_follow_num.setText(InfoDetail.follows + "");
        tv_friends_num.setText(InfoDetail.friends + "");
        // The layout manager and adapter are attached again on each refresh, just as in initData.
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mineRecycer.setLayoutManager(manager);
        mineRecycer.setAdapter(mineNewAdapter);
        LanguagePreference.getAppConfig(baseContext).readLanguage().getLanguage();
        // The tag on tv_name holds the avatar key that was last loaded, so an image is fetched
        // only when the key changes. Right after a profile edit (isProfile set), the reload also
        // needs BaseApp.isUpdateAvater. Example: tag "a1", avatar "a2", isProfile false: the tag
        // becomes "a2" and the image loads, and the next refresh skips the load. An unset tag
        // reads as the string "null", so the first refresh loads.
        if (isProfile) {
            if (BaseApp.getApplication().isUpdateAvater) {
                if (!String.valueOf(tv_name.getTag()).equals(InfoDetail.avatar)) {
                    tv_name.setTag(InfoDetail.avatar);
                    GlideUtils.displayNetPic(baseContext, LocalUrl.getPicUrl(InfoDetail.avatar), iv_head);
                }

            }

        } else {
            if (!String.valueOf(tv_name.getTag()).equals(InfoDetail.avatar)) {
                tv_name.setTag(InfoDetail.avatar);
                GlideUtils.displayNetPic(baseContext, LocalUrl.getPicUrl(InfoDetail.avatar), iv_head);
            }
        }

        tv_name.setText(InfoDetail.nick_name);
        UIUtil.genderCirleBgLayout(InfoDetail.gender, userGender, userAgeGenderLayout);
        userAgeText.setText(InfoDetail.age);
        // The animated headwear is shown only when packages, headwear and a non-empty webp URL all
        // exist. Otherwise the view turns INVISIBLE, which keeps its layout space.
        if (InfoDetail.packages != null && InfoDetail.packages.getHeadwear() != null) {

            if (InfoDetail.packages.getHeadwear().getHeadwearWebp()!=null && !TextUtils.isEmpty(InfoDetail.packages.getHeadwear().getHeadwearWebp())) {
                sd_head_webp.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(sd_head_webp, InfoDetail.packages.getHeadwear().getHeadwearWebp());

            } else {
                sd_head_webp.setVisibility(View.INVISIBLE);

            }
        } else {
            sd_head_webp.setVisibility(View.INVISIBLE);

        }


        // Kept for the user details page and the clan request in onClanItem. It stays empty until
        // the first refresh.
        userId = InfoDetail._id;
        // A special number, when present, replaces the invite code, shown in bold gold with its
        // icon.
        if (!TextUtils.isEmpty(InfoDetail.specialNum)) {
            // The icon is loaded only when it goes from gone to visible, so repeated refreshes do
            // not reload it.
            if (specialIcon.getVisibility() == View.GONE) {
                specialIcon.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImageByRes(specialIcon, R.mipmap.ic_special_num);
            }
            user_id_textview.setText(InfoDetail.specialNum);
            user_id_textview.setTextColor(getResources().getColor(R.color.color_fdcb03));
            user_id_textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        } else {
            specialIcon.setVisibility(View.GONE);
            // The fallback shows the localized id label followed by the invite code, in normal
            // white text.
            user_id_textview.setText(getActivity().getString(R.string.user_id_text) + InfoDetail.invite_code);
            user_id_textview.setTextColor(getResources().getColor(R.color.myWhite));
            user_id_textview.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
        loadBackground();

        // Both flags are cleared after one pass, so the avatar gating applies only to the first
        // refresh after a profile edit.
        isProfile = false;
        BaseApp.getApplication().isUpdateAvater = false;
        mineNewAdapter.notifyDataSetChanged();

    }

    /**
     * An empty URL, or one containing "404", shows the bundled default background. Any other URL
     * is loaded through GlideUtils. vipBackgroundBus also calls this when the cover changes.
     */
    private void loadBackground() {
        String url = InfoDetail.cover_img;
        LogUtil.i(TAG, "url =" + url);
        if (TextUtils.isEmpty(url) || url.contains("404")) {
            bgImg.setImageResource(R.mipmap.img_wode_bg);
        } else {
            GlideUtils.loadVipBackground(getContext(), LocalUrl.getPicUrl(url), bgImg);
        }
    }


    /**
     * Returns quietly if the application is not available. Otherwise it requests user info with
     * the flag true and notityUpdateUI as the callback. onResume and a successful VIP opening call
     * it.
     */
    public void requestBaseInfoDetail() {
        BaseApp baseapp = BaseApp.getApplication();
        if (baseapp == null) {
            return;
        }
        baseapp.getUserInfo(true, this::notityUpdateUI);
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("tag", "mefragment--》onstart");

    }

    /**
     * Request code 2 and result code 1, which onActivityResult compares to detect a finished
     * profile edit.
     */
    public final int EDIT_PROFILE = 2;
    private final int PROFILE_SUCCESS = 1;
    private boolean isUplodeAvater = false;

    /**
     * Set in onActivityResult, then read and cleared by the next setUI.
     */
    private boolean isProfile = false;
    private String userId = "";

    @Override
    protected void setListener() {
        iv_head.setOnClickListener(this);
        setting_title_bar.setOnClickListener((View.OnClickListener) getActivity()); // MainActivity opens the settings
        // Tapping the background and tapping the avatar both open the user details page.
        bgImg.setOnClickListener(view -> {
            Tracker.onClick(view);
            chooseVipBackGround();
        });
        // Copies the same value that setUI shows: the special number if there is one, otherwise
        // the invite code.
        ivCopy.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (!TextUtils.isEmpty(InfoDetail.specialNum)) {
                copy(InfoDetail.specialNum);
            } else {
                copy(InfoDetail.invite_code);
            }

        });

        ll_my_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The double-click guard keeps a fast second tap from opening the screen twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(getContext(), FriendActivity.class);
                    startActivity(intent);
                }
            }
        });

        ll_my_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(getContext(), MyFollowClanActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Replaces the clipboard content with unlabelled plain text, then shows a success toast.
     */
    private void copy(String content) {

        ClipboardManager myClipboard;
        ClipData myClip;
        myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        myClip = ClipData.newPlainText(null, content);
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.getIntance().showToast(R.string.copy_success);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Taps that come too soon after the previous one are dropped before the id is checked.
        if (!ButtonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_head_me_fragment:
                    chooseVipBackGround();


                    break;

                case R.id.vip_img: {
                    VipPowerDescDialog vipPowerDescDialog = new VipPowerDescDialog(getContext(), 0);
                    vipPowerDescDialog.setCallback(this);
                    vipPowerDescDialog.show();
                }
                break;
            }
        }
    }

    /**
     * Uses the userId stored by the last setUI, which is an empty string before the first refresh.
     */
    private void chooseVipBackGround() {

        //跳转到NewUserDetail
        NewUserDetailsActivity.startThis(getContext(), userId);

    }

    @Override
    public void onResume() {

        super.onResume();
       // Fetches user info on every resume, so changes made on other screens appear when the user
       // returns.
       requestBaseInfoDetail();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initData registers again each time the view is created, so unregistering here keeps the
        // registrations balanced.
        EventBusUtils.unregister(this);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("MeFragment", "requestcode mefragmentg-->" + requestCode + "   " + "requestcoe resultcode--->" + resultCode + "---data--->" + data);

        // EDIT_PROFILE with PROFILE_SUCCESS marks the next refresh as following an edit. Request 3
        // with result 4 calls notityUpdateUI directly. Super is called after every case.
        switch (requestCode) {
            case 1024:
                break;
            case EDIT_PROFILE:
                if (resultCode == PROFILE_SUCCESS) {
                    // 说明更换过头像了
                    isProfile = true;
                    Log.i("EDIT_PROFILE", "执行一次 edit" + isProfile + "=====isUplodeAvater====" + isUplodeAvater);


                }
                break;
            case 4369:
                boolean isOpenPrivilegeDress = InfoDetail.isOpenPrivilegeDress;
                break;
            case 3:
                if (resultCode == 4) {
                    // 执行刷新数据

                    Log.i("tag", "执行一次 main");
                    notityUpdateUI();
                }
                break;
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread for each PrivilegePackageBean posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void privilegePackage(PrivilegePackageBean packageBean) {
        if (packageBean.getGoldExpiredTime() > 0) {
            "true".equals(packageBean.getIsCanReceive());
        }
    }

    /**
     * Runs on the main thread. It stores the new cover in InfoDetail so later setUI calls keep it,
     * then reloads the image right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipBackgroundBus(VipBackgroundBus bus) {
        InfoDetail.cover_img = bus.getCoverImg();
        loadBackground();

    }

    @Override
    public void onOpenStart() {
        // The activity can be null when the fragment is detached, so the dialog is dismissed only
        // if it is present.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.dismissProgressDialog();
        }

    }

    @Override
    public void onOpenResult(boolean success) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.dismissProgressDialog();
        }
        // A successful opening fetches the user info again so the header reflects the change.
        if (success) {
            requestBaseInfoDetail();
        }

    }

    @Override
    public void onItemSign() {

        // Records an analytics event for the sign row tap.
        MobclickAgent.onEvent(getActivity(), "FM4_15_1");

    }

    /**
     * Shows a progress dialog and asks the server for this user's clan by user_id. A success with
     * a clan id enters that clan's room. A missing clan, or error code "3020", opens the clan rank
     * screen, and any other error is shown as a toast.
     */
    @Override
    public void onClanItem() {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        new ClanSpecailRequest(map, new ResultCallback() {
            @Override
            public void onSuccess(String code, ClanInfo info, List<ClanInfo> clanList, List<ClanInfo> otherClanList) {
                // The success path also closes the activity's dialog as well as the fragment's
                // own. The error path closes only the fragment's dialog.
                dismissProgressDialog();
                mainActivity.dismissProgressDialog();

                LogUtil.i("onLoadMore----", "-ClanSpecailRequest----" + String.valueOf(info));
                if (info == null || TextUtils.isEmpty(info.get_id())) {
                    startClan();
                } else {

                    intentChatRoom(info.get_id());
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                dismissProgressDialog();
                if (errorCode.equals("3020")) {
                    startClan();
                } else {
                    ToastUtil.getIntance().showToast(msg);
                }
                LogUtil.i("onFail", "getSpecailClan" + msg);

            }
        });
    }

    /**
     * Enters the clan room with the flag false. The activity's progress dialog is shown when entry
     * starts and closed on finish, on failure, or before the password prompt. The prompt receives
     * this same listener.
     */
    private void intentChatRoom(String clanId) {
        ClanEntrance.getInstance().enterRoom(false, clanId,

                getContext(), new ClanEntrance.EnterRoomListener() {
                    @Override
                    public void onStarPre() {
                        mainActivity.showProgressDialog("", false);
                    }

                    @Override
                    public void onInitiativeNext(String roomId) {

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
                    public void verifyRoomPwd(boolean isNeedPwd, String roomId) {
                        mainActivity.dismissProgressDialog();
                        new InputRoomPwdDialog(getContext(), isNeedPwd, roomId, this).show();
                    }
                });


    }

    /**
     * Opens the clan rank screen with no launch options.
     */
    private void startClan() {
        Intent intent = new Intent(getContext(), ClanRankActivity.class);
        ActivityCompat.startActivity(getContext(), intent, null);
    }
}

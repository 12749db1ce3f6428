/*
 * Shows one user's profile screen and lets the viewer befriend, block, report, message or visit
 * the clan of that user, or edit their own profile when the id is their own. initData starts two
 * independent loads: UserController.getUserDetail answers through onUserDetail, which stores the
 * detail and calls notifyUpdateUI, and UserGifts answers straight into setAdapterData for the
 * vehicle and gift grids. updateUI then builds every section from the stored detail in a fixed
 * order, because initComm derives the isMySelf, isFriend and isBlock flags that the later steps
 * read. The blurred backdrop and the falling-item effect are posted as Messages to the base
 * handler and applied in dealBaseHandlerMsg. Friend and block actions change the local flags and
 * redraw the buttons through initFriendState, and onBackPressed hands those flags back to whoever
 * started the screen for a result.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Album;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.bean.UserDetailMedalBean;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.UserDetailMedalCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.callback.friend.ReportCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.gift.UserGifts;
import com.SelsaNor.Wala.engine.invite.ReportRequest;
import com.SelsaNor.Wala.engine.myCenter.AlbumRequest;
import com.SelsaNor.Wala.engine.myCenter.BlackListRequest;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.model.LiveModel;
import com.SelsaNor.Wala.myinterface.OnRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.plugin.AcountExtensionModule;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.UserGalleryAdapter;
import com.SelsaNor.Wala.ui.adapter.UserMedalAdapter;
import com.SelsaNor.Wala.ui.adapter.detail.DetailsDrivierWLAdapter;
import com.SelsaNor.Wala.ui.adapter.detail.DetailsGiftWLAdapter;
import com.SelsaNor.Wala.ui.dialog.InputRoomPwdDialog;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.RainView;
import com.SelsaNor.Wala.utils.BlurUtil;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.Checkutil;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.GsonUtil;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SensitivewordFilter;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the detail, VIP, friend-request, medal and item-click callback interfaces so the
 * activity can pass itself as the listener, as it does to getUserDetail and to the friend add and
 * delete requests.
 */
public class NewUserDetailsActivity extends BaseActivity implements UserDetailCallBack, OpenVIPDialog.OpenVipCallback, FriendRequestCallback, UserDetailMedalCallback, OnRecyItemClickListener {

    /**
     * Message.what tag for the falling-effect bitmap; it must differ from LOAD_BG_SUCCESS because
     * dealBaseHandlerMsg dispatches on this value alone.
     */
    private static final int LOAD_RAIN_CODE = 4400;


    /**
     * Created only when the user's packages carry a homepage falling image; it is released and
     * nulled in onDestroy, and stays null for users without that effect.
     */
    private RainView rainView = null;

    @BindView(R.id.nud_title)
    AppCompatTextView nudTitle;
    @BindView(R.id.nud_title_ll)
    RelativeLayout nudTitleLl;
    @BindView(R.id.nud_more)
    AppCompatImageView nudMore;
    @BindView(R.id.nud_back)
    AppCompatImageView nudBack;
    /**
     * Main avatar; initUserData clears its background and zeroes its padding when a headwear frame
     * is drawn over it through nudAvatarFrame.
     */
    @BindView(R.id.nud_avatar)
    AppCompatImageView nudAvatar;

    @BindView(R.id.nud_avatarFrame)
    SimpleDraweeView nudAvatarFrame;


    @BindView(R.id.nud_addFriend)
    AppCompatImageView nudAddFriend;
    @BindView(R.id.ll_add_friend)
    LinearLayout ll_add_friend;
    @BindView(R.id.tv_addFriend)
    AppCompatTextView tv_addFriend;
    @BindView(R.id.nud_chat)
    AppCompatImageView nudChat;
    @BindView(R.id.nud_chat_send)
    AppCompatTextView nud_chat_send;
    @BindView(R.id.ll_send_msg)
    LinearLayout ll_send_msg;
    @BindView(R.id.nud_scroll)
    NestedScrollView nudScroll;
    @BindView(R.id.nud_root_rl)
    RelativeLayout nudRootRl;
    @BindView(R.id.nud_user_name)
    AppCompatTextView nudUserName;
    @BindView(R.id.nud_vip_bgImg)
    AppCompatImageView nudVipBgImg;
    @BindView(R.id.lv_tv)
    AppCompatTextView lvTv;
    @BindView(R.id.user_age_text)
    AppCompatTextView userAgeText;
    @BindView(R.id.user_gender)
    AppCompatImageView userGender;
    @BindView(R.id.user_age_gender_layout)
    LinearLayout userAgeGenderLayout;
    @BindView(R.id.nud_nobility_label)
    AppCompatImageView nudNobilityLabel;
    @BindView(R.id.nud_level_label)
    AppCompatTextView nudLevelLabel;
    @BindView(R.id.nud_id)
    AppCompatTextView nudId;
    @BindView(R.id.nud_desc)
    AppCompatTextView nudDesc;
    @BindView(R.id.nud_car)
    AppCompatImageView nudCar;
    @BindView(R.id.nud_myClan)
    AppCompatTextView nudMyClan;
    @BindView(R.id.nud_desc_layout)
    LinearLayout nudDescLayout;
    /**
     * Bound to the liveness view, but initUserData fills it with the CP partnership day count.
     */
    @BindView(R.id.nud_level_liveness)
    AppCompatTextView scoreTv;
    @BindView(R.id.id_iv_specialstar)
    SimpleDraweeView specialIcon;
    @BindView(R.id.nud_rankLabel)
    AppCompatImageView nudRankLabel;
    @BindView(R.id.specialRank2Label)
    AppCompatImageView nudRicheRankLabel;
    //送出礼物数量
    @BindView(R.id.nud_sendGiftsNum)
    AppCompatTextView nudSendGiftsNum;
    //收到礼物数量
    @BindView(R.id.nud_receiveGiftsNum)
    AppCompatTextView nudReceiveGiftsNum;
    @BindView(R.id.nud_photoList)
    RecyclerView nudPhotoList;
    /**
     * Right-hand avatar and frame show the CP partner; they stay hidden together with frg_right
     * when the user has no cp.
     */
    @BindView(R.id.nud_avatar_right)
    AppCompatImageView nud_avatar_right;
    @BindView(R.id.nud_avatarFrame_right)
    SimpleDraweeView nud_avatarFrame_right;
    /**
     * CP card avatars: head_left repeats this user's avatar and head_right shows the partner's;
     * tapping head_right opens the partner's own profile.
     */
    @BindView(R.id.head_left)
    CircleImageView head_left;
    @BindView(R.id.head_right)
    CircleImageView head_right;
    @BindView(R.id.name_left)
    AppCompatTextView name_left;
    @BindView(R.id.name_right)
    AppCompatTextView name_right;
    @BindView(R.id.cp_bg)
    AppCompatImageView cp_bg;
    @BindView(R.id.cp_Linear)
    LinearLayout cp_Linear;
    @BindView(R.id.frg_right)
    FrameLayout frg_right;
    /**
     * Container for the whole CP card, shown only when userDetail.cp is non-null.
     */
    @BindView(R.id.real_CP)
    RelativeLayout real_CP;
    /**
     * Opens the CP list; initComm makes it visible only on the viewer's own profile and INVISIBLE
     * elsewhere, which keeps its space in the layout.
     */
    @BindView(R.id.nextCp)
    ImageView nextCp;
    @BindView(R.id.right_more)
    AppCompatImageView right_more;
    @BindView(R.id.nud_ed)
    AppCompatTextView nudEditData;
    AppCompatImageView clan_img;
    /**
     * Profile owner's id from the "user_id" extra; every request uses it, and initComm calls
     * equals on it, so it must not be null.
     */
    private String userId;
    //是否是主播

    private boolean isLiver = false;

    //当前主播是否正在直播
    private boolean isLiving = false;
    //是否是自己编辑自己的详情
    private boolean isMySelf = false;
    /**
     * Copied from the detail in initComm, then changed locally by the block and friend-delete
     * callbacks; the menu labels, the add-friend button and the result in onBackPressed all read
     * the current value.
     */
    private boolean isFriend = false;
    /**
     * Blocked state; requestBlackList toggles it on a successful reply, and a block also clears
     * isFriend and isFollowLiver.
     */
    private boolean isBlock = false;
    private boolean isFollowLiver = false;
    /**
     * Set true by onStartRequest as soon as any friend request starts, even if it later fails, and
     * returned to the caller as the "isOperate" extra.
     */
    private boolean isOperate = false;//是否有编辑数据（添加好友、删除、黑名单、解除黑名单、关注、取关）

    /**
     * Holds "mefragment" when started through startMeThis; a non-empty value makes the back icon
     * return result code 1. getStringExtra returns null when the extra is absent, which
     * TextUtils.isEmpty treats as empty.
     */
    private String type = "";


    private UserController userController;
    private UserDetailMedalBean myBean;
    private FriendController friendController;
    //用户详情
    private UserDetail userDetail, giftDetail;
    /**
     * Four-column grid of vehicles, filled by setAdapterData; its section rl_zuojia hides when the
     * list is null or empty.
     */
    @BindView(R.id.user_drivier)
    RecyclerView userDrivier;
    /**
     * Four-column grid of gifts; tv_gift_type says whether it shows received or sent gifts.
     */
    @BindView(R.id.user_gift_receiver)
    RecyclerView userGiftReceiver;
    @BindView(R.id.rl_zuojia)
    RelativeLayout rl_zuojia;
    @BindView(R.id.tv_gift_type)
    AppCompatTextView tv_gift_type;
    UserMedalAdapter adapter;
    /**
     * Message.what tag for the blurred backdrop bitmap produced in loadBackground.
     */
    private final int LOAD_BG_SUCCESS = 3271148;

    private LiveModel liveModel;

    private boolean isFollowRequest = false;

    /**
     * Adapters created in initRecycle; setAdapterData writes into them, so they must exist before
     * the gift callback arrives.
     */
    DetailsDrivierWLAdapter detailsDrivierAdapter;

    DetailsGiftWLAdapter detailsGiftAdapter;


    /**
     * Plain start without a result; onViewClicked uses this overload to open the CP partner's
     * profile as a new instance of this screen.
     */
    public static void startThis(Context context, String userId) {
        Intent intent = new Intent(context, NewUserDetailsActivity.class);
        intent.putExtra("user_id", userId);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Starts for a result: the caller gets RESULT_OK with isBlack, isFriend and isOperate from
     * onBackPressed, or the back icon's result when that is used instead.
     */
    public static void startThis(Activity context, String userId, int requestCode) {
        Intent intent = new Intent(context, NewUserDetailsActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: mContext only builds the Intent, while the fragment launches it so the
     * result lands in that fragment under requestCode.
     */
    public static void startThis(Fragment context, Context mContext, String userId, int requestCode) {
        Intent intent = new Intent(mContext, NewUserDetailsActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the fragment variant but tags the start with type "mefragment", so the back icon
     * reports result code 1 to that fragment.
     */
    public static void startMeThis(Fragment context, Context mContext, String userId, int requestCode) {
        Intent intent = new Intent(mContext, NewUserDetailsActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("type", "mefragment");
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getRootView() {
        return R.layout.activity_new_user_details;
    }

    /**
     * Runs before any data arrives: reads the intent extras, creates the two controllers and hides
     * the scroll content and every friend and chat control until updateUI decides what this viewer
     * may see.
     */
    @Override
    protected void init() {
        setImmerseLayout(nudTitleLl);
        userId = getIntent().getStringExtra("user_id");
        try {
            type = getIntent().getStringExtra("type");
        } catch (NullPointerException e) {
            type = "";
        }
        userController = new UserController();
        friendController = new FriendController();
        // Kept hidden until initComm makes it visible, so a failed first load never shows an empty
        // profile.
        nudScroll.setVisibility(View.GONE);
        nudAddFriend.setVisibility(View.GONE);
        ll_add_friend.setVisibility(View.GONE);
        tv_addFriend.setVisibility(View.GONE);
        nudAddFriend.setImageResource(R.mipmap.ic_haoyou);
        nudAddFriend.setEnabled(false);
        nudChat.setVisibility(View.GONE);
        nud_chat_send.setVisibility(View.GONE);
        ll_send_msg.setVisibility(View.GONE);
        // Opens the progress dialog; updateUI closes it through loading(true), and loadFail closes
        // it on a first-load error.
        loading(false);
        // The grid sits inside nudScroll, so its own nested scrolling is turned off and the outer
        // scroll view handles all drags.
        nudPhotoList.setNestedScrollingEnabled(false);


    }


    /**
     * Starts the profile request and the gift request side by side; the profile path drives
     * updateUI, while the gift path writes only the two grids.
     */
    @Override
    protected void initData() {
        requestUserInfo();
        // The gift callback receives its own UserDetail, separate from the field userDetail, and
        // setAdapterData edits only that object.
        new UserGifts(userId, new UserGifts.UserGiftsCallback() {
            @Override
            public void onUserDetailGifts(UserDetail userDetail) {
                setAdapterData(userDetail);
            }
        });
        // setAdapterData writes into the adapters created here, so the gift answer has to arrive
        // after this call returns.
        initRecycle();


    }

    /**
     * Builds the vehicle and gift grids, four columns each, with nested scrolling off so they lay
     * out fully inside nudScroll. Both start empty and are filled only by setAdapterData.
     */
    private void initRecycle() {
        GridLayoutManager hotLayoutManager = new GridLayoutManager(baseContext, 4);
        hotLayoutManager.setSmoothScrollbarEnabled(true);
        hotLayoutManager.setAutoMeasureEnabled(true);
        userDrivier.setLayoutManager(hotLayoutManager);
        userDrivier.setHasFixedSize(true);
        userDrivier.setNestedScrollingEnabled(false);
        detailsDrivierAdapter = new DetailsDrivierWLAdapter(baseContext, new DetailsDrivierWLAdapter.GiveClick() {
            @Override
            public void onGiveClick() {

            }
        });
        userDrivier.setAdapter(detailsDrivierAdapter);

        GridLayoutManager hotLayoutManag = new GridLayoutManager(baseContext, 4);
        hotLayoutManag.setSmoothScrollbarEnabled(true);
        hotLayoutManag.setAutoMeasureEnabled(true);
        userGiftReceiver.setLayoutManager(hotLayoutManag);
        userGiftReceiver.setHasFixedSize(true);
        userGiftReceiver.setNestedScrollingEnabled(false);
        // Seeded with an empty UserDetail so the grid has something to bind before the gift data
        // arrives.
        detailsGiftAdapter = new DetailsGiftWLAdapter(baseContext, new UserDetail());
        userGiftReceiver.setAdapter(detailsGiftAdapter);


    }


    /**
     * Fades the title bar from transparent to opaque white as the profile scrolls up over its
     * first 215dp, swapping light icons for dark ones halfway.
     */
    @Override
    protected void setListener() {

        nudScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scroll distance in pixels over which the fade runs, the pixel value of 215dp on this
            // device.
            int hidden = UIUtil.dip2px(215);
            // At the very top the bar is fully transparent and both icons are fully opaque.
            if (scrollY <= 0) {
                nudBack.setAlpha(1f);
                nudMore.setAlpha(1f);

                nudTitleLl.setBackgroundColor(Color.argb(0, 255, 255, 255));

            } else if (scrollY <= hidden) {
                //分段计算透明度
                float scale = (float) scrollY / hidden;
                //0x00-0xff ->0-255

                float alpha = 255 * scale;
                // Example: with hidden at 600px, scrollY 150 gives scale 0.25, a bar alpha of 63
                // and the light icons at 0.75; scrollY 450 gives scale 0.75, alpha 191 and the
                // dark icons at 0.75. At exactly 0.5 the else branch runs, so both icon sets sit
                // at 0.5 where the images swap and the change is barely visible.
                if (scale > 0.5) {
                    setDarkStatusIcon(true);
                    nudBack.setAlpha(scale);
                    nudMore.setAlpha(scale);
                    nudBack.setImageResource(R.mipmap.icon_back);
                    nudMore.setImageResource(R.mipmap.ic_sixin_gengduo);
                } else {
                    setDarkStatusIcon(false);
                    nudBack.setAlpha(1 - scale);
                    nudMore.setAlpha(1 - scale);
                    nudBack.setImageResource(R.mipmap.ic_return);
                    nudMore.setImageResource(R.mipmap.ic_gerenzhuye_gengduo);
                }
                // The title stays hidden while the bar is still partly see-through.
                nudTitle.setVisibility(View.GONE);
                //只是layout背景透明

                nudTitleLl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {
                // Beyond the threshold the bar is opaque white and the title appears; the icon
                // images are not changed here, so they keep whatever the middle range last set.
                nudBack.setAlpha(1f);
                nudMore.setAlpha(1f);
                nudTitle.setVisibility(View.VISIBLE);
                nudTitleLl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        });
    }


    @OnClick({R.id.head_left, R.id.head_right, R.id.nextCp, R.id.nud_myClan, R.id.nud_back, R.id.nud_more, R.id.nud_id, R.id.nud_desc, R.id.nud_addFriend, R.id.nud_chat, R.id.nud_sendGiftsLl, R.id.nud_receiveGiftsLl, R.id.nud_communicationMore, R.id.nud_avatar, R.id.right_more})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Passes the viewer's own name, id and avatar to the CP list; the button is visible
            // only on one's own profile.
            case R.id.nextCp:
                Intent intent = new Intent(this, CpListActivity.class);
                intent.putExtra("name", userDetail.nick_name);
                intent.putExtra("id", userDetail._id);
                intent.putExtra("avatar", userDetail.avatar);
                startActivity(intent);
                break;
            case R.id.head_left:
            case R.id.nud_avatar:
            case R.id.nud_avatarFrame: {
                // The avatar is wrapped as a one-item image album so AlbumDetailActivity can show
                // it at position 0.
                if (userDetail == null) return;
                List<Album> list = new ArrayList<>();
                Album album = new Album();
                album.setRes_type("image");
                album.setRes_id(userDetail.avatar);
                list.add(album);
                Intent intent3 = new Intent(baseContext, AlbumDetailActivity.class);
                intent3.putExtra("currentPosition", 0);
                Bundle b = new Bundle();
                b.putSerializable("albumList", (Serializable) list);
                intent3.putExtras(b);
                ActivityCompat.startActivity(baseContext, intent3, null);

            }
            break;
            case R.id.head_right:
            case R.id.nud_avatar_right:
            case R.id.nud_avatarFrame_right:
                // The partner's profile opens through the plain overload, so no result comes back
                // to this screen.
                startThis(this, userDetail.cp.get_id());
                break;
            // Copies the same number nudId displays: the special number when there is one,
            // otherwise the invite code.
            case R.id.nud_id: {
                if (userDetail == null) return;
                ClipboardManager cm = (ClipboardManager) baseContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(userDetail.specialNum))
                    cm.setText(userDetail.specialNum);
                else
                    cm.setText(userDetail.invite_code);
                ToastUtil.getIntance().showToast(R.string.copy_scuuess);
            }
            break;

            // With a non-empty type the caller gets result code 1 and no data; otherwise no result
            // is set and the caller sees the default cancelled result. Unlike onBackPressed, this
            // path sends none of the friend or block flags.
            case R.id.nud_back:
                if (!TextUtils.isEmpty(type)) {
                    setResult(1);
                }
                finish();
                break;
            case R.id.nud_more: {
                if (userDetail == null) return;
                // Menu positions match the which index below: 0 friend add or delete, 1 report, 2
                // block or unblock, 3 cancel. Labels follow isFriend and isBlock as they stand
                // when the menu opens.
                String[] items = new String[]{
                        getString(isFriend ? R.string.delete_friend_text : R.string.add_friend)
                        , getString(R.string.report)
                        , getString(isBlock ? R.string.cancel_black : R.string.is_black)
                        , getString(R.string.cancel)
                };

                AlertDialog ab = new AlertDialog.Builder(baseContext)
                        .setTitle(getString(R.string.live_tip))
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tracker.onClick(dialog, which);
                                // Taps that ButtonUtils.isFastDoubleClick rejects are ignored, so
                                // a quick second tap does not fire the action twice.
                                if (!ButtonUtils.isFastDoubleClick()) {
                                    switch (which) {
                                        case 0:
                                            showFriendDialog();
                                            break;
                                        case 1:
                                            showProgressDialog("", false);
                                            // The progress dialog opened just above is closed in
                                            // both report callbacks; a failure shows the returned
                                            // code as text.
                                            friendController.report(userId, new ReportCallback() {
                                                @Override
                                                public void onReportSuccess() {
                                                    ToastUtil.getIntance().showCenterToast(getString(R.string.report_tv));
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void onReportFail(String coded) {
                                                    ToastUtil.getIntance().showCenterToast("" + coded);
                                                    dismissProgressDialog();
                                                }
                                            }) ;
                                            break;
                                        case 2:
                                            // Block type 0 asks to block and 1 to unblock; the
                                            // value goes straight to requestBlackList once the
                                            // dialog is confirmed.
                                            if (!isBlock) {
                                                //block
                                                Block(0, getString(R.string.are_you_sure_block_friend_content), getString(R.string.block_friend_title));
                                            } else {
                                                //取消 block
                                                Block(1, getString(R.string.remove_block_friend_content), getString(R.string.live_tip));
                                            }
                                            break;
                                        case 3:
                                            break;
                                    }
                                }
                            }
                        })
                        .create();
                ab.show();
            }
            break;
            // Friends and unblocked non-friends get the friend flow; a blocked non-friend is
            // offered unblocking first. Example: isFriend false and isBlock true leads to Block(1,
            // ...).
            case R.id.nud_addFriend:
                // 普通不在黑名单
                if (isFriend || !isBlock) {
                    showFriendDialog();
                } else {
                    //仅仅是在黑名单
                    Block(1, getString(R.string.remove_block_friend_content), getString(R.string.live_tip));
                }

                break;
            case R.id.nud_chat:
                starPrivateLettr();
                break;
            case R.id.nud_myClan:
                // Only a non-country clan with both a name and an id can be entered; otherwise the
                // tap does nothing.
                if (userDetail != null && !userDetail.isCountryClan) {
                    if (!TextUtils.isEmpty(userDetail.clan_name)) {
                        if (!TextUtils.isEmpty(userDetail.clan_id)) {

                            MobclickAgent.onEvent(baseContext, isMySelf ? "FM5_2_5" : "FM5_3_11");
                            // A clan owner whose language is empty or differs from InfoDetail.lang
                            // gets a toast and no entry.
                            if (TextUtils.isEmpty(userDetail.lang) || !userDetail.lang.equals(InfoDetail.lang)) {
                                ToastUtil.getIntance().showToast(R.string.no_go_to_other_server);
                                return;
                            }
                            // The listener shows progress when entry starts, and on success closes
                            // the dialog and this screen; a failure only closes the dialog.
                            ClanEntrance.getInstance().enterRoom(false, userDetail.clan_id, baseContext, new ClanEntrance.EnterRoomListener() {
                                @Override
                                public void onInitiativeNext(String roomId) {

                                }

                                @Override
                                public void onStarPre() {

                                    showProgressDialog("", false);
                                }

                                @Override
                                public void onEnterRoomFinish() {
                                    dismissProgressDialog();
                                    supportFinishAfterTransition();
                                }

                                @Override
                                public void onEnterRoomFail() {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void verifyRoomPwd(boolean isEncryption, String roomId) {
                                    dismissProgressDialog();
                                    // this here is the EnterRoomListener itself, so an entry made
                                    // after the password is typed reports to these same callbacks.
                                    new InputRoomPwdDialog(baseContext, isEncryption, roomId, this).show();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.right_more: {
                // Visible only on one's own profile; onActivityResult applies edits returned under
                // ProfileActivity.REQUEST_CODE with result 1.
                ProfileActivity.startProfileActivity(false, false, this);
                MobclickAgent.onEvent(baseContext, "FM5_2_2");
            }
            break;
            case R.id.nud_communicationMore:
            case R.id.nud_receiveGiftsLl:
            case R.id.nud_sendGiftsLl:
                // The three gift areas share one target; the analytics event below fires even when
                // the detail has not loaded and nothing opens.
                if (userDetail != null) {
                    Intent intent3 = new Intent(this, GiftActivity.class);
                    intent3.putExtra("userId", userId);
                    intent3.putExtra("userDetail", userDetail);
                    startActivity(intent3);
                }
                // FM5_2_9 FM5_3_14
                MobclickAgent.onEvent(baseContext, isMySelf ? "FM5_2_9" : "FM5_3_14");
                break;
            case R.id.nud_desc:
                if (userDetail == null) return;
                // Only the owner can tap an empty description to edit it. Example: a description
                // of three spaces trims to empty and opens the editor with the second flag true,
                // while "hi" returns without action.
                if (!isMySelf) return;
                String calcDetail = userDetail.personal_desc;
                if (!TextUtils.isEmpty(calcDetail) && !calcDetail.trim().equals("")) {
                    return;
                }
                ProfileActivity.startProfileActivity(false, true, this);
                break;
            default:
                break;


        }
    }


    /**
     * Confirmation dialog for blocking or unblocking; blockType is passed unchanged to
     * requestBlackList when the positive button is pressed. The hint is shown as the dialog's only
     * list item, whose click is just tracked.
     */
    private void Block(int blockType, String hint, String title) {
        String[] items = new String[]{
                hint
        };

        AlertDialog ab = new AlertDialog.Builder(baseContext)
                .setTitle(title)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Tracker.onClick(dialog, which);
                        if (!ButtonUtils.isFastDoubleClick()) {

                            // Progress is shown before the request and closed in both of its
                            // callbacks.
                            showProgressDialog("", false);
                            requestBlackList(blockType);
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Tracker.onClick(dialog, which);
                        if (!ButtonUtils.isFastDoubleClick()) {
                            dialog.dismiss();
                        }

                    }
                })
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Tracker.onClick(dialog, which);
                    }
                })
                .create();
        ab.show();
        // getButton returns the button only after show() has built the dialog, so the recolouring
        // must follow ab.show().
        Button negbut = ab.getButton(DialogInterface.BUTTON_NEGATIVE);
        negbut.setTextColor(Color.parseColor("#A6B0BE"));
    }


    /**
     * Handles two kinds of returns. A VIP background result stores the new cover image on both
     * userDetail and InfoDetail and reloads the backdrop. A profile edit result with code 1
     * applies the returned name, avatar and description straight to the views without a new
     * profile request, and refetches the album if photos changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VipBackgroundActivity.REQURST_CODE && resultCode == RESULT_OK) {
            //update data

            userDetail.cover_img = data.getStringExtra("cover_img");
            InfoDetail.cover_img = data.getStringExtra("cover_img");

            loadBackground();
        } else if (requestCode == ProfileActivity.REQUEST_CODE && resultCode == 1) {
            Log.i(TAG, "onActivityResult： " + data);
            //刷新userinf

            if (data != null) {
                String name = data.getStringExtra("name");
                String headPic = data.getStringExtra("headPic");


                // An empty name leaves all three name views as they are.
                if (!TextUtils.isEmpty(name)) {
                    nudTitle.setText(name);
                    nudUserName.setText(name);
                    name_left.setText(name);

                }
                // The description uses the same checks as initUserData: blank shows the
                // no-description text, sensitive words or a failed checkPersonDesc show the
                // violation text, and anything else is shown as typed.
                if (data.hasExtra("desc")) {
                    userDetail.personal_desc = data.getStringExtra("desc");
                    if (TextUtils.isEmpty(userDetail.personal_desc.trim())) {
                        nudDesc.setText(getString(R.string.no_desc));
                    } else {
                        if (SensitivewordFilter.isSensitive(userDetail.personal_desc.trim())) {
                            nudDesc.setText(R.string.desc_violation);
                        } else {
                            if (Checkutil.checkPersonDesc(userDetail.personal_desc.trim())) {
                                nudDesc.setText(R.string.desc_violation);
                            } else {
                                nudDesc.setText(userDetail.personal_desc);
                            }
                        }
                    }
                }
                // A new avatar is written back to userDetail so later taps on it open the new
                // image, then both circular views are redrawn at 74dp.
                if (!TextUtils.isEmpty(headPic)) {
                    userDetail.avatar = headPic;
                    GlideUtils.displayCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.avatar, UIUtil.dip2px(74), UIUtil.dip2px(74)), nudAvatar);
                    GlideUtils.displayCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.avatar, UIUtil.dip2px(74), UIUtil.dip2px(74)), head_left);
                }
                if (data.getBooleanExtra("isChangePhoto", false)) {
                    // requestAlbum rebuilds the gallery through initOther once the new list
                    // arrives.
                    requestAlbum();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows the clan name only for a non-country clan with an id, otherwise a placeholder text.
     * The click handler uses the same isCountryClan and clan_id checks, plus a non-empty
     * clan_name.
     */
    private void initClanGuardian() {
        if (!TextUtils.isEmpty(userDetail.clan_id) && !userDetail.isCountryClan) {
            nudMyClan.setText(userDetail.clan_name);

        } else {
            nudMyClan.setText(R.string.no_clan_text);
        }
    }

    /**
     * Returns RESULT_OK with isBlack, isFriend and isOperate so the caller can update its own
     * lists; setResult must run before super.onBackPressed finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isBlack", isBlock);
        intent.putExtra("isFriend", isFriend);
        intent.putExtra("isOperate", isOperate);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Releases the falling effect before the base teardown. If a rain Message is still handled
     * after this, rainView is null and dealBaseHandlerMsg catches the resulting
     * NullPointerException.
     */
    @Override
    protected void onDestroy() {
        if (rainView != null) {
            rainView.releaseView();
            rainView = null;
        }
        super.onDestroy();
    }

    /**
     * Renders the whole profile from userDetail; skipped once the activity is destroyed or before
     * the first detail arrives. initComm must run first, because the later steps read isMySelf,
     * isFriend and isBlock, which it derives from the detail.
     */
    @Override
    protected void updateUI() {
        if (isDestroyed()) return;
        if (userDetail == null) return;
        //通用信息（不与性别身份等其余信息有关系的，如：是否在该直播间，）
        initComm();
        //初始化用户的数据（头像等）
        initUserData();
        //用户的其他信息（照片书，等级等等）
        initOther();

        initFriendState();
        initClanGuardian();
        // Closes the progress dialog only after every section has been built.
        loading(true);
        initGuide();
    }

    /**
     * Fills the vehicle and gift grids. The parameter shadows the field, so changes made here
     * touch only the object from UserGifts. Received gifts are preferred; sent gifts are shown
     * instead when none were received.
     */
    private void setAdapterData(UserDetail userDetail) {

        // The vehicle section is shown for a non-empty list and hidden for an empty or missing
        // one.
        if (userDetail.vehicleList != null) {
            if (userDetail.vehicleList.size() > 0) {
                rl_zuojia.setVisibility(View.VISIBLE);
            } else {
                rl_zuojia.setVisibility(View.GONE);
            }
            detailsDrivierAdapter.setData(userDetail);
        } else {
            rl_zuojia.setVisibility(View.GONE);
        }

        // If received gifts are empty but sent gifts exist, the sent list is copied into
        // gift_receive so the adapter reads one field, and the label says sent. When both are
        // empty the label keeps its previous text.
        if (userDetail.gift_receive != null) {
            if (userDetail.gift_receive.size() > 0) {
                tv_gift_type.setText(getString(R.string.received_gift));
            } else {
                if (userDetail.gift_send != null && userDetail.gift_send.size() > 0) {
                    tv_gift_type.setText(getString(R.string.send_a_gift));
                    userDetail.gift_receive = userDetail.gift_send;
                }
            }
        } else {
            // A missing received list always switches to the sent label, and gift_receive becomes
            // the sent list, which may itself be null.
            tv_gift_type.setText(getString(R.string.send_a_gift));
            userDetail.gift_receive = userDetail.gift_send;
        }

        // With no list at all the grid keeps its seed data.
        if (userDetail.gift_receive == null) return;
        // The boolean is false for 1 to 7 gifts and true for 8 or more; an empty list is never
        // passed, so the adapter keeps its earlier data. Example: gift_receive null and 10 sent
        // gifts gives the sent label and setData(detail, true).
        if (userDetail.gift_receive.size() > 0 && userDetail.gift_receive.size() < 8) {
            detailsGiftAdapter.setData(userDetail, false);
        } else if (userDetail.gift_receive.size() >= 8) {
            detailsGiftAdapter.setData(userDetail, true);
        }
    }

    /**
     * 通用信息（不与性别身份等其余信息有关系的，如：是否在该直播间，）
     */
    private void initComm() {

        // Derives the per-viewer flags from the detail and switches the owner-only controls.
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a null or other
        // string counts as false.
        setDarkStatusIcon(false);
        isLiver = Boolean.parseBoolean(userDetail.isLiver);
        // The user counts as live when liveId is non-empty.
        isLiving = !TextUtils.isEmpty(userDetail.liveId);
        isFollowLiver = Boolean.parseBoolean(userDetail.isFollowLiver);
        isFriend = userDetail.is_friend;
        isBlock= userDetail.is_block;
        //编辑资料的按钮显示
        isMySelf = userId.equals(InfoDetail._id)
                || userId.equals(LoginSharePreference.getAppConfig(baseContext).readUserId())
                || userId.equals(RongIM.getInstance().getCurrentUserId());
        // isMySelf, computed just above, is true when userId matches the id in InfoDetail, the
        // stored login id or the chat SDK's current user; the owner sees the edit button instead
        // of the more menu.
        nudMore.setVisibility(isMySelf ? View.GONE : View.VISIBLE);
        right_more.setVisibility(isMySelf ? View.VISIBLE : View.GONE);
        nextCp.setVisibility(isMySelf ? View.VISIBLE : View.INVISIBLE);
        // The content appears here for the first time since init hid it.
        nudScroll.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(baseContext, isMySelf ? "FM5_2_1" : "FM5_3");
    }

    /**
     * 初始化用户的数据（头像等）
     */
    private void initUserData() {
        // Fills names, labels, CP card, avatars, decorations, id and description. The avatar,
        // personal_desc and, when cp exists, its level are read without null checks, so they must
        // be present.
        nudTitle.setText(userDetail.nick_name);
        nudUserName.setText(userDetail.nick_name);
        name_left.setText(userDetail.nick_name);


        setLabel();
        if (userDetail.cp != null) {
            real_CP.setVisibility(View.VISIBLE);
            frg_right.setVisibility(View.VISIBLE);
            cp_bg.setVisibility(View.VISIBLE);
            cp_Linear.setVisibility(View.VISIBLE);
            // CP background by level band: 1 to 19, 20 to 49, 50 and up. Example: level "35" picks
            // the middle image; level 0 leaves the current image unchanged. The level string must
            // be numeric, or parseInt throws.
            if (Integer.parseInt(userDetail.cp.getLevel()) >= 1 && Integer.parseInt(userDetail.cp.getLevel()) <= 19) {
                cp_bg.setImageResource(R.mipmap.cp_denhji1_19);
            } else if (Integer.parseInt(userDetail.cp.getLevel()) >= 20 && Integer.parseInt(userDetail.cp.getLevel()) <= 49) {
                cp_bg.setImageResource(R.mipmap.cp_dengji20_49);
            } else if (Integer.parseInt(userDetail.cp.getLevel()) >= 50) {
                cp_bg.setImageResource(R.mipmap.cp_dengji50);
            }
            name_right.setText("" + userDetail.cp.getNick_name());
            // lvTv shows the CP level, and scoreTv the CP day count through the cp_day format
            // string.
            lvTv.setText("LV." + userDetail.cp.getLevel());
            scoreTv.setText(getString(R.string.cp_day, userDetail.cp.getDay()));
        } else {
            frg_right.setVisibility(View.GONE);
            cp_bg.setVisibility(View.GONE);
            cp_Linear.setVisibility(View.GONE);
            real_CP.setVisibility(View.GONE);
        }
        // URLs containing ".gif" go through the animated loader; both of this user's views get a
        // 74dp square image URL.
        if (userDetail.avatar.contains(".gif")) {
            GlideUtils.displayGifCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.avatar, UIUtil.dip2px(74), UIUtil.dip2px(74)), nudAvatar);
            GlideUtils.displayGifCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.avatar, UIUtil.dip2px(74), UIUtil.dip2px(74)), head_left);
        } else {
            GlideUtils.displayCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.avatar, UIUtil.dip2px(74), UIUtil.dip2px(74)), nudAvatar);
            GlideUtils.displayCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.avatar, UIUtil.dip2px(74), UIUtil.dip2px(74)), head_left);
        }
        if (userDetail.cp != null) {
            // A partner without an avatar keeps whatever the right-hand views already show.
            if (!TextUtils.isEmpty(userDetail.cp.getAvatar())) {
                if (userDetail.cp.getAvatar().contains(".gif")) {
                    GlideUtils.displayGifCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.cp.getAvatar(), UIUtil.dip2px(74), UIUtil.dip2px(74)), nud_avatar_right);
                    GlideUtils.displayGifCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.cp.getAvatar(), UIUtil.dip2px(74), UIUtil.dip2px(74)), head_right);
                } else {
                    GlideUtils.displayCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.cp.getAvatar(), UIUtil.dip2px(74), UIUtil.dip2px(74)), nud_avatar_right);
                    GlideUtils.displayCircleNetPic(baseContext, LocalUrl.getImageUrlWH(userDetail.cp.getAvatar(), UIUtil.dip2px(74), UIUtil.dip2px(74)), head_right);
                }
            }
        }

        // Decorations come from packages; without packages neither frame nor the falling effect is
        // set.
        if (userDetail.packages != null) {
            // 头像框
            String avatarFrameUrl = userDetail.packages.getHeadwearsWebp();
            // A headwear frame replaces the avatar's background, and padding 0 lets the avatar
            // fill the area under the frame.
            if (!TextUtils.isEmpty(avatarFrameUrl)) {
                nudAvatar.setBackgroundResource(0);
                FrescoUtil.getInstance().loadImage(nudAvatarFrame, avatarFrameUrl);
                int space = 0;
                nudAvatar.setPadding(space, space, space, space);
            }
            if (userDetail.cp != null) {
                if (!TextUtils.isEmpty(userDetail.cp.getHeadwear())) {
                    String avatarFrameUrl_right = userDetail.cp.getHeadwear();
                    nud_avatar_right.setBackgroundResource(0);
                    FrescoUtil.getInstance().loadImage(nud_avatarFrame_right, avatarFrameUrl_right);
                    int space = 0;
                    nud_avatar_right.setPadding(space, space, space, space);
                }
            }
            // 用户个人页主页动态掉落效果
            String falling = userDetail.packages.getHomepage_falling();
            // Any earlier rain view is removed before a new one is added, so a second render, such
            // as the reload after a VIP purchase, does not stack two effects.
            if (!TextUtils.isEmpty(falling)) {
                nudRootRl.removeView(rainView);
                rainView = new RainView(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                nudRootRl.addView(rainView, layoutParams);
                // The loaded drawable must be a BitmapDrawable for the cast below; the bitmap
                // reaches the rain view through the handler under LOAD_RAIN_CODE.
                GlideUtils.loadPicSetListeneravater(this, userDetail.packages.getHomepage_falling(), new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource != null) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            Message message = new Message();
                            message.what = LOAD_RAIN_CODE;
                            message.obj = bitmap;
                            sendBaseHandlerMessage(message);
                        }
                    }
                });
            }

        }


        // 靓号图标描绘
        if (!TextUtils.isEmpty(userDetail.specialNum)) {
            // A special number shows with its icon in gold bold type; otherwise the invite code is
            // shown after the ID prefix in white normal type.
            specialIcon.setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImageByRes(specialIcon, R.mipmap.ic_special_num);
            nudId.setText(userDetail.specialNum);
            nudId.setTextColor(getResources().getColor(R.color.color_fdcb03));
            nudId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            specialIcon.setVisibility(View.GONE);
            nudId.setText(getString(R.string.user_id_text) + userDetail.invite_code);
            nudId.setTextColor(getResources().getColor(R.color.myWhite));
            nudId.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // A blank description hides the section for visitors but keeps it for the owner, whose tap
        // on it opens the editor. Non-blank text goes through the sensitive-word filter and
        // checkPersonDesc, and either check replaces it with the violation text.
        if (TextUtils.isEmpty(userDetail.personal_desc.trim())) {
            if (isMySelf) {
                nudDescLayout.setVisibility(View.VISIBLE);
            } else {
                nudDescLayout.setVisibility(View.GONE);
            }

        } else {
            if (SensitivewordFilter.isSensitive(userDetail.personal_desc.trim())) {
                nudDesc.setText(R.string.desc_violation);
            } else {
                if (Checkutil.checkPersonDesc(userDetail.personal_desc.trim())) {
                    nudDesc.setText(R.string.desc_violation);
                } else {
                    nudDesc.setText(userDetail.personal_desc);
                }
            }
        }

        // The blurred backdrop is built from the avatar.
        loadBackground();
        String language = LanguagePreference.getAppConfig(this).readLanguage().getLanguage();


    }

    /**
     * Sets gender and age, the level label, the nobility medal and the two rank badges. A missing
     * charm or riche object passes -1, which hides that badge.
     */
    private void setLabel() {
        UIUtil.genderCirleBgLayout(userDetail.gender, userGender, userAgeGenderLayout);
        userAgeText.setText(userDetail.age);
        if (userDetail.level != null) {
            int level = userDetail.level.getUser_level();
            String levelSign = userDetail.level.getSign();
            // The level label is drawn only when SignUtils.signLevel accepts the level with the
            // user id and sign; otherwise it is left as it was.
            if (SignUtils.signLevel(level, userDetail._id, levelSign))
                UIUtil.newlevelLayout(level, nudLevelLabel);
        }
        // 美化爵位标签设置
        if (userDetail.packages != null) {
            UIUtil.nobilityFlagImg(userDetail.packages.getMedal(), nudNobilityLabel);
        }

        if (userDetail.charm != null) {
            setCharmRank(userDetail.charm.getRank(), nudRankLabel);
        } else {
            setCharmRank(-1, nudRankLabel);
        }
        if (userDetail.riche != null) {
            setRicheRank(userDetail.riche.getRank(), nudRicheRankLabel);
        } else {
            setRicheRank(-1, nudRicheRankLabel);
        }
    }

    /**
     * Rank is zero-based: 0, 1 and 2 each have their own badge, 3 to 9 share one, and any other
     * value hides it. Example: rank 5 shows the fourth badge, rank 12 hides the view. The -1 test
     * comes first so charm is never read when it is null, and the sign check must pass too.
     */
    private void setCharmRank(int rank, ImageView imageView) {
        if (rank != -1 && SignUtils.signRank(rank + "", userDetail._id, userDetail.charm.getSign())) {
            imageView.setVisibility(View.VISIBLE);
            if (rank == 0) {
                imageView.setImageResource(R.mipmap.bg_meilibag1);
            } else if (rank == 1) {
                imageView.setImageResource(R.mipmap.bg_meilibag2);
            } else if (rank == 2) {
                imageView.setImageResource(R.mipmap.bg_meilibag3);
            } else if (rank >= 3 && rank <= 9) {
                imageView.setImageResource(R.mipmap.bg_meilibag4);
            } else {
                imageView.setVisibility(View.GONE);
            }


        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as setCharmRank, applied to the riche list and its sign.
     */
    private void setRicheRank(int rank, ImageView imageView) {
        if (rank != -1 && SignUtils.signRank(rank + "", userDetail._id, userDetail.riche.getSign())) {
            imageView.setVisibility(View.VISIBLE);
            if (rank == 0) {
                imageView.setImageResource(R.mipmap.bg_tuhaobang1);
            } else if (rank == 1) {
                imageView.setImageResource(R.mipmap.bg_tuhaobang2);
            } else if (rank == 2) {
                imageView.setImageResource(R.mipmap.bg_tuhaobang3);
            } else if (rank >= 3 && rank <= 9) {
                imageView.setImageResource(R.mipmap.bg_tuhaobang4);
            } else {
                imageView.setVisibility(View.GONE);
            }

        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the avatar at full size, blurs it with fixed rsBlur arguments and posts the result
     * under LOAD_BG_SUCCESS. A blur error is logged with the avatar value and the backdrop stays
     * unchanged.
     */
    private void loadBackground() {
        GlideUtils.loadPicBitmapSetListener(this, LocalUrl.getPicUrl(userDetail.avatar), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    try {
                        Bitmap b1 = BlurUtil.rsBlur(baseContext, resource, 25, 10.0F);
                        Message message = new Message();
                        message.what = LOAD_BG_SUCCESS;
                        message.obj = b1;
                        sendBaseHandlerMessage(message);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "LOAD_BG_FAIL" + e.getMessage() + "   " + userDetail.avatar);
                    }
                }
            }
        });
    }


    /**
     * Rebuilds the photo grid and the weekly gift totals; requestAlbum calls it again after the
     * album changes, and each call makes a fresh layout manager and adapter.
     */
    private void initOther() {

        //图片等去除
        List<Album> list = userDetail.album;
        // Visitors see the gallery only when it has photos; the owner always sees it.
        boolean showAlbum = isMySelf || !CollectionUtils.isEmpty(list);
        if (!showAlbum) {
            nudPhotoList.setVisibility(View.GONE);
            findViewById(R.id.tv4).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv4).setVisibility(View.VISIBLE);
            nudPhotoList.setVisibility(View.VISIBLE);
            List<Album> temp = new ArrayList<>();
            if (!CollectionUtils.isEmpty(list)) {
                temp.addAll(list);
            }
            // 自己的主页留一个添加图片的空位
            if (isMySelf && temp.size() < 8) {
                // The owner gets a trailing null cell as the add button while fewer than 8 photos
                // exist. Example: 3 photos make 4 cells with index 3 null; 8 photos add no cell;
                // no album at all gives just the null cell.
                temp.add(null);
            }
            GridLayoutManager grid = new GridLayoutManager(baseContext, 4);
            nudPhotoList.setLayoutManager(grid);
            UserGalleryAdapter adapter = new UserGalleryAdapter(baseContext, temp);
            nudPhotoList.setAdapter(adapter);
            adapter.setOnRecyclerItemListener((v, position) -> {
                // The null cell opens the profile editor with the first flag true; other cells
                // open the image viewer.
                if (adapter.getItem(position) == null) {
                    ProfileActivity.startProfileActivity(true, false, this);
                } else {
                    // FM5_2_8 FM5_3_4
                    MobclickAgent.onEvent(baseContext, isMySelf ? "FM5_2_8" : "FM5_3_4");

                    Intent intent = new Intent(baseContext, AlbumDetailActivity.class);
                    intent.putExtra("currentPosition", position);
                    Bundle b = new Bundle();
                    // The original list is passed and position indexes into it directly, which
                    // works because the null slot is always last.
                    b.putSerializable("albumList", (Serializable) list);
                    intent.putExtras(b);
                    ActivityCompat.startActivity(baseContext, intent, null);
                }
            });
        }


        // Received shows charmWeek and sent shows richeWeek, both formatted by convertClanGold.
        UIUtil.convertClanGold(userDetail.charmWeek, nudReceiveGiftsNum);
        UIUtil.convertClanGold(userDetail.richeWeek, nudSendGiftsNum);
    }


    /**
     * Sets the chat and add-friend controls from isMySelf, isFriend and isBlock. It is called
     * again after a friend deletion or a block change, so each branch sets every control it
     * depends on.
     */
    private void initFriendState() {

        if (isDestroyed()) return;
        // The owner sees neither chat nor add-friend.
        if (isMySelf) {
            nudAddFriend.setVisibility(View.GONE);
            ll_add_friend.setVisibility(View.GONE);
            tv_addFriend.setVisibility(View.GONE);
            nudAddFriend.setImageResource(R.mipmap.ic_haoyou);
            nudAddFriend.setEnabled(false);
            nudChat.setVisibility(View.GONE);
            nud_chat_send.setVisibility(View.GONE);
            ll_send_msg.setVisibility(View.GONE);
        } else {
            nudChat.setVisibility(View.VISIBLE);
            nud_chat_send.setVisibility(View.VISIBLE);
            ll_send_msg.setVisibility(View.VISIBLE);
            // A blocked non-friend still sees an enabled add button; onViewClicked then offers
            // unblocking instead of a friend request.
            if (!isFriend && isBlock) {
                //等同于直接显示不在黑名单

                //加号，怎么加好友
                nudAddFriend.setImageResource(R.mipmap.ic_gerenzhuye_jiahaoyou_zhihui);
                nudAddFriend.setVisibility(View.VISIBLE);
                ll_add_friend.setVisibility(View.VISIBLE);
                tv_addFriend.setVisibility(View.VISIBLE);
                nudAddFriend.setImageResource(R.mipmap.ic_liaotianshi_yonghuziliaoye_jiahaoyou);
                nudAddFriend.setEnabled(true);
            } else if (isFriend) {
                // Friends see no add button.
                nudAddFriend.setVisibility(View.GONE);
                ll_add_friend.setVisibility(View.GONE);
                tv_addFriend.setVisibility(View.GONE);
                nudAddFriend.setImageResource(R.mipmap.ic_haoyou);
                nudAddFriend.setEnabled(false);
            } else {
                // Any other visitor gets the enabled add button.
                nudAddFriend.setVisibility(View.VISIBLE);
                ll_add_friend.setVisibility(View.VISIBLE);
                tv_addFriend.setVisibility(View.VISIBLE);
                nudAddFriend.setImageResource(R.mipmap.ic_liaotianshi_yonghuziliaoye_jiahaoyou);
                nudAddFriend.setEnabled(true);
            }

        }
    }

    /**
     * Applies bitmaps posted from the image-load callbacks, chosen by the message's what value.
     */
    @Override
    public void dealBaseHandlerMsg(Message msg) {
        switch (msg.what) {
            case LOAD_BG_SUCCESS:
                nudVipBgImg.setImageBitmap((Bitmap) msg.obj);
                break;
            case LOAD_RAIN_CODE:
                if (msg.obj != null) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // A NullPointerException here, as when the activity was destroyed and rainView
                    // cleared, is logged and ignored.
                    try {
                        rainView.setImgRes(bitmap);
                        rainView.start(true);
                        rainView.setRepeat(true);
                    } catch (NullPointerException e) {
                        LogUtil.i("rainView", "-----出现空指针了-----");
                    }

                }
                break;

        }
    }


    /**
     * Stores the fresh detail and asks for a redraw; this runs for the first load and for the
     * reload after a VIP purchase.
     */
    @Override
    public void onUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
        notifyUpdateUI();
    }

    /**
     * No-op: this screen reacts only to the single-argument detail callback.
     */
    @Override
    public void onUserDetail(int type, String imsg, UserDetail detail, boolean... flag) {

    }

    @Override
    public void onUserDetail(UserDetail detail, int type, double allCount, String name, Object flag) {

    }

    /**
     * Always shows the error, but falls back to loadFail only if nothing has loaded yet, so a
     * failed reload keeps the profile on screen.
     */
    @Override
    public void onUserDetailError(String msg) {
        ToastUtil.getIntance().showToast(msg);
        if (userDetail == null) {
            loadFail(msg);
        }
    }

    /**
     * VIP dialog callbacks: progress while the purchase runs, and a full profile reload on success
     * so new decorations appear.
     */
    @Override
    public void onOpenStart() {
        showProgressDialog("");
    }

    @Override
    public void onOpenResult(boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess) {
            requestUserInfo();
        }
    }

    @Override
    public void onStartRequest() {
        //等待圈
        showProgressDialog("", false);
        isOperate = true;
    }

    /**
     * A "request" type means an add request was sent, so isFriend stays false until it is
     * accepted; any other type is handled as a deletion, which clears isFriend and redraws the
     * controls.
     */
    @Override
    public void onFriendRequstSuccess(String type, int position) {
        dismissProgressDialog();
        if (type.equalsIgnoreCase("request")) {
            //add friend
            ToastUtil.getIntance().showToast(R.string.add_friend_requesttoast_hint);

        } else {
            //delete friend
            ToastUtil.getIntance().showToast(R.string.delete_friend_success);
            this.isFriend = false;
            initFriendState();
        }
    }

    /**
     * Closes the progress dialog and shows the server message; the flags stay as they were.
     */
    @Override
    public void onFriendRequestFail(String msg) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(msg);
    }


    /**
     * The answer arrives in onUserDetail or onUserDetailError.
     */
    private void requestUserInfo() {
        userController.getUserDetail(userId, this);
    }


    /**
     * Non-null while a block request is pending; both callbacks clear it, so confirmations pressed
     * meanwhile are dropped instead of sending a second request.
     */
    private BlackListRequest blackListRequest = null;

    /**
     * type 0 blocks and 1 unblocks the user in userId.
     */
    private void requestBlackList(int type) {
        if (blackListRequest != null) return;
        Map<String, String> req = new HashMap<>();
        req.put("user_id", userId);
        blackListRequest = new BlackListRequest(type, req, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                blackListRequest = null;
                try {

                    // The reply body is JSON whose msg field is shown; if it does not parse,
                    // isBlock is not toggled and the buttons are not redrawn, though the progress
                    // dialog still closes.
                    JSONObject userObj = new JSONObject(msg);
                    msg = userObj.getString("msg");
                    ToastUtil.getIntance().showToast(msg);
                    // Blocking also clears isFriend and isFollowLiver. Example: a friend who is
                    // blocked ends with isFriend false, so initFriendState shows the enabled add
                    // button for a blocked non-friend.
                    isBlock = !isBlock;
                    if (isBlock) {
                        isFollowLiver = false;
                        isFriend = false; //在黑名单直接刷新好友状态
                    }
                    initFriendState();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFail(String code, String msg, String obj) {
                blackListRequest = null;
                dismissProgressDialog();
                // Error code "2005" shows a fixed string resource instead of the server message;
                // code must not be null.
                if (code.equals("2005")) {
                    ToastUtil.getIntance().showToast(R.string.service_black_msg);
                } else {
                    ToastUtil.getIntance().showToast(msg);
                }
            }
        });
    }


    private void uploadReportInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        new ReportRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                try {

                    JSONObject userObj = new JSONObject(msg);
                    msg = userObj.getString("msg");
                    ToastUtil.getIntance().showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String code, String msg, String obj) {
                ToastUtil.getIntance().showToast(msg);
            }
        });
    }

    private void followLiver() {
        if (isFollowRequest) return;
        MobclickAgent.onEvent(baseContext, "FM5_3_1");
        isFollowRequest = true;
    }


    /**
     * Fetches the album list for page "0" and rebuilds the gallery with it; no user id is sent,
     * and a failed request leaves the gallery unchanged.
     */
    private void requestAlbum() {
        Map<String, String> params = new HashMap<>();
        params.put("page", 0 + "");
        new AlbumRequest(params, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                LogUtil.i(TAG, "获取自己的图片的接口: " + msg);
                try {
                    JSONObject userObj = new JSONObject(msg);
                    String userStr = userObj.getString("data");
                    // The data field is parsed as an Album whose getAlbum list replaces
                    // userDetail.album before initOther redraws.
                    Album album = GsonUtil.parse(userStr, Album.class);
                    userDetail.album = album.getAlbum();

                    //重新加载数据
                    initOther();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String code, String msg, String obj) {

            }
        });

    }


    /**
     * true closes the progress dialog after a successful render, false opens it while loading;
     * both set dark status icons.
     */
    private void loading(boolean isLoadSuccess) {//true加载成功

        setDarkStatusIcon(true);

        if (isLoadSuccess) {//加载成功
            dismissProgressDialog();
        } else {//加载中
            showProgressDialog("");
        }
    }

    /**
     * First-load failure: closes progress and leaves nudScroll hidden, since initComm never ran.
     */
    private void loadFail(String msg) {
        setDarkStatusIcon(true);
        dismissProgressDialog();
    }


    /**
     * Friends get a delete confirmation whose positive action calls deleteFriendRequest; for
     * non-friends the add request is sent at once and no dialog is shown. Both pass this activity
     * as the FriendRequestCallback.
     */
    private void showFriendDialog() {
        MyAlertDialog myAlertDialog = new MyAlertDialog(baseContext, () -> {
            if (isFriend) {
                friendController.deleteFriendRequest(-1, userDetail._id, NewUserDetailsActivity.this);
            } else {
                MobclickAgent.onEvent(baseContext, "FM5_3_9");
                friendController.addFriendRequest(-1, userDetail._id, NewUserDetailsActivity.this);
            }
        });

        if (isFriend) {
            myAlertDialog.showAlertDialog(getString(R.string.are_you_sure_del_friend));
        } else {
            MobclickAgent.onEvent(baseContext, "FM5_3_9");
            friendController.addFriendRequest(-1, userDetail._id, NewUserDetailsActivity.this);
        }


    }

    private void showBlackListDialog() {
        MyAlertDialog myAlertDialog = new MyAlertDialog(baseContext, () -> {
            if (isBlock) {
                requestBlackList(1);
            } else {
                requestBlackList(0);
            }
        });
        if (isBlock) {
            myAlertDialog.showAlertDialog(getString(R.string.pull_black));
        } else {
            myAlertDialog.showAlertDialogByTitle(getString(R.string.block_friend_title), getString(R.string.are_you_sure_block_friend_content), getString(R.string.is_black));
        }
    }


    /**
     * Picks the chat extension module by is_anchor before opening the private chat, passes isBlock
     * along and closes this screen; nothing opens when the detail or its id is missing.
     */
    private void starPrivateLettr() {
        MobclickAgent.onEvent(baseContext, "FM5_3_8");
        if (RongIM.getInstance() != null && userDetail != null) {
            if (userDetail.is_anchor) {
                baseApp.setMyExtensionModule(new AcountExtensionModule.SpecialCountExtensionModule((BaseApp) getApplication()));
            } else {
                baseApp.setMyExtensionModule(new AcountExtensionModule.NormalCountExtensionModule((BaseApp) getApplication()));
            }
            if (userDetail._id != null && !userDetail._id.equals("")) {
                LiveKit.startPrivateChat(baseContext, userDetail._id, userDetail.nick_name,isBlock);
                finish();
            }
        }
    }


    private void requestReport() {
        new MyAlertDialog(this, () -> {
            uploadReportInfo();
        }).showAlertDialog(getString(R.string.report_hint_text), getString(R.string.report));
    }


    @Override
    public void onMedalSuccess(UserDetailMedalBean bean) {
        if (bean != null && bean.getList().size() > 0) {
            myBean = bean;
            adapter.setList(bean.getList());
        }
    }

    @Override
    public void onMedalFail(String code, String msg) {
        ToastUtil.getIntance().showToast(msg);
    }


    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MedalWallItemActivity.class);
        intent.putExtra("bean", myBean.getList().get(position));
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * Calls baseApp.getUserInfo on every resume, after super.onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        baseApp.getUserInfo(false, null);
    }


    private void initGuide() {
    }
}

/*
 * Shows a bottom-sheet card with one chat-room member's profile and a row of room actions for that
 * member. The constructor inflates and binds the views, wires the click handlers and fills in the
 * profile from the given UserDetail. The caller must then call setConfig, which stores the seat
 * index, state flags, both permission levels and the clan id. setConfig picks which action buttons
 * are visible from whether the member is on a mic seat, whether the viewer is that member, and how
 * the two permission levels compare. Room actions go to the ChatRoomPopBtnListener; gift, profile
 * and add-friend are handled here, with results returned through the two callback interfaces.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.CommonCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.ChatRoomPopBtnListener;
import com.SelsaNor.Wala.mylistener.onMultiClickListener;
import com.SelsaNor.Wala.ui.activity.NewUserDetailsActivity;
import com.SelsaNor.Wala.ui.adapter.UserAblumAdapter;
import com.SelsaNor.Wala.ui.adapter.UserMagicAdapter;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces because it passes itself to ClanEditController and
 * FriendController, so their results come back to the methods at the end of this class.
 */
public class ClickMemberStateWindow extends BottomSheetDialog implements CommonCallback, FriendRequestCallback {
    @BindView(R.id.user_avatar_img)
    CircleImageView userAvatarImg;
    @BindView(R.id.user_name)
    AppCompatTextView userName;
    @BindView(R.id.user_age)
    AppCompatTextView userAge;
    @BindView(R.id.vip_img)
    SVGAImageView vipImg;
    @BindView(R.id.gender_img)
    AppCompatImageView genderImg;
    @BindView(R.id.friend_btn)
    AppCompatImageView friendBtn;
    @BindView(R.id.auto_car_img)
    AppCompatImageView autoCarImg;
    @BindView(R.id.agent_service_img)
    AppCompatImageView agentServiceImg;
    @BindView(R.id.nobility_iv)
    AppCompatImageView nobilityImg;
    @BindView(R.id.nobility_header_iv)
    AppCompatImageView nobilityHeaderImg;
    @BindView(R.id.user_age_gender_layout)
    LinearLayoutCompat userAgeGenderLayout;
    @BindView(R.id.add_friend)
    AppCompatImageView addFriend;
    @BindView(R.id.send_gift_btn)
    AppCompatImageView sendGiftBtn;
    @BindView(R.id.out_room_btn)
    AppCompatTextView outRoomBtn;
    @BindView(R.id.up_mic_btn)
    AppCompatTextView help_up_mic_btn;
    @BindView(R.id.ban_mic_btn)
    AppCompatTextView banMicBtn;
    @BindView(R.id.close_mic_btn)
    AppCompatTextView closeMicBtn;
    @BindView(R.id.faceplate_level_tv)
    AppCompatTextView userLevelTv;
    @BindView(R.id.faceplate_code)
    AppCompatTextView userCodeTv;
    @BindView(R.id.faceplate_special)
    AppCompatTextView userSpecialTv;
    @BindView(R.id.faceplate_frescoDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.operation_layout)
    LinearLayoutCompat operationLayout;
    @BindView(R.id.btn_ban_speak) //禁言
    AppCompatTextView banSpeakBtn;

    /**
     * Optional receiver for the room-action buttons. While it is null, those buttons only pass the
     * double-click guard and then do nothing.
     */
    private ChatRoomPopBtnListener chatRoomPopBtnListener;

    /**
     * Set once in the constructor, before initUserInfo runs, and read by every click handler, so
     * it must not be null.
     */
    private UserDetail userDetail;
    //判断是否是自己
    private boolean isMySelf = false;
    //当前人是否禁言
    private boolean isBanSpeak = false;
    //是否上麦
    private boolean isUpMic = false;
    //是否在房间里面
    private boolean isRoomUser = true;
    //是否禁麦
    private boolean isBanMic = false;
    //麦位是否关闭
    private boolean micPositionIsClose = false;
    //下麦
    @BindView(R.id.down_mic_listener_btn)
    AppCompatTextView downMicBtn;
    //房间ID
    private String clanId;
    //战队Controller
    private ClanEditController clanEditController;
    //房间身份权限
    private int currentUserPermission = 0;
    //操作用户房间身份权限
    private int operationUserPermission = 0;
    private String noble = "";
    //麦位index
    private int index = -1;
    @BindView(R.id.special_icon1)
    SimpleDraweeView special_icon;
    @BindView(R.id.look_detail)
    AppCompatImageView look_detail;

    /**
     * Filled by casting the constructor's context, so the dialog can only be built from an
     * Activity context; any other context throws ClassCastException.
     */
    private Activity activity;
    private UserMagicAdapter userMagicAdapter;
    private UserAblumAdapter userAblumAdapter;
    /**
     * Created in the constructor. Its add-friend results come back to onFriendRequstSuccess or
     * onFriendRequestFail.
     */
    private FriendController friendController;


    private Context ctx;

    /**
     * Shared handler for the room-action buttons. It dispatches on the clicked view's id and
     * forwards userDetail together with the index and clanId last stored by setConfig.
     */
    private View.OnClickListener onitemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // Taps that ButtonUtils reports as too close together are dropped, so one action is
            // not sent twice.
            if (!ButtonUtils.isFastDoubleClick()) {
                String noble_name = userDetail.noble_name;
                // Ids with no matching case fall through the switch and do nothing.
                switch (v.getId()) {
                    // The field help_up_mic_btn is bound to this id, not to help_up_mic_btn, so
                    // its clicks land here and call onUpMicListener.
                    case R.id.up_mic_btn: //上麦
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onUpMicListener(userDetail, index, clanId);
                        }
                        break;
                    case R.id.down_mic_listener_btn://下麦
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onDownMicListener(userDetail, index, clanId);
                        }
                        break;
                    case R.id.ban_speak_btn://禁言
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onBanSpeakListener(userDetail, index, clanId);
                        }
                        break;
                    case R.id.out_room_btn://踢出房间
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onOutRoomListener(userDetail, index, clanId);
                        }
                        break;
                    case R.id.help_member_up_mic_btn:
                        //帮上麦
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onHelpMemberMicListener(userDetail, index, clanId);
                        }
                        break;
                    case R.id.help_up_mic_btn:
                        //帮上麦
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onHelpMicListener(userDetail, index, clanId);
                        }
                        break;
                    case R.id.close_mic_btn:
                        //关麦
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onCloseMicListener(userDetail, index, clanId);
                        }
                        break;
                    case R.id.ban_mic_btn:
                        //禁麦
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onBanMicListener(userDetail, index, clanId);
                        }
                        break;
                    // The dialog does not dismiss itself here; closing is left to the listener's
                    // onClosePopListener.
                    case R.id.cancelBtn:
                        if (chatRoomPopBtnListener != null) {
                            chatRoomPopBtnListener.onClosePopListener();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Builds the dialog with the custom bottom-sheet style, then binds the views and fills in the
     * profile. setConfig has not run yet, so index is still -1 and clanId is still null until the
     * caller supplies them.
     */
    public ClickMemberStateWindow(Context ctx, UserDetail userDetail) {
        super(ctx, R.style.BottomSheetCustomDialog);
        this.ctx = ctx;
        activity = (Activity) ctx;
        clanEditController = new ClanEditController();
        // The layout has to be set before ButterKnife.bind. Otherwise the @BindView fields could
        // not be found, and the listener calls below would hit null views.
        setContentView(R.layout.popup_chatroom_user);
        ButterKnife.bind(this, this);
        // Assigned before setListener and initUserInfo, which both read userDetail.
        this.userDetail = userDetail;
        // 绑定监听事件
        banSpeakBtn.setOnClickListener(onitemClickListener);  //禁言
        // This shared handler on sendGiftBtn is replaced by the gift listener set in setListener,
        // so gift taps go to sendGif instead.
        sendGiftBtn.setOnClickListener(onitemClickListener);
        downMicBtn.setOnClickListener(onitemClickListener);
        outRoomBtn.setOnClickListener(onitemClickListener);  //踢屋
        help_up_mic_btn.setOnClickListener(onitemClickListener);
        banMicBtn.setOnClickListener(onitemClickListener);
        closeMicBtn.setOnClickListener(onitemClickListener);
        friendController = new FriendController();
        // Runs after the shared handler is attached, so the listeners set here win on any view
        // that has both.
        setListener();
        initUserInfo();
        LogUtil.i( "UserDetail---------", userDetail.is_friend + "---block---" + userDetail.is_block);
    }

    private void setListener() {
        // Logs an analytics event, then opens the gift UI with count 0 and the current clanId. If
        // setConfig has not run yet, that clanId is null.
        sendGiftBtn.setOnClickListener(new View.OnClickListener() {//点击礼物
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(ctx, "FM7_8_1");
                    sendGif(userDetail, clanId, 0);
                }
            }
        });
        // The avatar and the detail icon both open the same profile screen and then close this
        // sheet.
        userAvatarImg.setOnClickListener(new View.OnClickListener() {//点击头像
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    lookUserDetail(userDetail._id);
                }
            }
        });
        look_detail.setOnClickListener(new View.OnClickListener() {//点击详情
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    lookUserDetail(userDetail._id);
                }
            }
        });
        // Add-friend uses onMultiClickListener in place of the ButtonUtils guard used elsewhere.
        addFriend.setOnClickListener(new onMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A JSONException while filling the map is ignored, so the AppLog event is still
                // sent with whatever the map holds.
                JSONObject map = new JSONObject();
                try {
                    map.put("FM1_9_5", "聊天室_用户资料弹框添加好友按钮点击量");
                } catch (JSONException e) {
                }
                AppLog.onEventV3("聊天室_用户资料弹框添加好友按钮点击量", map);
                MobclickAgent.onEvent(ClickMemberStateWindow.this.getContext(), "FM7_8_3");
                // Disabled before the request so that repeat taps cannot send duplicates.
                // onFriendRequestFail enables it again; on success it is hidden.
                addFriend.setEnabled(false);
                // Passes -1 as the position argument. The result comes back to this dialog through
                // FriendRequestCallback.
                friendController.addFriendRequest(-1, userDetail._id, ClickMemberStateWindow.this);
            }
        });
    }

    public void setChatRoomPopBtnListener(ChatRoomPopBtnListener chatRoomPopBtnListener) {
        this.chatRoomPopBtnListener = chatRoomPopBtnListener;
    }

    //去送礼物
    private void sendGif(UserDetail userDetail, String clanId, int giftCount) {
        // Opens the gift UI only for a non-null user whose id is non-empty and not "n" in any
        // letter case. The dialog is dismissed in either case.
        if (userDetail != null && !TextUtils.isEmpty(userDetail._id) && !userDetail._id.equalsIgnoreCase("n")) {
            GiftPopuWindow.starGiftUI(ctx, userDetail, giftCount, "1", clanId);
        }
        this.dismiss();
    }

    //打开用户详情并关闭窗口
    private void lookUserDetail(String uid) {
        // Same id filter as sendGif: an empty id, or "n" in any letter case, skips the profile
        // screen, but the sheet still closes.
        if (!TextUtils.isEmpty(uid) && !uid.equalsIgnoreCase("n")) {
            NewUserDetailsActivity.startThis(ctx, uid);
        }
        this.dismiss();
    }

    /**
     * Fills the profile views from userDetail only. Room actions are left to setConfig.
     */
    private void initUserInfo() {
        userName.setText(userDetail.nick_name);
        userAge.setText(userDetail.age);
        UIUtil.setVipTextColor(userDetail.is_vip, R.color.xiehouBlack, userName);
        UIUtil.agentServiceBigImg(userDetail.is_agent_gm, agentServiceImg);
        UIUtil.genderCirleBgLayout(userDetail.gender, genderImg, userAgeGenderLayout);
        UIUtil.mySelfDriver(userDetail.vehicleList, autoCarImg);
        //加载头像
        GlideUtils.displayNetPic(ctx, LocalUrl.getPicUrl(userDetail.avatar), userAvatarImg);
        //加载贵族工具
        if (userDetail.packages != null) {
            // Headwear is shown only when the headwear object exists and its webp value is
            // non-null and non-empty. In that case the static header image is hidden and the webp
            // is loaded into the Fresco view instead.
            if (null != userDetail.packages.getHeadwear() && null != userDetail.packages.getHeadwearsWebp() && !TextUtils.isEmpty(userDetail.packages.getHeadwearsWebp())) {
                nobilityHeaderImg.setVisibility(View.GONE);
                simpleDraweeView.setVisibility(View.VISIBLE);
                FrescoUtil.getInstance().loadImage(simpleDraweeView, userDetail.packages.getHeadwearsWebp());
            }
            // The medal is drawn independently of the headwear, whenever it is present.
            if (null != userDetail.packages.getMedal()) {
                UIUtil.nobilityFlagImg(userDetail.packages.getMedal(), nobilityImg);
            }
        }
        //加载等级
        if (null != userDetail.level) {
            // Only runs when level is non-null, so a user without level data keeps the layout's
            // default level text.
            UIUtil.levelLayout(userDetail.level.getUser_level(), userLevelTv);
        }
        //有靓号时显示靓号，否则显示ID
        if (!TextUtils.isEmpty(userDetail.specialNum)) {
            // With a special number set, the number is shown in the highlight color next to its
            // icon. This branch leaves the visibility of userCodeTv and userSpecialTv as they were
            // inflated.
            FrescoUtil.getInstance().loadImageByRes(special_icon, R.mipmap.ic_special_num);
            special_icon.setVisibility(View.VISIBLE);
            userCodeTv.setText(userDetail.specialNum);
            userCodeTv.setTextColor(getContext().getResources().getColor(R.color.color_fdcb03));
        } else {
            // Without a special number, "ID:" plus the invite code is shown in gray, and the
            // special icon and userSpecialTv are hidden.
            userCodeTv.setText("ID:" + userDetail.invite_code);
            userCodeTv.setTextColor(getContext().getResources().getColor(R.color.myGray));
            userCodeTv.setVisibility(View.VISIBLE);
            userSpecialTv.setVisibility(View.GONE);
            special_icon.setVisibility(View.GONE);
        }
        //是否为vip，是否可升级vip
        if (userDetail.is_vip) {
            vipImg.setVisibility(View.VISIBLE);
        } else {
            vipImg.setVisibility(View.GONE);
        }
        // The VIP badge gets its click handler whether or not it is visible. A badge set to GONE
        // cannot be tapped.
        showCharge(vipImg);
        // The add-friend button is hidden when the user is already a friend, is blocked, or is the
        // logged-in user according to isMySlef. For example, is_friend false and is_block false
        // for the viewer's own id still hides it.
        if (userDetail.is_friend || isMySlef(userDetail._id) || userDetail.is_block) {
            addFriend.setVisibility(View.GONE);
        } else {
            addFriend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a charm badge only when the rank is not -1 and SignUtils.signRank accepts the rank,
     * user id and charm sign together. Rank 0, 1 and 2 get their own images; for example, rank 5
     * falls in the 3–9 range and gets the fourth image, while rank 10 or -1 hides the view.
     */
    private void setCharmRank(int charmRankNum, ImageView charmbagImg) {
        // Needs userDetail.charm to be non-null whenever the rank is not -1, since its sign is
        // read here.
        if (charmRankNum != -1 && SignUtils.signRank("" + charmRankNum, userDetail._id, userDetail.charm.getSign())) {
            charmbagImg.setVisibility(View.VISIBLE);
            if (charmRankNum == 0) {
                charmbagImg.setImageResource(R.mipmap.bg_meilibag1);
            } else if (charmRankNum == 1) {
                charmbagImg.setImageResource(R.mipmap.bg_meilibag2);
            } else if (charmRankNum == 2) {
                charmbagImg.setImageResource(R.mipmap.bg_meilibag3);
            } else if (charmRankNum >= 3 && charmRankNum <= 9) {
                charmbagImg.setImageResource(R.mipmap.bg_meilibag4);
            } else {
                charmbagImg.setVisibility(View.GONE);
            }
        } else {
            charmbagImg.setVisibility(View.GONE);
        }
    }

    /**
     * Same rank-to-image mapping as setCharmRank, using the riche sign and the tuhaobang images.
     * For example, rank 2 gets the third image.
     */
    private void setRicheRank(int richeRankNum, ImageView richbagImg) {
        if (richeRankNum != -1 && SignUtils.signRank("" + richeRankNum, userDetail._id, userDetail.riche.getSign())) {
            richbagImg.setVisibility(View.VISIBLE);
            if (richeRankNum == 0) {
                richbagImg.setImageResource(R.mipmap.bg_tuhaobang1);
            } else if (richeRankNum == 1) {
                richbagImg.setImageResource(R.mipmap.bg_tuhaobang2);
            } else if (richeRankNum == 2) {
                richbagImg.setImageResource(R.mipmap.bg_tuhaobang3);
            } else if (richeRankNum >= 3 && richeRankNum <= 9) {
                richbagImg.setImageResource(R.mipmap.bg_tuhaobang4);
            } else {
                richbagImg.setVisibility(View.GONE);
            }
        } else {
            richbagImg.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the VIP badge logs an event and opens VipPowerDescDialog. Only a successful open
     * result triggers the follow-up below.
     */
    private void showCharge(SVGAImageView layout) {
        if (layout != null) {
            layout.setOnClickListener(v -> {
                Tracker.onClick(v);
                MobclickAgent.onEvent(ctx, "FM8_1_5");
                VipPowerDescDialog dialog = new VipPowerDescDialog(ctx, 0);
                dialog.setCallback(new OpenVIPDialog.OpenVipCallback() {
                    @Override
                    public void onOpenStart() {

                    }

                    @Override
                    public void onOpenResult(boolean isSuccess) {
                        if (isSuccess) {
                            // After a successful VIP purchase, asks BaseApp to fetch user info
                            // with true as the first argument. The success callback is empty, so
                            // this dialog's own views are not refreshed.
                            BaseApp.getApplication().getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                                @Override
                                public void onUpdateSuccess() {

                                }
                            });
                        }
                    }
                });
                dialog.show();
            });
        }
    }

    /**
     * @param index                   下标
     * @param isMySelf                是否自己
     * @param micPositionIsClose      麦位是否关闭
     * @param isBanMic                是否禁麦
     * @param isBanSpeak              是否禁言
     * @param isUpMic                 是否上麦
     * @param isRoomUser              是否房间人员
     * @param currentUserPermission   当前用户房间身份权限
     * @param operationUserPermission 操作用户房间身份权限
     * @param clanId                  战队id
     */
    public void setConfig(int index, boolean isMySelf, boolean micPositionIsClose, boolean isBanMic, boolean isBanSpeak, boolean isUpMic, boolean isRoomUser, int currentUserPermission, int operationUserPermission, String clanId) {
        // Stores every flag first, because the layout methods read the fields rather than
        // parameters. isBanSpeak, isBanMic and micPositionIsClose must already be set when the
        // button labels are chosen.
        this.index = index;
        this.isMySelf = isMySelf;
        this.micPositionIsClose = micPositionIsClose;
        this.isBanMic = isBanMic;
        this.isBanSpeak = isBanSpeak;
        this.isUpMic = isUpMic;
        this.isRoomUser = isRoomUser;
        this.currentUserPermission = currentUserPermission;
        this.operationUserPermission = operationUserPermission;
        this.clanId = clanId;
        // Calling setConfig again restyles the buttons from the new values. Each layout method
        // except upMicLayoutByTourist sets the visibility of all six action buttons, so state from
        // an earlier call does not carry over.
        isCurrentState(isUpMic);

    }

    /**
     * 是否选中麦上的人
     *
     * @param isUpMic
     */
    private void isCurrentState(boolean isUpMic) {
        // An on-mic member gets the seat-related buttons (down mic, close mic, ban mic). An online
        // member gets the help-up-mic and ban-speak set.
        if (isUpMic) {
            upMicState();
        } else {
            onlineState();
        }
    }

    /**
     * 选择中上麦的块
     */
    private void upMicState() {
        // Each label shows the reverse action of the current state. For example, isBanSpeak true
        // shows the "not ban speak" text, so the button offers to lift the ban.
        banSpeakBtn.setText(isBanSpeak ? R.string.not_ban_speak : R.string.ban_speak);
        banMicBtn.setText(isBanMic ? R.string.not_ban_mic : R.string.ban_mic);//禁麦
        closeMicBtn.setText(micPositionIsClose ? R.string.open_mic : R.string.close_mic);//关麦
        if (isMySelf) {
            upMicLayoutBySelf();
        } else {
            // Action buttons need a viewer permission that is not 11 and is strictly higher than
            // the target's. For example, equal permissions such as 5 and 5 fall to
            // upMicLayoutByTourist.
            if (this.currentUserPermission != 11 && this.currentUserPermission > this.operationUserPermission) {
                switch (this.currentUserPermission) {
                    // SUPER_ADMIN and CLAN_CHIEF end up with the same button set, because
                    // upMicLayoutByChief does not read its flag.
                    case LocalConfig.SUPER_ADMIN:
                        upMicLayoutByChief(true);
                        break;
                    case LocalConfig.CLAN_DEPUTY_CHIEF:
                        upMicLayoutByDeputyChief();
                        break;
                    case LocalConfig.CLAN_CHIEF:
                        upMicLayoutByChief(false);
                        break;
                    case 11:
                        upMicLayoutByClanMember();
                        break;
                    default:
                        break;
                }
            } else {
                // Also reached when the viewer's permission is 11 or does not exceed the target's.
                upMicLayoutByTourist();
            }
        }
    }

    /**
     * 选择中在线上的块
     */
    private void onlineState() {
        banSpeakBtn.setText(isBanSpeak ? R.string.not_ban_speak : R.string.ban_speak);
        // Viewing oneself always takes the tourist branch, even with high permission.
        // onlineLayoutByTourist then decides whether help-up-mic is shown.
        if (!isMySelf && this.currentUserPermission != 11 && this.currentUserPermission > this.operationUserPermission) { //权限高于对方
            switch (this.currentUserPermission) {
                case LocalConfig.SUPER_ADMIN:
                    onlineLayoutByChief(true);
                    break;
                case LocalConfig.CLAN_DEPUTY_CHIEF:
                    onlineLayoutByDeputyChief();
                    break;
                case LocalConfig.CLAN_CHIEF:
                    onlineLayoutByChief(false);
                    break;
                case 11:
                    onlineLayoutByClanMember();
                    break;
                default:
                    break;
            }
        } else {
            onlineLayoutByTourist();
        }
    }

    /**
     * 自己在麦上
     * 只显示下麦
     */
    private void upMicLayoutBySelf() {
        // For oneself on a seat, down mic is the only action button left visible.
        operationLayout.setVisibility(View.VISIBLE);
        downMicBtn.setVisibility(View.VISIBLE); //下麦
        help_up_mic_btn.setVisibility(View.GONE);
        banSpeakBtn.setVisibility(View.GONE);//禁言
        outRoomBtn.setVisibility(View.GONE);  //踢屋
        closeMicBtn.setVisibility(View.GONE);//关麦
        banMicBtn.setVisibility(View.GONE);//禁麦
    }

    /**
     * 自己是游客时点击麦上人员时
     */
    private void upMicLayoutByTourist() {
        // Only makes the action row visible. Each button keeps whatever visibility it already has,
        // from the inflated layout or from an earlier setConfig call.
        operationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 自己是战队成员时在麦上
     * 1.踢下麦
     * 2.禁麦
     * 3.禁言
     */
    private void upMicLayoutByClanMember() {
        // Hides kick-from-room and close-mic but keeps down mic, ban mic and ban speak.
        operationLayout.setVisibility(View.VISIBLE);
        downMicBtn.setVisibility(View.VISIBLE); //下麦
        banMicBtn.setVisibility(View.VISIBLE);
        banSpeakBtn.setVisibility(View.VISIBLE);//禁言
        outRoomBtn.setVisibility(View.GONE);  //踢屋
        closeMicBtn.setVisibility(View.GONE);//关麦
        help_up_mic_btn.setVisibility(View.GONE);

    }

    /**
     * 自己是战队副会长时点击麦上人员时
     * 1.踢下麦
     * 2.关麦
     * 3.禁麦
     * 4.禁言
     * 5.踢出房间
     */
    private void upMicLayoutByDeputyChief() {
        // A deputy chief gets every seat action except help-up-mic, including kick-from-room.
        operationLayout.setVisibility(View.VISIBLE);
        downMicBtn.setVisibility(View.VISIBLE); //下麦
        outRoomBtn.setVisibility(View.VISIBLE);
        closeMicBtn.setVisibility(View.VISIBLE);
        banSpeakBtn.setVisibility(View.VISIBLE);//禁言
        banMicBtn.setVisibility(View.VISIBLE);
        help_up_mic_btn.setVisibility(View.GONE);

    }

    /**
     * 自己是战队会长时点击麦上人员时
     * 1.踢下麦
     * 2.关麦
     * 3.禁麦
     * 4.禁言
     * 5.踢出房间
     */
    private void upMicLayoutByChief(boolean isMySelf) {
        // The same button set as upMicLayoutByDeputyChief; the isMySelf parameter is not read
        // here.
        operationLayout.setVisibility(View.VISIBLE);
        downMicBtn.setVisibility(View.VISIBLE); //下麦
        outRoomBtn.setVisibility(View.VISIBLE);
        closeMicBtn.setVisibility(View.VISIBLE);
        banMicBtn.setVisibility(View.VISIBLE);
        banSpeakBtn.setVisibility(View.VISIBLE);//禁言
        help_up_mic_btn.setVisibility(View.GONE);

    }

    /**
     * 自己是游客时点击在线成员时
     * 1.上麦
     */
    private void onlineLayoutByTourist() {
        // help_up_mic_btn is shown only when viewing oneself with a permission of 11 or more. For
        // example, oneself at 11 reaches this method from onlineState and sees the button, whose
        // clicks then call onUpMicListener.
        if (this.isMySelf && this.currentUserPermission >= 11) {
            operationLayout.setVisibility(View.VISIBLE);
            help_up_mic_btn.setVisibility(View.VISIBLE);
        } else {
            operationLayout.setVisibility(View.VISIBLE);
            help_up_mic_btn.setVisibility(View.GONE);
        }
        banSpeakBtn.setVisibility(View.GONE);//禁言
        outRoomBtn.setVisibility(View.GONE);  //踢屋
        closeMicBtn.setVisibility(View.GONE);//关麦
        downMicBtn.setVisibility(View.GONE);
        banMicBtn.setVisibility(View.GONE);
    }

    /**
     * 自己是战队成员时点击在线成员时
     * 1.帮上麦
     * 2.禁言
     */
    private void onlineLayoutByClanMember() {
        // An online clan member can be helped onto a mic or banned from speaking. Seat actions and
        // kicking are hidden.
        operationLayout.setVisibility(View.VISIBLE);
        help_up_mic_btn.setVisibility(View.VISIBLE);
        banSpeakBtn.setVisibility(View.VISIBLE);
        downMicBtn.setVisibility(View.GONE);
        outRoomBtn.setVisibility(View.GONE);  //踢屋
        banMicBtn.setVisibility(View.GONE);
        closeMicBtn.setVisibility(View.GONE);
    }

    /**
     * 自己是战队副会长时点击在线成员时
     * 1.帮上麦
     * 2.禁言
     * 3.踢出房间
     */
    private void onlineLayoutByDeputyChief() {
        // Adds kick-from-room to the clan-member set. Seat actions stay hidden because the target
        // is not on a mic.
        operationLayout.setVisibility(View.VISIBLE);
        downMicBtn.setVisibility(View.GONE);
        banMicBtn.setVisibility(View.GONE);
        closeMicBtn.setVisibility(View.GONE);
        help_up_mic_btn.setVisibility(View.VISIBLE);
        banSpeakBtn.setVisibility(View.VISIBLE);
        outRoomBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 自己是战队会长时点击在线成员时
     * 1.帮上麦
     * 2.禁言
     * 3.踢出房间
     */
    private void onlineLayoutByChief(boolean isMySelf) {
        // Same visible set as onlineLayoutByDeputyChief; the isMySelf flag is not read.
        operationLayout.setVisibility(View.VISIBLE);

        downMicBtn.setVisibility(View.GONE);
        banMicBtn.setVisibility(View.GONE);
        closeMicBtn.setVisibility(View.GONE);
        help_up_mic_btn.setVisibility(View.VISIBLE);
        banSpeakBtn.setVisibility(View.VISIBLE);
        outRoomBtn.setVisibility(View.VISIBLE);

    }

    private void sendClanInviteMessage(String friednUserId) {
        // Sends a clan invite from InfoDetail._id to the given user for the stored clanId. The
        // outcome arrives at onRequestSuccess or onRequestFail.
        clanEditController.sendInviteJoinMsg(clanId, InfoDetail._id, friednUserId, "invite", this);
    }

    @Override
    public void onStartRequest() {
    }

    @Override
    public void onRequestSuccess() {
        // Reached through CommonCallback after sendClanInviteMessage succeeds, so the toast
        // reports the invite as sent.
        ToastUtil.getIntance().showToast(R.string.invite_join_clan_send_success);
    }

    @Override
    public void onRequestFail(String error_code, String error_msg) {
        // Shows the server's error message as given; error_code is not used.
        ToastUtil.getIntance().showToast(error_msg);
    }


    @Override
    public void onFriendRequstSuccess(String actionType, int position) {
        // The toast appears only for the "request" action type, matched in any letter case. The
        // buttons below change for every action type.
        if (actionType.equalsIgnoreCase("request")) {//请求成功
            ToastUtil.getIntance().showToast(R.string.add_friend_requesttoast_hint);
        }
        // After success, the add-friend button is replaced by friendBtn. It stays disabled from
        // the click, but it is hidden anyway.
        addFriend.setVisibility(View.GONE);
        friendBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFriendRequestFail(String error_message) {
        // Enables add-friend again so the user can retry after a failure.
        addFriend.setEnabled(true);
        ToastUtil.getIntance().showToast(error_message);
    }

    /**
     * Treats the id as the current user if it matches any of three sources: the user id saved in
     * LoginSharePreference, InfoDetail._id, or the RongIM current user id. userId must be non-null
     * because equals is called on it.
     */
    public boolean isMySlef(String userId) {
        String id = LoginSharePreference.getAppConfig(getContext()).readUserId();
        LogUtil.i("person", "id=" + id);
        LogUtil.i("person", "userDetailId=" + userId);
        LogUtil.i("person", "InfoDetail._id=" + InfoDetail._id);
        LogUtil.i("person", "CurrentUser=" + RongIM.getInstance().getCurrentUserId());
        // The checks run in order and stop at the first match. A null id from any source simply
        // fails that comparison.
        return userId.equals(id) || userId.equals(InfoDetail._id) || userId.equals(RongIM.getInstance().getCurrentUserId());
    }
}

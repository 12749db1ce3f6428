/*
 * Runs the room screen around the AvRoomHelper singleton: the helper owns the AV session and the
 * room data and reports back through the ChatRoomUpdateUI methods, while its ChatRoomHelper holds
 * the mic seats that taps and popups query. Room messages from LiveKit reach onRoomEvent through a
 * weakly held Handler, and the gift panel, member cards and room dialogs call back through the
 * other listener interfaces, whose actions mostly pass a seat index and a user id on to the
 * helper. initData registers these callbacks before it resumes or enters the room, and onDestroy
 * removes them again. The last gift sent is kept so the combo button can resend it and announce it
 * once more.
 */
package com.SelsaNor.Wala.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.ClanTreasureBoxInfoBean;
import com.SelsaNor.Wala.callback.CaseDataCallback;
import com.SelsaNor.Wala.model.impl.CaseModelImpl;
import com.SelsaNor.Wala.model.impl.MPWheelModelImpl;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.RedpacketInfo;
import com.SelsaNor.Wala.bean.Souvenir;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.gift.GroupSendGiftCallback;
import com.SelsaNor.Wala.callback.gift.SendGiftCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.database.GuideSharePreference;
import com.SelsaNor.Wala.database.HistoryClanManage;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.domain.MicStausList;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.ChatRoomHelper;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.myinterface.ChatRoomAnimListener;
import com.SelsaNor.Wala.myinterface.ChatRoomPopBtnListener;
import com.SelsaNor.Wala.myinterface.ChatRoomUpdateUI;
import com.SelsaNor.Wala.myinterface.ExitRoomListener;
import com.SelsaNor.Wala.myinterface.ReConnectRoomListener;
import com.SelsaNor.Wala.myinterface.RoomRecyItemClickListener;
import com.SelsaNor.Wala.mylistener.ChatListListener;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.ui.adapter.ChatListAdapter;
import com.SelsaNor.Wala.ui.adapter.ChatRoomAdapter;
import com.SelsaNor.Wala.ui.dialog.ChatRoomGuideDialog;
import com.SelsaNor.Wala.ui.dialog.LiveShareDialog;
import com.SelsaNor.Wala.ui.dialog.LuckyWheelDialog;
import com.SelsaNor.Wala.ui.dialog.MPWheelCreateDialog;
import com.SelsaNor.Wala.ui.dialog.MPWheelDialog;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.RedPacketRoomDialog;
import com.SelsaNor.Wala.ui.dialog.RoomMemberDialog;
import com.SelsaNor.Wala.ui.dialog.RoomMoreDialog;
import com.SelsaNor.Wala.ui.message.ChatRoomAddExpMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomComboGiftMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomLuckyWheelMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomMagicMessage;
import com.SelsaNor.Wala.ui.message.MPWheel;
import com.SelsaNor.Wala.ui.popupWindow.ClanRankPop;
import com.SelsaNor.Wala.ui.popupWindow.ClickMemberStateWindow;
import com.SelsaNor.Wala.ui.popupWindow.ControlMemberStateWindow;
import com.SelsaNor.Wala.ui.popupWindow.ExitOrKeepChatRoom;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.ui.view.ChatRoomGiftMessageView;
import com.SelsaNor.Wala.ui.view.ChatRoomMagicView;
import com.SelsaNor.Wala.ui.view.ChatRoomPreciousDriverView;
import com.SelsaNor.Wala.ui.view.ChatRoomPreciousGiftView;
import com.SelsaNor.Wala.ui.view.ChatRoomSmallGIftView;
import com.SelsaNor.Wala.ui.view.ChatRoomWorldGiftVIew;
import com.SelsaNor.Wala.ui.view.CircleImageView;
import com.SelsaNor.Wala.ui.view.DrivierIntoView;
import com.SelsaNor.Wala.ui.view.InfoWordMessageView;
import com.SelsaNor.Wala.ui.view.InputPanel;
import com.SelsaNor.Wala.ui.view.JoinRoomLayout;
import com.SelsaNor.Wala.ui.view.LoadingImage;
import com.SelsaNor.Wala.ui.view.NobleJoinRoomLayout;
import com.SelsaNor.Wala.ui.view.RoundImageView;
import com.SelsaNor.Wala.ui.view.SBJoinRoomLayout;
import com.SelsaNor.Wala.ui.view.StripeProgressBarRoom;
import com.SelsaNor.Wala.ui.view.combo.ChatRoomComboGiftView;
import com.SelsaNor.Wala.ui.view.live.pk.PkGiftFloatingView;
import com.SelsaNor.Wala.ui.view.live.pk.PkWinFallsView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.video.FrescoUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import org.apache.commons.lang3.math.NumberUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The voice room screen. It is opened by ClanEntrance after the Rong chat room has been joined,
 * with the extras "roomId" and "world". It enters the AV room through AvRoomHelper (or resumes it
 * when the same room was minimised), shows the nine mic seats, the online members and the room
 * chat, sends chat text, gifts and magic into the room, and either leaves the room or keeps it
 * running in the background when it is closed.
 */
public class ChatRoomNewActivity extends BaseActivity implements ChatRoomUpdateUI, ChatListListener,
        InputPanel.InputPanelListener, GiftPopuWindow.SendGiftListener, ChatRoomPopBtnListener,
        RoomRecyItemClickListener, ChatRoomAnimListener, ReConnectRoomListener {

    /**
     * The gift panel's catalogue, shared with GiftPopuWindow, DownLoadService and the gift
     * fragments. Null means it has to be fetched again.
     */
    public static Souvenir souvenir;
    /**
     * Whether the chat room guide has been seen. Read on entry from GuideSharePreference.
     */
    public static boolean isReadChatRoomGuide = true;

    ConstraintLayout rootView;
    AppCompatImageView activityBack;
    AppCompatImageView activityShare;
    AppCompatImageView activityReport;
    AppCompatTextView familyName;
    ConstraintLayout clanInfoLayout;
    AppCompatTextView clanLevelText;
    AppCompatTextView followClanBtn;
    AppCompatTextView nick_id;
    LinearLayoutCompat onlineLayout;
    AppCompatTextView onlineNum;
    ConstraintLayout roomRakLayout;
    AppCompatTextView rankGoldText;
    RelativeLayout micLayout;
    ConstraintLayout bigMicLayout;
    ConvenientBanner roomBanner;
    LinearLayout roomBannerIndicatorLayout;
    RecyclerView chatMemberRecyc;
    ChatRoomGiftMessageView animation_giftMessage;
    RecyclerView chat_listView;
    AppCompatImageView moreGameBtn;
    AppCompatImageView chat_voice;
    AppCompatImageView chat_mic;
    AppCompatImageView micEmojiBtn;
    ConstraintLayout bottomBar;
    LinearLayout roomEditLayout;
    InputPanel chat_panel;
    View chat_back;
    ChatRoomPreciousDriverView precious_driver_view;
    NobleJoinRoomLayout nobleJoinRoomLayout;
    SBJoinRoomLayout sbJoinRoomLayout;
    JoinRoomLayout join_room_msg;
    InfoWordMessageView animation_wodMessage;
    LinearLayout luckNumBtn;
    AppCompatTextView luckyNumGoldText;
    ChatRoomPreciousGiftView precious_gift_view;
    ChatRoomWorldGiftVIew World_gift_view;
    ChatRoomSmallGIftView small_gift_view;
    ChatRoomMagicView magicAnimLayout;
    DrivierIntoView drivierIntoView;
    AppCompatTextView testText;
    AppCompatTextView tvjewel;
    SimpleDraweeView roomGiftBtn;
    AppCompatImageView mpwheel;
    AppCompatImageView chatroomMsg;
    AppCompatImageView caseIv;
    AppCompatTextView chatroomNum;
    ChatRoomComboGiftView crnComboGift;
    View crnComboView;
    FrameLayout ivLoadingBg;
    AppCompatImageView ivLoading;
    AppCompatImageView chatRoomBg;
    PkGiftFloatingView pkGiftFloating;
    SimpleDraweeView firstChargeImg;
    StripeProgressBarRoom stripeProgressBar;
    SimpleDraweeView animation_driver_webp;
    CircleImageView rewardHeadImg;
    AppCompatTextView rewardTv;
    AppCompatImageView rewardIv;
    ConstraintLayout rewardLinear;
    PkWinFallsView falls;
    /**
     * Per-seat views held in parallel lists: the same index is the same seat in each list, and
     * isSeat checks indexes against bigMicLayouts' size.
     */
    List<ConstraintLayout> bigMicLayouts;
    List<RoundImageView> bigMicImgs;
    List<AppCompatImageView> bigMicStateImgs;
    List<LoadingImage> bigSoundImgs;
    List<SimpleDraweeView> bigMicIconImgs;
    List<AppCompatTextView> bigMicNames;
    List<SimpleDraweeView> svagNobles;

    /** Extra "roomId": the clan whose room is entered. */
    private String clanId;
    /** Extra "world": the room was entered from the world (country) room list. */
    private boolean isWorldClan;
    /** Set for a fresh entry, so the join message is sent once the AV room is joined. */
    private boolean isNewEntry = false;
    /**
     * The shared helper instance; onDestroy only detaches from it while it is still the current
     * instance.
     */
    private AvRoomHelper avRoomHelper;
    /**
     * Taken from avRoomHelper and fetched again in skipClanSuccess, since the seat data belongs to
     * the helper.
     */
    private ChatRoomHelper chatRoomHelper;
    private ChatListAdapter chatListAdapter;
    /** The MP wheel's dialog last opened, which a started wheel's message turns. */
    private MPWheelDialog mpWheelDialog;
    private ChatRoomAdapter chatRoomAdapter;
    /**
     * Replaced wholesale by updateRoomMember and never null; the adapter is handed this same list.
     */
    private List<ChatRoomUser> roomUsers = new ArrayList<>();
    private RoomEventHandler roomEventHandler;
    /**
     * Offers leaving or keeping the room and calls back exitChatRoom or keepChatRoom.
     */
    private ExitOrKeepChatRoom exitOrKeepChatRoom;
    private ClickMemberStateWindow memberStateWindow;
    private ControlMemberStateWindow controlMemberStateWindow;
    /** The room's details as last loaded, for the share dialog. */
    private ClanInfo clanInfo;
    /** Ban-speak state of the member shown in memberStateWindow, so the action can toggle it. */
    private boolean isShownMemberBanSpeak = false;

    private GoodsController goodsController;
    /** The last gift sent from the gift panel, repeated by the combo button. */
    private UserDetail comboUser;
    /**
     * Fields of the single-gift combo and of the group combo; isComboGroup picks which set
     * repeatComboGift reads, and the other kind's fields keep their older values.
     */
    private String comboRoomId, comboUserId, comboCount, comboChatRoom, comboSumSel, comboReceiveType, comboSendType;
    private Gift comboGift;
    private List<ChatRoomUser> comboUsers;
    private boolean isComboGroup = false;
    /** The values of the last gift message, so a combo repeat announces the same gift again. */
    private UserDetail lastGiftUser;
    /**
     * lastGiftValues stays null until the first announcement, and announceLastGift does nothing
     * until then.
     */
    private List<ChatRoomUser> lastGiftUsers;
    private String[] lastGiftValues;

    @Override
    protected int getRootView() {
        return R.layout.activity_chat_room_new;
    }

    @Override
    protected void init() {
        // Members show as a horizontal strip; the adapter starts with roomUsers and later gets new
        // lists through setData.
        chatMemberRecyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chatRoomAdapter = new ChatRoomAdapter(this, true, roomUsers, this);
        chatMemberRecyc.setAdapter(chatRoomAdapter);

        chat_listView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty room id; initData sets the real one once the extras are read.
        chatListAdapter = new ChatListAdapter(this, "");
        chatListAdapter.setAvatarListener(this);
        chat_listView.setAdapter(chatListAdapter);

        chat_panel.setPanelListener(this);
        // The input panel opens from roomEditLayout, the mic button shows once this user holds a
        // seat, and the combo button appears after the first gift sent from the panel.
        chat_panel.setVisibility(View.GONE);
        chat_mic.setVisibility(View.GONE);
        crnComboView.setVisibility(View.GONE);

        // The animation views report to this screen through ChatRoomAnimListener, whose methods
        // here do nothing.
        animation_giftMessage.setGiftEnd(this);
        precious_gift_view.setGiftEnd(this);
        World_gift_view.setGiftEnd(this);
        small_gift_view.setGiftEnd(this);
        magicAnimLayout.setAnimListener(this);

        // Every seat starts without a talking indicator or state icon; the loop indexes
        // bigMicStateImgs with bigSoundImgs' size, so both lists must be as long.
        for (int i = 0; i < bigSoundImgs.size(); i++) {
            bigSoundImgs.get(i).setVisibility(View.INVISIBLE);
            bigMicStateImgs.get(i).setVisibility(View.GONE);
        }
        // Built once here and reused by every back press.
        exitOrKeepChatRoom = new ExitOrKeepChatRoom(this);
        exitOrKeepChatRoom.setCallback(this);
        goodsController = new GoodsController();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing "roomId" leaves clanId null, which the resume check below sends down the
        // fresh-entry path.
        clanId = intent.getStringExtra("roomId");
        isWorldClan = intent.getBooleanExtra("world", false);
        // Refreshed on every entry; groupGift hands this flag to the gift panel.
        isReadChatRoomGuide = GuideSharePreference.getAppConfig(this).readChatRoomGuide();
        chatListAdapter.setRoomId(clanId);
        chatListAdapter.setCountryClan(isWorldClan);

        roomEventHandler = new RoomEventHandler(this);
        // Removed in onDestroy; until then each room message reaches onRoomEvent through this
        // handler.
        LiveKit.addEventHandler(roomEventHandler);
        // The gift panel reports through a static listener, set to this screen here and cleared in
        // onDestroy.
        GiftPopuWindow.setSendGift(this);

        avRoomHelper = AvRoomHelper.getInstance(this);
        chatRoomHelper = avRoomHelper.getHelper();
        // The helper's callbacks are in place before either branch below starts work that answers
        // through them.
        avRoomHelper.setChatRoomUpdateUiCallback(this);
        avRoomHelper.setExitRoomListener(exitRoomListener);
        // Handed this screen here and null again in onDestroy.
        avRoomHelper.reIntoAvRoom(this);
        // Resumes only a minimised room with the same id: with room A kept running and room B
        // opened, B takes the fresh-entry path.
        if (avRoomHelper.isBackRuning() && !TextUtils.isEmpty(clanId) && clanId.equals(avRoomHelper.getClanId())) {
            // The room was minimised: it is still joined, only the screen comes back.
            avRoomHelper.resumeRoom();
            avRoomHelper.getClanDetailById(clanId);
        } else {
            enterAvRoom();
        }
        // a running MP wheel shows its icon, which opens it for joining
        new MPWheelModelImpl().wheelInfo(clanId, running -> mpwheel.setVisibility(running != null ? View.VISIBLE : View.GONE));
    }

    /**
     * Fresh entry into clanId: loads the clan and the own details and logs into the AV room. The
     * outcome arrives in joinZegoSuccess or joinZegoFail.
     */
    private void enterAvRoom() {
        // Marks the entry so joinZegoSuccess sends the join message once; the resume path never
        // sets it.
        isNewEntry = true;
        // The loading cover stays until joinZegoSuccess hides it, or joinZegoFail closes the
        // screen.
        ivLoadingBg.setVisibility(View.VISIBLE);
        avRoomHelper.setClanId(clanId);
        avRoomHelper.getClanDetailById(clanId);
        // Loads this user's own details, using the id and nick name held in InfoDetail.
        avRoomHelper.getUserDetail(InfoDetail._id);
        avRoomHelper.intoAvRoom(clanId, InfoDetail._id, InfoDetail.nick_name);
    }

    @Override
    protected void setListener() {
        // These views all share onClickListener, which tells them apart by identity.
        activityBack.setOnClickListener(onClickListener);
        roomEditLayout.setOnClickListener(onClickListener);
        chat_back.setOnClickListener(onClickListener);
        chat_voice.setOnClickListener(onClickListener);
        chat_mic.setOnClickListener(onClickListener);
        roomGiftBtn.setOnClickListener(onClickListener);
        moreGameBtn.setOnClickListener(onClickListener);
        followClanBtn.setOnClickListener(onClickListener);
        luckNumBtn.setOnClickListener(onClickListener);
        mpwheel.setOnClickListener(onClickListener);
        onlineLayout.setOnClickListener(onClickListener);
        crnComboView.setOnClickListener(onClickListener);
        activityShare.setOnClickListener(onClickListener);
        caseIv.setOnClickListener(onClickListener);
        // The clan header and the family name both open the clan's detail page.
        View.OnClickListener openClanDetail = v -> {
            Tracker.onClick(v);
            if (ButtonUtils.isFastDoubleClick()) return;
            Intent detail = new Intent(this, ClanDetailActivity.class);
            detail.putExtra("clan_id", clanId);
            startActivity(detail);
        };
        clanInfoLayout.setOnClickListener(openClanDetail);
        familyName.setOnClickListener(openClanDetail);
        rankGoldText.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ButtonUtils.isFastDoubleClick()) return;
            Intent rank = new Intent(this, ClanRankPop.class);
            rank.putExtra("clanId", clanId);
            rank.putExtra("world", isWorldClan);
            startActivity(rank);
        });
        // Each seat's listener captures its own final index, so a tap on the third seat reports
        // index 2.
        for (int i = 0; i < bigMicLayouts.size(); i++) {
            final int index = i;
            bigMicLayouts.get(i).setOnClickListener(v -> {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) onMicSeatClick(index);
            });
        }
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // One fast-double-click guard covers every view dispatched below.
            if (ButtonUtils.isFastDoubleClick()) return;
            if (v == activityBack) {
                exitOrKeepChatRoom.show();
            } else if (v == roomEditLayout) {
                chat_panel.showInputLayout();
            } else if (v == chat_back) {
                chat_panel.hideKeyAndEmojiboard();
            } else if (v == chat_voice) {
                // Flips the room's sound mute; the selected look is read back from the helper
                // after the change.
                avRoomHelper.setEnableMute(!avRoomHelper.isVoice());
                chat_voice.setSelected(!avRoomHelper.isVoice());
            } else if (v == chat_mic) {
                // Only a user holding a seat (index not -1) can change the own mic from this
                // button.
                int index = chatRoomHelper.getMicIndexByUserId(InfoDetail._id);
                if (index != -1) avRoomHelper.muteMicStatus(clanId, "", InfoDetail._id, index);
            } else if (v == roomGiftBtn) {
                // Page 0 of the room gift panel.
                groupGift(0);
            } else if (v == moreGameBtn) {
                // The more-menu gets the lock state, this user's identity and whether the MP wheel
                // icon shows.
                new RoomMoreDialog(ChatRoomNewActivity.this, clanId, avRoomHelper.isHaveLock(), avRoomHelper.isLock(),
                        getIdentity(), mpwheel.getVisibility(), ChatRoomNewActivity.this).show();
            } else if (v == followClanBtn) {
                avRoomHelper.followClanRequest(clanId);
            } else if (v == luckNumBtn) {
                onSendLuckNum();
            } else if (v == mpwheel) {
                showMPWheel(clanId);
            } else if (v == onlineLayout) {
                showMemberList();
            } else if (v == crnComboView) {
                repeatComboGift();
            } else if (v == activityShare && clanInfo != null) {
                // Until setClanInfo has stored the room's details, a share tap matches no branch
                // and does nothing.
                new LiveShareDialog(ChatRoomNewActivity.this, clanInfo, null).show();
            } else if (v == caseIv) {
                showTreasureBox(true);
            }
        }
    };

    /** Loads the room's treasure box, which its claim rows show won, and opens it when open is set. */
    private void showTreasureBox(boolean open) {
        new CaseModelImpl().getClanTreasureBoxInfo(clanId, new CaseDataCallback() {
            @Override
            public void onBoxInfoSuccess(ClanTreasureBoxInfoBean bean) {
                chatListAdapter.setBoxInfo(bean);
                // The answer may arrive after the screen started closing, so the dialog only opens
                // while it is not finishing; a box message calls this with false and only the
                // adapter's copy is refreshed.
                if (open && !isFinishing()) RoomCaseDialog.start(ChatRoomNewActivity.this, bean);
            }

            @Override
            public void onBoxInfoFail(String code) {
                // The failure code itself is shown as the toast text.
                ToastUtil.getIntance().showToast(code);
            }

            @Override
            public void onFlag(String code) {
            }

            @Override
            public void onFlagFail(String code) {
            }
        });
    }

    private void showMemberList() {
        RoomMemberDialog dialog = new RoomMemberDialog(this, this);
        dialog.setCountryClan(isWorldClan);
        // The member count passed is roomUsers' size as text, together with the seated users and
        // the room's members.
        dialog.initData(String.valueOf(roomUsers.size()), chatRoomHelper.getAllMicUser(), roomUsers);
        dialog.show();
    }

    /** The own room identity, with a super admin ranked above everyone (as ChatRoomHelper does). */
    private int getIdentity() {
        return avRoomHelper.isSuperAdmin() ? 1020 : avRoomHelper.getCurrentIdentity();
    }

    private void onMicSeatClick(final int index) {
        // getAppointMicState's answer is passed to clickMicBtn as the seat's emptiness;
        // clickMicBtn then picks one of the four callbacks below.
        boolean isEmpty = chatRoomHelper.getAppointMicState(index);
        chatRoomHelper.clickMicBtn(isEmpty, getIdentity(), index, new ChatRoomHelper.ClickMicCallback() {
            @Override
            public void onInMic() {
                ToastUtil.getIntance().showToast(R.string.you_hasbeen_mic_position);
            }

            @Override
            public void onUpCommonMic(int index) {
                // A plain take-seat request for this user on the tapped seat.
                avRoomHelper.upMicStatus(clanId, "", InfoDetail._id, index, null);
            }

            @Override
            public void isNullMic(boolean isClose, boolean isBan) {
                // A new control window each time, set up with whether this user already holds a
                // seat and the seat's closed and banned state.
                controlMemberStateWindow = new ControlMemberStateWindow(ChatRoomNewActivity.this);
                controlMemberStateWindow.setConfig(clanId, index, false,
                        chatRoomHelper.getMicPostionStateByUserId(InfoDetail._id), isClose, isBan, false, 0,
                        getIdentity(), 0);
                controlMemberStateWindow.setChatRoomPopBtnListener(ChatRoomNewActivity.this);
                controlMemberStateWindow.show();
            }

            @Override
            public void notNullMic(boolean isClose, boolean isBan) {
                MicStausList.UserBean user = chatRoomHelper.getAppointMicUser(index);
                // A seat with no user data does nothing; otherwise the member card opens from
                // onUserDetail when the details arrive.
                if (user != null) {
                    showProgressDialog("", true);
                    avRoomHelper.getUserDetail(index, clanId, user.get_id(), chatRoomHelper.isMySelf(user.get_id()),
                            isClose, isBan, false, true);
                }
            }
        });
    }

    /** Loads a member's details; the card opens in onUserDetail. */
    private void showMember(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        // index is -1 for a member on no seat, which also makes the last argument, the on-mic
        // flag, false.
        int index = chatRoomHelper.getMicIndexByUserId(userId);
        showProgressDialog("", true);
        avRoomHelper.getUserDetail(index, clanId, userId, chatRoomHelper.isMySelf(userId),
                chatRoomHelper.getAppointMicIsClose(index), chatRoomHelper.getAppointMicIsBan(index), false, index != -1);
    }

    /**
     * Opens the room gift panel on the given page, for the mic seats and the online members.
     */
    public void groupGift(int selectPage) {
        // Copies of both lists go to the panel, so later changes to roomUsers or the seats do not
        // alter what it shows.
        GiftPopuWindow.starRoomGiftUI(this, new ArrayList<>(chatRoomHelper.getAllMicUser()), new ArrayList<>(roomUsers),
                "1", clanId, isReadChatRoomGuide, selectPage);
    }

    /**
     * Remembers a single gift that the gift panel is sending, and shows the combo button that
     * sends it again.
     */
    public void setComboGift(UserDetail userDetail, String chatRoomId, String userId, String count, String chatRoom, Gift gift) {
        // False makes repeatComboGift use the single-gift fields filled here.
        isComboGroup = false;
        comboUser = userDetail;
        comboRoomId = chatRoomId;
        comboUserId = userId;
        comboCount = count;
        comboChatRoom = chatRoom;
        comboGift = gift;
        crnComboView.setVisibility(View.VISIBLE);
    }

    /**
     * Remembers a group gift that the gift panel is sending, and shows the combo button that sends
     * it again.
     */
    public void setComboGroupGift(String chatRoomId, String chatTokenid, String count, String sumSel, String receiveUserType,
                                  Gift gift, List<ChatRoomUser> selectUsers, String giftSendType) {
        // True makes repeatComboGift use the group fields filled here.
        isComboGroup = true;
        comboRoomId = chatRoomId;
        comboUserId = chatTokenid;
        comboCount = count;
        comboSumSel = sumSel;
        comboReceiveType = receiveUserType;
        comboGift = gift;
        comboUsers = selectUsers;
        comboSendType = giftSendType;
        crnComboView.setVisibility(View.VISIBLE);
    }

    private void repeatComboGift() {
        // Nothing is resent before the panel has sent a gift.
        if (comboGift == null) return;
        if (isComboGroup) {
            // Resends the stored group gift; on success the last gift message is announced again,
            // on failure the server's message is toasted.
            goodsController.sendGroupGiftRequest(comboRoomId, comboUserId, comboCount, comboSumSel, comboReceiveType,
                    comboGift, comboUsers, comboSendType, "", new GroupSendGiftCallback() {
                        @Override
                        public void onGroupSendGiftSuccess(List<ChatRoomUser> receivers, String clanId, Gift gift, String num, String sendMsgWorld, String sendAllChatroom) {
                            announceLastGift();
                        }

                        @Override
                        public void onGroupSendGiftFail(int currencyType, String code, String msg) {
                            ToastUtil.getIntance().showToast(msg);
                        }
                    });
        } else {
            // Resends the stored single gift with the same arguments; success announces it again
            // through announceLastGift.
            goodsController.sendGiftRequest(comboUser, comboUserId, comboCount, comboChatRoom, comboRoomId, comboGift, "",
                    new SendGiftCallback() {
                        @Override
                        public void onSendGiftSuccess(UserDetail userDetail, String receiverId, String sceneId, Gift gift, String num) {
                            announceLastGift();
                        }

                        @Override
                        public void onSendGiftFail(int currencyType, String code, String msg) {
                            ToastUtil.getIntance().showToast(msg);
                        }
                    });
        }
    }

    private void announceLastGift() {
        // Passes the stored values back through sendGiftListener, which stores them again
        // unchanged and sends the room message.
        if (lastGiftValues != null) sendGiftListener(lastGiftUser, lastGiftUsers, lastGiftValues);
    }

    private void exitRoom() {
        // Leaves the Rong chat room; its result is only logged, and the AV exit below runs without
        // waiting for it.
        LiveKit.quitChatRoom(clanId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.i(TAG, "quitChatRoom " + errorCode);
            }
        });
        // The helper reports the exit through exitRoomListener, which closes this screen.
        avRoomHelper.exitChatRoom(true, clanId, InfoDetail._id);
    }

    // Holds this screen weakly: the helper outlives it, and it is not cleared in onDestroy because
    // the home screen may have set its own listener by then.
    private final ExitRoomListener exitRoomListener = new RoomExitListener(this);

    /**
     * Static, so the listener holds no hidden reference to the screen.
     */
    private static class RoomExitListener implements ExitRoomListener {
        private final WeakReference<ChatRoomNewActivity> weakReference;

        RoomExitListener(ChatRoomNewActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void exitChatRoom(int id) {
            ChatRoomNewActivity activity = weakReference.get();
            // A screen already closing is not finished a second time.
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press that the input panel handles does not open the leave-or-keep prompt.
        if (chat_panel.onBackAction()) return;
        exitOrKeepChatRoom.show();
    }

    @Override
    protected void onDestroy() {
        // Removed first so no room message reaches a destroyed screen.
        LiveKit.removeEventHandler(roomEventHandler);
        GiftPopuWindow.setSendGift(null);
        // Only detaches when the helper still exists and is the one this screen registered with;
        // isInstanceNull is checked first so the comparison never runs against a missing helper.
        if (!AvRoomHelper.isInstanceNull() && avRoomHelper == AvRoomHelper.getInstance(this)) {
            avRoomHelper.setChatRoomUpdateUiCallback(null);
            avRoomHelper.reIntoAvRoom(null);
        }
        super.onDestroy();
    }

    @Override
    protected void updateUI() {
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
    }

    /** Room messages from LiveKit: chat rows, gift and join banners, magic and combo animations. */
    private void onRoomEvent(Message msg) {
        // Only MessageContent payloads are handled; anything else is dropped.
        if (!(msg.obj instanceof MessageContent)) return;
        MessageContent content = (MessageContent) msg.obj;
        switch (msg.what) {
            // Received text, sent text and mic expressions become plain rows in the chat list.
            case LiveKit.MESSAGE_ARRIVED:
            case LiveKit.MESSAGE_SENT:
            case LiveKit.MESSAGE_MIC_EXPRESSION:
                chatListAdapter.addMessage(content);
                break;
            case LiveKit.CLAN_TREASUREBOX:
                chatListAdapter.addMessage(content);
                // A box message adds its row and refreshes the box info without opening the
                // dialog.
                showTreasureBox(false);
                break;
            case LiveKit.MESSAGE_GIFT_SEND:
            case LiveKit.MESSAGE_GIFT_ARRIVED:
                // Only ChatRoomGiftMessage contents start the gift banner; other contents under
                // these codes are ignored.
                if (content instanceof ChatRoomGiftMessage) animation_giftMessage.setContent(content);
                break;
            case LiveKit.MESSAGE_JOIN_ROOM_SEND:
            case LiveKit.MESSAGE_JOIN_ROOM_ARRIVED:
                // Join messages go to the join banner whatever their concrete type.
                join_room_msg.setContent(content);
                break;
            case LiveKit.MESSAGE_MAGIC_SEND:
            case LiveKit.MESSAGE_MAGIC_ARRIVED:
                if (content instanceof ChatRoomMagicMessage) magicAnimLayout.setContent((ChatRoomMagicMessage) content);
                break;
            case LiveKit.MESSAGE_CLAN_ROOM_COMBO:
                if (content instanceof ChatRoomComboGiftMsg) crnComboGift.addGift((ChatRoomComboGiftMsg) content);
                break;
            case LiveKit.MESSAGE_WORD:
                animation_wodMessage.setContent(content);
                break;
            case LiveKit.CLAN_ADDEXP:
                // the room's gifts fill its treasure box: the box's open page follows
                if (content instanceof ChatRoomAddExpMessage && RoomCaseDialog.activity instanceof RoomCaseDialog
                        && !RoomCaseDialog.activity.isFinishing()) {
                    // NumberUtils.toInt gives 0 for missing or non-numeric text, and the level is
                    // capped at 2: a new level of "5" sets the bar at level 2.
                    ChatRoomAddExpMessage exp = (ChatRoomAddExpMessage) content;
                    ((RoomCaseDialog) RoomCaseDialog.activity).setProgressBar(Math.min(NumberUtils.toInt(exp.getNewLevel()), 2),
                            NumberUtils.toInt(exp.getNewExp()));
                }
                break;
            case LiveKit.MESSAGE_MP_WHEEL:
                // a created or joined wheel ("start") shows its icon; a started one ("process") is over when it has turned
                if (content instanceof MPWheel) mpwheel.setVisibility("start".equals(((MPWheel) content).status) ? View.VISIBLE : View.GONE);
                // a started wheel counts down and turns in its open dialog
                if (content instanceof MPWheel && mpWheelDialog != null && mpWheelDialog.isShowing()) {
                    mpWheelDialog.initWheelSurfview((MPWheel) content, avRoomHelper.getCurrentIdentity(), false);
                }
                break;
        }
    }

    /**
     * Static with a weak reference, so LiveKit's hold on the handler does not keep a closed screen
     * in memory.
     */
    private static class RoomEventHandler extends Handler {
        private final WeakReference<ChatRoomNewActivity> weakReference;

        RoomEventHandler(ChatRoomNewActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatRoomNewActivity activity = weakReference.get();
            // Messages arriving after the screen is finishing or collected are dropped.
            if (activity != null && !activity.isFinishing()) activity.onRoomEvent(msg);
        }
    }

    // ---- ChatRoomUpdateUI ----

    @Override
    public void exitChatRoom() {
        // The prompt is closed before leaving so it does not outlive the screen.
        exitOrKeepChatRoom.dismiss();
        exitRoom();
    }

    /** Minimise: the room keeps running in the background and the screen closes. */
    @Override
    public void keepChatRoom() {
        // This flag is what the resume check in initData reads when the same room is opened again.
        avRoomHelper.setBackRuning(true);
        finish();
    }

    @Override
    public void onShowProgressDialog(boolean cancel) {
        showProgressDialog("", cancel);
    }

    @Override
    public void onDismissProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void getMicStatus() {
        // The mic button follows whether this user currently holds a seat.
        boolean onMic = chatRoomHelper.getMicPostionStateByUserId(InfoDetail._id);
        chat_mic.setVisibility(onMic ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopTalk(int num) {
        // -1 stops the talking indicator on every seat; an index outside the seats is ignored.
        if (num == -1) {
            for (LoadingImage image : bigSoundImgs) {
                image.stopLoading();
                image.setVisibility(View.INVISIBLE);
            }
        } else if (isSeat(num)) {
            bigSoundImgs.get(num).stopLoading();
            bigSoundImgs.get(num).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void talkingByNow(int num) {
        // The visibility check keeps repeated talking reports from restarting the animation on a
        // seat already showing it.
        if (isSeat(num) && bigSoundImgs.get(num).getVisibility() != View.VISIBLE) {
            bigSoundImgs.get(num).setVisibility(View.VISIBLE);
            bigSoundImgs.get(num).startLoading();
        }
    }

    private boolean isSeat(int index) {
        // With nine seats, indexes 0 to 8 pass and -1 or 9 fail; a null list fails every index.
        return bigMicLayouts != null && index >= 0 && index < bigMicLayouts.size();
    }

    /**
     * Answer to a seat or member tap. num is the seat index (-1 off the mic), type the clan id,
     * and the flags are isMySelf, seat closed, seat banned, banned from speaking, on the mic.
     */
    @Override
    public void onUserDetail(int num, String type, UserDetail userDetail, boolean... isFollow) {
        dismissProgressDialog();
        if (userDetail == null || isFinishing()) return;
        // Flags beyond the array's length count as false, so a call with two flags leaves banned,
        // ban-speak and on-mic false.
        boolean isMySelf = isFollow.length > 0 && isFollow[0];
        boolean isClose = isFollow.length > 1 && isFollow[1];
        boolean isBan = isFollow.length > 2 && isFollow[2];
        // Kept so onBanSpeakListener can turn a banned member's action into lifting the ban.
        isShownMemberBanSpeak = isFollow.length > 3 && isFollow[3];
        boolean isUpMic = isFollow.length > 4 && isFollow[4];
        // Only one member card is shown; an open one closes before the new one is built.
        if (memberStateWindow != null && memberStateWindow.isShowing()) memberStateWindow.dismiss();
        memberStateWindow = new ClickMemberStateWindow(this, userDetail);
        memberStateWindow.setConfig(num, isMySelf, isClose, isBan, isShownMemberBanSpeak, isUpMic,
                avRoomHelper.checkIsInRoom(userDetail._id), getIdentity(),
                chatRoomHelper.operationPermission(userDetail._id), clanId);
        memberStateWindow.setChatRoomPopBtnListener(this);
        memberStateWindow.show();
    }

    @Override
    public void updateClanRoomId(String inviteId, String inviteType, String status) {
        // Only logged.
        LogUtil.i(TAG, "updateClanRoomId " + inviteId + " " + inviteType + " " + status);
    }

    @Override
    public void updateRoomMember(List<ChatRoomUser> list) {
        // A null list becomes an empty one, keeping roomUsers non-null for the counts and copies
        // taken from it.
        roomUsers = list == null ? new ArrayList<>() : list;
        chatRoomAdapter.setData(roomUsers);
    }

    @Override
    public void updateRoomMemberNumBer(int num) {
        onlineNum.setText(String.valueOf(num));
    }

    @Override
    public void setClanInfo(ClanInfo info) {
        // A null answer leaves the header and the stored details as they were.
        if (info == null) return;
        clanInfo = info;
        familyName.setText(info.getName());
        nick_id.setText("ID:" + info.getNick_id());
        clanLevelText.setText("LV." + info.getClanLevel());
        luckyNumGoldText.setText(info.getLuckynumber_gold());
        // Hidden once the room is followed; updateFollowClan also hides it.
        followClanBtn.setVisibility(info.isIs_following() ? View.GONE : View.VISIBLE);
        // Without a background image the current one stays.
        if (!TextUtils.isEmpty(info.getBackground_image())) {
            GlideUtils.displayNetPic(this, LocalUrl.getPicUrl(info.getBackground_image()), chatRoomBg);
        }
    }

    /** The server moved this user to another room: leave this one and enter that one. */
    @Override
    public void skipClan(String clanId) {
        // Leaves the AV room, has ClanEntrance open the other room in a new screen, then closes
        // this one.
        avRoomHelper.exitAvRoom();
        ClanEntrance.getInstance().starChatRoom(false, this, clanId);
        finish();
    }

    @Override
    public void lostConnection() {
        // A lost connection leaves the AV room and closes the screen; onReconnectFail ends here
        // too.
        avRoomHelper.exitAvRoom();
        finish();
    }

    /** The room was switched in place; this screen now shows skipClanId. */
    @Override
    public void skipClanSuccess(String skipClanId) {
        clanId = skipClanId;
        // The old room's chat rows are cleared and the adapter points at the new id before
        // entering it.
        chatListAdapter.removeAll();
        chatListAdapter.setRoomId(clanId);
        // Fetched again so seat lookups use the helper that avRoomHelper holds now.
        chatRoomHelper = avRoomHelper.getHelper();
        // Sets isNewEntry again, so the join message goes to the new room once it is joined.
        enterAvRoom();
    }

    @Override
    public void joinZegoSuccess() {
        ivLoadingBg.setVisibility(View.GONE);
        dismissProgressDialog();
        // The join message, the lucky wheel row and the history entry happen once per fresh entry;
        // a resumed room skips all three.
        if (isNewEntry) {
            isNewEntry = false;
            chatRoomHelper.sendJoinRoomMessage(clanId);
            // the lucky wheel's entry is a row of the room's chat
            chatListAdapter.addMessage(ChatRoomLuckyWheelMsg.obtain());
            HistoryClanManage.getInstance(this).updateAndAddOneHistoryClan(InfoDetail._id, clanId);
        }
    }

    @Override
    public void joinZegoFail(int errCode) {
        LogUtil.i(TAG, "joinZegoFail " + errCode);
        ToastUtil.getIntance().showToast(R.string.join_group_chat_fail);
        // A failed join leaves the AV room and closes the screen after the toast.
        avRoomHelper.exitAvRoom();
        finish();
    }

    @Override
    public void changeMicFail() {
        ToastUtil.getIntance().showToast(R.string.up_mic_fail);
    }

    @Override
    public void showInsufficientBalanceDialog() {
        // The alert's confirm action opens the charge screen.
        new MyAlertDialog(this, () -> ChargeActivity.startThis(ChatRoomNewActivity.this))
                .showAlertDialog(getString(R.string.not_enough_tip), getString(R.string.charge), getString(R.string.cancel));
    }

    @Override
    public void sendGreetingText(MessageContent res) {
        chatListAdapter.addMessage(res);
    }

    @Override
    public void updateFollowClan(String clanId) {
        // Follow results for other rooms are ignored.
        if (clanId != null && clanId.equals(this.clanId)) followClanBtn.setVisibility(View.GONE);
    }

    @Override
    public void openRedPacketDialog(String redpacketId, String status, String gold, String totalCount, String gotCount, List<RedpacketInfo> records) {
        RedPacketRoomDialog dialog = new RedPacketRoomDialog(this);
        dialog.setRedStatus(redpacketId, status, gold, totalCount, gotCount, records);
        dialog.show();
    }

    /** Type 0: entered the room, shows the room guide once. Type 4: took a mic, shows that guide once. */
    @Override
    public void onShowGuide(int type) {
        GuideSharePreference guide = GuideSharePreference.getAppConfig(this);
        // Each guide is marked as read before it shows, so it appears once for as long as the
        // stored preference lasts.
        if (type == 0 && !guide.readChatRoomGuide()) {
            guide.saveChatRoomGuide();
            new ChatRoomGuideDialog(this, 0).show();
        } else if (type == 4 && !guide.readupMicGuide()) {
            guide.saveUpMicGuide();
            new ChatRoomGuideDialog(this, 4).show();
        }
    }

    @Override
    public void updateMyMicIsEnable(boolean isEnable, boolean isClose) {
        // isClose drives the button's selected look.
        chat_mic.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        chat_mic.setSelected(isClose);
    }

    @Override
    public void updateMicAvatarImg(int position, String avatarUrl, String headwearUrl, String oldHeadwearUrl, String nickName) {
        if (!isSeat(position)) return;
        GlideUtils.displayNetPic(this, avatarUrl, bigMicImgs.get(position));
        bigMicNames.get(position).setText(nickName);
        // An empty headwear URL hides the frame; a new URL, or a hidden frame, reloads it, while
        // the same URL on a visible frame is left alone.
        if (TextUtils.isEmpty(headwearUrl)) {
            svagNobles.get(position).setVisibility(View.INVISIBLE);
        } else if (!headwearUrl.equals(oldHeadwearUrl) || svagNobles.get(position).getVisibility() != View.VISIBLE) {
            svagNobles.get(position).setVisibility(View.VISIBLE);
            FrescoUtil.getInstance().loadImage(svagNobles.get(position), headwearUrl);
        }
    }

    @Override
    public void updateMicIsCloseImg(int i, boolean isShow) {
        // A closed seat is drawn half transparent.
        if (isSeat(i)) bigMicLayouts.get(i).setAlpha(isShow ? 0.5f : 1f);
    }

    @Override
    public void updateMicIsBan(int i, boolean isShow) {
        if (isSeat(i)) bigMicStateImgs.get(i).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateMicMute(int currentVertical) {
        // Only shows the state icon; updateMicIsBan with false or updateMicIsNullImg hides it
        // again.
        if (isSeat(currentVertical)) bigMicStateImgs.get(currentVertical).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMicIsNullImg(int i, boolean isShow) {
        // A false isShow leaves the seat as it is; true clears its avatar, name, headwear and
        // state icon.
        if (!isSeat(i) || !isShow) return;
        bigMicImgs.get(i).setImageDrawable(null);
        bigMicNames.get(i).setText("");
        svagNobles.get(i).setVisibility(View.INVISIBLE);
        bigMicStateImgs.get(i).setVisibility(View.GONE);
    }

    // ---- ChatListListener ----

    @Override
    public void redPacketListener(View v, String str) {
        // The tapped view is disabled and handed to the helper along with str.
        v.setEnabled(false);
        v.setClickable(false);
        showProgressDialog("", true);
        avRoomHelper.getRedPacketInfo(v, str);
    }

    @Override
    public void followClanListener(View view) {
        // The same follow request as the header's follow button.
        avRoomHelper.followClanRequest(clanId);
    }

    @Override
    public void avatarListener(String userId) {
        showMember(userId);
    }

    @Override
    public void onScrollToIndex(int index) {
        chat_listView.scrollToPosition(index);
    }

    @Override
    public void joinClanListener() {
    }

    @Override
    public void onClickVip() {
        startActivity(new Intent(this, NewVipActivity.class));
    }

    @Override
    public void openLuckWheel() {
        // Opens the lucky wheel; showLuckyWheel does not use its path argument.
        showLuckyWheel("");
    }

    /** A long press on an avatar mentions that user in the input panel; the chat rows hand the name before the avatar. */
    @Override
    public void avatarLongListner(String userId, String nickName, String avatar, String sex) {
        chat_panel.inputUser(nickName, userId, avatar, sex, "", "", "", "");
        chat_panel.showInputLayout();
    }

    // ---- InputPanel ----

    @Override
    public void onSendClick(boolean isWordMsg, String content, String sendType, Map<String, String> mentionedList, int buletType, boolean isEmoj) {
        // Empty text is not sent; a missing send type becomes "0" and missing mentions an empty
        // map.
        if (TextUtils.isEmpty(content)) return;
        avRoomHelper.sendRoomTextMessage(isWordMsg, content, "", TextUtils.isEmpty(sendType) ? "0" : sendType,
                mentionedList == null ? new HashMap<>() : mentionedList);
    }

    // ---- GiftPopuWindow.SendGiftListener ----

    /**
     * Announces a sent gift in the room. With a receiver it is a single gift, values being chat
     * token, cover, gift id, animation, position, send_msg_world, send_all_chatroom, cost, count,
     * receive type; without one it is a group gift, followed by nick name, avatar, sumSel, count
     * of receivers.
     */
    @Override
    public void sendGiftListener(UserDetail userDetail, List<ChatRoomUser> beanList, String... value) {
        // Stored before the length checks, so a combo repeat replays exactly what was last
        // announced.
        lastGiftUser = userDetail;
        lastGiftUsers = beanList;
        lastGiftValues = value;
        List<ChatRoomUser> users = beanList == null ? new ArrayList<>() : beanList;
        // A single gift needs at least 9 values and a group gift at least 14, and shorter arrays
        // send nothing; value[0] and value[7] are passed on by neither path.
        if (userDetail != null && value.length >= 9) {
            chatRoomHelper.sendNormalGift(userDetail, clanId, users, userDetail._id, value[1], value[2], value[3],
                    value[4], value[5], value[6], value[8]);
        } else if (userDetail == null && value.length >= 14) {
            chatRoomHelper.sendGroupGift(clanId, users, value[1], value[2], value[3], value[4], value[5], value[6],
                    value[8], value[9], value[10], value[11], value[12], value[13]);
        }
    }

    /** values: chat token, magic effect, type, value, result. */
    @Override
    public void sendMagicListener(UserDetail userDetail, Magic magic, boolean isFromFriend, String... value) {
        // value[0] is not passed on; fewer than five values, or a missing user or magic, sends
        // nothing.
        if (userDetail == null || magic == null || value.length < 5) return;
        avRoomHelper.pasreMagicData(userDetail, magic, isFromFriend, clanId, userDetail._id, InfoDetail.nick_name,
                value[1], value[2], value[3], value[4]);
    }

    @Override
    public void sendPropListener(UserDetail userDetail, List<ChatRoomUser> beanList, String... value) {
    }

    @Override
    public void getChatroomUserList() {
        // Hands the panel copies of the members and of the seat users.
        GiftPopuWindow.setChatRoomUsers(new ArrayList<>(roomUsers), new ArrayList<>(chatRoomHelper.getAllMicUser()));
    }

    @Override
    public void sendVipGiftListener() {
    }

    // ---- ChatRoomPopBtnListener ----

    @Override
    public void showLuckyWheel(String path) {
        // The wheel dialog gets the helper's gold and wheel data; path is not used.
        new LuckyWheelDialog(this, clanId, avRoomHelper.getGold(), avRoomHelper.getLuckyWheelInfos(),
                avRoomHelper.getDialBitmaps()).show();
    }

    @Override
    public void showMPWheel(String roomId) {
        // The running wheel opens to join or start; with none running, the creator's dialog opens.
        new MPWheelModelImpl().wheelInfo(clanId, running -> {
            // An answer arriving after the screen started closing opens nothing.
            if (isFinishing()) return;
            mpwheel.setVisibility(running != null ? View.VISIBLE : View.GONE);
            if (running == null) {
                new MPWheelCreateDialog(this, clanId).show();
                return;
            }
            // Kept in mpWheelDialog so onRoomEvent can turn this dialog when the wheel starts; the
            // dialog's callback keeps the icon in step.
            mpWheelDialog = new MPWheelDialog(this, mpWheel -> mpwheel.setVisibility(mpWheel != null ? View.VISIBLE : View.GONE));
            mpWheelDialog.initWheelSurfview(running, avRoomHelper.getCurrentIdentity(), true);
            mpWheelDialog.show();
        });
    }

    @Override
    public void onCallClan(int clanId) {
        // The int clan id is sent as text with this user's id.
        avRoomHelper.clanCallRequest(InfoDetail._id, String.valueOf(clanId));
    }

    @Override
    public void onUpMicListener(UserDetail userDetail, int index, String type) {
        closePops();
        // No user means this user acts on themself.
        String userId = userDetail == null ? InfoDetail._id : userDetail._id;
        if (chatRoomHelper.isMySelf(userId)) {
            // -1 picks the first free seat; when none is free getOneNullMic gives -1 and only the
            // toast shows.
            int seat = index != -1 ? index : chatRoomHelper.getOneNullMic();
            if (seat == -1) {
                ToastUtil.getIntance().showToast(R.string.no_mic_available);
            } else {
                avRoomHelper.upMicStatus(clanId, "", userId, seat, null);
            }
        } else {
            onHelpMemberMicListener(userDetail, index, type);
        }
    }

    @Override
    public void onOutRoomListener(UserDetail userDetail, int index, String type) {
        closePops();
        // Without a user the seat's occupant is removed; an empty id, as for an empty seat, sends
        // nothing.
        String userId = userDetail != null ? userDetail._id : micUserId(index);
        MicStausList.UserBean micUser = index == -1 ? null : chatRoomHelper.getAppointMicUser(index);
        String userName = userDetail != null ? userDetail.nick_name : micUser == null ? "" : micUser.getNick_name();
        if (!TextUtils.isEmpty(userId)) avRoomHelper.outRoom(clanId, userId, userName, true);
    }

    @Override
    public void onBanMicListener(UserDetail userDetail, int index, String type) {
        closePops();
        // A mic ban needs a seat index.
        if (index == -1) return;
        String userId = userDetail != null ? userDetail._id : micUserId(index);
        avRoomHelper.banMicStatus(clanId, "", userId, index);
    }

    @Override
    public void onCloseMicListener(UserDetail userDetail, int index, String type) {
        closePops();
        if (index != -1) avRoomHelper.closeMicStatus(clanId, "", index);
    }

    @Override
    public void onBanSpeakListener(UserDetail userDetail, int index, String type) {
        closePops();
        String userId = userDetail != null ? userDetail._id : micUserId(index);
        if (TextUtils.isEmpty(userId)) return;
        // Only a member card can lift a ban, using the state onUserDetail stored; a seat-only
        // action always bans.
        if (userDetail != null && isShownMemberBanSpeak) {
            avRoomHelper.openSpeakRequest(clanId, userId);
        } else {
            avRoomHelper.banSpeakRequest(clanId, userId);
        }
    }

    @Override
    public void onDownMicListener(UserDetail userDetail, int index, String type) {
        closePops();
        String userId = userDetail != null ? userDetail._id : micUserId(index);
        // Without an index the user's own seat is looked up; a user on no seat sends nothing.
        int seat = index != -1 ? index : chatRoomHelper.getMicIndexByUserId(userId);
        if (seat != -1) avRoomHelper.downMicStatus(false, clanId, "", userId, seat);
    }

    /** Invites a visitor onto a seat; the visitor accepts in AvRoomHelper's dialog. */
    @Override
    public void onHelpMicListener(UserDetail userDetail, int index, String type) {
        closePops();
        String userId = userDetail != null ? userDetail._id : "";
        int seat = index != -1 ? index : chatRoomHelper.getOneNullMic();
        avRoomHelper.sendHelpMicRequest(seat, userId);
    }

    @Override
    public void onHelpMemberMicListener(UserDetail userDetail, int index, String type) {
        closePops();
        if (userDetail == null) {
            // From an empty seat there is no member picked yet: open the member list to pick one.
            showMemberList();
            return;
        }
        final String userId = userDetail._id;
        // ChatRoomHelper checks the member against the helper's room users and either toasts why
        // not or offers a free seat; the tapped index wins over that seat.
        chatRoomHelper.onHelpUpMicBtn(userId, avRoomHelper.getRoomUsers(), new ChatRoomHelper.HelpUpMicCallback() {
            @Override
            public void onNoUpMic(String toast) {
                ToastUtil.getIntance().showToast(toast);
            }

            @Override
            public void onHelpUpMic(int freeSeat) {
                avRoomHelper.helpMicStatus(clanId, "", userId, index != -1 ? index : freeSeat);
            }
        });
    }

    @Override
    public void onClosePopListener() {
        closePops();
    }

    @Override
    public void onSendLuckNum() {
        avRoomHelper.sendLuckNum();
    }

    @Override
    public void onLockRoom(String roomId, String pwd) {
        avRoomHelper.roomLock(roomId, pwd);
    }

    @Override
    public void onUnlockRoom(String pwd) {
        // The lock is lifted for this room; pwd is not sent.
        avRoomHelper.roomUnLock(clanId);
    }

    @Override
    public void onBuyLock(String un_lock) {
        // Opens the room lock screen for this room.
        RoomLockActivity.startRoomLockActivity(this, clanId);
    }

    @Override
    public void onBuyTheme(String roomId) {
        Intent intent = new Intent(this, ChangeSkinActivity.class);
        intent.putExtra("clanId", clanId);
        startActivity(intent);
    }

    private String micUserId(int index) {
        // Gives "" for index -1 or for a seat with no user.
        MicStausList.UserBean user = index == -1 ? null : chatRoomHelper.getAppointMicUser(index);
        return user == null ? "" : user.get_id();
    }

    private void closePops() {
        // Closes whichever of the two seat popups is open.
        if (memberStateWindow != null && memberStateWindow.isShowing()) memberStateWindow.dismiss();
        if (controlMemberStateWindow != null && controlMemberStateWindow.isShowing()) controlMemberStateWindow.dismiss();
    }

    // ---- RoomRecyItemClickListener ----

    @Override
    public void onItemClick(View view, boolean b, Object object) {
        // Tapping a member in the strip opens the same card as an avatar tap.
        if (object instanceof ChatRoomUser) showMember(((ChatRoomUser) object).get_id());
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Positions outside the current list, as after the list was replaced, are ignored.
        if (position < 0 || position >= roomUsers.size()) return;
        ChatRoomUser user = roomUsers.get(position);
        avatarLongListner(user.get_id(), user.getAvatar(), user.getNick_name(), user.getGender());
    }

    // ---- ChatRoomAnimListener ----

    @Override
    public void onGiftAnimStop() {
    }

    @Override
    public void onGiftEndAll() {
    }

    @Override
    public void onGiftAnimEnd(String msg, String sendGender, String receiveAvatar, String receiveNickname, String receiveGender,
                              String receiveId, String presentUrl, String giftId, String animationUrl, String type,
                              String sendMsgWorld, String num, String receiveUserType, List<ChatRoomUser> receiveUsers,
                              String sumSel, String curSel) {
    }

    // ---- ReConnectRoomListener ----

    @Override
    public void onReconnectSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void onReconnectFail() {
        dismissProgressDialog();
        // A failed reconnect is handled as a lost connection.
        lostConnection();
    }

    @Override
    public void onNowReconnect() {
        // The dialog stays until onReconnectSuccess or onReconnectFail dismisses it.
        showProgressDialog("", true);
    }
}

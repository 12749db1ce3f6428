/*
 * Runs a one-to-one chat screen: it reads the target id, title and conversation type from the
 * launching Intent's URI, points the embedded conversation fragment at that target and loads the
 * target's user detail. The detail arrives through the base handler and fills the shared flags
 * isFriend, isBlack, isFollow and isCustomService. onSend reads those flags to decide whether an
 * outgoing message may go out. A pop-up menu and confirmation dialogs start friend, follow, block
 * and report requests, and their callbacks update the same flags locally. The static activity
 * field and the chat send listener follow the newest instance, and only that instance clears them
 * when destroyed.
 */
package com.SelsaNor.Wala.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.Game;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.callback.game.GameListCallback;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.database.LogEventPreference;
import com.SelsaNor.Wala.database.SpecialGiftManager;
import com.SelsaNor.Wala.database.UserPrivateMsgManager;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.invite.ReportRequest;
import com.SelsaNor.Wala.engine.myCenter.BlackListRequest;
import com.SelsaNor.Wala.engine.myCenter.FavoriteRequest;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.model.UserModel;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.myinterface.OnRecyItemBtnClickListener;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;
import com.SelsaNor.Wala.ui.adapter.GameHorizontalAdapter;
import com.SelsaNor.Wala.ui.dialog.MsgLimitDialog;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.dialog.VipPowerDescDialog;
import com.SelsaNor.Wala.ui.fragment.MyConversationFragment;
import com.SelsaNor.Wala.ui.message.RongHintMessage;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.ui.popupWindow.PrivateLetterPop;
import com.SelsaNor.Wala.ui.view.CustomProgress;
import com.SelsaNor.Wala.ui.view.round.RoundedImageView;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogEvents;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.SignUtils;
import com.SelsaNor.Wala.utils.StatusBarUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.SelsaNor.Wala.utils.UIUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements UserDetailCallBack, FriendRequestCallback, GameListCallback,
        RongIM.OnSendMessageListener, OnRecyItemBtnClickListener, GiftPopuWindow.SendGiftListener, OpenVIPDialog.OpenVipCallback {

    /**
     * Handler code that onSend posts when the peer is blocked; dealBaseHandlerMsg answers it by
     * showing the block notice.
     */
    public static final int SHOW_BLACK_DIALOG = 1871115;
    /**
     * Handler code used by updateAPUI; each handler code here must stay distinct so the switch in
     * dealBaseHandlerMsg can tell them apart.
     */
    private static final int UPDATE_AP_UI = 4610;
    /**
     * Type codes for BlackListRequest and FavoriteRequest: 0 adds and 1 removes, chosen from the
     * current isBlack or isFollow value.
     */
    private final int ADD_BLACK_TYPE = 0;
    private final int REMOVE_BLACK_TYPE = 1;
    private final int ADD_FOLLW_TYPE = 0;
    private final int REMOVE_FOLLOW_TYPE = 1;
    /**
     * Countdown codes: each tick of countDown posts the same code again after 1000 ms, one code
     * per direction.
     */
    public final int INVITE_COUNT_DOWN = 4870;
    public final int INVITEE_COUNT_DOWN = 4871;
    /**
     * Posted by enterFragment 1000 ms after the conversation fragment gets its URI.
     */
    public final int START_LOAD_GAME_DATA = 4872;

    /**
     * Taken from the "title" query parameter and shown until the loaded nick name replaces it.
     */
    private String targetName = "";
    /**
     * Stays -1 until setUIData copies the user level from the detail.
     */
    private int level = -1;
    /**
     * These flags are overwritten by setUIData on every detail load, including the one in each
     * onResume, and are also flipped by the request callbacks.
     */
    public boolean isFriend = false;
    public boolean isBlack = false;
    public boolean isFollow = false;
    /**
     * Set to true only when the detail's stranger switch reads "off" in any case; once true it
     * stays true for this instance.
     */
    private boolean isReceiveStrangerMsg = false;
    /**
     * When true, onSend skips its block and friend checks.
     */
    public boolean isCustomService = false;//是否是服务号
    /**
     * Holds the most recently created or resumed ChatActivity; cleared when that one is destroyed.
     */
    public static Activity activity;
    /**
     * True from the start to the end of a game-list slide animation; game item taps are ignored
     * during that time.
     */
    private boolean isAnim = false;

    @Override
    protected int getRootView() {
        // The layout must hold the conversation fragment with id conversation, because
        // enterFragment casts and uses it without checks.
        return R.layout.activity_chat;
    }

    /**
     * Both are parsed from the Intent URI in getIntentDate and used by every request below.
     */
    private Conversation.ConversationType mConversationType;//会话类型
    private String mTargetId;//会话id
    private UserModel userModel;
    private FriendController controller;
    AppCompatTextView iv_title;
    AppCompatTextView tv_status;
    AppCompatImageView iv_back;
    AppCompatImageView moreBtn;
    private PrivateLetterPop letterPop;
    RoundedImageView gameImg;
    AppCompatImageView chatMarter;
    AppCompatImageView chatApprentcie;
    RelativeLayout gameLayout;
    RecyclerView recyclerView;
    LinearLayout hintView;
    AppCompatImageButton hintViewBtn;
    /**
     * 游戏
     */
    private GameHorizontalAdapter gameHorizontalAdapter;
    private Game currentGame;
    ConstraintLayout gameMessageLayout;
    private UserPrivateMsgManager privateMsgManager;
    /**
     * Null until the first detail load; isSpecialUser and intentGiftUI check for null before using
     * it.
     */
    private UserDetail userInfo;//用户详细信息
    SVGAImageView pop_gift;

    @Override
    protected void init() {
        // Set before any data loads so other code that reads the static field finds this instance.
        activity = this;
        userModel = new UserModelImpl();
        controller = new FriendController();
        setShowPop(false);
        privateMsgManager = UserPrivateMsgManager.getInstance(this);
    }

    @Override
    protected void initData() {
        // Order matters: initTitle parses mTargetId from the Intent before getUserDetail uses it.
        // onNewIntent calls this again when the target changes.
        StatusBarUtil.setStatusBar(this, false, 0, false);

        initTitle();

        initGameLayout();

        RongIM.getInstance().enableUnreadMessageIcon(true);

        userModel.getUserDetail(mTargetId, this);

        // onResume registers the listener again and onDestroy clears it only for the current
        // instance.
        RongIM.getInstance().setSendMessageListener(this);
    }

    @Override
    protected void updateUI() {

    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> {
            Tracker.onClick(v);
            exitActivity();
        });
        // Opens the target's profile, the same screen the menu's data button opens.
        moreBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            NewUserDetailsActivity.startThis(baseContext, mTargetId);
        });

        // The analytics event is sent before the block check, so a tap is counted even when the
        // gift screen stays closed.
        pop_gift.setOnClickListener(v -> {
            Tracker.onClick(v);
            MobclickAgent.onEvent(baseApp, "FM3_3_4");
            if (isBlack) return;
            intentGiftUI();
        });

        hintViewBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            hintView.setVisibility(View.GONE);
        });

        // initTitle calls this method, so each initData run builds a new menu pop-up and binds the
        // listeners again.
        letterPop = new PrivateLetterPop(this);
        letterPop.setListener(onItemListener);
    }

    @Override
    public void dealBaseHandlerMsg(Message msg) {
        switch (msg.what) {
            case LocalConfig.LOAD_DATA_SUCCESS:
                UserDetail userDetail = (UserDetail) msg.obj;
                setUIData(userDetail);
                break;
            case SHOW_BLACK_DIALOG:
                showBlackDialog();
                break;
            case INVITE_COUNT_DOWN:
                countDown(true);
                break;
            case INVITEE_COUNT_DOWN:
                countDown(false);
                break;
            case UPDATE_AP_UI:
                Bundle bundle = msg.getData();
                String orderId = bundle.getString("orderId");
                String status = bundle.getString("status");
                break;
        }
    }

    @Override
    public void onItemBtnClick(View view, int position) {
        if (isAnim) return;
        gameHorizontalAdapter.getItem(position);
    }

    @Override
    public void onItemBtnLongClick(View view, int position) {

    }

    @Override
    public void getChatroomUserList() {
    }

    @Override
    public void sendGiftListener(UserDetail userDetail, List<ChatRoomUser> mDatas, String... params) {

    }

    @Override
    public void sendPropListener(UserDetail userDetail, List<ChatRoomUser> mDatas, String... params) {

    }

    @Override
    public void sendMagicListener(UserDetail userDetail, Magic magic, boolean isTranslationX, String... params) {

    }

    /**
     * Handles the buttons of the private-letter menu; quick repeated taps are dropped, and each
     * branch closes the pop-up before acting.
     */
    private View.OnClickListener onItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            if (ButtonUtils.isFastDoubleClick()) return;
            switch (v.getId()) {
                case R.id.friend_btn:
                    letterPop.dismiss();
                    // Only the analytics event depends on isFriend; both branches go on to
                    // showFriendDialog.
                    if (isFriend) {
                        MobclickAgent.onEvent(ChatActivity.this, "FM3_3_9");
                    } else {
                        MobclickAgent.onEvent(ChatActivity.this, "FM3_3_8");
                        // If put throws, the exception is swallowed and the event is still sent
                        // with an empty JSON object.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("FM4_3_8", "信息_会话页面_添加好友点击量");
                        } catch (JSONException e) {
                        }
                        AppLog.onEventV3("信息_会话页面_添加好友点击量", json);
                    }
                    showFriendDialog();
                    break;
                case R.id.follow_btn:
                    letterPop.dismiss();
                    requestLike();
                    break;
                case R.id.black_list_btn:
                    MobclickAgent.onEvent(ChatActivity.this, "FM3_3_6");
                    letterPop.dismiss();
                    showBlackListDialog();
                    break;
                case R.id.report_btn:
                    MobclickAgent.onEvent(ChatActivity.this, "FM3_3_7");
                    letterPop.dismiss();
                    requestReport();
                    break;
                case R.id.see_data_btn:
                    MobclickAgent.onEvent(ChatActivity.this, "FM3_3_5");
                    letterPop.dismiss();
                    NewUserDetailsActivity.startThis(baseContext, mTargetId);
                    break;
            }
        }
    };

    @Override
    public void onUserDetail(UserDetail userDetail) {
        Message msg = new Message();
        msg.what = LocalConfig.LOAD_DATA_SUCCESS;
        msg.obj = userDetail;
        sendBaseHandlerMessage(msg);
    }

    @Override
    public void onUserDetail(int status, String msg, UserDetail userDetail, boolean... flags) {

    }

    @Override
    public void onUserDetail(UserDetail userDetail, int status, double value, String msg, Object extra) {

    }

    @Override
    public void onUserDetailError(String msg) {
        ToastUtil.getIntance().showToast(msg);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LanguangeUtils.changeLanguage(newBase,
                LanguagePreference.getAppConfig(newBase).readLanguage());
        super.attachBaseContext(context);
    }

    @Override
    public void onStartRequest() {
        showProgressDialog("", false);
    }

    @Override
    public void onFriendRequstSuccess(String type, int position) {
        dismissProgressDialog();
        // A type of "request", in any case, means an add request was sent. isFriend stays false
        // until the server detail says otherwise. Any other type is treated as a delete.
        if (type.equalsIgnoreCase("request")) {
            ToastUtil.getIntance().showToast(R.string.add_friend_requesttoast_hint);
        } else {
            ToastUtil.getIntance().showToast(R.string.delete_friend_success);
            isFriend = false;
        }
    }

    @Override
    public void onFriendRequestFail(String errorMessage) {
        dismissProgressDialog();
        ToastUtil.getIntance().showToast(errorMessage);
    }

    @Override
    public void onGameList(int page, List<Game> games) {
        gameHorizontalAdapter.setList(games);
        if (!isAnim) {
            animGameLayoutIn(recyclerView);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGameError(int page, String error) {
    }

    @Override
    public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
        if (!isCustomService && !InfoDetail.is_service) {
            if (message.getContent() instanceof ImageMessage
                    || message.getContent() instanceof TextMessage
                    || message.getContent() instanceof VoiceMessage) {
                if (isBlack) {
                    sendBaseHandlerMessage(SHOW_BLACK_DIALOG);
                    return null;
                } else if (message.getContent() instanceof ImageMessage && !isFriend) {//不是好友图片就不允许发送了
                    ToastUtil.getIntance().showToast(R.string.friend_can_send_pic);
                    return null;
                }
            }
            // Every message that reaches this point is counted, including content types that the
            // checks above do not cover.
            LogEventPreference.getAppConfig(this).saveChatMsgNum();
            LogEvents.getInstance().sendMessgae();
        }
        return message;
    }

    @Override
    public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        String targetId = uri.getQueryParameter("targetId");
        if (!targetId.equals(mTargetId)) {
            setIntent(intent);
            initData();
        } else {
            isBlack = Boolean.parseBoolean(intent.getData().getQueryParameter("isBlack"));
        }
    }

    private void exitActivity() {
        // Finishes the screen and plays any return transition; finish below then unregisters the
        // gift listener.
        supportFinishAfterTransition();
    }

    /**
     * Both buttons only dismiss the dialog. The block message is shown as a single list item.
     */
    private void showBlackDialog() {
        String[] arrString = {getString(R.string.dialog_block_msg)};
        AlertDialog alertDialog = new AlertDialog.Builder(baseContext)
                .setTitle(getString(R.string.live_tip))
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Tracker.onClick(dialogInterface, i);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Tracker.onClick(dialogInterface, i);
                        dialogInterface.dismiss();
                    }
                })
                .setItems(arrString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Tracker.onClick(dialogInterface, i);
                    }
                }).create();
        alertDialog.show();

        // getButton returns null until the dialog is shown, so the negative button is recolored
        // after show.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A6B0BE"));
    }


    private MsgLimitDialog limitDialog;

    /**
     * Builds a new limit dialog for the current target on each call.
     */
    private void showMsgLimitDialog() {
        limitDialog = new MsgLimitDialog(this, mTargetId);
        limitDialog.show();
    }

    /**
     * True if any one holds: the signed-in user is VIP, the peer is a friend, a special gift is
     * stored for the target, either side is a service account, or the peer is blocked. && binds
     * tighter than ||, so each userInfo null check guards only its own term. With userInfo null
     * and the other terms false, the result is false.
     */
    private boolean isSpecialUser() {
        if (InfoDetail.is_vip||isFriend ||SpecialGiftManager.getInstance(this).getSpecialGift(mTargetId)
                || userInfo != null && userInfo.is_service || InfoDetail.is_service||
                userInfo != null && userInfo.is_blocked) {
            return true;
        } else {
            return false;
        }
    }

    private void initTitle() {
        // getIntentDate must run first because enterFragment and the system-id check both need
        // mTargetId.
        getIntentDate(getIntent());
        tv_status.setVisibility(View.VISIBLE);
        enterFragment(mConversationType, mTargetId);
        setListener();


        // System and support ids show no online status and no hint bar.
        if (SignUtils.signSystem(mTargetId) || SignUtils.signSupport(mTargetId)) {
            tv_status.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the server's relation flags over any local changes, then sets the online text, the
     * avatar and the title.
     */
    private void setUIData(UserDetail userDetail) {
        userInfo = userDetail;
        isFriend = userDetail.is_friend;
        isBlack = userDetail.is_block;

        isFollow = userDetail.is_favorite;
        isCustomService = userDetail.is_service;
        // Only the exact string "true" shows online; any other value shows offline.
        if (userDetail.is_online.equals("true")) {
            tv_status.setText(R.string.online);
        } else {
            tv_status.setText(R.string.offline);
        }
        if (userDetail.strangerMsgSwitch.equalsIgnoreCase("off")) {
            isReceiveStrangerMsg = true;
        }
        level = userDetail.level.getUser_level();
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setImageResource(R.mipmap.ic_sixin_gengduo);
        // The peer's avatar, sized to 30 dp by 30 dp, replaces the more-button icon set just
        // above.
        GlideUtils.displayCircleNetPic(this, LocalUrl.getImageUrlWH(userInfo.avatar, UIUtil.dip2px(30), UIUtil.dip2px(30)), moreBtn);

        // System and support conversations keep the title from the Intent.
        if (!SignUtils.signSupport(mTargetId) && !SignUtils.signSystem(mTargetId)) {
            iv_title.setText(userDetail.nick_name);
        }

    }

    private void getIntentDate(Intent data) {
        mTargetId = data.getData().getQueryParameter("targetId");
        targetName = data.getData().getQueryParameter("title");
        iv_title.setText(targetName);
        // The last path segment is uppercased in Locale.ROOT so that it matches the enum constant
        // name in any device locale. valueOf throws IllegalArgumentException for a segment that
        // names no type.
        mConversationType = Conversation.ConversationType
                .valueOf(data.getData().getLastPathSegment().toUpperCase(Locale.ROOT));
        LogUtil.i("setOnClickListener", "---mTargetId---" + mTargetId + "  mConversationType: " + mConversationType);
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        // The fragment found here must exist and be a MyConversationFragment, or the cast or the
        // next call fails.
        MyConversationFragment fragment = (MyConversationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.conversation);

        fragment.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build());

        sendBaseHandlerMessage(START_LOAD_GAME_DATA, 1000);

        // For system ids the input extension is hidden; this needs the fragment's view to be
        // created already.
        if (SignUtils.signSystem(mTargetId)) {
            View applyButton = fragment.getView().findViewById(R.id.rc_extension);
            applyButton.setVisibility(View.GONE);
        }
    }

    private void privateChat() {
        // Sends an add-friend request only after the user confirms.
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                requestFriend(true);
            }
        });
        dialog.showAlertDialog(getString(R.string.become_friend_send_msg), getString(R.string.add_fr_text));
    }

    private void requestReport() {
        // The report is uploaded only after the user confirms.
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                uploadReportInfo();
            }
        });
        dialog.showAlertDialog(getString(R.string.report_hint_text), getString(R.string.report));
    }

    private void uploadReportInfo() {
        // On success the "msg" field of the response is shown; on failure the raw response body is
        // shown.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mTargetId);
        new ReportRequest(map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    ToastUtil.getIntance().showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String code, String json, String desc) {
                ToastUtil.getIntance().showToast(json);
            }
        });
    }

    /**
     * 发送私信提示
     */
    private void sendHintMsg() {
        // Inserts a local hint into the private conversation as an incoming message from
        // InfoDetail._id; the result is only logged.
        RongHintMessage hintMessage = RongHintMessage.obtain(getString(R.string.msg_success_wait));
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                mTargetId, InfoDetail._id, null, hintMessage,
                new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        LogUtil.i("tag", "拜师---》" + message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        LogUtil.i("tag", "拜师-error--》" + e);
                    }
                });
    }

    //显示 拉入黑名单dialog
    private void showBlackListDialog() {
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {

            @Override
            public void onAlter() {
                requestBlackList();
            }
        });

        // The confirmation text depends on isBlack; confirming calls requestBlackList, which adds
        // or removes the block based on the same flag.
        if (isBlack) {
            dialog.showAlertDialog(getString(R.string.pull_black));
        } else {
            dialog.showAlertDialogByTitle(getString(R.string.block_friend_title),
                    getString(R.string.are_you_sure_block_friend_content), getString(R.string.is_black));

        }
    }

    //显示 好友dialog
    private void showFriendDialog() {
        // Friends get a confirmation before deletion. For non-friends the add request is sent at
        // once, and the listener's add branch is reached only if the dialog is shown.
        MyAlertDialog dialog = new MyAlertDialog(this, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                if (isFriend) {
                    requestFriend(false);
                } else {
                    requestFriend(true);
                }
            }
        });
        if (isFriend) {
            dialog.showAlertDialog(getString(R.string.are_you_sure_del_friend));
        } else {
            requestFriend(true);
        }

    }

    private void requestFriend(boolean isRequest) {
        if (isRequest) {
            // Results come back to this activity through onStartRequest, onFriendRequstSuccess and
            // onFriendRequestFail; the -1 is passed back as the position, which
            // onFriendRequstSuccess does not use.
            controller.addFriendRequest(-1, mTargetId, this);
        } else {
            controller.deleteFriendRequest(-1, mTargetId, this);
        }
    }

    /**
     * 黑名单请求操作
     */
    private void requestBlackList() {
        // Example: with isBlack false, type 0 is sent, and on success isBlack becomes true while
        // isFollow and isFriend are cleared. The flip happens only after "msg" is read; if the
        // body lacks "msg", getString throws and the flags stay as they were.
        int type = isBlack ? REMOVE_BLACK_TYPE : ADD_BLACK_TYPE;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mTargetId);

        new BlackListRequest(type, map, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    ToastUtil.getIntance().showToast(jsonObject.getString("msg"));
                    isBlack = !isBlack;
                    if (isBlack) {
                        isFollow = false;
                        isFriend = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String code, String json, String desc) {
                // A failure code of "2005" shows a fixed string resource instead of the response
                // body.
                if (code.equals("2005")) {
                    ToastUtil.getIntance().showToast(R.string.service_black_msg);
                    return;
                }
                ToastUtil.getIntance().showToast(json);
            }
        });
    }

    /**
     * 关注/取消关注 请求调用
     */
    private void requestLike() {
        // Same pattern as the block request: type comes from isFollow, and isFollow flips only
        // after "msg" is parsed from the success body.
        int type = isFollow ? REMOVE_FOLLOW_TYPE : ADD_FOLLW_TYPE;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mTargetId);

        new FavoriteRequest(map, type, new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    ToastUtil.getIntance().showToast(jsonObject.getString("msg"));
                    isFollow = !isFollow;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String code, String json, String desc) {
                ToastUtil.getIntance().showToast(json);
            }
        });
    }

    private void intentGiftUI() {
        // Uses the cached detail when one exists. Otherwise it fetches a simple detail, caches it
        // in userInfo and then opens the gift screen. On error nothing is shown.
        if (userInfo != null) {
            GiftPopuWindow.starGiftUI(this, userInfo, 0, "0", "0");
            // This activity becomes the gift send listener; finish clears it again.
            GiftPopuWindow.setSendGift(this);
        } else {
            userModel.getSimpleUserDetail(mTargetId, new UserDetailCallBack() {
                @Override
                public void onUserDetail(UserDetail userDetail) {
                    userInfo = userDetail;
                    GiftPopuWindow.starGiftUI(ChatActivity.this, userDetail, 0, "0", "0");
                    GiftPopuWindow.setSendGift(ChatActivity.this);
                }

                @Override
                public void onUserDetail(int status, String msg, UserDetail userDetail, boolean... flags) {

                }

                @Override
                public void onUserDetail(UserDetail userDetail, int status, double value, String msg, Object extra) {

                }

                @Override
                public void onUserDetailError(String error) {

                }
            });
        }
    }

    /**
     * Sets up a horizontal game list with an empty adapter, filled later by onGameList; this
     * activity handles item taps.
     */
    private void initGameLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        gameHorizontalAdapter = new GameHorizontalAdapter(this, new ArrayList<>(), this);

        recyclerView.setAdapter(gameHorizontalAdapter);
    }

    /**
     * Hides gameLayout and slides the given view in. isAnim covers the animation, and its end also
     * closes any progress dialog. The measured height is only logged.
     */
    private void animGameLayoutIn(View view) {
        gameLayout.setVisibility(View.GONE);
        int translationY = gameLayout.getHeight();
        LogUtil.i(TAG, "translationY==" + translationY);
        view.setVisibility(View.VISIBLE);

        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translation_in);
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnim = false;
                dismissProgressDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Same as the slide-in, but uses the out animation and hides the view when the animation ends.
     */
    private void animGameLayoutOut(final View view) {
        gameLayout.setVisibility(View.GONE);
        int translationY = gameLayout.getHeight();
        LogUtil.i(TAG, "translationY==" + translationY);
        view.setVisibility(View.VISIBLE);

        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translation_out);
        view.setAnimation(translateAnimation);
        view.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnim = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void finish() {
        // Unregisters the gift listener that intentGiftUI set before the screen finishes.
        GiftPopuWindow.setSendGift(null);

        super.finish();
    }

    CustomProgress customProgress;

    //倒计时，每秒递减一次
    private void countDown(boolean isApprentcie) {
        int currentProgress = customProgress.getProgress();

        currentProgress = currentProgress - 1;
        if (currentProgress > 0) {
            int seconds = NumberUtils.toInt(customProgress.getText());//取文本  秒
            seconds--;
            customProgress.setProgress(currentProgress, seconds + "");
            if (isApprentcie) sendBaseHandlerMessage(INVITE_COUNT_DOWN, 1000);
            else sendBaseHandlerMessage(INVITEE_COUNT_DOWN, 1000);
        }

    }

    /**
     * Puts the order id and status into a Bundle and posts it to the base handler, so the handling
     * runs there and not in the caller.
     */
    public void updateAPUI(String orderId, String status) {
        Message msg = new Message();
        msg.what = UPDATE_AP_UI;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("status", status);
        msg.setData(bundle);
        sendBaseHandlerMessage(msg);
    }


    @Override
    protected void onResume() {
        LogUtil.i("ChatActivity", "onResume");
        // A chat opened on top of this one took both over, so they come back here on return.
        activity = this;
        RongIM.getInstance().setSendMessageListener(this);
        userModel.getUserDetail(mTargetId, this);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 999 is read; a missing extra keeps the current flag
        // value.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            isBlack = data.getBooleanExtra("isBlack", isBlack);
            isFriend = data.getBooleanExtra("isFriend", isFriend);
            LogUtil.i("chatact","isBlack="+isBlack);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the current instance clears the static field and the send listener, so destroying
        // an older chat leaves a newer one registered.
        if (activity == this) {
            activity = null;
            RongIM.getInstance().setSendMessageListener(null);
        }
        // Audio of the room helper is resumed only if its instance already exists.
        if (!AvRoomHelper.isInstanceNull()) AvRoomHelper.getInstance(this).resumeAudio();
    }

    @Override
    public void sendVipGiftListener() {
        // Results come back through onOpenStart and onOpenResult, because this activity is set as
        // the dialog's callback.
        VipPowerDescDialog powerDescDialog=new VipPowerDescDialog(this, 7);
        powerDescDialog.setCallback(this);
        powerDescDialog.show();
    }

    @Override
    public void onOpenStart() {
        showProgressDialog(null);

    }

    @Override
    public void onOpenResult(boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess){
            // After a successful opening, the app's user info is refreshed with true passed as the
            // first argument; the update callback does nothing.
            baseApp.getUserInfo(true, new BaseApp.OnUpdateUserInfo() {
                @Override
                public void onUpdateSuccess() {

                }
            });
        }
    }
}

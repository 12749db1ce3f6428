/*
 * Builds a full-screen popup that shows management actions for one voice-chat seat or online
 * member, and passes the chosen action to a listener. The constructor inflates the layout, binds
 * the views and wires every button to one shared click listener. A caller then calls setConfig to
 * describe the seat, the target and both users' permission levels, which shows the matching
 * buttons and labels. The caller sets a ChatRoomPopBtnListener and calls show. Each click forwards
 * the stored index and clanId to the listener, which does the real work.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.constant.LocalConfig;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.ChatRoomPopBtnListener;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.bytedance.applog.tracker.Tracker;
import com.umeng.analytics.MobclickAgent;

public class ControlMemberStateWindow extends PopupWindow {

    /**
     * Root of the inflated layout. It is the popup's content, the anchor for show, and the view
     * whose touches decide dismissal.
     */
    private View mMenuView;

    @BindView(R.id.send_gift_btn)
    LinearLayout sendGiftBtn;
    @BindView(R.id.look_user_btn)
    LinearLayout lookUserBtn;
    //帮助成员上麦
    @BindView(R.id.help_member_up_mic_btn)
    LinearLayout helpMemberUpMicBtn;
    //关闭麦位
    @BindView(R.id.close_mic_btn)
    LinearLayout closeMicBtn;
    @BindView(R.id.ban_speak_btn)
    LinearLayout banSpeakBtn;
    @BindView(R.id.ban_mic_btn)
    LinearLayout banMicBtn;
    @BindView(R.id.up_mic_btn)
    LinearLayout upMicBtn;

    @BindView(R.id.down_mic_listener_btn)
    LinearLayout downMicBtn;

    @BindView(R.id.out_room_btn)
    LinearLayout outRoomBtn;

    @BindView(R.id.down_mic_listener_text)
    TextView downMicText;
    @BindView(R.id.ban_mic_text)
    TextView banMicText;
    @BindView(R.id.ban_speak_text)
    TextView banSpeakText;
    @BindView(R.id.close_mic_text)
    TextView closeMicText;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.help_up_mic_btn)
    LinearLayout help_up_mic_btn;
    /**
     * Used for the Umeng events. It is also cast to Activity when dismissing, so it must be an
     * Activity.
     */
    private Context mContext;
    private boolean isMySelf = false;
    /**
     * The flags and permission levels below are written only by setConfig. The state methods read
     * them to pick which buttons are visible and which labels they show.
     */
    private boolean isUpMic = false;
    private boolean isBanSpeak = false;
    private boolean isBanMic = false;
    private boolean micPositionIsClose = false;
    private int currentState = 0;
    private int currentUserPermission = 0;
    private int operationUserPermission = 0;
    /**
     * Seat index and clan id. They are never read here, only forwarded to every listener callback.
     */
    private int index = -1;
    private String clanId = "";

    public ControlMemberStateWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_control_member, null);
        mContext = context;
        // ButterKnife.bind locates ControlMemberStateWindow_ViewBinding, which fills the @BindView
        // fields from mMenuView. Every listener wiring below needs those fields to be non-null, so
        // this must run first.
        ButterKnife.bind(this, mMenuView);

        cancelBtn.setOnClickListener(onitemClickListener);
        helpMemberUpMicBtn.setOnClickListener(onitemClickListener);
        closeMicBtn.setOnClickListener(onitemClickListener);
        banSpeakBtn.setOnClickListener(onitemClickListener);
        cancelBtn.setOnClickListener(onitemClickListener);
        banMicBtn.setOnClickListener(onitemClickListener);
        upMicBtn.setOnClickListener(onitemClickListener);
        sendGiftBtn.setOnClickListener(onitemClickListener);
        lookUserBtn.setOnClickListener(onitemClickListener);
        downMicBtn.setOnClickListener(onitemClickListener);
        outRoomBtn.setOnClickListener(onitemClickListener);
        help_up_mic_btn.setOnClickListener(onitemClickListener);
        setContentView(mMenuView);

        // MATCH_PARENT in both directions makes the popup cover the whole screen. The translucent
        // black background then dims everything behind the dialog body, and the touch listener can
        // see taps outside it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, such as Back, while it is shown.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);
        //点击弹窗内容区域以外时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Top and bottom of the dialog body, in mMenuView coordinates. event.getY() is in
                // the same coordinates because the listener sits on mMenuView.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int bootom = mMenuView.findViewById(R.id.pop_layout).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Dismisses only on finger-up outside the body's vertical range. For example,
                    // with top 1200 and bottom 1900, a tap at y=800 dismisses and a tap at y=1500
                    // does nothing. Horizontal position is not checked.
                    if (y < height | y > bootom) {
                        // Skips dismiss while the hosting Activity is finishing.
                        if (!((Activity) mContext).isFinishing()) {
                            if (isShowing()) {
                                dismiss();
                            }
                        }

                    }
                }
                // Returning true consumes every touch on the root, including ones inside the body
                // that reach it unhandled.
                return true;
            }
        });

    }

    public void show() {
        // Anchored at the bottom centre. Because the popup is MATCH_PARENT, it covers the screen
        // and the body's place comes from the layout.
        showAtLocation(mMenuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Must be called before show, because only here do the buttons get their visibility and
     * labels. The state methods only switch buttons to VISIBLE, so anything not switched keeps the
     * visibility the layout gave it.
     */
    public void setConfig(String clanId, int index, boolean isMySelf, boolean isUpMic, boolean micPositionIsClose, boolean isBanMic, boolean isBanSpeak, int mCurrentState, int currentUserPermission, int operationUserPermission) {
        this.clanId = clanId;
        this.index = index;
        this.isMySelf = isMySelf;
        this.isUpMic = isUpMic;
        this.micPositionIsClose = micPositionIsClose;
        this.isBanMic = isBanMic;
        this.isBanSpeak = isBanSpeak;
        this.currentState = mCurrentState;
        this.currentUserPermission = currentUserPermission;
        this.operationUserPermission = operationUserPermission;
        // Applies the stored state at once, so the flags must be assigned before this call.
        isCurrentState(mCurrentState);
    }

    public void setChatRoomPopBtnListener(ChatRoomPopBtnListener chatRoomPopBtnListener) {
        this.chatRoomPopBtnListener = chatRoomPopBtnListener;
    }

    /**
     * Picks the button set for the seat kind: 0 is an empty seat, 1 an occupied seat, 2 an online
     * member. Any other value leaves every view unchanged.
     */
    private void isCurrentState(int isState) {
        currentState = isState;
        switch (isState) {
            //空麦位
            case 0:
                nullMicState();
                break;
            //有人位
            case 1:
                upMicState();
                break;
            //在线
            case 2:
                onlineState();
                break;
        }
    }

    /**
     * Runs after a permission case has shown banMicBtn. When the seat is closed it hides that
     * button again, together with helpMemberUpMicBtn, so the order of the calls matters.
     */
    private void setViewVisibility() {
        if (micPositionIsClose) {
            banMicBtn.setVisibility(View.GONE);
            helpMemberUpMicBtn.setVisibility(View.GONE);
        } else {
            banMicBtn.setVisibility(View.VISIBLE);
            helpMemberUpMicBtn.setVisibility(View.VISIBLE);
        }
    }

    //空麦位
    private void nullMicState() {
        // Each label shows the reverse action of the current flag. For example, an already banned
        // target gets the un-ban text.
        if (isBanSpeak) {
            banSpeakText.setText(R.string.not_ban_speak);
        } else {
            banSpeakText.setText(R.string.ban_speak);
        }
        if (isBanMic) {
            banMicText.setText(R.string.not_ban_mic);
        } else {
            banMicText.setText(R.string.ban_mic);
        }

        //判断麦位是是否关麦
        if (micPositionIsClose) {
            closeMicText.setText(R.string.open_mic);
        } else {
            closeMicText.setText(R.string.close_mic);
        }

        //根据当前用户权限决定显示哪些按钮

        switch (currentUserPermission) {
            case 11:
                banMicBtn.setVisibility(View.VISIBLE);
                if (!isUpMic) {
                    upMicBtn.setVisibility(View.VISIBLE);
                }
                setViewVisibility();
                break;
            case LocalConfig.SUPER_ADMIN:
                banMicBtn.setVisibility(View.VISIBLE);
                closeMicBtn.setVisibility(View.VISIBLE);
                if (!isUpMic) {
                    upMicBtn.setVisibility(View.VISIBLE);
                }
                setViewVisibility();

                break;
            case LocalConfig.CLAN_DEPUTY_CHIEF:
            case LocalConfig.CLAN_CHIEF:
                banMicBtn.setVisibility(View.VISIBLE);
                closeMicBtn.setVisibility(View.VISIBLE);
                if (!isUpMic) {
                    upMicBtn.setVisibility(View.VISIBLE);
                }
                setViewVisibility();
                break;
        }
    }

    //有人位
    private void upMicState() {
        if (isBanSpeak) {
            banSpeakText.setText(R.string.not_ban_speak);
        } else {
            banSpeakText.setText(R.string.ban_speak);
        }
        if (isBanMic) {
            banMicText.setText(R.string.not_ban_mic);
        } else {
            banMicText.setText(R.string.ban_mic);
        }

        if (micPositionIsClose) {
            closeMicText.setText(R.string.open_mic);
        } else {
            closeMicText.setText(R.string.close_mic);
        }
        //用户可以点击下麦
        if (isMySelf) {
            downMicBtn.setVisibility(View.VISIBLE);
            downMicText.setText(R.string.down_mic_listener);
        } else {
            // Management buttons need a strictly higher level than the target. If the two levels
            // are equal, the else branch shows only gift and profile.
            if (currentUserPermission != 11 && currentUserPermission > operationUserPermission) {
                switch (currentUserPermission) {
                    case 11:
                        sendGiftBtn.setVisibility(View.VISIBLE);
                        lookUserBtn.setVisibility(View.VISIBLE);
                        banMicBtn.setVisibility(View.VISIBLE);
                        downMicBtn.setVisibility(View.VISIBLE);
                        downMicText.setText(R.string.other_listener);
                        break;
                    case LocalConfig.SUPER_ADMIN:
                    case LocalConfig.CLAN_DEPUTY_CHIEF:
                    case LocalConfig.CLAN_CHIEF:
                        // Admin levels also get closeMicBtn and the kick button on top of what
                        // level 11 lists. downMicBtn is relabelled with the other_listener text to
                        // mean moving someone else off the mic.
                        sendGiftBtn.setVisibility(View.VISIBLE);
                        lookUserBtn.setVisibility(View.VISIBLE);
                        banMicBtn.setVisibility(View.VISIBLE);
                        downMicBtn.setVisibility(View.VISIBLE);
                        closeMicBtn.setVisibility(View.VISIBLE);
                        outRoomBtn.setVisibility(View.VISIBLE);
                        downMicText.setText(R.string.other_listener);
                        break;
                }
            } else {
                sendGiftBtn.setVisibility(View.VISIBLE);
                lookUserBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    //在线--普通听众
    private void onlineState() {
        if (isBanSpeak) {
            banSpeakText.setText(R.string.not_ban_speak);
        } else {
            banSpeakText.setText(R.string.ban_speak);
        }
        if (isBanMic) {
            banMicText.setText(R.string.not_ban_mic);
        } else {
            banMicText.setText(R.string.ban_mic);
        }

        // Chooses between the close_mic and open_mic strings based on micPositionIsClose.
        if (micPositionIsClose) {
            closeMicText.setText(R.string.close_mic);
        } else {
            closeMicText.setText(R.string.open_mic);
        }
        //当前用户权限高于被操作用户时显示管理按钮
        if (currentUserPermission != 11 && currentUserPermission > operationUserPermission) {
            switch (currentUserPermission) {
                case 11:
                    sendGiftBtn.setVisibility(View.VISIBLE);
                    lookUserBtn.setVisibility(View.VISIBLE);
                    help_up_mic_btn.setVisibility(View.VISIBLE);
                    banSpeakBtn.setVisibility(View.VISIBLE);
                    break;
                case LocalConfig.SUPER_ADMIN:
                case LocalConfig.CLAN_DEPUTY_CHIEF:
                case LocalConfig.CLAN_CHIEF:
                    sendGiftBtn.setVisibility(View.VISIBLE);
                    lookUserBtn.setVisibility(View.VISIBLE);
                    help_up_mic_btn.setVisibility(View.VISIBLE);
                    banSpeakBtn.setVisibility(View.VISIBLE);
                    outRoomBtn.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            sendGiftBtn.setVisibility(View.VISIBLE);
            lookUserBtn.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Set through setChatRoomPopBtnListener. Every click branch checks it for null, so clicks
     * before it is set do nothing except the analytics events.
     */
    private ChatRoomPopBtnListener chatRoomPopBtnListener;

    private View.OnClickListener onitemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click goes to the tracker before the double-click filter, so clicks that the
            // filter drops are still recorded.
            Tracker.onClick(v);
            // Clicks that ButtonUtils judges too quick after the previous one are dropped. This
            // stops a single action from firing twice.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                //取消
                case R.id.cancelBtn:
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onClosePopListener();
                    }
                    break;
                case R.id.ban_speak_btn://禁言
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onBanSpeakListener(null, index, clanId);
                    }
                    break;
                case R.id.ban_mic_btn://禁麦

                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onBanMicListener(null, index, clanId);
                    }
                    break;
                case R.id.up_mic_btn://上麦
                    if (chatRoomPopBtnListener != null) {
                        // Only this branch builds a user object. It carries just an _id copied
                        // from the static InfoDetail._id. All other branches pass null for the
                        // user.
                        UserDetail userDetail = new UserDetail();
                        userDetail._id = InfoDetail._id;
                        chatRoomPopBtnListener.onUpMicListener(userDetail, index, clanId);
                    }
                    break;
                case R.id.close_mic_btn://关麦
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onCloseMicListener(null, index, clanId);
                    }
                    break;
                case R.id.help_member_up_mic_btn://帮助成员上麦
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onHelpMemberMicListener(null, index, clanId);
                    }
                    break;
                case R.id.down_mic_listener_btn://下麦
                    MobclickAgent.onEvent(mContext, "FM7_16");
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onDownMicListener(null, index, clanId);
                    }
                    break;
                case R.id.help_up_mic_btn://帮助上麦
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onHelpMicListener(null, index, clanId);
                    }
                    break;
                case R.id.out_room_btn://踢出房间
                    // Kicking reports its event and calls onOutRoomListener. It then also reports
                    // the leave-mic event and calls onDownMicListener, so the listener gets two
                    // callbacks in that order.
                    MobclickAgent.onEvent(mContext, "FM7_15");
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onOutRoomListener(null, index, clanId);
                    }
                    //踢出房间后同样执行下麦
                    MobclickAgent.onEvent(mContext, "FM7_16");
                    if (chatRoomPopBtnListener != null) {
                        chatRoomPopBtnListener.onDownMicListener(null, index, clanId);
                    }
                    break;
            }
        }
    };
}

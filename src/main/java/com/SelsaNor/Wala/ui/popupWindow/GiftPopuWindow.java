/*
 * Shows a full-screen picker over a private chat, call or voice room where the user chooses a gold
 * gift, jewel gift, vehicle or magic item, a count and, in a room, the recipients, then sends it
 * through GoodsController. Item lists come from a Souvenir that is fetched or reused from a static
 * cache on ChatRoomNewActivity and spread over the pager fragments; the public set...Value methods
 * record the chosen item and sendType and clear the other fragments' selection. A send goes to one
 * user through sendGitMethod or to several room users through sendGroupGift. Single-user successes
 * post a Rong private message and notify the static SendGiftListener, group successes notify the
 * listener, and both close the picker. Room recipients live in static lists that the host room
 * replaces through setChatRoomUsers, which GiftPopMsgHandler polls for before rebuilding the
 * mic-first list.
 */
package com.SelsaNor.Wala.ui.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseActivity;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.FreeGiftBus;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.Souvenir;
import com.SelsaNor.Wala.bean.StoreDriver;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.bean.event.Constant;
import com.SelsaNor.Wala.bean.event.JyEvent;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.UserLevelResultCallback;
import com.SelsaNor.Wala.callback.gift.GroupSendGiftCallback;
import com.SelsaNor.Wala.callback.gift.GroupSendVehicleCallback;
import com.SelsaNor.Wala.callback.gift.SendGiftCallback;
import com.SelsaNor.Wala.callback.gift.SendMagicCallback;
import com.SelsaNor.Wala.callback.gift.SendVehicleCallback;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.database.GuideSharePreference;
import com.SelsaNor.Wala.database.LanguagePreference;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.level.UserLevelInfoRequest;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.myinterface.SelectGiftNumListener;
import com.SelsaNor.Wala.mylistener.SelectPeopleListener;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.adapter.GiftPeopleAdapter;
import com.SelsaNor.Wala.ui.adapter.MyPagerAdapter;
import com.SelsaNor.Wala.ui.dialog.MyAlertDialog;
import com.SelsaNor.Wala.ui.dialog.OpenVIPDialog;
import com.SelsaNor.Wala.ui.fragment.gift.GiftFragment;
import com.SelsaNor.Wala.ui.fragment.gift.JewelGiftFragment;
import com.SelsaNor.Wala.ui.fragment.gift.MagicFragment;
import com.SelsaNor.Wala.ui.fragment.gift.PropFragment;
import com.SelsaNor.Wala.ui.message.RongGiftMessage;
import com.SelsaNor.Wala.ui.message.RongMagicMessage;
import com.SelsaNor.Wala.ui.view.MagicAnimActivity;
import com.SelsaNor.Wala.ui.view.MarqueeHorizontalTextView;
import com.SelsaNor.Wala.ui.view.guide.GiftNewGuideView;
import com.SelsaNor.Wala.ui.view.guide.OnGiftGuideListener;
import com.SelsaNor.Wala.utils.ActivityUtil;
import com.SelsaNor.Wala.utils.ButtonUtils;
import com.SelsaNor.Wala.utils.EventBusUtils;
import com.SelsaNor.Wala.utils.FileUtil;
import com.SelsaNor.Wala.utils.LanguangeUtils;
import com.SelsaNor.Wala.utils.LogUtil;
import com.SelsaNor.Wala.utils.TimeUtil;
import com.SelsaNor.Wala.utils.ToastUtil;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a FragmentActivity rather than a real PopupWindow, so it has its own back key, touch and
 * result handling. It implements the controller callbacks for balance, single sends and group
 * sends, the number and recipient popup listeners, and the adapter's selection-count callback, so
 * every network answer and popup choice comes back through methods of this class.
 */
public class GiftPopuWindow extends FragmentActivity implements BalanceCallback, SendGiftCallback, SendVehicleCallback, SendMagicCallback, SelectGiftNumListener, SelectPeopleListener, GroupSendGiftCallback, GroupSendVehicleCallback, GiftPeopleAdapter.getSelectSize, OpenVIPDialog.OpenVipCallback {

    AppCompatImageView currencyImage;
    AppCompatTextView currencyText;
    AppCompatTextView chargeBtn;
    AppCompatTextView tvGiftNum;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.giftpager)
    ViewPager gift_pager;

    Button selectNumBtn;
    Button giveGift;


    private GiftFragment giftFragment;
    private JewelGiftFragment jewelGiftFragment;
    private PropFragment propFragment;
    private MagicFragment magicFragment;
    private List<ChatRoomUser> allroomfemale;
    private List<ChatRoomUser> allmicfemale;
    private List<ChatRoomUser> allroommale;
    private List<ChatRoomUser> allmicmale;
    private List<Fragment> fragments;
    private UserDetail userDetail;
    private StoreDriver currentSelDriver;
    private Magic currentSelMagic;
    private Gift currentSelGift;
    private SelectGiftNumPop selectGiftNumPop;
    private SelectOnlinePop selectOnlinePop;
    /**
     * Static so the host room can hand in a new list through setChatRoomUsers while the picker is
     * open. onCreate overwrites it from the launch extras, and it becomes null when the extras
     * carry no "chatlist", which hides the recipient row.
     */
    private static List<ChatRoomUser> chatRoomUsers;
    /**
     * After initView or setChatRoomUser, holds the micsize seat users first, each flagged onMic,
     * followed by the rest of the room. This order lets subList(0, micsize) mean "users on a
     * seat".
     */
    private static List<ChatRoomUser> micList = new ArrayList<>();
    /**
     * Tab index to open first. setSouvenir resets it to 0 while the free-gift guide is still
     * pending.
     */
    public int selectPage = 0;
    private UserController userController;
    private String chatRoom = "0";
    private String chatRoomId = "0";
    /**
     * Kind of item picked: -1 before any pick, 0 for a gift of either currency, 1 for a vehicle
     * and 2 for magic. The send paths switch on it, and -1 sends nothing.
     */
    private int sendType = -1;
    /**
     * Set by each set...Value method when an item is picked, and cleared after a successful gift
     * or magic send. sendGitMethod refuses to send while it is false; the group path does not
     * check it.
     */
    private boolean isClick = false;
    private String balance = "";
    private String jewelBalance = "";
    private static SendGiftListener sendGiftListener;
    private GoodsController controller;
    private boolean isCountryClan = false;
    private boolean isReadChatRoomGuide = false;
    private GiftPeopleAdapter giftPeopleAdapter;
    /**
     * Number of seat users at the head of micList. It stays 0 when the room has nobody on a seat.
     */
    private int micsize = 0;
    private int currentPosition = 0;
    /**
     * Recipient group key ("mic", "all", "micfemale", "micmale", "allfemale", "allmale") sent to
     * the server and used by getreceiveTip to word the receiver label.
     */
    private String receive_user_type = "normal";
    /**
     * Numeric code for the same recipient group, passed as giftSendType to the group gift request.
     * setPopAdapter keeps it in step with receive_user_type.
     */
    private String send_type = "1";
    private Context context;
    private GiftPopMsgHandler giftPopMsgHandler;
    /**
     * Size of the whole group the current recipients were picked from. getreceiveTip writes it,
     * and the group requests and listener calls send it as a string.
     */
    private int sumSel;
    /**
     * Set by the static setChatRoomUsers once the host has delivered a new list; onSelectpeople
     * clears it before asking for one, and the handler polls it.
     */
    private static boolean isrefuresh = false;
    /**
     * True only when launched through starGiftUIRadio. It adds analytics events and changes the
     * number button on pages 4 and 5.
     */
    private boolean isFromRadio = false;

    /**
     * Implemented by the host room and installed through setSendGift. The varargs carry positional
     * strings whose order differs per call site, so a change to one caller's argument order must
     * be matched in the host.
     */
    public interface SendGiftListener {
        void sendGiftListener(UserDetail userDetail, List<ChatRoomUser> beanList, String... value);

        void sendMagicListener(UserDetail userDetail, Magic magic, boolean isFromFriend, String... value);
        void sendPropListener(UserDetail userDetail, List<ChatRoomUser> beanList, String... value);
        void getChatroomUserList();
        void sendVipGiftListener();
    }

    ConstraintLayout linpeople;
    RecyclerView recyclePeople;
    LinearLayout lintip;
    RelativeLayout rlChange;

    private BaseApp baseApp;

    RelativeLayout pop_layout;
    MarqueeHorizontalTextView tvMarquee;
    AppCompatImageView ivOnlick;


    /**
     * 语聊房送礼物
     *
     * @param activity
     * @param micUsers
     * @param roomUsers
     * @param chatRoom
     * @param chatRoomId
     * @param isReadGuide
     * @param selectPage
     */
    public static void starRoomGiftUI(Activity activity, List<ChatRoomUser> micUsers,
                                      List<ChatRoomUser> roomUsers, String chatRoom,
                                      String chatRoomId, boolean isReadGuide, int selectPage) {
        // Room launch: both lists travel as Serializable in a bundle, so callers must pass
        // Serializable list types such as ArrayList, or the cast fails. isCountryClan is forced
        // false, so the magic tab is always added.
        Intent intent = new Intent(activity, GiftPopuWindow.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatlist", (Serializable) roomUsers);
        bundle.putSerializable("miclist", (Serializable) micUsers);
        bundle.putString("chatRoomId", chatRoomId);
        intent.putExtra("chatRoom", chatRoom);
        intent.putExtra("isCountryClan", false);
        intent.putExtra("isReadChatRoomGuide", isReadGuide);
        intent.putExtra("selectPage", selectPage);
        intent.putExtras(bundle);
        // Started for result so the room sees the -10 result that the guide's skip button sets.
        ActivityCompat.startActivityForResult(activity, intent, 273, null);
    }

    /**
     * Private chat or call launch without room lists. isReadChatRoomGuide is not put in the
     * intent, so onCreate reads its default true and the free-gift guide never shows on this path.
     */
    public static void starGiftUI(Context context, UserDetail userDetail, int selectPage, String type, String chatRoomId) {
        LogUtil.i("selectPage---", "b===" + selectPage);
        // Picks the analytics event from type: "1" logs nothing, "2" and "3" log the voice and
        // video events, and "0" or any other value logs the message event. The same type is then
        // stored as the "chatRoom" extra.
        switch (type) {
            case "0":
                MobclickAgent.onEvent(context,"clickMessagesGifts");
                break;
            case "1":
                break;
            case "2":
                MobclickAgent.onEvent(context,"clickVoiceGifts");
                break;
            case "3":
                MobclickAgent.onEvent(context,"clickVideoGifts");
                break;
            default:
                MobclickAgent.onEvent(context,"clickMessagesGifts");
                break;
        }
        Intent intent = new Intent(context, GiftPopuWindow.class);
        intent.putExtra("userDetail", userDetail);
        intent.putExtra("selectPage", selectPage);
        intent.putExtra("chatRoom", type);
        intent.putExtra("chatRoomId", chatRoomId);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Same as starGiftUI, plus the "isfrom" flag that turns on isFromRadio and an explicit false
     * for isCountryClan. It logs the same events but skips the debug log.
     */
    public static void starGiftUIRadio(Context context, UserDetail userDetail, int selectPage, String type, String chatRoomId) {
        switch (type) {
            case "0":
                MobclickAgent.onEvent(context,"clickMessagesGifts");
                break;
            case "1":
                break;
            case "2":
                MobclickAgent.onEvent(context,"clickVoiceGifts");
                break;
            case "3":
                MobclickAgent.onEvent(context,"clickVideoGifts");
                break;
            default:
                MobclickAgent.onEvent(context,"clickMessagesGifts");
                break;
        }
        Intent intent = new Intent(context, GiftPopuWindow.class);
        intent.putExtra("userDetail", userDetail);
        intent.putExtra("selectPage", selectPage);
        intent.putExtra("chatRoom", type);
        intent.putExtra("chatRoomId", chatRoomId);
        intent.putExtra("isfrom",true);
        intent.putExtra("isCountryClan", false);
        ActivityCompat.startActivity(context, intent, null);
    }


    /**
     * Called by SelectOnlinePop with the chosen recipient group. It clears isrefuresh, asks the
     * host for fresh room lists and queues message 6272, which the handler keeps re-posting until
     * the host answers through setChatRoomUsers. Nothing happens when no listener is installed.
     */
    @Override
    public void onSelectpeople(String whogivethegift) {
        if (sendGiftListener != null) {
            isrefuresh = false;
            sendGiftListener.getChatroomUserList();
            Message message = new Message();
            message.obj = whogivethegift;
            message.what = 6272;
            giftPopMsgHandler.sendMessageAtTime(message, 1000);
        }
    }

    private void initRecycleManger() {
        LinearLayoutManager linearLayoutManagerhor = new LinearLayoutManager(context);
        linearLayoutManagerhor.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclePeople.setLayoutManager(linearLayoutManagerhor);
    }

    /**
     * Adapter callback reporting how many recipients are ticked, shown in the count badge.
     */
    @Override
    public void getSize(int size) {
        setselectSize(size);
    }


    @Override
    public void onOpenStart() {

    }

    @Override
    public void onOpenResult(boolean isResult) {
        LogUtil.i("onGroupSendGiftSuccess---","isResult");
    }

    /**
     * Stores the listener in a static field, so it outlives this activity and is shared by every
     * instance until replaced.
     */
    public static void setSendGift(SendGiftListener sendGiftListener1) {
        sendGiftListener = sendGiftListener1;
    }

    /**
     * Wraps the base context in the saved app language before any resource is loaded, so every
     * getString in this screen uses that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = LanguagePreference.getAppConfig(newBase).readLanguage().getLanguage();
        super.attachBaseContext(LanguangeUtils.changeLanguage(newBase, language));
    }

    /**
     * Set-up order: views are bound and initView builds lists and fragments before the handler
     * exists, then the send button is disabled until onUserBalance, and the first tab selection is
     * delayed 500 ms through message 1882.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_pop_gift);
        ButterKnife.bind(this);
        // Stretches the window to fill the screen, so taps on empty space reach onTouchEvent and
        // close the picker.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        EventBusUtils.register(this);
        baseApp = (BaseApp) getApplication();
        userController = new UserController();
        controller = new GoodsController();
        selectGiftNumPop = new SelectGiftNumPop(this, this);
        selectOnlinePop = new SelectOnlinePop(this, this);
        context = this;
        Intent intent = getIntent();
        // userDetail is the single receiver for private launches and is null for room launches
        // until sendGift builds one from the ticked user.
        userDetail = (UserDetail) intent.getSerializableExtra("userDetail");
        selectPage = intent.getIntExtra("selectPage", 0);
        chatRoom = intent.getStringExtra("chatRoom");
        chatRoomId = intent.getStringExtra("chatRoomId");
        isCountryClan = intent.getBooleanExtra("isCountryClan", false);
        Log.i("selectPage---","a==="+selectPage);
        // Defaults to true, so only a launch that passes false, like starRoomGiftUI with
        // isReadGuide false, can show the guide.
        isReadChatRoomGuide = intent.getBooleanExtra("isReadChatRoomGuide", true);
        isFromRadio = intent.getBooleanExtra("isfrom",false);
        Bundle bundle = intent.getExtras();
        // Overwrites both static lists on every launch. Extras without these keys yield null for
        // both.
        if (bundle != null) {
            chatRoomUsers = (List<ChatRoomUser>) bundle.getSerializable("chatlist");
            micList = (ArrayList<ChatRoomUser>) bundle.getSerializable("miclist");
        }
        // initView runs before giftPopMsgHandler is created, so nothing in it may post to the
        // handler.
        initView();
        giftPopMsgHandler = new GiftPopMsgHandler(this);
        // Kept disabled until the balance request answers; onUserBalance enables it.
        giveGift.setEnabled(false);
        refrechBalance();

        // Delayed so the pager and fragments set up by initData are in place before setSelect
        // picks the first item on the starting page.
        giftPopMsgHandler.sendEmptyMessageDelayed(1882, 500);

        // Guide shows only when the room launch says it is unread and no free-gift marker file
        // exists yet. FileUtil.createFreeGiftFile in onSend stops it showing again.
        final boolean canDisplaySlideShow = !FileUtil.readFreeGiftFile();
        if (!isReadChatRoomGuide && canDisplaySlideShow) {
            GiftNewGuideView giftNewGuideView = new GiftNewGuideView(context);
            giftNewGuideView.setOnGifiGuideListener(new OnGiftGuideListener() {

                @Override
                public void onSend() {
                    // Sends only once the balance has arrived; before that the guide's send tap is
                    // ignored. On send it marks the guide as read in preferences and on file, and
                    // drops the cached Souvenir so the next open fetches a list without the free
                    // gift.
                    if(giveGift.isEnabled()){
                        GuideSharePreference.getAppConfig(GiftPopuWindow.this).saveSendRoomFreeGift();
                        FileUtil.createFreeGiftFile();
                        ChatRoomNewActivity.souvenir = null;
                        sendGift();
                    }
                }

                @Override
                public void onSkip() {
                    // Result -10 tells the launching room that the guide was skipped rather than a
                    // gift sent.
                    setResult(-10);
                    supportFinishAfterTransition();
                }
            });
            pop_layout.addView(giftNewGuideView);
        }
    }

    /**
     * Swallows the back key while the guide is unread, so the guide can only be left through its
     * own send or skip actions.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isReadChatRoomGuide)
            return true;
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Called by the host after onSelectpeople asked for lists. Setting isrefuresh last lets the
     * polling handler pick up both lists on its next tick.
     */
    public static void setChatRoomUsers(List<ChatRoomUser> beanList1, List<ChatRoomUser> microchatuser) {
        chatRoomUsers = beanList1;
        micList = microchatuser;
        isrefuresh = true;
    }

    private void setChatRoomUsers(List<ChatRoomUser> microchatuser) {
        micList = microchatuser;
        Message message = new Message();
        message.obj = "room";
        message.what = 6273;
        if (null != giftPopMsgHandler) {
            giftPopMsgHandler.sendMessageAtTime(message, 100);
        }
    }


    private void setChatRoomUser(String whogivethegift) {
        // Rebuilds micList so the micsize seat users come first, flagged onMic, and the other room
        // users follow, as in the first set-up. setPopAdapter's subList(0, micsize) depends on that
        // order. The four gender lists are cleared and refilled from the merged list. Every gender
        // other than "female" goes to the male lists.
        Collections.sort(chatRoomUsers);
        micsize = micList.size();
        if (micList.size() > 0) {
            LogUtil.i("micsize", "" + micsize);
            for (int i = 0; i < micList.size(); i++) {
                chatRoomUsers.remove(micList.get(i));
                micList.get(i).setOnMic(true);
            }
        }
        micList.addAll(chatRoomUsers);
        Iterator<ChatRoomUser> iterator = micList.iterator();
        allroomfemale.clear();
        allmicmale.clear();
        allroommale.clear();
        allmicfemale.clear();
        while (iterator.hasNext()) {
            ChatRoomUser it = iterator.next();
            if (it.getGender().equals("female")) {
                allroomfemale.add(it);
                if (it.isOnMic()) {
                    allmicfemale.add(it);
                }
            } else {
                allroommale.add(it);
                if (it.isOnMic()) {
                    allmicmale.add(it);
                }
            }
        }
        Message message = new Message();
        message.obj = whogivethegift;
        message.what = 6273;
        giftPopMsgHandler.sendMessageAtTime(message, 100);
    }

    /**
     * Switches the recipient row to the chosen group: sets send_type and receive_user_type, logs
     * an event, fills the adapter and updates the count badge. An unknown key changes nothing.
     */
    private void setPopAdapter(String whogivethegift) {
        switch (whogivethegift) {
            case "mic":
                send_type = "1";
                MobclickAgent.onEvent(context, "FM7_18_1");
                receive_user_type = "mic";
                // Relies on micList holding seat users first; with micsize 3, subList(0, 3) is
                // exactly the seat users.
                giftPeopleAdapter.setUsers(micList.subList(0, micsize));
                setselectSize(micList.subList(0, micsize).size());
                break;
            case "room":
                send_type = "2";
                MobclickAgent.onEvent(context, "FM7_18_2");
                if (currentPosition == 2) {
                    // Page 2 (vehicles) gets its own wording for the whole-room send toast.
                    ToastUtil.getIntance().showToast(R.string.all_room_send_vicech);
                } else {
                    ToastUtil.getIntance().showToast(R.string.all_room_send_gift);
                }
                receive_user_type = "all";
                giftPeopleAdapter.setUsers(micList);
                setselectSize(micList.size());
                break;
            case "mic_female":
                send_type = "3";
                MobclickAgent.onEvent(context, "FM7_18_4");
                receive_user_type = "micfemale";
                giftPeopleAdapter.setUsers(allmicfemale);
                setselectSize(allmicfemale.size());
                break;
            case "mic_male"://男神位
                send_type = "4";
                MobclickAgent.onEvent(context, "FM7_18_3");
                receive_user_type = "micmale";
                giftPeopleAdapter.setUsers(allmicmale);
                setselectSize(allmicmale.size());
                break;
            case "room_female":
                send_type = "6";
                MobclickAgent.onEvent(context, "FM7_18_5");
                receive_user_type = "allfemale";
                giftPeopleAdapter.setUsers(allroomfemale);
                setselectSize(allroomfemale.size());
                break;
            case "room_male":
                send_type = "5";
                MobclickAgent.onEvent(context, "FM7_18_6");
                receive_user_type = "allmale";
                giftPeopleAdapter.setUsers(allroommale);
                setselectSize(allroommale.size());
                break;
        }
    }

    /**
     * Shows the count badge only for a positive size; zero hides it but keeps its space
     * (INVISIBLE).
     */
    private void setselectSize(int size) {
        if (size > 0) {
            tvGiftNum.setVisibility(View.VISIBLE);
            tvGiftNum.setText(size + "");
        } else {
            tvGiftNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * From SelectGiftNumPop. The button text becomes the count that setsendGift and
     * setsendGroupGift read for gifts. Radio launches also log one event per preset count; any
     * other value logs nothing.
     */
    @Override
    public void onSelectNum(String num) {
        if(isFromRadio){
            switch (num){
                case "1":
                    MobclickAgent.onEvent(context,"FM10_1_37");
                    break;
                case "7":
                    MobclickAgent.onEvent(context,"FM10_1_38");
                    break;
                case "17":
                    MobclickAgent.onEvent(context,"FM10_1_39");
                    break;
                case "77":
                    MobclickAgent.onEvent(context,"FM10_1_40");
                    break;
                case "177":
                    MobclickAgent.onEvent(context,"FM10_1_41");
                    break;
                case "777":
                    MobclickAgent.onEvent(context,"FM10_1_42");
                    break;
            }
        }
        selectNumBtn.setText(num);
    }

    /**
     * Stores both balances as text, enables sending and publishes the gold balance app-wide. It
     * then redraws the currency row for the visible page, because showSelectNumBtn reads these
     * fields.
     */
    @Override
    public void onUserBalance(String balance, String jewel, String conch) {
        this.balance = balance;
        this.jewelBalance = jewel;
        giveGift.setEnabled(true);
        BaseApp.setGoldCount(balance);
        showSelectNumBtn(gift_pager.getCurrentItem());
    }

    @Override
    public void onGetBalanceFailer(int errorMessageId) {
        ToastUtil.getIntance().showToast(errorMessageId);
    }

    /**
     * Single gift sent: computes total cost and charm, posts a Rong gift message, notifies the
     * listener, clears isClick and closes.
     */
    @Override
    public void onSendGiftSuccess(UserDetail userDetail, String receiverId, String sceneId, Gift gift, String count) {
        LogUtil.i("onGroupSendGiftSuccess---","aaaaaaa");
        int cost;
        String discount = gift.getDiscount() != null ? gift.getDiscount() : "";
        // A VIP with a non-empty discount pays the discount price; NumberUtils.toInt turns null or
        // unparsable text into 0. Example: cost "10", discount "8", count "7" gives 56 for a VIP
        // and 70 otherwise, while style1 always carries the undiscounted 70.
        if (InfoDetail.is_vip && !TextUtils.isEmpty(discount)) {
            cost = NumberUtils.toInt(gift.getDiscount()) * NumberUtils.toInt(count);
        } else {
            cost = NumberUtils.toInt(gift.getCost()) * NumberUtils.toInt(count);
        }
        int charm = NumberUtils.toInt(gift.getCharm()) * NumberUtils.toInt(count);
        // DecimalFormat with the default locale pattern groups digits, so 1200 may become "1,200"
        // in the message text.
        DecimalFormat df = new DecimalFormat();
        String style = df.format(cost);
        String style1 = df.format(NumberUtils.toInt(gift.getCost()) * NumberUtils.toInt(count));
        String style2 = df.format(charm);
        RongGiftMessage message = RongGiftMessage.obtain(gift.get_id(), gift.getName(), style2,
                style, gift.getCover(), getString(R.string.send_gift_msg_conten), "a",
                "a", count, gift.getCurrencyType(), style1);
        // value[0] is receiverId, value[1] the sceneId used by sendRongMessage as the conversation
        // target, and value[2] the push text; count is value[3].
        sendRongMessage(userDetail, message, gift, 0, true, null,
                receiverId, sceneId, getString(R.string.send_gift_msg_push_conten), count, "", "", "", "", "");
        Log.i("setGiftCallback","发送礼物1111==="+"onSendGiftSuccess");
        setGiftCallback(userDetail, receiverId, null, gift,count);
        isClick = false;
        supportFinishAfterTransition();
    }

    /**
     * Re-arms sending by setting isClick and enabling the button, so the user can retry without
     * picking again.
     */
    @Override
    public void onSendGiftFail(int type, String code, String tip) {

        if (linpeople.getVisibility() == View.VISIBLE) {
            LogUtil.i("AppLog---", "---聊天室_礼物赠送成功量---");
            JSONObject data = new JSONObject();
            try {
                data.put("FM1_10_14", "聊天室_礼物赠送成功量");
            } catch (JSONException ex) {
            }
            AppLog.onEventV3("聊天室_礼物赠送成功量", data);
        }
        isClick = true;
        giveGift.setEnabled(true);
        // Code "2002" opens a top-up prompt, with type 0 choosing the gold wording and type 1 the
        // diamond wording; any other code shows the server tip.
        if (code.equals("2002") && type == 0) {
            redirectionCharge(true);
        } else if ((code.equals("2002") && type == 1)) {
            redirectionCharge(false);
        } else {
            ToastUtil.getIntance().showToast(tip);
        }
    }

    @Override
    public void onGroupSendVehicleSuccess(String clanId, List<ChatRoomUser> beanList, StoreDriver selectDriver) {
        if (linpeople.getVisibility() == View.VISIBLE) {
            LogUtil.i("AppLog---", "---聊天室_礼物赠送成功量---");
            JSONObject data = new JSONObject();
            try {
                data.put("FM1_10_14", "聊天室_礼物赠送成功量");
            } catch (JSONException ex) {
            }
            AppLog.onEventV3("聊天室_礼物赠送成功量", data);
        }
        // Also sets sumSel, which is passed below, so it must run before the listener call.
        String nickName1 = getreceiveTip(receive_user_type, beanList);
        String avatar1 = receive_user_type.contains("mic") ? "mic.png" : "room.png";
        // Replaces the userDetail field with a group receiver whose fields come from the group
        // label, an avatar file name and the sender's own gender and age.
        userDetail = new UserDetail();
        userDetail._id = "5";
        userDetail.avatar = avatar1;
        userDetail.nick_name = nickName1;
        userDetail.gender = InfoDetail.gender;
        userDetail.age = InfoDetail.age;
        int num1 = beanList.size();
        if (null != sendGiftListener) {
            sendGiftListener.sendPropListener(userDetail, beanList, clanId, "", selectDriver.getName(), selectDriver.getImage(), selectDriver.getVehicle_id(), selectDriver.getPrice() + "", receive_user_type, sumSel + "", num1 + "");
        }

        // Outside ChatRoomNewActivity the level is checked first, and getUserLevelRequest decides
        // whether to close. Inside the room the picker closes at once.
        boolean currentActivity = ActivityUtil.getCurrentActivity() instanceof ChatRoomNewActivity;
        if (!currentActivity) {
            getUserLevelRequest();
        } else {
            supportFinishAfterTransition();
        }
        ToastUtil.getIntance().showToast(R.string.send_car_successful);
    }

    /**
     * Code "203" opens the gold top-up prompt; any other code shows the server tip. isClick is
     * left as it was.
     */
    @Override
    public void onGroupSendVehicleFail(String code, String tip) {
        if (linpeople.getVisibility() == View.VISIBLE) {
            LogUtil.i("AppLog---", "---聊天室_礼物赠送失败量---");
            JSONObject data = new JSONObject();
            try {
                data.put("FM1_10_15", "聊天室_礼物赠送失败量");
            } catch (JSONException ex) {
            }
            AppLog.onEventV3("聊天室_礼物赠送失败量", data);
        }
        giveGift.setEnabled(true);
        if (code.equals("203")) {
            redirectionCharge(true);
        } else {
            ToastUtil.getIntance().showToast(tip);
        }
    }

    /**
     * Group gift sent: getreceiveTip builds the label and sets sumSel, then the listener gets a
     * null single receiver plus the list and positional strings. The avatar is the mic picture for
     * any mic group and the room picture otherwise.
     */
    @Override
    public void onGroupSendGiftSuccess(List<ChatRoomUser> list, String clanId, Gift selectGift, String count, String send_msg_world, String send_all_chatroom) {
        LogUtil.i("onGroupSendGiftSuccess---","onGroupSendGiftSuccess+---" + clanId+list.size());
        String nickName = getreceiveTip(receive_user_type, list);
        LocalUrl.getPicUrl("mic.png");
        String avatar = receive_user_type.contains("mic") ? LocalUrl.getPicUrl("mic.png") : LocalUrl.getPicUrl("room.png");
        LogUtil.i("onGroupSendGiftSuccess---","receive_user_type----"+receive_user_type+"===========" + sumSel);
        int num = list.size();
        Log.i("setGiftCallback","发送礼物1111==="+"onGroupSendGiftSuccess");
        if (null != sendGiftListener) {
            // Positional order for the host: clanId, cover, id, animation, position, world flag,
            // all-room flag, cost, count, group key, label, avatar, group size, recipient count.
            sendGiftListener.sendGiftListener(null, list, clanId, selectGift.getCover(), selectGift.get_id(), selectGift.getAnimation_url(), selectGift.getPosition(), send_msg_world, send_all_chatroom, selectGift.getCost() + "", count, receive_user_type, nickName, avatar, sumSel + "", num + "");
        }
        supportFinishAfterTransition();
    }

    /**
     * Same failure handling as onSendGiftFail, except isClick is not reset.
     */
    @Override
    public void onGroupSendGiftFail(int type, String code, String tip) {
        if (linpeople.getVisibility() == View.VISIBLE) {
            LogUtil.i("AppLog---", "---聊天室_礼物赠送失败量---");
            JSONObject data = new JSONObject();
            try {
                data.put("FM1_10_15", "聊天室_礼物赠送失败量");
            } catch (JSONException ex) {
            }
            AppLog.onEventV3("聊天室_礼物赠送失败量", data);
        }
        giveGift.setEnabled(true);
        if (code.equals("2002") && type == 0) {
            redirectionCharge(true);
        } else if ((code.equals("2002") && type == 1)) {
            redirectionCharge(false);
        } else {
            ToastUtil.getIntance().showToast(tip);
        }
    }

    /**
     * Vehicle bought for one user. expireAt is epoch text parsed with Long.parseLong, so
     * non-numeric text throws. The formatted date plus the expiry word goes into the Rong message,
     * and the listener then gets sendPropListener before the picker closes.
     */
    @Override
    public void onSendVehicleSuccess(UserDetail userDetail, String receiverId, String sceneId, String expireAt, boolean isFirstBuy, StoreDriver selectDriver, boolean isMonthBuy) {
        long times = Long.parseLong(expireAt);
        String s = TimeUtil.stampToDate(times) + getString(R.string.expire);
        RongGiftMessage message = RongGiftMessage.obtain(selectDriver.getVehicle_id(),
                selectDriver.getName(), "0", "0", selectDriver.getImage(), getString(R.string.send_user_car),
                "vehicle", s, "1", 0, "0");
        sendRongMessage(userDetail, message, selectDriver, 1, true, null,
                receiverId, sceneId,
                getString(R.string.send_user_car), "1", "", "", "", "", "");
        setVehicldCallback(userDetail, receiverId, selectDriver);
        supportFinishAfterTransition();
    }

    /**
     * Code "203" opens the gold top-up prompt; other codes show the server tip. Sending is
     * re-armed for a retry.
     */
    @Override
    public void onSendVehicleFail(String code, String tip) {
        if (linpeople.getVisibility() == View.VISIBLE) {
            LogUtil.i("AppLog---", "---聊天室_礼物赠送失败量---");
            JSONObject data = new JSONObject();
            try {
                data.put("FM1_10_15", "聊天室_礼物赠送失败量");
            } catch (JSONException ex) {
            }
            AppLog.onEventV3("聊天室_礼物赠送失败量", data);
        }
        isClick = true;
        giveGift.setEnabled(true);
        if (code.equals("203")) {
            redirectionCharge(true);
        } else {
            ToastUtil.getIntance().showToast(tip);
        }
    }

    /**
     * Magic used on one user: builds a Rong magic message, sends it, plays the local animation
     * during an active call, clears isClick and closes.
     */
    @Override
    public void sendMagicSuccess(UserDetail userDetail, Magic magic, boolean isCost, String sceneId, String receiverId,
                                 String effect, String type, String value, String result) {
        // Maps "inc" to "yes" and "dec" to "no"; any other effect gets an empty attribute.
        String attributeName = effect.equals("inc") ? "yes" : effect.equals("dec") ? "no" : "";
        RongMagicMessage message = RongMagicMessage.obtain(magic.get_id(), magic.getName(),
                magic.getMagic_level() + "", effect, result, attributeName,
                LocalUrl.getSpecalPicUrl(magic.getCover()), type, value, InfoDetail.gender);
        // Positional values for sendRongMessage: sceneId, receiverId, push text, "1", type, value,
        // effect, result, "". Its magic branch reads entries 4 to 7 by these positions.
        sendRongMessage(userDetail, message, magic, 2, isCost, null,
                sceneId, receiverId,
                getString(R.string.send_user_magic), "1", type, value, effect, result, "");
        callSendMessage(userDetail, message);
        isClick = false;
        supportFinishAfterTransition();
    }

    /**
     * "2002" opens the gold top-up prompt, "2004" shows the message for using magic on oneself,
     * and others show the server tip. Sending is re-armed in every case.
     */
    @Override
    public void sendMagicFail(String code, String tip) {
        isClick = true;
        giveGift.setEnabled(true);
        switch (code) {
            case "2002":
                redirectionCharge(true);
                break;
            case "2004":
                ToastUtil.getIntance().showToast(R.string.no_oneself_use_magic);
                break;
            default:
                ToastUtil.getIntance().showToast(tip);
        }
    }

    /**
     * Builds the empty gender lists, the recipient row and the fragment list, then loads the item
     * lists. Fragments are added in the order gift, jewel, vehicle, then magic, and that order
     * defines the page numbers used by showSelectNumBtn and setSelect.
     */
    private void initView() {
        allroomfemale = new ArrayList<>();
        allmicmale = new ArrayList<>();
        allroommale = new ArrayList<>();
        allmicfemale = new ArrayList<>();
        initRecycleManger();
        fragments = new ArrayList<>();
        giftFragment = new GiftFragment();
        jewelGiftFragment = new JewelGiftFragment();
        propFragment = new PropFragment();
        giftFragment.setFatherAct(this);
        jewelGiftFragment.setFatherAct(this);
        propFragment.setFatherAct(this);
        fragments.add(giftFragment);
        fragments.add(jewelGiftFragment);
        fragments.add(propFragment);
        // Country-clan launches get no magic fragment, so every later use checks magicFragment for
        // null.
        if (!isCountryClan) {
            magicFragment = new MagicFragment();
            magicFragment.setFatherAct(this);
            fragments.add(magicFragment);
        }
        // Private and call launches have no room list, so the recipient row is hidden and
        // giftPeopleAdapter stays null; sendGift then uses the intent's userDetail.
        if (chatRoomUsers == null) {
            linpeople.setVisibility(View.GONE);
        } else {
            linpeople.setVisibility(View.VISIBLE);
            Collections.sort(chatRoomUsers);
            // Seat users are removed from the sorted room list with List.remove, which matches by
            // equals, flagged onMic and put first. Example: room [A,B,C,D] and seats [B,D] give
            // micList [B,D,A,C] and micsize 2.
            if (micList.size() > 0) {
                micsize = micList.size();
                LogUtil.i("micsize", "" + micsize);
                for (int i = 0; i < micList.size(); i++) {
                    chatRoomUsers.remove(micList.get(i));
                    micList.get(i).setOnMic(true);
                }
            }
            micList.addAll(chatRoomUsers);
            // With someone on a seat, the row starts with seat users only ("mic", "1"); with no
            // seats it starts with the whole room ("all", "2").
            send_type = micsize == 0 ? "2" : "1";
            giftPeopleAdapter = new GiftPeopleAdapter(context, micsize == 0 ? micList : micList.subList(0, micsize), this);
            recyclePeople.setAdapter(giftPeopleAdapter);
            setselectSize(micsize == 0 ? micList.size() : micsize);
            receive_user_type = micsize == 0 ? "all" : "mic";
            // Any gender other than "female" lands in the male lists; onMic users also go to the
            // matching seat list.
            for (ChatRoomUser chat : micList) {
                if (chat.getGender().equals("female")) {

                    allroomfemale.add(chat);
                    if (chat.isOnMic()) {
                        allmicfemale.add(chat);
                    }
                } else {
                    allroommale.add(chat);
                    if (chat.isOnMic()) {

                        allmicmale.add(chat);
                    }
                }
            }
        }

        // While the guide is pending the list is always fetched again, so the free gifts come with
        // it; otherwise the cached Souvenir on ChatRoomNewActivity is reused and only a missing
        // cache triggers a fetch. A failed fetch leaves the pager empty.
        final boolean canDisplaySlideShow = !FileUtil.readFreeGiftFile();
        if (!isReadChatRoomGuide && canDisplaySlideShow) {
            controller.getAllGiftList(((isSuccess, souvenir1) -> {
                if (isSuccess) {
                    ChatRoomNewActivity.souvenir = souvenir1;
                    setSouvenir(souvenir1);
                }
            }));
        } else {
            if (ChatRoomNewActivity.souvenir == null) {
                controller.getAllGiftList(((isSuccess, souvenir) -> {
                    if (isSuccess) {
                        ChatRoomNewActivity.souvenir = souvenir;
                        setSouvenir(souvenir);
                    }
                }));
            } else {
                setSouvenir(ChatRoomNewActivity.souvenir);
            }
        }
    }

    /**
     * A null Souvenir leaves the pager unset.
     */
    private void setSouvenir(Souvenir souvenir1) {
        if (souvenir1 != null) {
            boolean isCheckGuide = !FileUtil.readFreeGiftFile();
            // While the guide is pending, the picker opens on the gift page and the free gifts are
            // put in front of the normal gifts.
            if (!isReadChatRoomGuide && isCheckGuide) {
                this.selectPage = 0;
                List<Gift> freeList = souvenir1.getFreeGift();
                if (!CollectionUtils.isEmpty(freeList)) {
                    List<Gift> gifts = souvenir1.getGift();
                    if (gifts == null) {
                        gifts = new ArrayList<>();
                    }
                    // Inserts at index 0, so the first free gift becomes the first item that
                    // initData preselects.
                    gifts.addAll(0, freeList);
                    String gift_id = freeList.get(0).get_id();
                    // Tells subscribers which free gift id the guide points at.
                    EventBusUtils.postEvent(new FreeGiftBus(gift_id));
                }
            }
            List<Gift> giftList = souvenir1.getGift();
            List<Gift> jewelList = souvenir1.getJewelGift();
            List<StoreDriver> vehicle = souvenir1.getVehicle();
            List<Magic> magic1 = souvenir1.getMagic();
            List<Gift> nobleList = souvenir1.getNoble_gift();
            List<Gift> vipList = souvenir1.getVip();
            initData(giftList, jewelList, vehicle, magic1, nobleList, vipList);
        }
    }

    /**
     * Fills each fragment, builds the pager adapter with tab titles and opens on selectPage. The
     * first gift is marked selected when the list is non-empty; null or empty lists are passed on
     * as they are.
     */
    public void initData(List<Gift> list, List<Gift> jewelList, List<StoreDriver> vehicle, List<Magic> magic, List<Gift> noble_gift, List<Gift> vip) {
        if (!CollectionUtils.isEmpty(list)) {
            list.get(0).setSelect(true);
        }
        giftFragment.setGiftList(list);
        propFragment.setPropList(vehicle);
        jewelGiftFragment.setGiftList(jewelList);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        // Title count must match the fragment count: three without the magic tab, four with it.
        if (isCountryClan) {
            pagerAdapter.setTabTitle(new String[]{getString(R.string.gold_gift), getString(R.string.jewel_text),
                    getString(R.string.drivier_store)});
        } else {
            if (null != magicFragment) magicFragment.setMagicList(magic);
            pagerAdapter.setTabTitle(new String[]{getString(R.string.gold_gift), getString(R.string.jewel_text),
                    getString(R.string.drivier_store), getString(R.string.magic)});
        }
        // Linked before the adapter is set; autoRefresh false means the tabs are built from this
        // adapter and are not rebuilt if the adapter changes later.
        tabLayout.setupWithViewPager(gift_pager, false);

        // Keeps every page alive, so setNoSelected and setFirstSelected calls reach fragments that
        // are off screen.
        gift_pager.setOffscreenPageLimit(fragments.size());
        gift_pager.setAdapter(pagerAdapter);
        // A selectPage beyond the last page is clamped by ViewPager to the last one.
        gift_pager.setCurrentItem(selectPage);
        showSelectNumBtn(selectPage);
        setListeners();

        //set custom icon
        setCustomIcon(pagerAdapter);
    }

    /**
     * Replaces each tab's view with the custom layout carrying the page title.
     */
    private void setCustomIcon(MyPagerAdapter pagerAdapter) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(makeTabView(i, (String) pagerAdapter.getPageTitle(i)));
            }
        }
    }

    /**
     * Only the starting page's title is drawn white here; the tab listener recolours titles
     * afterwards.
     */
    private View makeTabView(int index, String text) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_text_icon, null);
        TextView title = (TextView) tabView.findViewById(R.id.textview);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.imageview);

        if (index == selectPage) {
            title.setTextColor(getResources().getColor(R.color.myWhite));
        }

        title.setText(text);

        return tabView;
    }

    /**
     * Called from initData, so these listeners exist only once the item list has loaded.
     */
    public void setListeners() {
        chargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // isFastDoubleClick filters rapid repeat taps so only one charge screen opens.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if(isFromRadio){
                        MobclickAgent.onEvent(context,"FM10_1_32");
                    }
                    ChargeActivity.startThisForResult(GiftPopuWindow.this);
                }
            }
        });
        gift_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showSelectNumBtn(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Not filtered for double taps; the send paths disable the button right away instead.
        giveGift.setOnClickListener(v -> {
            Tracker.onClick(v);
            sendGift();
        });
        selectNumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    selectGiftNumPop.show(v);
                }
            }
        });
        // Selected tabs get white 14sp titles and unselected ones a dimmer 12sp. Selecting a tab
        // also hides the description marquee and runs setSelect for that page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout layout = (LinearLayout) tab.getCustomView();
                if (layout != null) {
                    TextView text_name = (TextView) layout.findViewById(R.id.textview);
                    ImageView imageView = (ImageView) layout.findViewById(R.id.imageview);
                    if (text_name != null) {
                        text_name.setTextColor(getResources().getColor(R.color.myWhite));
                        text_name.setTextSize(14f);
                    }
                    if (lintip.getVisibility() == View.VISIBLE) {
                        lintip.setVisibility(View.GONE);
                    }
                }
                setSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout layout = (LinearLayout) tab.getCustomView();
                if (layout != null) {
                    TextView text_name = (TextView) layout.findViewById(R.id.textview);
                    ImageView imageView = (ImageView) layout.findViewById(R.id.imageview);
                    if (text_name != null) {
                        text_name.setTextColor(getResources().getColor(R.color.color_33ffffff));
                        text_name.setTextSize(12f);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Flips the arrow up and opens the recipient group popup, marking the current group; the
        // dismiss listener below flips it back.
        rlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!ButtonUtils.isFastDoubleClick()) {
                    ivOnlick.setImageResource(R.mipmap.gift_pop_select_up);
                    selectOnlinePop.show(v);
                    selectOnlinePop.setCurrentPosition(receive_user_type);
                }
            }
        });
        selectOnlinePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivOnlick.setImageResource(R.mipmap.gift_pop_select_down);
            }
        });
    }

    /**
     * Chooses the send path from the recipient row: no row sends to userDetail from the intent,
     * one ticked user is sent to singly, and several go through the group request.
     */
    private void sendGift() {

        if (giftPeopleAdapter != null && giftPeopleAdapter.getSelectusers() != null) {
            if (giftPeopleAdapter.getSelectusers().size() == 1) {
                ChatRoomUser entity = giftPeopleAdapter.getSelectusers().get(0);
                // Copies the ticked room user into a UserDetail, including headwear, so the single
                // send, Rong message and listener can treat it like a private receiver.
                userDetail = new UserDetail();
                userDetail._id = entity.get_id();
                userDetail.nick_name = entity.getNick_name();
                userDetail.gender = entity.getGender();
                userDetail.avatar = entity.getAvatar();
                userDetail.age = entity.getAge();
                userDetail.specialNum = entity.getSpecialNum();
                UserDetail.packages packages = new UserDetail.packages();
                packages.setHeadwearsNew(entity.getHeadwearsNew());
                packages.setHeadwear(entity.getHeadwear());
                packages.setHeadwearsSvga(entity.getHeadwearsSvga());
                userDetail.packages = packages;
                setsendGift();
            } else if (giftPeopleAdapter.getSelectusers().size() > 1) {
                // Ids are serialised as a JSON array for the group request.
                MobclickAgent.onEvent(context, "FM7_19_7");
                String selectusersId = getRoomUserId(giftPeopleAdapter.getSelectusersId());
                setsendGroupGift(selectusersId, giftPeopleAdapter.getSelectusers());
            } else {
                // Shows a prompt when the row exists but no one is ticked.
                ToastUtil.getIntance().showToast(R.string.choose_one);
            }
        } else {
            setsendGift();
        }
    }

    /**
     * Sends the current pick to userDetail. Gifts take the count shown on the number button;
     * vehicles and magic always send "1". With sendType -1 nothing is sent.
     */
    private void setsendGift() {
        MobclickAgent.onEvent(context, "FM7_19_8");
        if (sendType == 0) {
            String count = selectNumBtn.getText().toString();
            sendGift(sendType, count, currentSelGift, currentSelGift.getType());
        } else if (sendType == 1) {
            sendGift(sendType, "1", currentSelDriver, "");
        } else if (sendType == 2) {
            sendGift(sendType, "1", currentSelMagic, "");
        }
    }

    /**
     * Only gifts (0) and vehicles (1) have group requests; a magic pick sends nothing to several
     * users.
     */
    private void setsendGroupGift(String selectusersId, List<ChatRoomUser> selectusers) {
        if (sendType == 0) {
            String count = selectNumBtn.getText().toString();
            sendGroupGift(sendType, selectusersId, count, selectusers, currentSelGift, send_type, currentSelGift.getType());
        } else if (sendType == 1) {
            sendGroupGift(sendType, selectusersId, "1", selectusers, currentSelDriver, send_type, "");
        }
    }

    /**
     * Gold-tab pick: shows the item's description in the marquee when it has one, records the
     * gift, and clears selection in the jewel, vehicle and magic fragments.
     */
    public void setGiftValue(Gift gift) {

        if (gift != null) {
            if (gift.getPopdesc() != null && !TextUtils.isEmpty(gift.getPopdesc())) {
                lintip.setVisibility(View.VISIBLE);
                tvMarquee.setText(gift.getPopdesc(), TextView.BufferType.NORMAL);
            } else {
                lintip.setVisibility(View.GONE);
            }
            sendType = 0;
            isClick = true;
            currentSelGift = gift;
            // The gold fragment itself is not cleared here, since the pick comes from it.
            propFragment.setNoSelected();
            jewelGiftFragment.setNoSelected();
            if (null != magicFragment)
                magicFragment.setNoSelected();
        }

    }

    /**
     * Jewel pick: same as setGiftValue but clears the gold fragment instead of the jewel one.
     */
    public void setJewelGiftValue(Gift gift) {

        if (gift != null) {
            if (gift.getPopdesc() != null && !TextUtils.isEmpty(gift.getPopdesc())) {
                lintip.setVisibility(View.VISIBLE);
                tvMarquee.setText(gift.getPopdesc(), TextView.BufferType.NORMAL);
            } else {
                lintip.setVisibility(View.GONE);
            }
            sendType = 0;
            isClick = true;
            currentSelGift = gift;
            propFragment.setNoSelected();
            giftFragment.setNoSelected();
            if (null != magicFragment)
                magicFragment.setNoSelected();
        }
    }

    /**
     * Clears the gold, vehicle and magic fragments; the jewel fragment keeps its selection.
     */
    public void setVipGiftValue(Gift gift) {
        if (gift != null) {
            LogUtil.i("getpopdesc", gift.getPopdesc());
            if (gift.getPopdesc() != null && !TextUtils.isEmpty(gift.getPopdesc())) {
                lintip.setVisibility(View.VISIBLE);
                tvMarquee.setText(gift.getPopdesc(), TextView.BufferType.NORMAL);
            } else {
                lintip.setVisibility(View.GONE);
            }
            sendType = 0;
            isClick = true;
            currentSelGift = gift;
            giftFragment.setNoSelected();
            propFragment.setNoSelected();
            if (null != magicFragment)
                magicFragment.setNoSelected();
        }
    }

    /**
     * Clears all four fragments, including the gold one, after recording the gift.
     */
    public void setNobleGiftValue(Gift gift) {
        if (gift != null) {
            if (gift.getPopdesc() != null && !TextUtils.isEmpty(gift.getPopdesc())) {
                lintip.setVisibility(View.VISIBLE);
                tvMarquee.setText(gift.getPopdesc(), TextView.BufferType.NORMAL);
            } else {
                lintip.setVisibility(View.GONE);
            }
            sendType = 0;
            isClick = true;
            currentSelGift = gift;
            propFragment.setNoSelected();
            jewelGiftFragment.setNoSelected();
            if (null != magicFragment)
                magicFragment.setNoSelected();
            giftFragment.setNoSelected();
        }
    }

    /**
     * Vehicle pick: sets sendType 1 and clears the gift, jewel and magic fragments.
     */
    public void setPropValue(StoreDriver driver) {
        if (driver != null) {
            if (driver.getPopdesc() != null && !TextUtils.isEmpty(driver.getPopdesc())) {
                lintip.setVisibility(View.VISIBLE);
                tvMarquee.setText(driver.getPopdesc(), TextView.BufferType.NORMAL);
            } else {
                lintip.setVisibility(View.GONE);
            }
            sendType = 1;
            isClick = true;
            currentSelDriver = driver;
            giftFragment.setNoSelected();
            jewelGiftFragment.setNoSelected();
            if (null != magicFragment)
                magicFragment.setNoSelected();
        }
    }

    /**
     * Magic pick: sets sendType 2 and clears the three other fragments; the magic fragment exists
     * whenever this is reached.
     */
    public void setMagicValue(Magic magic) {
        if (magic != null) {
            if (magic.getPopdesc() != null && !TextUtils.isEmpty(magic.getPopdesc())) {
                lintip.setVisibility(View.VISIBLE);
                tvMarquee.setText(magic.getPopdesc(), TextView.BufferType.NORMAL);
            } else {
                lintip.setVisibility(View.GONE);
            }
            isClick = true;
            sendType = 2;
            currentSelMagic = magic;
            giftFragment.setNoSelected();
            jewelGiftFragment.setNoSelected();
            propFragment.setNoSelected();
        }
    }

    /**
     * Disables the button before any request so a second tap cannot start a second send. An
     * unknown type re-enables it.
     */
    private void sendGift(int sendType, String count, Object o, String fun_type) {
        giveGift.setEnabled(false);
        switch (sendType) {
            case 0:
                sendGitMethod(userDetail, count, sendType, o, fun_type);
                break;
            case 1:
                sendGitMethod(userDetail, count, sendType, o, fun_type);
                break;
            case 2:
                // Magic is always sent one at a time, whatever count was passed.
                sendGitMethod(userDetail, "1", sendType, o, fun_type);
                break;
            default:
                giveGift.setEnabled(true);
                break;
        }
    }

    /**
     * Group send: the button is disabled first and re-enabled by the failure callbacks or by an
     * unknown type.
     */
    private void sendGroupGift(int sendType, String chatTokenid, String count, List<ChatRoomUser> selectusers, Object o, String giftSendType, String fun_type) {
        giveGift.setEnabled(false);
        // The label is not used below, but the call sets sumSel, which both requests send, so it
        // must stay before them.
        String giftUsers = getreceiveTip(receive_user_type, selectusers);
        switch (sendType) {
            case 0:
                BaseActivity currentActivity = ActivityUtil.getCurrentActivity();
                // When the room screen is on top and alive it also gets the combo details; the
                // network request below runs either way.
                if (null != currentActivity && currentActivity instanceof ChatRoomNewActivity) {
                    ChatRoomNewActivity chatActivity = (ChatRoomNewActivity) currentActivity;
                    if (chatActivity != null && !chatActivity.isDestroyed()) {
                        chatActivity.setComboGroupGift(chatRoomId, chatTokenid, count, sumSel + "", receive_user_type, (Gift) o, selectusers, giftSendType);
                    }
                }
                controller.sendGroupGiftRequest(chatRoomId, chatTokenid, count, sumSel + "", receive_user_type, (Gift) o, selectusers, giftSendType, fun_type, this);
                break;
            case 1:
                controller.sendGroupVehicleRequest(chatRoomId, chatTokenid, (StoreDriver) o, selectusers, this);
                break;
            default:
                giveGift.setEnabled(true);
                break;
        }
    }

    /**
     * Single send, guarded by isClick so nothing goes out before an item has been picked in this
     * session. Gifts also feed the room's combo display, vehicles are bought for the receiver, and
     * magic is sent.
     */
    private void sendGitMethod(UserDetail userDetail, String count, int sendType, Object o, String fun_type) {
        LogUtil.i("sendGitMethod", "type==" + chatRoom + " type:" + sendType);
        if (isClick) {
            giveGift.setEnabled(false);
            switch (sendType) {
                case 0:
                    BaseActivity currentActivity = ActivityUtil.getCurrentActivity();
                    if (null != currentActivity && currentActivity instanceof ChatRoomNewActivity) {
                        ChatRoomNewActivity chatActivity = (ChatRoomNewActivity) currentActivity;
                        if (chatActivity != null && !chatActivity.isDestroyed()) {
                            chatActivity.setComboGift(userDetail, chatRoomId, userDetail._id, count, chatRoom, (Gift) o);
                        }
                    }
                    controller.sendGiftRequest(userDetail, userDetail._id, count, chatRoom, chatRoomId, (Gift) o, fun_type, this);
                    break;
                case 1:
                    controller.buyVehicleRequest(userDetail, userDetail._id, chatRoom, chatRoomId, (StoreDriver) o, this);
                    break;
                case 2:
                    Magic magic = (Magic) o;
                    // Magic the user already owns (num above 0) is used with isCost false;
                    // otherwise a dialog asks to pay gold first.
                    if (magic.getNum() > 0) {
                        controller.sendMagicRequest(userDetail, false, userDetail._id, chatRoom, chatRoomId, magic, this);
                    } else {
                        showGoldSendMagicDialog(userDetail, userDetail._id, magic);
                    }
                    break;
                default:
                    giveGift.setEnabled(true);
                    break;
            }
        } else {
            // No pick yet: the button is re-enabled and the user is asked to choose a gift.
            giveGift.setEnabled(true);
            ToastUtil.getIntance().showLongToast(R.string.chose_a_gift);
        }
    }

    /**
     * Posts the custom content as a Rong private message to value[1] with value[2] as push text;
     * the ordering of value is fixed by each caller. In a conversation of type "1" with a listener
     * installed, magic is also forwarded to setMagicCallback first.
     */
    private void sendRongMessage(UserDetail userDetail, MessageContent content, Object o, int sendType, boolean isFromFriend,
                                 List<ChatRoomUser> beanList, String... value) {
        if (!TextUtils.isEmpty(chatRoom) && chatRoom.equals("1") && sendGiftListener != null) {
            switch (sendType) {
                case 0:

                    break;
                case 1:

                    break;
                case 2:
                    // Passes the entries at 4, 5, 7 and 6, in that order, as the type, value,
                    // result and magic_effect parameters. From sendMagicSuccess those entries hold
                    // type, value, result and effect.
                    setMagicCallback(userDetail, (Magic) o, isFromFriend, value[0], value[4], value[5], value[7], value[6]);
                    break;
                default:
                    break;
            }
        }

        /*
         * 调用接口，发送自定义消息
         */
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, value[1], content, value[2], null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            // Only vehicle and magic sends show a success toast; gift and error results show
            // nothing.
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                switch (sendType) {
                    case 0:
                        break;
                    case 1:
                        ToastUtil.getIntance().showToast(R.string.send_car_successful);
                        break;
                    case 2:
                        ToastUtil.getIntance().showToast(R.string.magic_msg_success);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 礼物回调
     *
     * @param chatToken
     * @param g
     * @param count
     */
    private void setGiftCallback(UserDetail userDetail, String chatToken, List<ChatRoomUser> beanList, Gift g, String count) {
        // Forwards a single gift to the host with a null list; needs both a receiver and a
        // listener, otherwise it does nothing.
        if (userDetail != null && sendGiftListener != null) {
            Log.i("setGiftCallback", "发送礼物1111===" + g.getCover());
            sendGiftListener.sendGiftListener(userDetail, beanList, chatToken, g.getCover(), g.get_id(), g.getAnimation_url(), g.getPosition(), g.getSend_msg_world(), g.getSend_all_chatroom(), g.getCost() + "", count, receive_user_type);
        }
    }

    /**
     * Forwards a single vehicle to the host; the last two strings are empty because there is no
     * group.
     */
    private void setVehicldCallback(UserDetail userDetail, String chatToken, StoreDriver selectDriver) {
        if (userDetail != null && null != sendGiftListener)
            sendGiftListener.sendPropListener(userDetail, null, chatToken, "", selectDriver.getName(), selectDriver.getImage(), selectDriver.getVehicle_id(), selectDriver.getPrice() + "", receive_user_type, "", "");
    }

    /**
     * 魔法表情回调
     *
     * @param magic
     * @param chatToken
     * @param type
     * @param value
     * @param result
     */
    private void setMagicCallback(UserDetail userDetail, Magic magic, boolean isFromFriend, String chatToken, String type, String value, String result, String magic_effect) {
        // Needs both a receiver and a listener. A successful "kicked" effect also removes the
        // receiver from the room until the computed time before the host is told.
        if (userDetail != null && sendGiftListener != null) {
            LogUtil.i("executeMagicEffect", "type=" + type);
            LogUtil.i("executeMagicEffect", "value=" + value);
            LogUtil.i("executeMagicEffect", "result=" + result);
            LogUtil.i("executeMagicEffect", "magic_effect=" + magic_effect);
            if (result.equals("success") && type.equals("kicked")) {
                long currentTime = System.currentTimeMillis();
                LogUtil.i("executeMagicEffect", "currentTime=" + TimeUtil.stamp2DateHour(currentTime));
                // value is a duration in seconds parsed with Long.parseLong; "60" moves the end
                // time 60000 ms past now, and non-numeric text throws.
                currentTime += Long.parseLong(value) * 1000;
                LogUtil.i("executeMagicEffect", "currentTime=" + TimeUtil.stamp2DateHour(currentTime));
                AvRoomHelper.getInstance(this).onOutTherRoom(chatToken, userDetail._id, currentTime, true, true);
            }
            sendGiftListener.sendMagicListener(userDetail, magic, isFromFriend, chatToken, magic_effect, type, value, result);
        }
    }

    /**
     * Asks for the balances; the answer comes back through onUserBalance or onGetBalanceFailer.
     */
    private void refrechBalance() {
        userController.getBalance(this);
    }

    /**
     * Confirming sends the magic with isCost true. Dismissing re-arms the send button and isClick
     * so the user can pick again.
     */
    private void showGoldSendMagicDialog(UserDetail userDetail, String receiver_id, Magic magic) {
        MyAlertDialog dialog = new MyAlertDialog(context, new MyAlertDialog.OnPositiveAlterListener() {
            @Override
            public void onAlter() {
                controller.sendMagicRequest(userDetail, true, receiver_id, chatRoom, chatRoomId, magic, GiftPopuWindow.this);
            }
        });
        dialog.setOnDialogDismissListener(new MyAlertDialog.OnDialogDismiss() {
            @Override
            public void onAlter() {
                isClick = true;
                giveGift.setEnabled(true);
            }
        });
        // The prompt is built from two strings around the magic's cost.
        dialog.showAlertDialog(getString(R.string.sure_spend) + magic.getCost() + getString(R.string.send_this_magic));
    }

    /**
     * Plays the animation locally only while a Rong call session is active (active time above 0).
     */
    private void callSendMessage(UserDetail userDetail, RongMagicMessage message) {
        RongCallSession profile = RongCallClient.getInstance().getCallSession();
        if (userDetail != null && profile != null && profile.getActiveTime() > 0L) {
            //发送消息成功后在自己手机上执行效果
            executeMagicAnim(message, userDetail);
        }
    }

    private void executeMagicAnim(RongMagicMessage message, UserDetail userDetail) {
        Intent intent = new Intent(this, MagicAnimActivity.class);
        intent.putExtra("rongMagic", message);
        intent.putExtra("userinfo", userDetail);
        startActivity(intent);
    }

    /**
     * Sets the currency row and send button for a page: the currency icon and balance, charge
     * button, number button and button text. It starts from the half-tone background, which some
     * pages replace.
     */
    private void showSelectNumBtn(int position) {
        giveGift.setBackgroundResource(R.drawable.bg_solid_half_theme_20);
        switch (position) {
            // Page 0, gold gifts: gold balance in white with charge and number buttons.
            case 0:
                currencyImage.setImageResource(R.mipmap.gold_charge);
                currencyText.setText(balance);
                currencyText.setTextColor(Color.parseColor("#ffffff"));
                chargeBtn.setVisibility(View.VISIBLE);
                selectNumBtn.setVisibility(View.VISIBLE);
                giveGift.setText(R.string.send);
                break;
            // Page 1, jewel gifts: jewel balance in blue, no charge button, count allowed.
            case 1:
                currencyImage.setImageResource(R.mipmap.ic_gold_jewel);
                currencyText.setText(jewelBalance);
                currencyText.setTextColor(Color.parseColor("#50b3ff"));
                chargeBtn.setVisibility(View.INVISIBLE);
                selectNumBtn.setVisibility(View.VISIBLE);
                giveGift.setText(R.string.send);
                break;
            // Page 2, vehicles: gold balance, no count, solid button background.
            case 2:
                currencyImage.setImageResource(R.mipmap.gold_charge);
                currencyText.setText(balance);
                currencyText.setTextColor(Color.parseColor("#ffffff"));
                chargeBtn.setVisibility(View.VISIBLE);
                selectNumBtn.setVisibility(View.INVISIBLE);
                giveGift.setText(R.string.send);
                giveGift.setBackgroundResource(R.drawable.bg_theme_color_20);
                break;
            // Page 3 hides the number button even though it is first made visible, and shows the
            // jewel balance.
            case 3:
                currencyImage.setImageResource(R.mipmap.ic_gold_jewel);
                currencyText.setText(jewelBalance);
                currencyText.setTextColor(Color.parseColor("#50b3ff"));
                chargeBtn.setVisibility(View.INVISIBLE);
                selectNumBtn.setVisibility(View.VISIBLE);
                giveGift.setText(R.string.send);
                selectNumBtn.setVisibility(View.INVISIBLE);
                giveGift.setBackgroundResource(R.drawable.bg_theme_color_20);
                break;
            // Country-clan and radio launches keep the count; others hide it and label the button
            // as use.
            case 4:
                currencyImage.setImageResource(R.mipmap.gold_charge);
                currencyText.setText(balance);
                chargeBtn.setVisibility(View.VISIBLE);
                giveGift.setText(R.string.send);
                if (isCountryClan||isFromRadio) {
                    selectNumBtn.setVisibility(View.VISIBLE);
                } else {
                    selectNumBtn.setVisibility(View.INVISIBLE);
                    giveGift.setBackgroundResource(R.drawable.bg_theme_color_20);
                    giveGift.setText(R.string.use);
                }
                break;
            // The number button stays visible on both branches; only the background differs.
            case 5:
                currencyImage.setImageResource(R.mipmap.gold_charge);
                currencyText.setText(balance);
                chargeBtn.setVisibility(View.VISIBLE);
                if (isCountryClan||isFromRadio) {
                    selectNumBtn.setVisibility(View.VISIBLE);
                } else {
                    selectNumBtn.setVisibility(View.VISIBLE);
                    giveGift.setBackgroundResource(R.drawable.bg_solid_half_theme_20);
                }
                giveGift.setText(R.string.send);
                break;
            // Any other page shows the gold balance without a count.
            default:
                currencyImage.setImageResource(R.mipmap.gold_charge);
                currencyText.setText(balance);
                chargeBtn.setVisibility(View.VISIBLE);
                selectNumBtn.setVisibility(View.INVISIBLE);
                giveGift.setText(R.string.send);
                giveGift.setBackgroundResource(R.drawable.bg_theme_color_20);
                break;
        }
    }

    /**
     * Shown only while the activity is alive, so a late failure after closing does not open a
     * dialog. Confirming opens the charge screen for a result.
     */
    private void redirectionCharge(boolean isGold) {
        if (!this.isDestroyed()) {
            MyAlertDialog alertDialog = new MyAlertDialog(this, () -> {
                ChargeActivity.startThisForResult(this);
            });
            if (isGold) {
                alertDialog.showAlertDialog(getString(R.string.remain_not_enough), getString(R.string.charge));
            } else {
                alertDialog.showAlertDialog(getString(R.string.diamonds_insufficient), getString(R.string.charge));
            }
        }
    }


    /**
     * After a group vehicle send outside the room screen, fetches the user's level and shows the
     * level-up window when it rose.
     */
    private void getUserLevelRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", InfoDetail._id);
        new UserLevelInfoRequest(params, new UserLevelResultCallback() {

            @Override
            public void onSuccess(int user_level, int exp, int level, int upgradeExp, boolean isTopUser, String rank_text, long end_at, long next_at, long current_need_upgrade_exp) {
                LogUtil.i("level", "赠送礼物之后返回的值-->" + level);
                // Only a higher level than the cached one updates the cache, reloads user info and
                // opens UplevelWindow.
                if (level > InfoDetail.user_level.getUser_level()) {
                    InfoDetail.user_level.setUser_level(level);
                    baseApp.getUserInfo(true, null);
                    Intent intent1 = new Intent(BaseApp.getApplication(), UplevelWindow.class);
                    intent1.putExtra("level", level);
                    intent1.putExtra("upgradeExp", upgradeExp);
                    // NEW_TASK is needed because the window is started from the application
                    // context.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.getApplication().startActivity(intent1);
                    // Closes only when a room list is present; private and call launches stay
                    // open.
                    if (null != chatRoomUsers) supportFinishAfterTransition();
                }
            }

            @Override
            public void onLevelRule(float oneCostCharm, float oneUpgrade, float mission) {
                if (null != chatRoomUsers) supportFinishAfterTransition();
            }
        });
    }

    /**
     * Returning from a successful charge reloads the balances shown in the currency row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ChargeActivity.RETURN_BALANCE && resultCode == RESULT_OK) {
            refrechBalance();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A touch that no child view consumes, such as one on empty window space, closes the picker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        supportFinishAfterTransition();
        return true;
    }

    /**
     * Runs delayed list work on the main thread. Holding the activity weakly lets a finished
     * picker be collected while messages are still queued.
     */
    private static class GiftPopMsgHandler extends Handler {
        WeakReference<GiftPopuWindow> weakReference;

        public GiftPopMsgHandler(GiftPopuWindow activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GiftPopuWindow activity = weakReference.get();
            // Drops any message that arrives after the activity has been collected.
            if (activity == null) {
                return;
            }
            // Every message code carries a String group key or no object; a null obj casts to null
            // without error.
            String whogivethegift = (String) msg.obj;
            switch (msg.what) {
                // First selection on the starting page once the fragments exist.
                case 1882://初始化
                    activity.setSelect(activity.selectPage);
                    break;
                // Polls once a second until the host has delivered new lists, then rebuilds the
                // recipient lists for the group.
                case 6272:
                    if (isrefuresh)
                        activity.setChatRoomUser(whogivethegift);
                    else {
                        Message message = new Message();
                        message.obj = whogivethegift;
                        message.what = 6272;
                        this.sendMessageDelayed(message, 1000);
                    }
                    break;
                // Fills the recipient row for the group after the lists are rebuilt.
                case 6273:
                    activity.setPopAdapter(whogivethegift);
                    break;
            }
        }
    }




    /**
     * Matches the EventBusUtils.register in onCreate so events stop reaching this activity after
     * it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Turns ids into a JSON array string, e.g. ["a","b"]. Null or empty input gives an empty
     * string.
     */
    public String getRoomUserId(List<String> users) {
        String ids = "";
        if (users != null && users.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < users.size(); i++) {
                jsonArray.add(users.get(i));
            }
            ids = jsonArray.toString();
        }
        return ids;
    }

    /**
     * Builds the receiver label and, as a side effect, sets sumSel to the size of the whole chosen
     * group. Example: "mic" with micsize 3 and 2 ticked users gives mic_part with "2" and sumSel
     * 3; all 3 ticked give mic_all.
     */
    private String getreceiveTip(String receive_user_type2, List<ChatRoomUser> users) {
        // An unknown group key keeps this default label and leaves sumSel unchanged.
        String reciveTip = getString(R.string.all_onroom);
        switch (receive_user_type2) {
            case "all":
                sumSel = micList.size();
                reciveTip = users.size() == micList.size() ? getString(R.string.room_all) : getString(R.string.room_part, users.size() + "");
                break;
            case "allfemale":
                sumSel = allroomfemale.size();
                reciveTip = users.size() == allroomfemale.size() ? getString(R.string.room_female_all) : getString(R.string.room_female_part, users.size() + "");
                break;
            case "allmale":
                sumSel = allroommale.size();
                reciveTip = users.size() == allroommale.size() ? getString(R.string.room_male_all) : getString(R.string.room_male_part, users.size() + "");
                break;
            case "mic":
                sumSel = micsize;
                reciveTip = users.size() == micsize ? getString(R.string.mic_all) : getString(R.string.mic_part, users.size() + "");
                break;
            case "micfemale":
                sumSel = allmicfemale.size();
                reciveTip = users.size() == allmicfemale.size() ? getString(R.string.mic_female_all) : getString(R.string.mic_female_part, users.size() + "");
                break;
            case "micmale":
                sumSel = allmicmale.size();
                reciveTip = users.size() == allmicmale.size() ? getString(R.string.mic_male_all) : getString(R.string.mic_male_part, users.size() + "");
                break;
        }
        return reciveTip;
    }

    /**
     * Selects the first item in the page's fragment and clears the others, so only one pick stays
     * highlighted.
     */
    private void setSelect(int position) { //tap切换
        currentPosition = position;
        LogUtil.i("setSelect", "position==" + position);
        switch (position) {
            case 0:
                giftFragment.setFirstSelected();
                propFragment.setNoSelected();
                jewelGiftFragment.setNoSelected();
                if (null != magicFragment)
                    magicFragment.setNoSelected();
                break;
            case 1:
                jewelGiftFragment.setFirstSelected();
                giftFragment.setNoSelected();
                propFragment.setNoSelected();
                if (null != magicFragment)
                    magicFragment.setNoSelected();
                break;
            case 2:
                propFragment.setFirstSelected();
                jewelGiftFragment.setNoSelected();
                giftFragment.setNoSelected();
                if (null != magicFragment)
                    magicFragment.setNoSelected();
                break;
            // The inner if/else runs only when magicFragment exists; outside a country clan it
            // selects the first magic item and switches the recipient adapter to magic mode.
            case 3:
                giftFragment.setNoSelected();
                jewelGiftFragment.setNoSelected();
                propFragment.setNoSelected();
                if (null != magicFragment)
                    if (isCountryClan) {
                        magicFragment.setNoSelected();
                    } else {
                        magicFragment.setFirstSelected();
                        if (null != giftPeopleAdapter) giftPeopleAdapter.change2Magic();
                    }
                break;
        }
    }

    private View getTabView(int i, String text) {
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView textView = (TextView) v.findViewById(R.id.tv_custom);
        View read_view = v.findViewById(R.id.read_view);
        boolean isClick = SharePreferenceUtil.getAppConfig(this).readonClickVipGift();
        if (isClick && i == 2) {
            read_view.setVisibility(View.VISIBLE);
        } else {
            read_view.setVisibility(View.GONE);
        }
        if (i == this.selectPage) {
            textView.setTextColor(getResources().getColor(R.color.themePink));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_num));
        }

        textView.setText(text);
        return v;
    }

    /**
     * Event updateRoomPeople points the recipient list at the static room list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJyEvent(JyEvent event) {
        // Only updateRoomPeople is handled; other event types are ignored.
        switch (event.getType()) {
            case Constant.updateRoomPeople:
                LogUtil.i("jun->", "房间人数刷新" + "---setPopAdapter: ");
                // Shows the whole static room list as received from the host, not the mic-first
                // merged list, and leaves the count badge unchanged.
                giftPeopleAdapter.setUsers(chatRoomUsers);
                break;

        }
    }
}

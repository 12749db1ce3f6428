/*
 * Robolectric tests of a voice room used by the logged-in app user, against stubserver.Main, which
 * starts before each test and stops after it. Setup logs in as a tourist, waits for the saved
 * token, builds MainActivity and waits until RongIM reports the same user. Most tests reach a room
 * through createRoom and enterRoom, then tap controls and check screens, dialogs, toasts and the
 * gold balance that gold() reads back. A second okhttp client with its own cookie list posts to
 * the same backend as another phone. Async callbacks report through the shared results list, which
 * is empty after setup and after each helper reads its entry.
 */
package com.SelsaNor.Wala.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.bean.Magic;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.controller.HotController;
import com.SelsaNor.Wala.controller.MainController;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.helper.ConnectionMic;
import com.SelsaNor.Wala.helper.DownLoadService;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.retrofit.service.GoodsService;
import com.SelsaNor.Wala.ui.adapter.ChatListAdapter;
import com.SelsaNor.Wala.ui.message.ChatRoomInformationMessage;
import com.SelsaNor.Wala.ui.message.ChatRoomTxtMsg;
import com.SelsaNor.Wala.ui.message.ChatShareMessage;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.activity.RoomCaseDialog;
import com.SelsaNor.Wala.ui.dialog.AlertDialogEx;
import com.SelsaNor.Wala.ui.dialog.CaseBoxDialog;
import com.SelsaNor.Wala.ui.dialog.JoinMPWheelDialog;
import com.SelsaNor.Wala.ui.dialog.LiveShareDialog;
import com.SelsaNor.Wala.ui.dialog.LuckyWheelDialog;
import com.SelsaNor.Wala.ui.dialog.MPWheelCreateDialog;
import com.SelsaNor.Wala.ui.dialog.MPWheelDialog;
import com.SelsaNor.Wala.ui.dialog.MPWinerDialog;
import com.SelsaNor.Wala.ui.popupWindow.GiftPopuWindow;
import com.SelsaNor.Wala.ui.popupWindow.SlotMachinePop;
import com.SelsaNor.Wala.ui.view.StripeProgressBar;
import com.SelsaNor.Wala.ui.activity.MainActivity;

import com.zego.zegoaudioroom.ZegoAudioRoom;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The room jobs as a person does them: create a room, find it on the home list, enter, take a seat, chat, send a gift, leave. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    /** A free port, taken by the first test; the app's client keeps that address, so later tests reuse it. */
    private static int port;
    private BaseApp app;
    private MainActivity main;
    /**
     * Shared mailbox for async callbacks: helpers wait until it is non-empty and then remove their
     * entry, so it must be empty when a helper starts.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void startAndLogIn() throws Exception {
        // The earlier port is passed back so the server restarts on the same address; the port the
        // server reports is stored.
        port = stubserver.Main.start(port).getAddress().getPort();
        // Set before init, because the app's client keeps the address it first sees.
        System.setProperty("wala.baseUrl", "http://localhost:" + port + "/");
        Device.prepare();
        app = (BaseApp) RuntimeEnvironment.getApplication();
        app.init();
        // the start's own requests open the server session first, as the splash screen lets them
        Thread.sleep(1500);
        // With a condition that is already true, settle only does its final idle, which runs
        // whatever the start posted.
        settle(() -> true);
        new AcountModelImpl().touristLogin("", "test", new OtherLoginCallback() {
            public void touristLoginSuccess(boolean isNewUser, Person person, boolean facilitySign) {
                app.saveLoginInfo(person, "", "", "");
                app.getUserInfo(false, () -> results.add("in"));
            }
            public void otherLoginSuccess(Person person, Map<String, String> data, boolean isNewUser) { }
            public void loginFail(String errorCode, String desc) { results.add("fail " + desc); }
            public void getPlatformAcountInfo(String platform, String openId, String unionId, String accessToken, String name, String gender, String iconUrl) { }
            public void failPlatformAcountInfo() { }
            public void startPlatformInfo() { }
        });
        // Waits for both the user-info callback and a non-empty login token, which the IM
        // connection below needs.
        settle(() -> results.contains("in") && !LoginSharePreference.getAppConfig(app).readToken().isEmpty());
        // the main screen connects the IM service with the token that the login fetched
        Device.topActivity(new ComponentName(app, MainActivity.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainController().connectionRongCloud("", app);
        settle(() -> InfoDetail._id.equals(RongIM.getInstance().getCurrentUserId()));
        // On failure the message shows whatever the login callbacks added to results.
        assertEquals("logged in and connected: " + results, InfoDetail._id, RongIM.getInstance().getCurrentUserId());
        // Cleared so each test's helpers start with an empty list.
        results.clear();
    }

    @After
    public void stop() {
        // Exits only when a helper instance exists, so tests without a room don't create one.
        if (!AvRoomHelper.isInstanceNull()) AvRoomHelper.getInstance(app).exitAvRoom();
        stubserver.Main.stop();
        // the next test's backend stand-in is a new server on the same port
        RetrofitClient.getInstance().buildOkHttp().connectionPool().evictAll();
    }

    /** Runs the main thread until done says yes or the backend stand-in had five seconds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms of looper time and 30 ms of real sleep; it returns quietly
        // on timeout, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        // A last idle runs tasks that are already due even after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap: not sooner after the last one than the app's double-tap guard allows. */
    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(1100);
        // Clicks even a disabled view and doesn't settle afterwards; callers settle themselves.
        view.performClick();
    }

    private String createRoom(String name) throws Exception {
        Country egypt = new Country();
        // Only the country code is set on the Country.
        egypt.setCountry("EG");
        new ClanEditController().createClan(null, InfoDetail._id, name, "good talks", "", egypt, new EditClanCallback() {
            public void onEditClanStar() { }
            public void onEditClanSuccess(String clanId) { results.add(clanId); }
            public void onEditClanFailer(String code, String msg) { results.add("fail " + msg); }
        });
        // Takes the first entry; a failure arrives as "fail <msg>" and fails the assertion with
        // that message.
        settle(() -> !results.isEmpty());
        String id = results.remove(0);
        assertTrue(id, !id.startsWith("fail"));
        return id;
    }

    /** The gold that the backend stand-in holds for me. */
    private long gold() throws Exception {
        new UserModelImpl().getBalance(new BalanceCallback() {
            public void onUserBalance(String gold, String jewels, String bean) { results.add(gold); }
            public void onGetBalanceFailer(int errorCode) { results.add("fail"); }
        });
        settle(() -> !results.isEmpty());
        // A failed balance adds "fail", which makes parseLong throw NumberFormatException.
        return Long.parseLong(results.remove(0));
    }

    /** Opens the screen that the room started last, as the phone would. */
    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Checks the started class before building it with the same intent; getNextStartedActivity
        // consumes that intent.
        assertEquals(type.getName(), started.getComponent().getClassName());
        Device.topActivity(started.getComponent());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        // A condition that is never true runs all 100 rounds, about 10 s of looper time, so the
        // screen's requests are answered.
        settle(() -> false);
        return screen;
    }

    /** Enters the room the way the home list does, and opens the screen that ClanEntrance starts. */
    private ChatRoomNewActivity enterRoom(String clanId) throws Exception {
        ClanEntrance.getInstance().enterRoom(false, clanId, main, new ClanEntrance.EnterRoomListener() {
            public void onStarPre() { }
            public void verifyRoomPwd(boolean isSkip, String id) { results.add("pwd"); }
            public void onEnterRoomFail() { results.add("fail"); }
            public void onInitiativeNext(String id) { }
            public void onEnterRoomFinish() { results.add("entered"); }
        });
        settle(() -> !results.isEmpty());
        // Exactly one callback is expected; a password prompt or a failure shows as [pwd] or
        // [fail].
        assertEquals("[entered]", results.toString());
        results.clear();
        // The room screen is taken from MainActivity's started intents and built with that intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomNewActivity.class.getName(), started.getComponent().getClassName());
        Device.topActivity(started.getComponent());
        ActivityController<ChatRoomNewActivity> room = Robolectric.buildActivity(ChatRoomNewActivity.class, started).setup();
        settle(() -> false);
        return room.get();
    }

    @Test
    public void aCreatedRoomIsOnThePopularList() throws Exception {
        createRoom("Night Talk");
        // Page 0 of the popular list; each name is added, so the assertion also proves the new
        // room is the only one.
        new HotController().getHotClanList(0, new HotCallback() {
            public void onHotData(List list, int page) {
                for (Object o : list) results.add(((ClanInfo) o).getName());
            }
            public void onHotFailer(String text, String what, int arg1) { results.add("fail " + what); }
            public void onNewListData(List<ClanInfo> list, int page) { }
        });
        settle(() -> !results.isEmpty());
        assertEquals("[Night Talk]", results.toString());
    }

    @Test
    public void enteringTheRoomShowsItAndCountsMeOnline() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        assertEquals("Night Talk", ((TextView) room.findViewById(R.id.family_name)).getText().toString());
        // "1": only the app's user is in the room.
        assertEquals("1", ((TextView) room.findViewById(R.id.online_num)).getText().toString());
    }

    @Test
    public void tappingAFreeSeatAndUpMicPutsMeOnThatSeat() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        // The third seat view; after up-mic the helper reports index 2 for the app's user.
        tap(room.findViewById(R.id.big_mic_3));
        // The seat card is a popup window, read through the app's shadow.
        View card = shadowOf(app).getLatestPopupWindow().getContentView();
        // an empty seat offers the owner its seat actions, and nothing meant for a member
        assertTrue(card.findViewById(R.id.close_mic_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.findViewById(R.id.send_gift_btn).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.out_room_btn).getVisibility());
        tap(card.findViewById(R.id.up_mic_btn));
        settle(() -> AvRoomHelper.getInstance(app).getHelper().getMicIndexByUserId(InfoDetail._id) != -1);
        // -1 means no seat; the wait above ends once any seat holds the user.
        assertEquals(2, AvRoomHelper.getInstance(app).getHelper().getMicIndexByUserId(InfoDetail._id));
        // my own seat's card offers leaving the seat, on the screen
        tap(room.findViewById(R.id.big_mic_3));
        // A second tap on the now-taken seat shows a dialog, polled until it has the leave-seat
        // button.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.down_mic_listener_btn) != null);
        View downMic = ShadowDialog.getLatestDialog().findViewById(R.id.down_mic_listener_btn);
        // getGlobalVisibleRect is false when the view is wholly off screen or clipped away.
        assertTrue(downMic.getVisibility() == View.VISIBLE && downMic.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aSentChatLineAppearsInTheRoomChat() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        RecyclerView chat = room.findViewById(R.id.chat_listview);
        // The count before sending, so the new line shows as exactly one more item.
        int before = chat.getAdapter().getItemCount();
        tap(room.findViewById(R.id.room_edit_layout));
        ((EditText) room.findViewById(R.id.input_editor)).setText("hello room");
        tap(room.findViewById(R.id.input_send));
        settle(() -> chat.getAdapter().getItemCount() > before);
        assertEquals(before + 1, chat.getAdapter().getItemCount());
        ChatListAdapter lines = (ChatListAdapter) chat.getAdapter();
        // The newest line is the last adapter item.
        assertEquals("hello room", ((ChatRoomTxtMsg) lines.getItem(lines.getItemCount() - 1)).getContent());
        // the list has room on the screen and lays its rows out
        assertTrue("chat height " + chat.getHeight(), chat.getHeight() > 0 && chat.getChildCount() > 0);
        // a row is as high as its content, so more than the newest line fits
        View row = chat.getChildAt(chat.getChildCount() - 1);
        // For example, a list 1000 px high needs its last row to be under 500 px.
        assertTrue("row " + row.getHeight() + " of " + chat.getHeight(), 2 * row.getHeight() < chat.getHeight());
    }

    @Test
    public void aGiftPickedFromTheGridIsSentAndTakesItsPrice() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        long before = gold();
        tap(room.findViewById(R.id.room_gift_btn));
        // The gift panel is an activity that the room starts.
        GiftPopuWindow panel = next(room, GiftPopuWindow.class);
        // The quantity starts at 1.
        assertEquals("1", ((TextView) panel.findViewById(R.id.select_num_btn)).getText().toString());
        // the second gift of the first tab, picked in the grid
        ViewPager pages = panel.findViewById(R.id.gift_pager);
        // The pager's first page holds the first tab's grid.
        RecyclerView grid = pages.getChildAt(0).findViewById(R.id.gift_recycler);
        assertTrue("grid height " + grid.getHeight(), grid.getHeight() > 0 && grid.getChildCount() > 1);
        // The price is read from the cell's label; for a quantity of one the gold must drop by
        // exactly that.
        long price = Long.parseLong(((TextView) grid.getChildAt(1).findViewById(R.id.gift_gold_num)).getText().toString());
        assertTrue("no VIP price, no discount shown", grid.getChildAt(1).findViewById(R.id.tv_discount).getVisibility() != View.VISIBLE);
        tap(grid.getChildAt(1));
        tap(panel.findViewById(R.id.give_gift));
        settle(() -> false);
        // For example, 1000 gold and a gift priced 10 leave 990.
        assertEquals(before - price, gold());
    }

    @Test
    public void pickingTheWholeRoomBeforeTheRoomHasSentItsUsersWaitsForThemWithoutFreezing() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        tap(room.findViewById(R.id.room_gift_btn));
        // The room's own getChatroomUserList answers the panel's ask for users, posted 300 ms
        // later by pickTheWholeRoom.
        pickTheWholeRoom(next(room, GiftPopuWindow.class), R.string.all_room_send_gift, room::getChatroomUserList);
    }

    @Test
    public void aCarGoesToTheWholeRoomFromThePanelOpenedOnTheCarShop() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        long before = gold();
        // groupGift(2) starts the gift panel from the room, read with next.
        room.groupGift(2);
        GiftPopuWindow panel = pickTheWholeRoom(next(room, GiftPopuWindow.class), R.string.all_room_send_vicech, () -> {
            // two people, one of them on a mic
            ChatRoomUser onMic = roomUser("u1"), listener = roomUser("u2");
            // The answer gives the panel two users, with u1 also in the mic list.
            GiftPopuWindow.setChatRoomUsers(new ArrayList<>(Arrays.asList(onMic, listener)), new ArrayList<>(Arrays.asList(onMic)));
        });
        tap(panel.findViewById(R.id.give_gift));
        settle(() -> false);
        // Only checks that gold fell, not by how much.
        assertTrue(gold() < before);
    }

    /** Picks To > All room; the room answers the panel's ask for its users a moment later. */
    private GiftPopuWindow pickTheWholeRoom(GiftPopuWindow panel, int toast, Runnable answer) throws Exception {
        // Replaces the panel's listener; only getChatroomUserList does anything, posting answer
        // 300 ms later on the main looper.
        GiftPopuWindow.setSendGift(new GiftPopuWindow.SendGiftListener() {
            public void sendGiftListener(UserDetail u, List<ChatRoomUser> l, String... v) { }
            public void sendMagicListener(UserDetail u, Magic m, boolean f, String... v) { }
            public void sendPropListener(UserDetail u, List<ChatRoomUser> l, String... v) { }
            public void getChatroomUserList() { new Handler(Looper.getMainLooper()).postDelayed(answer, 300); }
            public void sendVipGiftListener() { }
        });
        tap(panel.findViewById(R.id.iv_change));
        // "All room" is picked in the recipient popup that iv_change opened.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.all_room));
        String told = panel.getString(toast);
        // runOneTask lets the delayed answer run between the panel's own tasks; the expected toast
        // must appear within 2000 tasks.
        for (int i = 0; i < 2000 && !told.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(told, ShadowToast.getTextOfLatestToast());
        return panel;
    }

    private static ChatRoomUser roomUser(String id) {
        ChatRoomUser user = new ChatRoomUser();
        user.set_id(id);
        user.setGender("male");
        return user;
    }

    /** Taps the entry of the room's more menu (more_game_btn) that reads text. */
    private void tapMoreEntry(ChatRoomNewActivity room, int text) throws Exception {
        // Opens the more menu, a dialog whose function_recycler lists the entries.
        tap(room.findViewById(R.id.more_game_btn));
        settle(() -> false);
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.function_recycler);
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Entries are matched by their text_view label against the string resource; every
            // match is tapped.
            if (room.getString(text).equals(((TextView) entries.getChildAt(i).findViewById(R.id.text_view)).getText().toString())) {
                tap(entries.getChildAt(i));
            }
        }
        settle(() -> false);
    }

    @Test
    public void theMpWheelOpensToMakeOneThenToTheRunningOneWhoseSpinPaysTheWinner() throws Exception {
        String clanId = createRoom("Night Talk");
        ChatRoomNewActivity room = enterRoom(clanId);
        tapMoreEntry(room, R.string.lucky_wheel);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shown), shown instanceof MPWheelCreateDialog && shown.isShowing());
        long before = gold();
        // made with its "join it myself" box ticked: I pay the admission
        tap(shown.findViewById(R.id.create_race_btn));
        settle(() -> false);
        // 100 is the admission taken when the wheel is made.
        assertEquals(before - 100, gold());
        // a second player, on another phone, enters the room and joins the wheel
        String gameId = new org.json.JSONObject(post("new.mp.wheel.info", "roomId=" + clanId)).getJSONObject("data").getString("gameId");
        // Signup stores the other phone's session cookie for its following calls.
        post("signup/onetap.pre", "UDID=another-phone");
        post("chatroom.join", "clanId=" + clanId);
        // currentNum 2: the app's user and the other phone.
        assertTrue(post("new.mp.wheel.join", "roomId=" + clanId + "&gameId=" + gameId).contains("\"currentNum\":\"2\""));
        tapMoreEntry(room, R.string.lucky_wheel);
        shown = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shown), shown instanceof MPWheelDialog && shown.isShowing());
        // I start it: the wheel turns in the dialog until one is left, who takes nine tenths of the pot of 200
        tap(shown.findViewById(R.id.wheel_go_btn));
        // Polls until the winner dialog replaces the wheel dialog.
        settle(() -> ShadowDialog.getLatestDialog() instanceof MPWinerDialog);
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof MPWinerDialog);
        long after = gold();
        // Two outcomes: a loss leaves only the admission gone, and a win pays 180 of the pot of
        // 200, so before - 100 + 180 = before + 80.
        assertTrue("gold " + after, after == before - 100 || after == before + 80);
    }

    /** The other phone's calls to the backend stand-in, with its own session cookie. */
    @Test
    public void someoneWithoutAPictureJoinsAndTalksInTheRoom() throws Exception {
        String clanId = createRoom("Night Talk");
        ChatRoomNewActivity room = enterRoom(clanId);
        RecyclerView chat = room.findViewById(R.id.chat_listview);
        int before = chat.getAdapter().getItemCount();
        // Ann, on another phone, has no picture: her join and her line carry a user with no portrait
        String ann = "\"user\":{\"id\":\"ann\",\"name\":\"Ann\"}";
        // pushInRoom feeds two messages into the room from "ann" to the app's user: first CR:Join,
        // then CR:TxtMsg.
        io.rong.imlib.RongIMClient.getInstance().pushInRoom(clanId, "ann", InfoDetail._id, "CR:Join", "{\"content\":\"\"," + ann + "}");
        io.rong.imlib.RongIMClient.getInstance().pushInRoom(clanId, "ann", InfoDetail._id, "CR:TxtMsg",
                "{\"content\":\"hi all\",\"gender\":\"female\",\"user_level\":\"3\"," + ann + "}");
        settle(() -> chat.getAdapter().getItemCount() > before);
        // The join banner shows her name although her user has no portrait.
        assertEquals("Ann", ((TextView) room.findViewById(R.id.msg_join_username)).getText().toString());
        View row = chat.getChildAt(chat.getChildCount() - 1);
        // contains, because the name label may hold more than the name.
        assertTrue(((TextView) row.findViewById(R.id.username)).getText().toString().contains("Ann"));
        // a long press on her name mentions her
        assertTrue(row.findViewById(R.id.username).performLongClick());
        // The mention is "@", the name and a space.
        assertEquals("@Ann ", ((EditText) room.findViewById(R.id.input_editor)).getText().toString());
    }

    /**
     * Every response's cookies are appended and all of them are sent with every request, whatever
     * the URL; the list grows over the signups in one test.
     */
    private final List<okhttp3.Cookie> otherPhoneCookies = new ArrayList<>();
    /**
     * This client doesn't share cookies with the app's client, so its calls act as a separate
     * user.
     */
    private final okhttp3.OkHttpClient otherPhone = new okhttp3.OkHttpClient.Builder().cookieJar(new okhttp3.CookieJar() {
        public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) { otherPhoneCookies.addAll(cookies); }
        public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) { return otherPhoneCookies; }
    }).build();

    /**
     * Paths are relative to /api/; "../clan/..." resolves to /clan/ on the same host once okhttp
     * normalises the URL.
     */
    private String post(String path, String form) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://localhost:" + port + "/api/" + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        try (okhttp3.Response response = otherPhone.newCall(request).execute()) {
            // Returns the body whatever the status; try-with-resources closes the response.
            return response.body().string();
        }
    }

    @Test
    public void aMemberEnteringARoomWithARunningMpWheelSeesItsIconWhichOpensItToJoin() throws Exception {
        // Layla, on another phone, has a room (made under clan/, beside api/) and makes a wheel in it, which she joins herself
        post("signup/onetap.pre", "UDID=another-phone");
        // The other phone makes the room, so the app's user enters it as a member.
        String clanId = new org.json.JSONObject(post("../clan/create", "clan_name=Layla's room")).getJSONObject("data").getString("clan_id");
        post("new.mp.wheel.create", "roomId=" + clanId + "&admission=100&max=6&selfJoin=0");
        ChatRoomNewActivity room = enterRoom(clanId);
        // The wheel icon is already shown on entering.
        assertEquals(View.VISIBLE, room.findViewById(R.id.mp_wheel_img).getVisibility());
        tap(room.findViewById(R.id.mp_wheel_img));
        settle(() -> ShadowDialog.getLatestDialog() instanceof MPWheelDialog);
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(wheel), wheel instanceof MPWheelDialog && wheel.isShowing());
        // For someone not yet in the wheel, go opens the join dialog rather than spinning.
        tap(wheel.findViewById(R.id.wheel_go_btn));
        Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(join), join instanceof JoinMPWheelDialog && join.isShowing());
        assertEquals("Joining costs 100 gold; the winner takes 90% of the pot", ((TextView) join.findViewById(R.id.hint_tv)).getText().toString());
        // my join reaches the room, whose open wheel counts me without turning
        tap(join.findViewById(R.id.ensure_btn));
        // "2/6": Layla and the app's user, out of a maximum of 6.
        settle(() -> "2/6".equals(((TextView) wheel.findViewById(R.id.join_person_num_tv)).getText().toString()));
        assertEquals("2/6", ((TextView) wheel.findViewById(R.id.join_person_num_tv)).getText().toString());
        assertTrue(wheel.isShowing());
    }

    @Test
    public void puttingASeatedMemberOutTellsTheRoomWhoPutWhomOut() throws Exception {
        String clanId = createRoom("Night Talk");
        // Layla, on another phone, joins and takes the second seat
        String layla = new org.json.JSONObject(post("signup/onetap.pre", "UDID=another-phone")).getJSONObject("data").getJSONObject("user").getString("_id");
        post("signup/onetap", "nick_name=Layla");
        post("chatroom.join", "clanId=" + clanId);
        // index=1 is the second seat, which big_mic_2 shows.
        post("chatroom.mic.change", "chatroom_id=" + clanId + "&index=1&change=1&user_id=" + layla);
        ChatRoomNewActivity room = enterRoom(clanId);
        tap(room.findViewById(R.id.big_mic_2));
        // Polls for the seat dialog that offers out_room_btn.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.out_room_btn) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.out_room_btn));
        ChatListAdapter lines = (ChatListAdapter) ((RecyclerView) room.findViewById(R.id.chat_listview)).getAdapter();
        settle(() -> lines.getItem(lines.getItemCount() - 1) instanceof ChatRoomInformationMessage);
        // The line is "<my nick> removed <her nick> from the room".
        assertEquals(InfoDetail.nick_name + " removed Layla from the room",
                ((ChatRoomInformationMessage) lines.getItem(lines.getItemCount() - 1)).getMessage());
    }

    @Test
    public void aSlotMachineSpinFromTheMoreMenuPaysTheBetAndItsWin() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        tapMoreEntry(room, R.string.slot_machine);
        SlotMachinePop slot = next(room, SlotMachinePop.class);
        long before = gold();
        // The spin is paid from the same balance that gold() reads.
        tap(slot.findViewById(R.id.spin_btn));
        settle(() -> false);
        // the stand-in takes the bet of 10 and pays nothing, twice or ten times it
        long change = gold() - before;
        assertTrue("change " + change, change == -10 || change == 10 || change == 90);
        // with the gold spent on roses, the next spin is refused with the app's no-balance dialog
        RetrofitClient.getInstance().getRetrofit().create(GoodsService.class)
                .sendGiftRequest(InfoDetail._id, "g1", String.valueOf(gold() / 10), "", "").execute();
        assertEquals(0, gold());
        tap(slot.findViewById(R.id.spin_btn));
        settle(() -> false);
        Dialog refusal = ShadowDialog.getLatestDialog();
        // The refused spin shows AlertDialogEx, and the gold stays at 0.
        assertTrue(String.valueOf(refusal), refusal instanceof AlertDialogEx && refusal.isShowing());
        assertEquals(0, gold());
    }

    @Test
    public void theTreasureBoxAndShareOpenFromTheRoom() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        tap(room.findViewById(R.id.caseIv));
        settle(() -> false);
        RoomCaseDialog box = next(room, RoomCaseDialog.class);
        // the box's page shows its progress towards the first level and its control
        StripeProgressBar progress = box.findViewById(R.id.stripe_progress_bar);
        // 10000 is the bar's maximum for the first level.
        assertEquals(10000, progress.getMax());
        assertTrue(progress.getGlobalVisibleRect(new Rect()) && box.findViewById(R.id.btn).getGlobalVisibleRect(new Rect()));
        // the tabs keep to their row and leave the rest to the page, which has room for all it shows
        assertEquals(box.findViewById(R.id.mbb_bar1).getHeight(), box.findViewById(R.id.bottom_bar).getHeight());
        android.view.ViewGroup page = (android.view.ViewGroup) progress.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            // Each visible child of the progress bar's parent must have been given some height.
            assertTrue(page.getChildAt(i) + " squeezed", page.getChildAt(i).getVisibility() != View.VISIBLE || page.getChildAt(i).getHeight() > 0);
        }
        // two gifts of 5000 fill it: the open page follows the first, the room's chat offers the box, which pays its gold once
        for (int i = 0; i < 2; i++) {
            tap(room.findViewById(R.id.room_gift_btn));
            GiftPopuWindow panel = next(room, GiftPopuWindow.class);
            RecyclerView grid = ((ViewPager) panel.findViewById(R.id.gift_pager)).getChildAt(0).findViewById(R.id.gift_recycler);
            // The sixth cell, tapped on both rounds: 2 × 5000 reaches the maximum of 10000.
            tap(grid.getChildAt(5));
            tap(panel.findViewById(R.id.give_gift));
            settle(() -> false);
            if (i == 0) {
                // progress is read by reflection from the bar; after one gift it is 5000.
                assertEquals(5000, (int) org.robolectric.util.ReflectionHelpers.getField(progress, "progress"));
                // Closed so the second gift is sent with the box page shut.
                box.finish();
            }
        }
        long before = gold();
        // The chat's offer of the box; claiming it shows the CaseBoxDialog screen.
        tap(room.findViewById(R.id.buttonTv));
        settle(() -> false);
        CaseBoxDialog won = next(room, CaseBoxDialog.class);
        // The prize text is the box_gold string formatted with 20.
        assertEquals(won.getString(R.string.box_gold, "20"), ((TextView) won.findViewById(R.id.contentTv)).getText().toString());
        won.finish();
        tap(room.findViewById(R.id.buttonTv));
        settle(() -> false);
        // A second claim gives the "Already received" toast and no more gold, so the total is
        // before + 20.
        assertEquals("Already received", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 20, gold());
        tap(room.findViewById(R.id.activity_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(share), share instanceof LiveShareDialog && share.isShowing());
        settle(() -> false);
        // the first platform hands the room to the system's share sheet
        tap(((android.view.ViewGroup) share.findViewById(R.id.platform_layout)).getChildAt(0));
        settle(() -> false);
        Intent sheet = shadowOf(room).getNextStartedActivity();
        // The room screen starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        // a friend on another phone shares a room with me: it is in my chats, under the room's name
        post("signup/onetap.pre", "UDID=another-phone");
        String other = new org.json.JSONObject(post("../clan/create", "clan_name=Desert Songs")).getJSONObject("data").getString("clan_id");
        // The other phone sends its room to the app's user id with empty text.
        post("../clan/share.send", "clanId=" + other + "&userIds=" + InfoDetail._id + "&txtMsg=");
        List<Object> chats = new ArrayList<>();
        // Reads the app's conversations through RongIM; any error lands in chats, which shows it
        // in the failure.
        RongIM.getInstance().getConversationList(new io.rong.imlib.RongIMClient.ResultCallback<List<io.rong.imlib.model.Conversation>>() {
            public void onSuccess(List<io.rong.imlib.model.Conversation> list) { for (io.rong.imlib.model.Conversation c : list) chats.add(c.getLatestMessageContent()); }
            public void onError(io.rong.imlib.RongIMClient.ErrorCode e) { chats.add(e); }
        });
        settle(() -> !chats.isEmpty());
        // The first conversation's latest content must be the share, titled with the shared room's
        // name.
        assertTrue(chats.toString(), chats.get(0) instanceof ChatShareMessage && "Desert Songs".equals(((ChatShareMessage) chats.get(0)).getTitle()));
    }

    @Test
    public void theLuckyWheelRowOfTheChatOpensTheWheelWhoseSpinPaysTheSlotItStopsOn() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        RecyclerView chat = room.findViewById(R.id.chat_listview);
        // The chat's lucky wheel row appears after entering; the test waits for it by id.
        settle(() -> chat.findViewById(R.id.luck_wheel_text) != null);
        tap(chat.findViewById(R.id.luck_wheel_text));
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(wheel), wheel instanceof LuckyWheelDialog && wheel.isShowing());
        long before = gold();
        // Reset so the wait below sees only this spin's toast.
        ShadowToast.reset();
        tap(wheel.findViewById(R.id.wheel_go_btn));
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        // a spin costs 100; the toast names the slot under the pointer, whose prize the stand-in paid
        long prize = gold() - before + 100;
        assertEquals(prize == 0 ? "Try again" : "You won " + prize + " gold", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingThroughTheExitChoiceClosesTheRoom() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        // Back shows the exit popup; a second of looper time lets it appear.
        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // keep and exit end on the screen, whatever its height
        View keep = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.keep_chat_btn);
        assertTrue(keep.getGlobalVisibleRect(new Rect()));
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.exit_chat_btn).getGlobalVisibleRect(new Rect()));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.exit_chat_btn));
        // Exit finishes the room screen.
        settle(room::isFinishing);
        assertTrue(room.isFinishing());
        // Leaving releases the AvRoomHelper instance.
        assertTrue(AvRoomHelper.isInstanceNull());
    }

    @Test
    public void usersOnLiveMicsHaveTheirOwnPositions() {
        // ConnectionMic is tested alone, with a new ZegoAudioRoom and no room screen.
        ConnectionMic mic = new ConnectionMic(new ZegoAudioRoom());
        mic.setLiverId("liver");
        mic.addStreams("u1");
        mic.addStreams("u2");
        // Two added streams get distinct positive positions.
        assertTrue(mic.getCurUserPosition("u1") > 0 && mic.getCurUserPosition("u2") > 0);
        assertTrue(mic.getCurUserPosition("u1") != mic.getCurUserPosition("u2"));
        mic.removeStreams("u1");
        // A removed stream's user reports position 0.
        assertEquals(0, mic.getCurUserPosition("u1"));
    }

    @Test
    public void theDownloadServiceStopsWhenItHasNothingToDownloadOffWifi() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty NetworkCapabilities give the active network no transports, so it is not on wifi.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(),
                ShadowNetworkCapabilities.newInstance());
        DownLoadService service = Robolectric.buildService(DownLoadService.class).create().get();
        // Polls until the service has stopped itself.
        settle(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}

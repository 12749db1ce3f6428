package com.SelsaNor.Wala.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.ClanInfo;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.HotCallback;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.callback.gift.SendGiftCallback;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.controller.HotController;
import com.SelsaNor.Wala.controller.MainController;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.level.UserSginRequest;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.retrofit.RetrofitClient;
import com.SelsaNor.Wala.ui.adapter.ChatListAdapter;
import com.SelsaNor.Wala.ui.message.ChatRoomTxtMsg;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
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
    private final List<String> results = new ArrayList<>();

    @Before
    public void startAndLogIn() throws Exception {
        port = stubserver.Main.start(port).getAddress().getPort();
        System.setProperty("wala.baseUrl", "http://localhost:" + port + "/");
        Device.prepare();
        app = (BaseApp) RuntimeEnvironment.getApplication();
        app.init();
        // the start's own requests open the server session first, as the splash screen lets them
        Thread.sleep(1500);
        settle(() -> true);
        new AcountModelImpl().touristLogin("", "test", new OtherLoginCallback() {
            public void touristLoginSuccess(boolean isBind, Person person, boolean isFirstTourist) {
                app.saveLoginInfo(person, "", "", "");
                app.getUserInfo(false, () -> results.add("in"));
            }
            public void otherLoginSuccess(Person person, Map<String, String> data, boolean isBind) { }
            public void loginFail(String errorCode, String desc) { results.add("fail " + desc); }
            public void getPlatformAcountInfo(String a, String p, String n, String i, String s, String e, String ip) { }
            public void failPlatformAcountInfo() { }
            public void startPlatformInfo() { }
        });
        settle(() -> results.contains("in") && !LoginSharePreference.getAppConfig(app).readToken().isEmpty());
        // the main screen connects the IM service with the token that the login fetched
        Device.topActivity(new ComponentName(app, MainActivity.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainController().connectionRongCloud("", app);
        settle(() -> InfoDetail._id.equals(RongIM.getInstance().getCurrentUserId()));
        assertEquals("logged in and connected: " + results, InfoDetail._id, RongIM.getInstance().getCurrentUserId());
        results.clear();
    }

    @After
    public void stop() {
        if (!AvRoomHelper.isInstanceNull()) AvRoomHelper.getInstance(app).exitAvRoom();
        stubserver.Main.stop();
        // the next test's backend stand-in is a new server on the same port
        RetrofitClient.getInstance().buildOkHttp().connectionPool().evictAll();
    }

    /** Runs the main thread until done says yes or the backend stand-in had five seconds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap: not sooner after the last one than the app's double-tap guard allows. */
    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
    }

    private String createRoom(String name) throws Exception {
        Country egypt = new Country();
        egypt.setCountry("EG");
        new ClanEditController().createClan(null, InfoDetail._id, name, "good talks", "", egypt, new EditClanCallback() {
            public void onEditClanStar() { }
            public void onEditClanSuccess(String clanId) { results.add(clanId); }
            public void onEditClanFailer(String type, String msg) { results.add("fail " + msg); }
        });
        settle(() -> !results.isEmpty());
        String id = results.remove(0);
        assertTrue(id, !id.startsWith("fail"));
        return id;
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
        assertEquals("[entered]", results.toString());
        results.clear();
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
        assertEquals("1", ((TextView) room.findViewById(R.id.online_num)).getText().toString());
    }

    @Test
    public void tappingAFreeSeatAndUpMicPutsMeOnThatSeat() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        tap(room.findViewById(R.id.big_mic_3));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.up_mic_btn));
        settle(() -> AvRoomHelper.getInstance(app).getHelper().getMicIndexByUserId(InfoDetail._id) != -1);
        assertEquals(2, AvRoomHelper.getInstance(app).getHelper().getMicIndexByUserId(InfoDetail._id));
    }

    @Test
    public void aSentChatLineAppearsInTheRoomChat() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        RecyclerView chat = room.findViewById(R.id.chat_listview);
        int before = chat.getAdapter().getItemCount();
        tap(room.findViewById(R.id.room_edit_layout));
        ((EditText) room.findViewById(R.id.input_editor)).setText("hello room");
        tap(room.findViewById(R.id.input_send));
        settle(() -> chat.getAdapter().getItemCount() > before);
        assertEquals(before + 1, chat.getAdapter().getItemCount());
        ChatListAdapter lines = (ChatListAdapter) chat.getAdapter();
        assertEquals("hello room", ((ChatRoomTxtMsg) lines.getItem(lines.getItemCount() - 1)).getContent());
    }

    @Test
    public void aGiftSentInTheRoomTakesTheSignInGoldAndCreditsJewels() throws Exception {
        String clanId = createRoom("Night Talk");
        enterRoom(clanId);
        Map<String, String> sign = new HashMap<>();
        sign.put("user_id", InfoDetail._id);
        new UserSginRequest(sign, new UserSginRequest.UserSignCallback() {
            public void onSuccess(int exp, String a, String b, String c, String d, String tip) { results.add("signed"); }
            public void Fail(String url, String code) { results.add("fail " + code); }
        });
        settle(() -> !results.isEmpty());
        results.clear();
        List<Gift> gifts = new ArrayList<>();
        new GoodsController().getAllGiftList((ok, souvenir) -> gifts.addAll(souvenir.getGift()));
        settle(() -> !gifts.isEmpty());
        Gift rose = gifts.get(0);
        UserDetail me = new UserDetail();
        me._id = InfoDetail._id;
        new GoodsController().sendGiftRequest(me, me._id, "1", "1", clanId, rose, "", new SendGiftCallback() {
            public void onSendGiftSuccess(UserDetail u, String sender, String receiver, Gift gift, String coins) { results.add("sent"); }
            public void onSendGiftFail(int code, String msg, String toast) { results.add("fail " + msg); }
        });
        settle(() -> !results.isEmpty());
        assertEquals("[sent]", results.toString());
        results.clear();
        new UserModelImpl().getBalance(new BalanceCallback() {
            public void onUserBalance(String gold, String jewels, String bean) { results.add(gold + "/" + jewels); }
            public void onGetBalanceFailer(int errorCode) { results.add("fail"); }
        });
        settle(() -> !results.isEmpty());
        assertEquals("0/" + rose.getCost(), results.get(0));
    }

    @Test
    public void leavingThroughTheExitChoiceClosesTheRoom() throws Exception {
        ChatRoomNewActivity room = enterRoom(createRoom("Night Talk"));
        room.onBackPressed();
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.exit_chat_btn));
        settle(room::isFinishing);
        assertTrue(room.isFinishing());
        assertTrue(AvRoomHelper.isInstanceNull());
    }
}

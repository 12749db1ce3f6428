/*
 * Drives the app's room screens under Robolectric as a newly logged-in tourist, while other users
 * act through direct HTTP posts to the same backend. Setup logs in, opens MainActivity and waits
 * until RongIM reports the same user id; teardown leaves any voice room. Each test chains steps:
 * tap clicks and then runs the main looper, next builds the screen the previous one started, and
 * settle polls a condition while moving the looper on in 100 ms steps. post with a null session
 * sends the app's own saved server token, and session signs up a separate user and returns its
 * cookie. Assertions check both the screens and the backend's JSON answers.
 */
package com.SelsaNor.Wala.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.controller.MainController;
import com.SelsaNor.Wala.database.CookieSharePreference;
import com.SelsaNor.Wala.database.SharePreferenceUtil;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.helper.AvRoomHelper;
import com.SelsaNor.Wala.helper.ClanEntrance;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.activity.ClanDetailActivity;
import com.SelsaNor.Wala.ui.activity.ClanListActivity;
import com.SelsaNor.Wala.ui.activity.CreateClanAcitivity;
import com.SelsaNor.Wala.ui.activity.FeedbackActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;
import com.SelsaNor.Wala.ui.activity.MyFollowClanActivity;
import com.SelsaNor.Wala.ui.popupWindow.ClanRankPop;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A room's own screens as its owner and its visitors reach them: create, detail and notice, follows, join requests, admins. */
@RunWith(RobolectricTestRunner.class)
public class ClanDetailTest {
    private BaseApp app;
    /**
     * The home screen, built once per test; enter starts the voice room from it, and Explore and
     * the history are reached from it.
     */
    private MainActivity main;

    /** Each test is a new phone, so its tourist login is a new user of the one backend stand-in. */
    @Before
    public void logInOnANewPhone() throws Exception {
        Device.backend();
        Device.prepare();
        app = (BaseApp) RuntimeEnvironment.getApplication();
        // System.nanoTime keeps the device id different in each test of one JVM, for example
        // phone-1200 and then phone-5400.
        SharePreferenceUtil.getAppConfig(app).saveDeviceId("phone-" + System.nanoTime());
        app.init();
        settle(15, () -> false); // the start's own requests open the server session first, as the splash screen lets them
        // One-slot holder written from the callback: the user id on success, or "fail <desc>" on
        // failure, so the wait below ends either way.
        String[] in = new String[1];
        new AcountModelImpl().touristLogin("", "test", new OtherLoginCallback() {
            public void touristLoginSuccess(boolean isNewUser, Person person, boolean facilitySign) {
                app.saveLoginInfo(person, "", "", "");
                // The id is published only in getUserInfo's completion callback, so InfoDetail is
                // already filled in when the wait ends.
                app.getUserInfo(false, () -> in[0] = person.get_id());
            }
            public void otherLoginSuccess(Person person, Map<String, String> data, boolean isNewUser) { }
            public void loginFail(String errorCode, String desc) { in[0] = "fail " + desc; }
            public void getPlatformAcountInfo(String platform, String openId, String unionId, String accessToken, String name, String gender, String iconUrl) { }
            public void failPlatformAcountInfo() { }
            public void startPlatformInfo() { }
        });
        settle(() -> in[0] != null);
        // A failed login leaves "fail <desc>" in in[0], which then shows as the expected value in
        // the assertion message.
        assertEquals(in[0], InfoDetail._id);
        main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // MainActivity is open before the IM connection starts; the wait below ends once the IM
        // client's current user is the logged-in id.
        new MainController().connectionRongCloud("", app);
        settle(() -> InfoDetail._id.equals(RongIM.getInstance().getCurrentUserId()));
    }

    @After
    public void leaveTheRoom() {
        // Exits only when a helper instance exists, so tests that never entered a room don't
        // create one here.
        if (!AvRoomHelper.isInstanceNull()) AvRoomHelper.getInstance(app).exitAvRoom();
    }

    @Test
    public void countryRowsPickANewRoomsCountryAndListACountrysRoomsInExplore() throws Exception {
        // Another user creates a room in Egypt; later the Egypt list in Explore must show it.
        post("clan/create", "clan_name=Night+Talk&clan_declar=talks&country=EG", session("owner-" + System.nanoTime()));
        CreateClanAcitivity create = open(CreateClanAcitivity.class, new Intent(app, CreateClanAcitivity.class));
        ((EditText) create.findViewById(R.id.clan_name_input)).setText("Dragon Hall");
        ((EditText) create.findViewById(R.id.clan_desc_input)).setText("tea and talk");
        RecyclerView grid = create.findViewById(R.id.country_recycler);
        grid.scrollToPosition(7); // the grid's last cell, below the fold
        // Waits until the scrolled grid has laid out the "More" cell.
        settle(() -> row(grid, "More") != null);
        tap(row(grid, "More"));
        // The full country list that "More" started.
        Activity countries = next(create);
        RecyclerView list = countries.findViewById(R.id.country_recycler);
        // The list holds eight countries; China is the last row, so it is scrolled into view
        // before the tap.
        settle(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(7);
        settle(() -> row(list, "China") != null);
        tap(row(list, "China"));
        tap(create.findViewById(R.id.save_btn));
        settle(create::isFinishing);
        // The app's user picked China, so the backend's CN list holds the new room.
        assertTrue(post("clan/list", "country=CN", null).contains("\"name\":\"Dragon Hall\""));
        tap(row(main.getWindow().getDecorView(), "Explore"));
        settle(() -> row(main.findViewById(R.id.country_recycler), "Egypt") != null);
        tap(row(main.findViewById(R.id.country_recycler), "Egypt"));
        Activity rooms = next(main);
        assertEquals(ClanListActivity.class, rooms.getClass());
        settle(() -> row(rooms.getWindow().getDecorView(), "Night Talk") != null);
        assertNotNull(row(rooms.getWindow().getDecorView(), "Night Talk"));
        // Dragon Hall went to China, so Egypt's list must not contain it.
        assertNull(row(rooms.getWindow().getDecorView(), "Dragon Hall"));
    }

    @Test
    public void theRoomsNameOpensItsDetailWhereTheOwnerEditsTheNoticeAndName() throws Exception {
        // A null session creates the room as the app's own user, who is therefore its owner and
        // may edit it.
        String clanId = id(post("clan/create", "clan_name=Night+Talk&clan_declar=talks&country=EG", null));
        ChatRoomNewActivity room = enter(clanId);
        tap(room.findViewById(R.id.family_name));
        Activity detail = next(room);
        assertEquals(ClanDetailActivity.class, detail.getClass());
        // The notice editor opens as a dialog, read through ShadowDialog.
        tap(detail.findViewById(R.id.edit_clan_welcome_layout));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Be kind");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        // The new notice reaches the label only after the backend answers, so the test polls for
        // it.
        settle(() -> text(detail, R.id.clan_welcome_tv).equals("Be kind"));
        assertEquals("Be kind", text(detail, R.id.clan_welcome_tv));
        tap(detail.findViewById(R.id.edit_clan_info_layout));
        Activity edit = next(detail);
        ((EditText) edit.findViewById(R.id.clan_name_input)).setText("Night Talk Club");
        tap(edit.findViewById(R.id.save_btn));
        settle(edit::isFinishing);
        String after = post("clan/detail", "clan_id=" + clanId, null);
        // The latest toast is appended to the failure message so that a refused save shows its
        // reason.
        assertTrue(after + ShadowToast.getTextOfLatestToast(), after.contains("\"name\":\"Night Talk Club\""));
    }

    @Test
    public void theNoticeTypedWhenCreatingTheRoomIsTheRoomsNotice() throws Exception {
        CreateClanAcitivity create = open(CreateClanAcitivity.class, new Intent(app, CreateClanAcitivity.class));
        ((EditText) create.findViewById(R.id.clan_name_input)).setText("Tea Hall");
        ((EditText) create.findViewById(R.id.clan_desc_input)).setText("tea and talk");
        ((EditText) create.findViewById(R.id.clan_welcome_input)).setText("Be kind");
        // Egypt is in the grid's visible part, so it is tapped without scrolling.
        tap(row(create.findViewById(R.id.country_recycler), "Egypt"));
        tap(create.findViewById(R.id.save_btn));
        settle(create::isFinishing);
        // The notice typed at creation comes back as the room's greeting field in the list answer.
        assertTrue(post("clan/list", "country=EG", null).contains("\"greeting\":\"Be kind\""));
    }

    @Test
    public void anEnteredRoomIsInTheHistoryAndItsRankOpens() throws Exception {
        String owner = session("owner-" + System.nanoTime());
        // The room belongs to another user, so the app's user enters it as a visitor.
        String clanId = id(post("clan/create", "clan_name=Desert+Songs&clan_declar=songs&country=AE", owner));
        ChatRoomNewActivity room = enter(clanId);
        tap(room.findViewById(R.id.rank_gold_text));
        // The rank screen is only checked through its intent: the class name and the clanId extra.
        Intent rank = shadowOf(room).getNextStartedActivity();
        assertEquals(ClanRankPop.class.getName(), rank.getComponent().getClassName());
        assertEquals(clanId, rank.getStringExtra("clanId"));
        tap(main.findViewById(R.id.my_want_hot)); // the home screen's starter of the history
        Activity history = next(main);
        assertNotNull(row(history.getWindow().getDecorView(), "Desert Songs"));
    }

    @Test
    public void aRoomFollowedInsideIsInMyFollowsUntilUnfollowedInItsDetail() throws Exception {
        String owner = session("owner-" + System.nanoTime());
        ChatRoomNewActivity room = enter(id(post("clan/create", "clan_name=Desert+Songs&clan_declar=songs&country=AE", owner)));
        tap(room.findViewById(R.id.follow_clan_btn));
        // The follow button is hidden once the follow succeeds.
        settle(() -> room.findViewById(R.id.follow_clan_btn).getVisibility() != View.VISIBLE);
        Activity follows = open(MyFollowClanActivity.class, new Intent(app, MyFollowClanActivity.class));
        assertNotNull(row(follows.findViewById(R.id.recycleView), "Desert Songs"));
        tap(room.findViewById(R.id.clan_info_layout));
        Activity detail = next(room);
        // The detail opened from the followed room offers cancel_follow.
        assertEquals(app.getString(R.string.cancel_follow), text(detail, R.id.follow_clan_btn));
        tap(detail.findViewById(R.id.follow_clan_btn));
        settle(() -> text(detail, R.id.follow_clan_btn).equals(app.getString(R.string.follow)));
        follows = open(MyFollowClanActivity.class, new Intent(app, MyFollowClanActivity.class));
        assertNull(row(follows.findViewById(R.id.recycleView), "Desert Songs"));
        Activity feedback = open(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
        tap(feedback.findViewById(R.id.iv_right_tv)); // the customer-service room, whose detail doesn't load here
        Activity service = next(feedback);
        String follow = text(service, R.id.follow_clan_btn);
        tap(service.findViewById(R.id.follow_clan_btn));
        // Tapping follow where the detail never loaded must leave the label as it was.
        assertEquals(follow, text(service, R.id.follow_clan_btn));
    }

    @Test
    public void oneJoinRequestIsApprovedAndAnotherRefused() throws Exception {
        String clanId = id(post("clan/create", "clan_name=Night+Talk&clan_declar=talks&country=EG", null));
        // Two other users apply, each with their own session.
        post("clan/apply", "clan_id=" + clanId, session("asma-" + System.nanoTime()));
        post("clan/apply", "clan_id=" + clanId, session("omar-" + System.nanoTime()));
        Activity detail = open(ClanDetailActivity.class, new Intent(app, ClanDetailActivity.class).putExtra("clan_id", clanId));
        tap(detail.findViewById(R.id.look_apply_arrow));
        Activity requests = next(detail);
        ViewGroup list = requests.findViewById(R.id.clan_apply_recy);
        // getChildCount counts the laid-out rows, so the two requests give two rows.
        assertEquals(2, list.getChildCount());
        tap(list.getChildAt(0).findViewById(R.id.clan_apply_agree));
        // The approved row leaves the list, so the remaining request is child 0 again.
        settle(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.clan_apply_refuse));
        settle(() -> list.getChildCount() == 0);
        String after = post("clan/detail", "clan_id=" + clanId, null);
        // The backend must report no pending requests and a non-empty members array.
        assertTrue(after, after.contains("\"apply\":[]") && after.contains("\"members\":[{"));
        detail = open(ClanDetailActivity.class, new Intent(app, ClanDetailActivity.class).putExtra("clan_id", clanId));
        tap(detail.findViewById(R.id.look_member_arrow));
        ViewGroup members = next(detail).findViewById(R.id.rv_clan_member);
        // One member row although two applied: the refused one did not join.
        assertEquals(1, members.getChildCount());
    }

    @Test
    public void theOwnerSetsAndUnsetsAnAdmin() throws Exception {
        String clanId = id(post("clan/create", "clan_name=Night+Talk&clan_declar=talks&country=EG", null));
        // Turns off the room's apply switch before the member applies; the member then appears in
        // the member list with no approval step in this test.
        post("clan/apply.switch", "clan_id=" + clanId + "&switch=off", null);
        String member = session("member-" + System.nanoTime());
        post("clan/apply", "clan_id=" + clanId, member);
        Activity detail = open(ClanDetailActivity.class, new Intent(app, ClanDetailActivity.class).putExtra("clan_id", clanId));
        tap(detail.findViewById(R.id.look_member_arrow));
        ViewGroup members = next(detail).findViewById(R.id.rv_clan_member);
        // promote_btn toggles: the first tap makes the member deputy chief, and the second tap
        // below removes them.
        tap(members.getChildAt(0).findViewById(R.id.promote_btn));
        // Checks the backend rather than the screen; settle doesn't fail on timeout, so the
        // assertion repeats the check.
        settle(() -> post("clan/detail", "clan_id=" + clanId, member).contains("\"position\":\"deputychief\""));
        assertTrue(post("clan/detail", "clan_id=" + clanId, member).contains("\"position\":\"deputychief\""));
        tap(members.getChildAt(0).findViewById(R.id.promote_btn));
        settle(() -> post("clan/detail", "clan_id=" + clanId, member).contains("\"deputy_chiefs\":[]"));
        assertTrue(post("clan/detail", "clan_id=" + clanId, member).contains("\"deputy_chiefs\":[]"));
    }

    // ---- the phone's part ----

    /** Runs the main thread until done says yes, for at most the given steps of 100 ms (answers come back on it). */
    private static void settle(int steps, BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done is true; each step moves the looper's clock on 100 ms and sleeps
        // 30 ms of real time so background network threads can post their answers.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        // A last idle runs tasks that are already due even when the loop timed out; settle itself
        // never fails.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // 100 steps: up to 10 s of looper time and about 3 s of real sleep.
        settle(100, done);
    }

    /** A person's tap, after the app's double-tap guard, and the moment after it. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        if (view.isEnabled()) view.performClick(); // a disabled control takes no tap
        // A condition that is never true always runs all 15 steps, 1.5 s of looper time, so the
        // tap's effects land.
        settle(15, () -> false);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // The screen is recorded with Device.topActivity before it is built.
        Device.topActivity(new ComponentName(RuntimeEnvironment.getApplication(), screen));
        // setup takes the activity through create, start, post-create, resume and visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(15, () -> false);
        return activity;
    }

    /** The screen that the given one started last. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each call sees the following start; null
        // fails with "nothing started".
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        // Builds the class named in the intent's component and passes the intent, so extras such
        // as clan_id reach it.
        return open((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
    }

    /** Enters the room as the home lists do, and opens the voice room that ClanEntrance starts. */
    private ChatRoomNewActivity enter(String clanId) throws Exception {
        // The listener's callbacks are ignored; success is judged by MainActivity starting a
        // screen.
        ClanEntrance.getInstance().enterRoom(false, clanId, main, new ClanEntrance.EnterRoomListener() {
            public void onStarPre() { }
            public void verifyRoomPwd(boolean isSkip, String id) { }
            public void onEnterRoomFail() { }
            public void onInitiativeNext(String id) { }
            public void onEnterRoomFinish() { }
        });
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The cast fails if the started screen is not the voice room.
        return (ChatRoomNewActivity) next(main);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list row, or else the control, that shows the text; null when none does. */
    private static View row(View root, String text) {
        // First looks for a RecyclerView item: it walks up from the matched TextView until the
        // parent is a RecyclerView, and returns that item.
        View found = textView(root, text);
        for (View view = found; view != null && view.getParent() instanceof View; view = (View) view.getParent()) {
            if (view.getParent() instanceof RecyclerView) {
                return view;
            }
        }
        // Otherwise climbs to the nearest clickable ancestor, or to the top view if none is
        // clickable; for example, a label inside a clickable tab returns the tab.
        while (found != null && !found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View textView(View view, String text) {
        // Depth-first, returns the first view whose whole text is equal; a partial match doesn't
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop runs only for ViewGroups; any other view ends with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- the other people, through the backend stand-in's HTTP API; a null session is the app's own ----

    private static String session(String device) throws Exception {
        // Signs up a new device and keeps only the name=value part of the Set-Cookie header, for
        // example "sid=abc; Path=/" gives "sid=abc".
        return request("api/signup/onetap.pre", "UDID=" + device, null).getHeaderField("Set-Cookie").split(";")[0];
    }

    private String post(String path, String form, String session) {
        try {
            // A null session uses the app's saved server token, cut to its name=value part the
            // same way.
            HttpURLConnection c = request(path, form, session == null
                    ? CookieSharePreference.getAppConfig(app).readServerToken().split(";")[0] : session);
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next() read the whole body as one token.
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any failure, including an error status whose getInputStream throws, becomes an
            // unchecked exception named after the path.
            throw new IllegalStateException(path, e);
        }
    }

    private static HttpURLConnection request(String path, String form, String cookie) throws Exception {
        // The base URL comes from the wala.baseUrl system property.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wala.baseUrl") + path).openConnection();
        // setDoOutput plus writing the body makes this a POST that carries the form.
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Asking for the status code sends the request, so callers can read headers or the body.
        c.getResponseCode();
        return c;
    }

    private static String id(String answer) {
        // The greedy .* takes the digits of the last clan_id in the answer, for example
        // {"data":{"clan_id":"42"}} gives "42"; without a match the answer comes back unchanged.
        return answer.replaceAll(".*\"clan_id\":\"(\\d+)\".*", "$1");
    }
}

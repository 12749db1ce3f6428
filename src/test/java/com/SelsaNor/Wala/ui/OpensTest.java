/*
 * Smoke tests for the UI under Robolectric against the backend that Device.backend starts once per
 * class. Every layout resource is inflated through reflection over R.layout, and the custom views
 * named in a list must turn up in some layout. The layouts are then measured in a 320×480 px
 * frame, and the click targets found by regex over the app's Java sources must not be hair-thin
 * plain Views. After a tourist login and a newly created room, a set of screens, two dialogs and
 * the picture popup must open. The follow screen's tab titles and the rank banner's behaviour
 * while detached are checked as well. agree() prepares and initialises the app before each test,
 * and logIn fills InfoDetail for the screens that need a user.
 */
package com.SelsaNor.Wala.ui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Album;
import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.bean.ClanMember;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.model.impl.ClanModelImpl;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.view.FamilyBannerView;
import com.SelsaNor.Wala.ui.activity.AlbumDetailActivity;
import com.SelsaNor.Wala.ui.activity.AlterUserPasActivity;
import com.SelsaNor.Wala.ui.activity.BannerActivity;
import com.SelsaNor.Wala.ui.activity.BindPhoneActivity;
import com.SelsaNor.Wala.ui.activity.ChargeStandardActivity;
import com.SelsaNor.Wala.ui.activity.ChatRoomNewActivity;
import com.SelsaNor.Wala.ui.activity.ClanMemberActivity;
import com.SelsaNor.Wala.ui.activity.CountryAreaActivity;
import com.SelsaNor.Wala.ui.activity.FeedbackActivity;
import com.SelsaNor.Wala.ui.activity.PasswordResetActivity;
import com.SelsaNor.Wala.ui.activity.PhotoClipActivity;
import com.SelsaNor.Wala.ui.activity.ProfileActivity;
import com.SelsaNor.Wala.ui.activity.UserFollowActivity;
import com.SelsaNor.Wala.ui.dialog.GameRuleDialog;
import com.SelsaNor.Wala.ui.dialog.GroupRuleDialog;
import com.SelsaNor.Wala.ui.popupWindow.SelectPicPopupWindow;
import com.SelsaNor.Wala.database.SharePreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;


@RunWith(RobolectricTestRunner.class)
public class OpensTest {
    @BeforeClass
    public static void startBackend() throws IOException {
        Device.backend();
    }

    /** Runs the main thread until done says yes or the backend stand-in had the given time to answer. */
    private static void settle(long millis, BooleanSupplier done) throws InterruptedException {
        // The number of rounds is millis/50, so 5000 gives 100 and 1000 gives 20. idle() runs only
        // tasks due now without moving the looper clock, so a delayed post is never reached here,
        // unlike with Shop.settle.
        for (long i = 0; i < millis / 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows getCause to the innermost throwable, whose class and message make the report line.
     */
    private static String cause(Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        return e.toString();
    }

    /** The user agrees at the first start, and the app starts its services (as SplashActivity does). */
    private static BaseApp agree() {
        // The agreement flag is saved before app.init runs.
        Device.prepare();
        BaseApp app = BaseApp.getApplication();
        SharePreferenceUtil.getAppConfig(app).saveUserIEMI(true);
        app.init();
        return app;
    }

    @Test
    public void everyLayoutInflatesAndTheCustomViewsComeFromLayouts() throws Exception {
        agree();
        Set<Class<?>> inflated = new HashSet<>();
        List<String> failed = new ArrayList<>();
        // Each public field of R.layout holds a layout id, so every layout resource is covered.
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // A host of its own per layout, as layouts that hold the same fragment never share a screen.
            Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LayoutInflater inflater = LayoutInflater.from(host);
            // The root tag is read first, because a <merge> root can only be inflated into a
            // parent with attachToRoot true. Other roots get the parent for their layout params
            // but are not attached.
            try (XmlResourceParser xml = host.getResources().getLayout(id)) {
                while (xml.next() != XmlPullParser.START_TAG) ;
                boolean merge = "merge".equals(xml.getName());
                ViewGroup parent = new FrameLayout(host);
                // For a merge layout the returned view is the FrameLayout parent, so FrameLayout
                // is also collected.
                collect(merge ? inflater.inflate(id, parent, true) : inflater.inflate(id, parent, false), inflated);
            } catch (Throwable e) {
                failed.add(f.getName() + ": " + cause(e));
            }
        }
        assertEquals("", String.join("\n", failed));

        // The views of ui/view that layouts hold. BadgeView and ScaleTransitionPagerTitleView are made in
        // code; AlbumItemView, HeaderGridView and ui.view.WaveView are in no layout and made nowhere.
        String[] views = {"CircleImageView", "round.RoundedImageView", "swipetoloadlayout.SwipeToLoadLayout",
                "LoadingImage", "MyViewPager", "NoSlideViewPager", "DirectionViewPager", "RotatingCircleView",
                "StripeProgressBar", "StripeProgressBarRoom", "CustomProgress", "BorderImageView", "HexagonImageView",
                "RoundImageView", "MainBottomBar", "MarqueeTextView", "MarqueeHorizontalTextView", "MicEmojiBoard",
                "FreeView", "SBJoinRoomLayout", "SegmentTabLayout", "FitSystemWindowLayout", "combo.CircularProgressView",
                "ninegrid.NineGridLayout", "tiger.SlotMachine", "wheelsurf.WheelSurfView"};
        // Class.forName throws for a name not under ui.view, which fails the test.
        // isAssignableFrom also counts subclasses of each listed view.
        List<String> missing = new ArrayList<>();
        for (String name : views) {
            Class<?> view = Class.forName("com.SelsaNor.Wala.ui.view." + name);
            if (inflated.stream().noneMatch(view::isAssignableFrom)) missing.add(name);
        }
        assertEquals("[]", missing.toString());
    }

    /**
     * No written layout gives an empty wrap_content container the whole window (pushing the rest out of it), and no
     * view that the code clicks is a plain 1dp View with no word.
     */
    @Test
    public void noLayoutHidesItsScreenOrAClickableControl() throws Exception {
        agree();
        // The ids the code clicks: on a line that finds or names a view by id and sets a listener, or through a
        // field that such a line fills, read per class with its ButterKnife binding.
        Map<String, StringBuilder> classes = new HashMap<>();
        // Paths are relative to the working directory, so the test expects to run from the module
        // root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Files are grouped by directory plus the name up to the first '$', '_' or '.', so
                // "ui/X.java" and a generated "ui/X_ViewBinding.java" fill the same builder. Their
                // sources are concatenated.
                String name = file.getParent() + "/" + file.getFileName().toString().split("[$_.]")[0];
                classes.computeIfAbsent(name, k -> new StringBuilder()).append(new String(Files.readAllBytes(file), UTF_8));
            }
        }
        Set<String> clicked = new HashSet<>();
        // "." does not cross line breaks, so the second branch takes a single whole line that
        // contains setOnClickListener or "method '". The first branch takes an @OnClick annotation
        // up to its closing parenthesis.
        Pattern lines = Pattern.compile("@OnClick\\([^)]*\\)|.*(setOnClickListener|method ').*");
        // Group 1 is a variable assigned from an expression with R.id.x, whose id is group 2:
        // "back = findViewById(R.id.back)" gives back and back. A @BindView gives its id in group
        // 3 and its field in group 4.
        Pattern found = Pattern.compile("(\\w+)\\s*=[^;=]*R\\.id\\.(\\w+)|@BindView\\(R\\.id\\.(\\w+)\\)\\s*[\\w.<>]+\\s+(\\w+);");
        for (StringBuilder code : classes.values()) {
            for (Matcher line = lines.matcher(code); line.find(); ) {
                // Every R.id inside a matched line counts, so @OnClick({R.id.a, R.id.b}) adds both
                // a and b.
                for (Matcher id = Pattern.compile("R\\.id\\.(\\w+)").matcher(line.group()); id.find(); ) clicked.add(id.group(1));
            }
            for (Matcher view = found.matcher(code); view.find(); ) {
                String field = view.group(1) != null ? view.group(1) : view.group(4);
                // The field name is only word characters, so it needs no quoting in the pattern.
                // The listener call is searched in the whole grouped source of that class.
                if (Pattern.compile("\\b" + field + "\\.setOnClickListener\\(").matcher(code).find()) {
                    clicked.add(view.group(2) != null ? view.group(2) : view.group(3));
                }
            }
        }
        List<String> bad = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            View root;
            try {
                root = LayoutInflater.from(host).inflate(f.getInt(null), new FrameLayout(host), false);
            } catch (RuntimeException e) {
                // Any RuntimeException skips the layout here. Inflation failures of other kinds
                // are reported by the previous test.
                continue; // a <merge> layout, taken by the view that includes it
            }
            // The width is exact and the height at most 480 px, so a wrap_content tree is capped
            // at the window's height. The root is then laid out at the height it measured.
            int width = 320, height = 480;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, width, root.getMeasuredHeight());
            // The list grows while it is read by index, which walks the tree breadth-first.
            List<View> views = new ArrayList<>(Arrays.asList(root));
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                // Views without an id get "", which no clicked id equals.
                String id = view.getId() == View.NO_ID ? "" : host.getResources().getResourceEntryName(view.getId());
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
                    // Empty and wrap_content, it has nothing to be high for: a quarter of the window is the window's rest.
                    if (group.getChildCount() == 0 && view.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                            && !(view instanceof AdapterView) && view.getHeight() >= height / 4) {
                        bad.add(f.getName() + ": " + id + " fills the window");
                    }
                } else if (view.getClass() == View.class && clicked.contains(id) && view.getHeight() <= 2) {
                    bad.add(f.getName() + ": " + id + " is clicked but 1dp with no word");
                }
            }
        }
        assertEquals("", String.join("\n", bad));
    }

    /**
     * Records the runtime class of the view and of every descendant. The set keeps each class
     * once.
     */
    private static void collect(View view, Set<Class<?>> into) {
        into.add(view.getClass());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Signs in as a tourist the way the login screen does: the account is kept and InfoDetail filled. */
    private static void logIn() throws InterruptedException {
        BaseApp app = BaseApp.getApplication();
        // The start requests (the system config with the gift switch among them) open an anonymous session:
        // they come back first, so that session does not replace the login's.
        settle(5000, app::isGift);
        InfoDetail._id = InfoDetail.nick_name = ""; // as in a fresh process, whatever an earlier test signed in
        new AcountModelImpl().touristLogin("", "test", new OtherLoginCallback() {
            @Override
            public void touristLoginSuccess(boolean isNewUser, Person person, boolean facilitySign) {
                app.saveLoginInfo(person, "", "", "");
                // No callback is passed. The wait below watches InfoDetail.nick_name instead.
                app.getUserInfo(false, null);
            }

            @Override
            public void otherLoginSuccess(Person person, Map<String, String> data, boolean isNewUser) {
            }

            @Override
            public void loginFail(String errorCode, String desc) {
            }

            @Override
            public void getPlatformAcountInfo(String platform, String openId, String unionId, String accessToken, String name, String gender, String iconUrl) {
            }

            @Override
            public void failPlatformAcountInfo() {
            }

            @Override
            public void startPlatformInfo() {
            }
        });
        // The assertion right after gives a clear failure if 5 s were not enough.
        settle(5000, () -> !InfoDetail.nick_name.isEmpty());
        assertTrue("logged in", !InfoDetail._id.isEmpty() && !InfoDetail.nick_name.isEmpty());
    }

    /**
     * Signs in, creates a room, then opens each screen with the extras it reads. Every screen must
     * stay open with content, the room's loading cover must be gone, and two dialogs and the
     * head-picture popup must show over the profile screen.
     */
    @Test
    public void screensDialogsAndThePicturePopupOpen() throws Exception {
        BaseApp app = agree();
        logIn();
        // One-element array, so the anonymous callback can store the new room id.
        String[] room = {""};
        Map<String, String> clan = new HashMap<>();
        clan.put("user_id", InfoDetail._id);
        clan.put("clan_name", "Tea room");
        clan.put("clan_declar", "We talk");
        new ClanModelImpl().createClan(null, clan, new EditClanCallback() {
            @Override
            public void onEditClanStar() {
            }

            @Override
            public void onEditClanSuccess(String clanId) {
                room[0] = clanId;
            }

            @Override
            public void onEditClanFailer(String code, String msg) {
            }
        });
        settle(5000, () -> !room[0].isEmpty());
        assertTrue("room made", !room[0].isEmpty());
        Banner banner = new Banner();
        List<Intent> screens = new ArrayList<>(Arrays.asList(
                new Intent(app, ChatRoomNewActivity.class).putExtra("roomId", room[0]).putExtra("world", false),
                new Intent(app, AlbumDetailActivity.class).putExtra("currentPosition", 0)
                        .putExtra("albumList", new ArrayList<>(Arrays.asList(new Album()))),
                new Intent(app, AlterUserPasActivity.class).putExtra("phone", "5550123").putExtra("lac", "1"),
                new Intent(app, BannerActivity.class).putExtra("banner", banner),
                new Intent(app, BindPhoneActivity.class),
                new Intent(app, ChargeStandardActivity.class),
                new Intent(app, FeedbackActivity.class),
                new Intent(app, PasswordResetActivity.class),
                new Intent(app, ProfileActivity.class).putExtra("isPhoto", true).putExtra("isDesc", false),
                new Intent(app, CountryAreaActivity.class),
                new Intent(app, ClanMemberActivity.class).putExtra("clanMember", new ClanMember())
                        .putExtra("clanId", room[0]).putExtra("position", "chief"),
                new Intent(app, PhotoClipActivity.class).putExtra("path", "")));
        List<String> failed = new ArrayList<>();
        Map<Class<?>, Activity> opened = new HashMap<>();
        // A failing screen adds a line and the loop goes on, so one run reports every screen that
        // fails.
        for (Intent intent : screens) {
            String name = intent.getComponent().getShortClassName();
            try {
                Device.topActivity(intent.getComponent());
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, intent).setup().get();
                // 20 rounds of about 50 ms let each screen's first requests answer before it is
                // inspected.
                settle(1000, () -> false);
                ViewGroup content = screen.findViewById(android.R.id.content);
                // A screen that finished itself during setup, or left android.R.id.content empty,
                // counts as failed.
                if (screen.isFinishing() || content.getChildCount() == 0) failed.add(name + " closed or empty");
                opened.put(type, screen);
            } catch (Throwable e) {
                failed.add(name + ": " + cause(e));
            }
        }
        assertEquals("", String.join("\n", failed));
        // The room was entered: its loading cover is gone.
        assertEquals(View.GONE, opened.get(ChatRoomNewActivity.class).findViewById(R.id.iv_loading_ng).getVisibility());

        // The assertion above has already failed if any screen did not open, so the activities
        // read from the map are present here.
        ProfileActivity profile = (ProfileActivity) opened.get(ProfileActivity.class);
        GameRuleDialog game = new GameRuleDialog(profile, "about:blank");
        game.show();
        GroupRuleDialog group = new GroupRuleDialog(profile, "Rules", null);
        group.show();
        profile.onClickHead(); // the head picture offers the camera and the gallery
        // The popup may be shown through a post, which this idle runs before the popup is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(game.isShowing() && group.isShowing() && pop instanceof SelectPicPopupWindow && pop.isShowing());
    }

    /** The follow screen's title strip has a title for each page, and the page it shows, the followed clans, is "Clan". */
    @Test
    public void followScreenTitlesItsClanPage() throws Exception {
        BaseApp app = agree();
        // The Intent constructor sets the component handed to Device below. No login is done, and
        // the user id is "1".
        Intent intent = new Intent(app, UserFollowActivity.class).putExtra("userId", "1");
        Device.topActivity(intent.getComponent());
        Activity screen = Robolectric.buildActivity(UserFollowActivity.class, intent).setup().get();
        settle(1000, () -> false);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        List<String> titles = new ArrayList<>();
        // Breadth-first walk under the tab strip that takes the text of every TextView at any
        // depth.
        List<View> views = new ArrayList<>(Arrays.asList(screen.findViewById(R.id.tab_layout)));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView) titles.add(((TextView) view).getText().toString());
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) views.add(((ViewGroup) view).getChildAt(c));
        }
        // A title for each adapter page. The title at the current item must be the clan string.
        assertEquals(pager.getAdapter().getCount(), titles.size());
        assertEquals(app.getString(R.string.clan), titles.get(pager.getCurrentItem()));
    }

    @Test
    public void theRankBannerStopsWhileDetachedAndGoesOnWhenAttachedAgain() {
        // start gets an empty map, and a plain Activity hosts the banner.
        agree();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout home = new FrameLayout(activity);
        activity.setContentView(home);
        FamilyBannerView banner = new FamilyBannerView(activity);
        home.addView(banner);
        banner.start(new HashMap<>());
        int[] added = {0};
        // The listener is set after start, so children that start adds are not counted.
        banner.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { added[0]++; }
            public void onChildViewRemoved(View parent, View child) { }
        });
        home.removeView(banner);
        // the first card gives way to the next 2.75 s after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("cards made while detached", 0, added[0]);
        home.addView(banner);
        // Reattaching must add exactly 2 children at once.
        assertEquals(2, added[0]);
    }
}

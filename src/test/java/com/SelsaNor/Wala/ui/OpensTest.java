package com.SelsaNor.Wala.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;


@RunWith(RobolectricTestRunner.class)
public class OpensTest {
    @BeforeClass
    public static void startBackend() throws IOException {
        Device.backend();
    }

    /** Runs the main thread until done says yes or the backend stand-in had the given time to answer. */
    private static void settle(long millis, BooleanSupplier done) throws InterruptedException {
        for (long i = 0; i < millis / 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cause(Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        return e.toString();
    }

    /** The user agrees at the first start, and the app starts its services (as SplashActivity does). */
    private static BaseApp agree() {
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
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // A host of its own per layout, as layouts that hold the same fragment never share a screen.
            Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LayoutInflater inflater = LayoutInflater.from(host);
            try (XmlResourceParser xml = host.getResources().getLayout(id)) {
                while (xml.next() != XmlPullParser.START_TAG) ;
                boolean merge = "merge".equals(xml.getName());
                ViewGroup parent = new FrameLayout(host);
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
        List<String> missing = new ArrayList<>();
        for (String name : views) {
            Class<?> view = Class.forName("com.SelsaNor.Wala.ui.view." + name);
            if (inflated.stream().noneMatch(view::isAssignableFrom)) missing.add(name);
        }
        assertEquals("[]", missing.toString());
    }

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
            public void touristLoginSuccess(boolean isBind, Person person, boolean isFirstTourist) {
                app.saveLoginInfo(person, "", "", "");
                app.getUserInfo(false, null);
            }

            @Override
            public void otherLoginSuccess(Person person, Map<String, String> data, boolean isBind) {
            }

            @Override
            public void loginFail(String errorCode, String desc) {
            }

            @Override
            public void getPlatformAcountInfo(String a, String p, String n, String i, String s, String e, String ip) {
            }

            @Override
            public void failPlatformAcountInfo() {
            }

            @Override
            public void startPlatformInfo() {
            }
        });
        settle(5000, () -> !InfoDetail.nick_name.isEmpty());
        assertTrue("logged in", !InfoDetail._id.isEmpty() && !InfoDetail.nick_name.isEmpty());
    }

    @Test
    public void screensDialogsAndThePicturePopupOpen() throws Exception {
        BaseApp app = agree();
        logIn();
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
            public void onEditClanFailer(String type, String msg) {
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
        for (Intent intent : screens) {
            String name = intent.getComponent().getShortClassName();
            try {
                Device.topActivity(intent.getComponent());
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, intent).setup().get();
                settle(1000, () -> false);
                ViewGroup content = screen.findViewById(android.R.id.content);
                if (screen.isFinishing() || content.getChildCount() == 0) failed.add(name + " closed or empty");
                opened.put(type, screen);
            } catch (Throwable e) {
                failed.add(name + ": " + cause(e));
            }
        }
        assertEquals("", String.join("\n", failed));
        // The room was entered: its loading cover is gone.
        assertEquals(View.GONE, opened.get(ChatRoomNewActivity.class).findViewById(R.id.iv_loading_ng).getVisibility());

        ProfileActivity profile = (ProfileActivity) opened.get(ProfileActivity.class);
        GameRuleDialog game = new GameRuleDialog(profile, "about:blank");
        game.show();
        GroupRuleDialog group = new GroupRuleDialog(profile, "Rules", null);
        group.show();
        profile.onClickHead(); // the head picture offers the camera and the gallery
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(game.isShowing() && group.isShowing() && pop instanceof SelectPicPopupWindow && pop.isShowing());
    }
}

/*
 * Robolectric tests that drive the app's custom views as a user or the chat room would. They make
 * touch drags, clicks and incoming gift messages, then advance the main looper's clock so that
 * animations and delayed posts finish before listener calls or view state are checked. settle()
 * and run() are the two ways time passes: settle jumps 20 seconds at once, while run steps in 50
 * ms slices. Tests that build gift views switch the application to BaseApp through @Config, and
 * some set shared static state such as InfoDetail._id and ShadowChoreographer's paused flag.
 */
package com.SelsaNor.Wala.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.SlotMachineGift;
import com.SelsaNor.Wala.bean.ChatRoomUser;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.myinterface.ChatRoomAnimListener;
import com.SelsaNor.Wala.ui.message.ChatRoomComboGiftMsg;
import com.SelsaNor.Wala.ui.message.ChatRoomGiftMessage;
import com.SelsaNor.Wala.ui.view.ChatRoomSmallGIftView;
import com.SelsaNor.Wala.ui.view.combo.ChatRoomComboGiftView;
import com.SelsaNor.Wala.ui.view.live.pk.PkGiftFloatingView;
import com.SelsaNor.Wala.constant.LocalUrl;
import com.SelsaNor.Wala.helper.LoadSvgaHelper;
import com.SelsaNor.Wala.utils.GlideUtils;
import com.SelsaNor.Wala.ui.view.swipetoloadlayout.SwipeToLoadLayout;
import com.SelsaNor.Wala.ui.view.tiger.SlotMachine;
import com.SelsaNor.Wala.ui.view.wheelsurf.RotateListener;
import com.SelsaNor.Wala.ui.view.wheelsurf.WheelSurfView;
import com.opensource.svgaplayer.SVGADrawable;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Most tests run under a plain Application; those that need the app's own application class
 * override it on the method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsBehaviourTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private static void settle() {
        // One 20 s jump runs each task posted on the main looper up to that time, long enough for
        // the spring-backs, wheel turns and reel stops these tests wait on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    }

    /**
     * Sends a one-finger drag from (x0, y0) to (x1, y1) in steps, then lifts the finger.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // The down time is shared by every event of the gesture, and event times move forward 10
        // ms per step.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten equal moves; for example, a drag from y 100 to y 500 moves 40 px per step, so the
        // view sees a steady pull rather than one jump.
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            float x = x0 + (x1 - x0) * i / steps;
            float y = y0 + (y1 - y0) * i / steps;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts 10 ms after the last move, at the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 10 + 10, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Builds a 480x800 layout with one full-size child and counts refresh and load-more calls in
     * the caller's one-element arrays, which the lambdas can change because only the array
     * reference has to stay fixed.
     */
    private SwipeToLoadLayout swipeLayout(int[] refreshes, int[] loads) {
        SwipeToLoadLayout layout = new SwipeToLoadLayout(context);
        layout.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOnRefreshListener(() -> refreshes[0]++);
        layout.setOnLoadMoreListener(() -> loads[0]++);
        // Measuring and laying out by hand gives the views real sizes without an activity, and the
        // drag distances rely on those sizes.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        return layout;
    }

    @Test
    public void swipeLayoutRefreshesOnALongPullAndLoadsMoreUntilStopped() {
        int[] refreshes = {0};
        int[] loads = {0};
        SwipeToLoadLayout layout = swipeLayout(refreshes, loads);

        // A short pull springs back without refreshing.
        drag(layout, 240, 100, 240, 160);
        settle();
        assertEquals(0, refreshes[0]);

        // A 400 px pull, against the 60 px one above, is long enough to start a refresh.
        drag(layout, 240, 100, 240, 500);
        settle();
        assertEquals(1, refreshes[0]);
        // While refreshing, neither another refresh nor a load-more starts.
        layout.setRefreshing(true);
        // Asking for load-more while a refresh runs must not call the load-more listener.
        layout.setLoadingMore(true);
        assertEquals(1, refreshes[0]);
        assertEquals(0, loads[0]);

        // Ending the refresh and settling lets the header go back before the next gesture.
        layout.setRefreshing(false);
        settle();
        // Dragging up from near the bottom pulls from the list's end, which is expected to start
        // one load-more.
        drag(layout, 240, 700, 240, 300);
        settle();
        assertEquals(1, loads[0]);
        assertTrue(layout.isLoadingMore());
        layout.setLoadingMore(false, false);
        settle();
        assertFalse(layout.isLoadingMore());

        // The end-of-list trigger is ignored once there is nothing more to load.
        layout.setLoadMoreEnabled(false);
        // With load-more disabled, the request is expected to leave the count at 1.
        layout.setLoadingMore(true);
        assertEquals(1, loads[0]);
        layout.setLoadMoreEnabled(true);
        // Once it is enabled again, the same call goes through and the count goes from 1 to 2.
        layout.setLoadingMore(true);
        assertEquals(2, loads[0]);
    }

    /**
     * A three-page adapter of plain views; isViewFromObject compares identity because
     * instantiateItem returns the page itself as its key.
     */
    private static class ColorPages extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private int swipeLeft(ViewPager pager) {
        // Each pager gets its own activity so that it is attached to a window, not only measured.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(pager, new ViewGroup.LayoutParams(480, 800));
        pager.setAdapter(new ColorPages());
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        // A 400 px swipe to the left across a 480 px page is past half a page, which moves a
        // ViewPager that allows swiping, so staying on page 0 means the pager refused it.
        drag(pager, 440, 400, 40, 400);
        settle();
        return pager.getCurrentItem();
    }

    @Test
    public void pagersWithSlidingOffKeepTheirPageOnASwipe() {
        // Both custom pagers are expected to block swiping by default; MyViewPager moves only
        // after setNoScroll(false).
        assertEquals(0, swipeLeft(new NoSlideViewPager(context)));
        assertEquals(0, swipeLeft(new MyViewPager(context)));

        MyViewPager sliding = new MyViewPager(context);
        sliding.setNoScroll(false);
        assertEquals(1, swipeLeft(sliding));
    }

    @Test
    public void wheelStopsOnTheItemForItsPositionAndReportsIt() {
        WheelSurfView wheel = new WheelSurfView(context);
        List<String> items = Arrays.asList("i0", "i1", "i2", "i3", "i4", "i5", "i6", "i7");
        // Eight sectors, so each stop position maps to one of i0..i7.
        wheel.setConfig(new WheelSurfView.Builder().setWheelInfo(items).setmTypeNum(items.size())
                .setmColors(new Integer[]{0xFFFF0000, 0xFF00FF00}).setmMinTimes(2).setmVarTime(100).build());
        List<Object> ends = new ArrayList<>();
        ImageView[] tapped = {null};
        wheel.setRotateListener(new RotateListener() {
            @Override
            public void rotateEnd(int position, Object item) {
                ends.add(position);
                ends.add(item);
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
            }

            @Override
            public void rotateBefore(ImageView goImg) {
                tapped[0] = goImg;
            }
        });

        // The tap is expected to hand the start image to rotateBefore, and the same image is
        // compared by identity below.
        wheel.getStartImg().performClick();
        assertSame(wheel.getStartImg(), tapped[0]);

        // Positions count the other way round from 1, as the lucky wheel dialog maps its result:
        // server result 0 is position 1, result 3 is position 6 (n - 3 + 1).
        wheel.startRotate(1);
        settle();
        // The extra string argument is not expected to change which item is reported.
        wheel.startRotate(6, "mpwheel");
        settle();
        assertEquals(Arrays.asList(1, "i0", 6, "i3"), ends);

        // By the same rule, position 8 is result 1 (8 - 1 + 1), so i1 is expected; position 1 for
        // result 0 is 8 - 0 + 1 = 9 wrapped round to 1.
        wheel.startRotate(8);
        // A second start while turning is ignored.
        wheel.startRotate(2);
        settle();
        assertEquals(Arrays.asList(1, "i0", 6, "i3", 8, "i1"), ends);
    }

    @Test
    public void slotMachineStopsOnTheResultPicturesAndAsksAboutAWin() {
        SlotMachine machine = new SlotMachine(context);
        // One small bitmap serves for every picture, since only the gift indices matter.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        List<SlotMachineGift> gifts = new ArrayList<>();
        // The fragments list pictures 1..7 first, then 0 and 8.
        for (int index : new int[]{1, 2, 3, 4, 5, 6, 7, 0, 8}) {
            gifts.add(new SlotMachineGift(index, picture));
        }
        machine.setData(gifts);
        List<Integer> finished = new ArrayList<>();
        List<Integer> winsAsked = new ArrayList<>();
        com.SelsaNor.Wala.bean.SlotMachine[] reported = {null};
        machine.setSlotMachineListener(new SlotMachine.SlotMachineListener() {
            @Override
            public void onFinish(com.SelsaNor.Wala.bean.SlotMachine info, int pos01, int pos02, int pos03) {
                reported[0] = info;
                finished.addAll(Arrays.asList(pos01, pos02, pos03));
            }

            @Override
            public boolean acceptWinResult(int position) {
                winsAsked.add(position);
                return true;
            }
        });
        com.SelsaNor.Wala.bean.SlotMachine spin = new com.SelsaNor.Wala.bean.SlotMachine();

        // play returns before the reels stop, so nothing is reported until time passes.
        machine.play(spin, new int[]{3, 0, 5});
        assertEquals(0, finished.size());
        settle();
        assertSame(spin, reported[0]);
        // Result indices 3, 0 and 5 are reported as list positions 2, 7 and 4, where those indices
        // sit in the order 1..7, 0, 8.
        assertEquals(Arrays.asList(2, 7, 4), finished);
        // Three different pictures are not a win, so acceptWinResult is never asked.
        assertEquals(0, winsAsked.size());

        finished.clear();
        // Index 8 is at list position 8, and three of it are alike, so the listener is expected to
        // be asked once with that position.
        machine.play(spin, new int[]{8, 8, 8});
        settle();
        assertEquals(Arrays.asList(8, 8, 8), finished);
        assertEquals(Arrays.asList(8), winsAsked);

        // Without a result the spin ends at once instead of leaving the game waiting.
        finished.clear();
        machine.play(spin, null);
        // Each reel reports -1, and the report comes at once, with no settle before the check.
        assertEquals(Arrays.asList(-1, -1, -1), finished);
    }

    @Test
    public void bottomBarSelectsATappedTabAndReportsTheChange() {
        MainBottomBar bar = new MainBottomBar(context);
        List<String> events = new ArrayList<>();
        bar.setTabSelectedListener(new MainBottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                events.add("selected " + position);
            }

            @Override
            public void onTabUnselected(int position) {
                events.add("unselected " + position);
            }

            @Override
            public void onTabReselected(int position) {
                events.add("reselected " + position);
            }
        });
        // initView is called by hand before selecting so that the bar has its tab children; child
        // 2 is the third tab.
        bar.initView();
        bar.selectTab(0);
        // The first tap on tab 2 is expected to report the new selection before the old tab's
        // unselection, and the second tap on the same tab only a reselection.
        bar.getChildAt(2).performClick();
        bar.getChildAt(2).performClick();
        assertEquals(Arrays.asList("selected 0", "selected 2", "unselected 0", "reselected 2"), events);
    }

    /** Lets time pass in steps, so that paused animation frames keep coming. */
    private static void run(long millis) {
        // For example, run(1600) idles 32 times for 50 ms each; a length that is not a multiple of
        // 50 is rounded up to a whole slice, so 1610 gives 33.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static ChatRoomComboGiftMsg combo(String sender) {
        // Only the sender changes between combos, so in this test the sender is what tells rows
        // apart.
        return ChatRoomComboGiftMsg.obtain(sender, "r", "c1", "g1", sender, "", "", "r", "", 1, "", "", "normal");
    }

    @Test
    @Config(application = BaseApp.class)
    public void aNewComboRowTakesASlotThatNoShownRowHolds() {
        ChatRoomComboGiftView view = new ChatRoomComboGiftView(context);
        view.addGift(combo("a"));
        view.addGift(combo("b"));
        view.addGift(combo("c"));
        run(2000);
        // the top and bottom rows get another combo, so the middle row's timer ends first
        view.addGift(combo("a"));
        // The repeated senders a and c are expected to restart the top and bottom rows' timers.
        view.addGift(combo("c"));
        run(1600);
        // The middle row's timer has run out by now, so the new row is expected to take that slot
        // rather than sit over a row still shown.
        view.addGift(combo("d"));
        List<Integer> tops = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Rows are placed by topMargin, so two children with the same top margin would be
            // drawn over each other.
            int top = ((ViewGroup.MarginLayoutParams) view.getChildAt(i).getLayoutParams()).topMargin;
            assertFalse("row " + i + " over another at " + top, tops.contains(top));
            tops.add(top);
        }
        // Three distinct tops are expected, meaning the row whose time ran out was removed and d
        // took its place.
        assertEquals(3, tops.size());
    }

    @Test
    @Config(application = BaseApp.class)
    public void myRoomWideGiftIsHandedOnInWords() throws Exception {
        // The static id is set to the sender's id so the gift counts as the user's own, and it is
        // cleared again before the assertion.
        InfoDetail._id = "me";
        ChatRoomSmallGIftView view = new ChatRoomSmallGIftView(context);
        List<String> told = new ArrayList<>();
        view.setGiftEnd(new ChatRoomAnimListener() {
            public void onClickVip() { }
            public void onGiftAnimStop() { }
            public void onGiftEndAll() { }
            public void onGiftAnimEnd(String msg, String sendGender, String receiveAvatar, String receiveNickname, String receiveGender,
                                      String receiveId, String presentUrl, String giftId, String animationUrl, String type, String sendMsgWorld,
                                      String num, String receiveUserType, List<ChatRoomUser> receiveUsers, String sumSel, String curSel) {
                told.add(msg);
            }
        });
        // A room-wide gift to Bob; the sender's name is taken from the UserInfo set next, not from
        // the JSON.
        ChatRoomGiftMessage gift = new ChatRoomGiftMessage("{\"send_all_chatroom\":\"true\",\"receive_nickname\":\"Bob\"}".getBytes("UTF-8"));
        gift.setUserInfo(new UserInfo("me", "Ann", null));
        view.setContent(gift);
        InfoDetail._id = "";
        // Only the msg argument is checked: the sender's name from UserInfo, then the receiver's
        // nickname from the JSON.
        assertEquals(Arrays.asList("Ann sent Bob a gift"), told);
    }

    /** Plays gifts on a PK floating view; returns how many images it added and the most on screen at once. */
    private static int[] floatGifts(Context context, String... numsAtHalfSeconds) throws Exception {
        // animation frames follow the clock, so images are on screen for their 1.1 s
        ShadowChoreographer.setPaused(true);
        PkGiftFloatingView view = new PkGiftFloatingView(context);
        int[] seen = {0, 0};
        // The listener counts each image added and the highest child count seen right after an
        // add, which shows whether images overlapped.
        view.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                seen[0]++;
                seen[1] = Math.max(seen[1], view.getChildCount());
            }
            public void onChildViewRemoved(View parent, View child) { }
        });
        // Each gift arrives half a second after the last one, inside the 1.1 s an image stays on
        // screen.
        for (String num : numsAtHalfSeconds) {
            String json = "{\"num\":\"" + num + "\",\"present_url\":\"rose.png\"}";
            view.addContentWhitChatRoom(0, 0, 50, 50, 100, 100, new ChatRoomGiftMessage(json.getBytes("UTF-8")));
            run(500);
        }
        // Ten more seconds let each queued image fly and be removed, which the zero-children check
        // confirms.
        run(10000);
        assertEquals(0, view.getChildCount());
        return seen;
    }

    @Test
    @Config(application = BaseApp.class)
    public void aPkGiftOfSeveralPlaysOneImageForEach() throws Exception {
        // A num of "3" is expected to add three images in turn.
        assertEquals(3, floatGifts(context, "3")[0]);
    }

    @Test
    @Config(application = BaseApp.class)
    public void aPkGiftArrivingWhileTheLastImageFliesWaitsForIt() throws Exception {
        // Two single gifts 0.5 s apart both play, but the second is expected to start only after
        // the first is removed, so at most one image is on screen at a time.
        int[] seen = floatGifts(context, "1", "1");
        assertEquals(2, seen[0]);
        assertEquals(1, seen[1]);
    }

    @Test
    public void glideCacheClearsWhenAskedFromTheMainThread() {
        // There is no assertion, so the test passes as long as the clear and the work it posts
        // throw nothing.
        GlideUtils.clearGlideAppCache(context);
        settle();
    }

    @Test
    public void anAnimationAtAnAddressLoads() {
        List<String> got = new ArrayList<>();
        // The address is built by LocalUrl from an animation name, and null is passed as the
        // message content.
        LoadSvgaHelper.getInstance(context).getLoadAnimStreamUrl(LocalUrl.getSVGAUrl("chat_rocket_new"), null,
                new LoadSvgaHelper.LoadSVGACallback() {
                    public void onStarLoadingSVGA() { }
                    public void onLoadSVGASuccess(SVGADrawable drawable, MessageContent content) { got.add("loaded"); }
                    public void onLoadSVGAFail(MessageContent content) { got.add("failed"); }
                });
        // Settling runs the callbacks posted to the main looper, and exactly one success and no
        // failure are expected.
        settle();
        assertEquals("[loaded]", got.toString());
    }
}

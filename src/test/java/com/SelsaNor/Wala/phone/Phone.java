package com.SelsaNor.Wala.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelsaNor.Wala.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The phone's part: starts the backend stand-in, runs SplashActivity under Robolectric through the real
 * manifest, BaseApp and resources, and takes plain lines from standard input (see the README):
 * show | tap ID-OR-TEXT | scroll ID-OR-TEXT | swipe ID-OR-TEXT | type ID-OR-HINT TEXT | enter | back | allow | deny | pick FILE | wait [SECONDS] | quit.
 * Only what is on screen can be tapped or typed into; a scroll swipes the lists and scroll views to bring it there.
 * The phone's Play services and permission refusals are its Config's shadows: a test that needs them takes the same Config.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Device.PhonePackageManager.class, Device.PlayServices.class, Device.PhoneWebView.class})
public class Phone {

    /** Where the screen and the answers are printed. */
    public PrintStream out = System.out;
    static File shots = new File(System.getProperty("phone.shots", "target/phone"));

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens behind the top one, already paused and stopped. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** The screens started for a result: their caller and request code. */
    private final java.util.Map<ActivityController<? extends Activity>, Object[]> forResult = new java.util.HashMap<>();
    /** The screen whose permission request waits for an answer. */
    private Activity asking;
    /** The picture request (gallery or camera) that waits for an answer: the screen, the request code, the intent. */
    private Object[] picking;
    private int pictures;
    private int shotCount;
    private int toasts;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("wala.port", "8866"));
        System.setProperty("wala.baseUrl", "http://localhost:" + port + "/");
        System.setProperty("phone.run", "true");
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.out.println("phone stopped: " + f.getTrace()));
        stubserver.Main.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        if (!Boolean.getBoolean("phone.run")) {
            return; // only the start command drives the phone
        }
        stubserver.Main.start(Integer.getInteger("wala.port", 8866)); // in the sandbox, as the tests start it: its IM pushes reach the app's IM
        // Robolectric loads this class again in its sandbox, so the reader is made here, on the shared System.in.
        session(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
    }

    /** Opens the launcher screen and carries out the lines, one by one, until they end or say quit. */
    public void session(BufferedReader input) throws Exception {
        Device.prepare();
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        pass(1000);
        out.println("phone ready: show | tap ID-OR-TEXT | scroll ID-OR-TEXT | swipe ID-OR-TEXT | type ID-OR-HINT TEXT | enter | back | allow | deny | pick FILE | wait [SECONDS] | quit");
        String line;
        while ((line = input.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "show": show(); break;
                    case "tap": tap(rest); break;
                    case "scroll": scroll(rest); break;
                    case "swipe": swipe(rest); break;
                    case "type": type(rest); break;
                    case "enter": enter(); break;
                    case "pick": pick(rest); break;
                    case "back": back(); break;
                    case "allow": answerPermissions(true); break;
                    case "deny": answerPermissions(false); break;
                    case "wait": pass(rest.isEmpty() ? 1000 : (long) (Double.parseDouble(rest) * 1000)); break;
                    case "quit": return;
                    default: out.println("unknown word: " + words[0]);
                }
                pass(500);
            } catch (RuntimeException e) {
                out.println("the app threw: " + e);
                e.printStackTrace(out);
            }
        }
    }

    /** Lets time pass for the app: background answers come back and the main looper runs what is due. */
    private void pass(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            windows().forEach(Phone::frame);
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A frame: the scrolls under way (a pager turning to its page) move on, as the phone's drawing moves them. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Opens the activities that the app started and closes the ones that finished. */
    private void follow() {
        while (true) {
            Intent next;
            int requestCode = -1;
            if (stack.isEmpty()) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } else {
                ShadowActivity.IntentForResult started = shadowOf(top().get()).getNextStartedActivityForResult();
                next = started == null ? null : started.intent;
                requestCode = started == null ? -1 : started.requestCode;
            }
            if (next == null) {
                break;
            }
            if (REQUEST_PERMISSIONS.equals(next.getAction()) && !stack.isEmpty()) {
                asking = top().get();
                out.println("(the app asks for permissions: allow | deny)");
                continue;
            }
            if (next.getComponent() == null) {
                android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (info != null && info.activityInfo != null) {
                    next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
            }
            if (next.getComponent() == null && requestCode >= 0 && (Intent.ACTION_PICK.equals(next.getAction())
                    || Intent.ACTION_GET_CONTENT.equals(next.getAction()) || MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()))) {
                picking = new Object[]{top(), requestCode, next};
                out.println("(the app asks for a picture from the " + (next.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE) ? "camera" : "gallery") + ": pick FILE | back)");
                continue;
            }
            if (next.getComponent() == null) {
                out.println("(the app asked for " + next + ", which no screen here handles)");
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    c.get().finish();
                }
            }
            try {
                ActivityController<? extends Activity> caller = stack.isEmpty() ? null : top();
                open(next);
                if (requestCode >= 0 && caller != null) {
                    forResult.put(top(), new Object[]{caller, requestCode});
                }
            } catch (RuntimeException e) {
                out.println("the app threw while opening " + next.getComponent().getShortClassName() + ": " + e);
                e.printStackTrace(out);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!c.get().isDestroyed()) {
                    if (!stopped.remove(c)) {
                        c.pause().stop();
                    }
                    c.destroy();
                    // as the system does: the windows the screen left open (a dialog still showing) go with it
                    WindowManagerGlobal.getInstance().closeAll(c.get().getActivityToken(), c.get().getClass().getName(), "Activity");
                }
                Object[] back = forResult.remove(c);
                if (back != null && stack.contains(back[0])) {
                    shadowOf(((ActivityController<?>) back[0]).get()).callOnActivityResult((Integer) back[1],
                            shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                if (wasTop && !stack.isEmpty() && stopped.remove(top())) {
                    top().restart().resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !top().get().isFinishing() && stopped.add(top())) {
                top().pause().stop();
            }
            Device.topActivity(intent.getComponent());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            out.println("no such screen: " + intent.getComponent().getClassName());
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** The windows on the screen, the topmost last: the activity's, then its dialogs and pop-ups. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<View> behind = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            behind.add(c.get().getWindow().getDecorView());
        }
        View decor = stack.isEmpty() ? null : top().get().getWindow().getDecorView();
        if (decor != null && decor.isShown()) {
            roots.add(decor);
        }
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && !behind.contains(root) && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** The person's answer to the permission request, as the system's dialog would hand it back. */
    private void answerPermissions(boolean allow) {
        if (asking == null) {
            out.println("no permission request is waiting");
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            Device.refused.removeAll(java.util.Arrays.asList(request.requestedPermissions));
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
            Device.refused.addAll(java.util.Arrays.asList(request.requestedPermissions));
        }
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Activity activity = asking;
        asking = null;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * The person's choice in the gallery or the camera, handed back as the system's would: the gallery's as a
     * content URI of the picture, the camera's written to the place the app asked for (else as its small picture).
     */
    private void pick(String path) throws IOException {
        File file = new File(path);
        if (picking == null || !file.isFile()) {
            out.println(picking == null ? "no picture request is waiting" : "no such file: " + path);
            return;
        }
        Intent request = (Intent) picking[2];
        Intent result = new Intent();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri picture = Uri.parse("content://media/external/images/media/" + (++pictures));
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picture, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
            result.setData(picture);
        } else if (output != null) {
            try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), os);
            }
        } else {
            result.putExtra("data", BitmapFactory.decodeFile(file.getPath()));
        }
        answerPicture(Activity.RESULT_OK, result);
    }

    private void answerPicture(int resultCode, Intent result) {
        Activity activity = ((ActivityController<?>) picking[0]).get();
        int requestCode = (Integer) picking[1];
        picking = null;
        shadowOf(activity).callOnActivityResult(requestCode, resultCode, result);
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            out.println("(no screen: the app has closed)");
            return;
        }
        out.println("screen: " + top().get().getClass().getSimpleName());
        if (asking != null) {
            out.println("-- permission request: " + String.join(", ", shadowOf(asking).getLastRequestedPermission().requestedPermissions) + "  (allow | deny)");
        }
        if (picking != null) {
            out.println("-- picture request: " + ((Intent) picking[2]).getAction() + "  (pick FILE | back)");
        }
        List<View> roots = windows();
        for (View root : roots) {
            out.println("-- window " + root.getClass().getSimpleName() + " of " + root.getContext().getClass().getSimpleName());
            print(root);
        }
        shots.mkdirs();
        File png = new File(shots, String.format(Locale.ROOT, "screen-%03d.png", ++shotCount));
        View main = roots.isEmpty() ? top().get().getWindow().getDecorView() : roots.get(0);
        int w = Math.max(1, main.getWidth()), h = Math.max(1, main.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root != main && at[0] == 0 && at[1] == 0) {
                at[0] = (w - root.getWidth()) / 2;
                at[1] = (h - root.getHeight()) / 2;
                canvas.drawColor(0x66000000);
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.println("picture: " + png.getPath());
    }

    private void print(View view) {
        if (view instanceof WebView ? !view.isShown() : !onScreen(view)) { // the host lays a web view out 0 high
            return;
        }
        String id = idName(view);
        String label = null;
        String off = view.isEnabled() ? "" : " (off)"; // a disabled control: a tap does nothing
        if (view instanceof WebView) {
            label = "[web page " + page((WebView) view) + "]";
        } else if (view instanceof EditText) {
            EditText e = (EditText) view;
            label = "[field " + id + ": " + e.getText() + (e.getText().length() == 0 && e.getHint() != null ? "(" + e.getHint() + ")" : "") + off + "]";
        } else if (view instanceof CompoundButton) {
            label = "[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((TextView) view).getText() + " " + id + off;
        } else if (view instanceof Button || (view instanceof TextView && view.hasOnClickListeners())) {
            label = "[button " + id + ": " + ((TextView) view).getText() + off + "]";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            label = ((TextView) view).getText().toString();
        } else if (view.hasOnClickListeners() && (view instanceof ImageView || !id.isEmpty())) {
            label = "[button " + id + off + "]";
        }
        if (label != null) {
            out.println("  " + label);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    /** What a web view shows: the address it loaded and, where the page gives one, its title (the host draws no web page). */
    private static String page(WebView web) {
        String url = ((Device.PhoneWebView) Shadow.extract(web)).page, html = null;
        if (url != null && url.startsWith("http")) {
            try {
                java.net.URLConnection connection = new java.net.URL(url).openConnection();
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                try (java.io.InputStream in = connection.getInputStream()) {
                    html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                html = null; // the page didn't load: only its address shows
            }
        }
        java.util.regex.Matcher title = java.util.regex.Pattern.compile("(?is)<title>(.*?)</title>").matcher(html == null ? "" : html);
        return (url == null ? "(nothing loaded)" : url) + (title.find() ? " \"" + title.group(1).trim() + "\"" : "");
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Whether the view is shown inside its window's visible area (not scrolled away, nor on a pager's other page). */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The view whose id name or text is the given word, searched from the topmost window down: on screen, or
     * (offScreen) anywhere in the windows.
     */
    private View find(String what, boolean fields, boolean offScreen) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), what, fields, offScreen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, String what, boolean fields, boolean offScreen) {
        if (offScreen ? !view.isShown() : !onScreen(view)) {
            return null;
        }
        boolean isField = view instanceof EditText;
        if (!fields || isField) {
            if (what.equals(idName(view))) {
                return view;
            }
            if (view instanceof TextView) {
                TextView t = (TextView) view;
                if (what.equalsIgnoreCase(t.getText().toString().trim())
                        || (isField && t.getHint() != null && what.equalsIgnoreCase(t.getHint().toString().trim()))) {
                    return view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what, fields, offScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Swipes the lists and scroll views on screen, topmost window first, each to its end and back, until the view
     * comes on screen; returns it, or null.
     */
    private View reach(String what, boolean fields) {
        View found = find(what, fields, false);
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0 && found == null; i--) {
            for (View list : scrollables(roots.get(i), new ArrayList<>())) {
                for (int direction = 1; direction >= -1 && found == null; direction -= 2) {
                    for (int swipes = 0; swipes < 200 && found == null && onScreen(list)
                            && (list.canScrollVertically(direction) || list.canScrollHorizontally(direction)); swipes++) {
                        boolean down = list.canScrollVertically(direction);
                        int by = direction * (down ? list.getHeight() : list.getWidth()) * 2 / 3;
                        if (list instanceof AbsListView) {
                            ((AbsListView) list).scrollListBy(by);
                        } else {
                            list.scrollBy(down ? 0 : by, down ? by : 0);
                        }
                        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                        found = find(what, fields, false);
                    }
                }
                if (found != null) {
                    break;
                }
            }
        }
        return found;
    }

    /** The views on screen that a swipe scrolls (not a pager, whose pages the app turns), outermost first. */
    private static List<View> scrollables(View view, List<View> into) {
        if (!onScreen(view)) {
            return into;
        }
        if (!(view instanceof ViewPager) && (view.canScrollVertically(1) || view.canScrollVertically(-1)
                || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1))) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollables(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Brings the view with that id name or text on screen, whole, as a person's swipes would. */
    private void scroll(String what) {
        View view = reach(what, false);
        if (view == null) {
            out.println("nothing to scroll to called \"" + what + "\"");
            return;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        out.println("scrolled to " + view.getClass().getSimpleName() + " " + idName(view));
    }

    private void tap(String what) {
        View view = find(what, false, false);
        if (view == null && find(what, false, true) != null) {
            out.println("\"" + what + "\" is not on screen (scroll to it, or turn to its page)");
            return;
        }
        if (view == null) {
            view = reach(what, false); // a list's row that is not yet laid out
        }
        View word = view;
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                out.println("tapped row " + position + " of " + list.getClass().getSimpleName() + " " + idName(list));
                return;
            }
            view = parent;
        }
        if (view == null) {
            out.println("nothing to tap called \"" + what + "\"");
            return;
        }
        if (!view.isClickable()) {
            // a word laid over a control: the finger lands on what lies under the word's middle
            int[] at = new int[2];
            word.getLocationOnScreen(at);
            View under = under(view, at[0] + word.getWidth() / 2, at[1] + word.getHeight() / 2);
            view = under == null ? view : under;
        }
        if (!view.isEnabled()) {
            out.println("\"" + what + "\" is off: the tap does nothing");
            return;
        }
        view.performClick();
        out.println("tapped " + view.getClass().getSimpleName() + " " + idName(view));
    }

    /**
     * A finger's sideways swipe across the view (a list row), from its end edge towards its start, as touch events
     * through its window, the way a person opens a row's menu.
     */
    private void swipe(String what) throws InterruptedException {
        View view = reach(what, false);
        if (view == null) {
            out.println("nothing to swipe called \"" + what + "\"");
            return;
        }
        View root = view.getRootView();
        int[] at = new int[2], rootAt = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        int rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1;
        float y = at[1] - rootAt[1] + view.getHeight() / 2f;
        float from = at[0] - rootAt[0] + view.getWidth() / 2f + rtl * view.getWidth() / 3f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 16, action, from - rtl * Math.min(step, 9) * view.getWidth() * 2f / 27, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        out.println("swiped " + view.getClass().getSimpleName() + " " + idName(view));
    }

    /** The topmost shown clickable view at that point of the screen, inside the given one. */
    private static View under(View view, int x, int y) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = under(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        boolean inside = x >= at[0] && y >= at[1] && x < at[0] + view.getWidth() && y < at[1] + view.getHeight();
        return inside && view.isClickable() ? view : null;
    }

    private void type(String rest) {
        String[] parts = rest.split("\\s+", 2);
        View view = find(parts[0], true, false);
        if (!(view instanceof EditText)) {
            out.println("no field called \"" + parts[0] + "\"");
            return;
        }
        view.requestFocus();
        ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
        ((EditText) view).setSelection(((EditText) view).length()); // the cursor after the typed text
    }

    /**
     * The keyboard's Enter key on the focused field: its action (search, done, ...) where the field has one,
     * else the Enter key itself, as the on-screen keyboard sends them.
     */
    private void enter() {
        List<View> roots = windows();
        View field = roots.isEmpty() ? null : roots.get(roots.size() - 1).findFocus();
        if (!(field instanceof EditText)) {
            out.println("no field has the focus");
            return;
        }
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action > EditorInfo.IME_ACTION_NONE) {
            ((EditText) field).onEditorAction(action);
        } else {
            field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    private void back() {
        if (picking != null) {
            answerPicture(Activity.RESULT_CANCELED, null); // the person leaves the gallery or camera
            return;
        }
        List<View> roots = windows();
        View topWindow = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (topWindow != null && stack.size() > 0 && topWindow != top().get().getWindow().getDecorView()) {
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            return;
        }
        if (!stack.isEmpty()) {
            top().get().onBackPressed();
        }
    }
}

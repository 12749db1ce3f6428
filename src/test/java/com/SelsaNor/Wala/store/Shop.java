/*
 * Fixture for the store tests. logIn starts the app and signs in a tourist through the account
 * model. open builds an activity with Robolectric. Both wait through settle, which keeps advancing
 * the main looper and sleeping until a condition holds or its rounds run out. call posts a form to
 * the server named by the wala.baseUrl system property and carries one session cookie between
 * calls in a one-element array. texts gathers the visible texts of a view tree.
 */
package com.SelsaNor.Wala.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.phone.Device;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The store tests' fixture: a tourist logged in as the login screen does it, screens and their texts. */
final class Shop {
    private Shop() {
    }

    /**
     * Device.backend and Device.prepare run before app.init, and the login starts only after the
     * start's requests have had time. The callback adds "in" once user info is fetched, or "fail
     * <desc>" on failure. After a failure the final settle uses all its rounds, and logIn then
     * returns without throwing.
     */
    static void logIn() throws Exception {
        Device.backend();
        Device.prepare();
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        app.init();
        Thread.sleep(1500); // the start's own requests open the server session first, as the splash screen lets them
        // A condition that is already true makes settle skip its timed rounds, so this only drains
        // what the main thread has queued.
        settle(() -> true);
        List<String> done = new ArrayList<>();
        new AcountModelImpl().touristLogin("", "test", new OtherLoginCallback() {
            public void touristLoginSuccess(boolean isNewUser, Person person, boolean facilitySign) {
                app.saveLoginInfo(person, "", "", "");
                app.getUserInfo(false, () -> done.add("in"));
            }
            public void otherLoginSuccess(Person person, Map<String, String> data, boolean isNewUser) { }
            public void loginFail(String errorCode, String desc) { done.add("fail " + desc); }
            public void getPlatformAcountInfo(String platform, String openId, String unionId, String accessToken, String name, String gender, String iconUrl) { }
            public void failPlatformAcountInfo() { }
            public void startPlatformInfo() { }
        });
        // Requiring a non-empty saved token, as well as the callback, means the login's session
        // has been stored before any test runs.
        settle(() -> done.contains("in") && !LoginSharePreference.getAppConfig(app).readToken().isEmpty());
    }

    /**
     * Delegates with an empty Intent, so the screen gets no extras.
     */
    static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return open(screen, new Intent());
    }

    /** Opens the screen with the extras of the intent. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        // The component is handed to Device before the build. It is also set on the caller's
        // intent, which is changed in place.
        ComponentName component = new ComponentName(RuntimeEnvironment.getApplication(), screen);
        Device.topActivity(component);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        T activity = Robolectric.buildActivity(screen, intent.setComponent(component)).setup().get();
        // A condition that is never true forces all 100 rounds: about 3 s of real sleep and 10 s
        // of looper time, so the screen's first requests can answer.
        settle(() -> false);
        return activity;
    }

    /** Runs the main thread until done says yes or the backend stand-in had ten seconds. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round. Each round advances the looper clock by 100
        // ms, so delayed posts run, and sleeps 30 ms of real time so results from background
        // threads can arrive. The worst case is 100 rounds: 10 s of looper time and 3 s of sleep.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        // This final idle runs tasks that are due now, even when the condition was true from the
        // start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request of another phone's app to the stand-in, with that phone's session cookie (kept in cookie[0]). */
    static String call(String[] cookie, String path, String form) throws java.io.IOException {
        // The path is appended to the base URL unchanged, so it must begin with whatever separator
        // the base lacks.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("wala.baseUrl") + path).openConnection();
        // With output enabled and a body written, HttpURLConnection sends the request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", cookie[0]);
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Only the first Set-Cookie header is read, cut at its first ';'. For example, "sid=abc;
        // Path=/" keeps "sid=abc". With no such header the previous cookie stays.
        cookie[0] = c.getHeaderField("Set-Cookie") == null ? cookie[0] : c.getHeaderField("Set-Cookie").split(";")[0];
        try (java.util.Scanner answer = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token. An empty body
            // would make next() throw.
            return answer.useDelimiter("\\A").next();
        }
    }

    /** Every text shown under the view. */
    static List<String> texts(View view) {
        // Collects in depth-first pre-order. isShown also needs every ancestor visible and
        // attached, so a visible text in a hidden parent is skipped.
        List<String> all = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            all.add(((TextView) view).getText().toString());
        }
        // Children are visited whether or not the parent is shown, but a hidden parent's
        // descendants fail isShown themselves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }
}

package com.SelsaNor.Wala.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.LoginCallback;
import com.SelsaNor.Wala.controller.LoginController;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.retrofit.RetrofitCallback;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The social tests' fixture: the shared backend stand-in, accounts, and waiting for answers. */
final class Social {
    private Social() {
    }

    /** Starts the stand-in (once for the run) and starts the app as after consent, logged out. */
    static void start() throws Exception {
        Device.backend();
        Device.prepare();
        // a fresh install: the preference stores are singletons that outlive one test's application
        com.SelsaNor.Wala.database.LoginSharePreference.getAppConfig(RuntimeEnvironment.getApplication()).clearCookie();
        com.SelsaNor.Wala.database.CookieSharePreference.getAppConfig(RuntimeEnvironment.getApplication()).clearCookie();
        com.SelsaNor.Wala.base.BaseApp.getApplication().init(); // the start tasks that the splash screen runs
        // the start's first answer brings the session cookie: a login sent before it lands would lose its session
        await(() -> !com.SelsaNor.Wala.database.CookieSharePreference.getAppConfig(RuntimeEnvironment.getApplication()).readServerToken().isEmpty());
    }

    /** An account made as the sign-up screens make it (code, check, password); returns its id. */
    static String register(String mobile, String password) throws Exception {
        CookieManager cookies = new CookieManager();
        String code = field(post(cookies, "api/signup.sms", "mobile=" + mobile), "verify_code");
        post(cookies, "api/signup.mobile", "mobile=" + mobile + "&verify_code=" + code);
        return field(post(cookies, "api/signup.password", "password=" + com.SelsaNor.Wala.utils.SecretUtil.bytesToMD5(password)), "_id");
    }

    /** Logs in through the app's LoginController, as the login screen does, and saves the login as it does. */
    static Person login(String mobile, String password) {
        com.SelsaNor.Wala.database.LoginSharePreference.getAppConfig(RuntimeEnvironment.getApplication()).clearCookie(); // as logging out does
        List<Object[]> calls = new ArrayList<>();
        new LoginController(RuntimeEnvironment.getApplication()).loginAcount(mobile, password, "966", "", on(LoginCallback.class, calls));
        await(() -> !calls.isEmpty());
        assertTrue("login failed", calls.get(0)[0].equals("loginSuccess"));
        Person person = (Person) calls.get(0)[1];
        com.SelsaNor.Wala.base.BaseApp.getApplication().saveLoginInfo(person, mobile, (String) calls.get(0)[3], "phone");
        await(() -> !com.SelsaNor.Wala.database.LoginSharePreference.getAppConfig(RuntimeEnvironment.getApplication()).readToken().isEmpty());
        return person;
    }

    /** A callback of any interface that records each call as {method name, arguments...}. */
    @SuppressWarnings("unchecked")
    static <T> T on(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "callback";
            }
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
            return null;
        });
    }

    /** A request callback that keeps the answer: "ok <json>" or "fail <code> <msg>". */
    static RetrofitCallback answer(List<String> answers) {
        return new RetrofitCallback() {
            @Override
            public void onSuccess(String code, String json) {
                answers.add("ok " + json);
            }

            @Override
            public void onFail(String code, String msg, String json) {
                answers.add("fail " + code + " " + msg);
            }
        };
    }

    /** Lets the main looper run (the answers come back on it) until the condition holds. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code that the stand-in, which has no SMS gateway, prints for the request the action sends. */
    static String smsCode(Runnable send) {
        java.io.PrintStream console = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            send.run();
            await(() -> printed.toString().contains("verification code"));
        } finally {
            System.setOut(console);
        }
        Matcher m = Pattern.compile("verification code for \\S+ is (\\d+)").matcher(printed.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    private static String post(CookieManager cookies, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wala.baseUrl") + path).openConnection();
        c.setDoOutput(true);
        String cookie = String.join("; ", cookies.getCookieStore().getCookies().stream().map(Object::toString).toArray(String[]::new));
        c.setRequestProperty("Cookie", cookie);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String set = c.getHeaderField("Set-Cookie");
        if (set != null) {
            cookies.getCookieStore().add(null, java.net.HttpCookie.parse(set).get(0));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }
}

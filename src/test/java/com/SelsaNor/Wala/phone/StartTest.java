/*
 * Walks the app through its first start on a simulated device. A backend is started, another user
 * signs up and creates a room over HTTP, and then a scripted queue of commands is fed line by line
 * into a Phone session whose printed screen is captured. The CODE placeholder is replaced at read
 * time by a verification code taken from the screen output so far, and the final checks look at
 * which screens and texts appeared.
 */
package com.SelsaNor.Wala.phone;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The start as a person goes through it: splash and consent, the login screen, registering, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Calling getResponseCode forces the request to be sent before returning, so callers can read
     * the status or headers from the returned connection.
     */
    private static HttpURLConnection post(int port, String path, String form, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        c.getOutputStream().write(form.getBytes("UTF-8"));
        c.getResponseCode();
        return c;
    }

    @Test
    public void consentThenRegisterLeadsToTheMainScreen() throws Exception {
        int port = Device.backend();
        // a room that someone else made before, for the home lists to show
        String session = post(port, "api/signup/onetap.pre", "UDID=someone-else", null).getHeaderField("Set-Cookie");
        // Only the name=value part before the first semicolon of Set-Cookie is sent back, which
        // drops attributes such as Path.
        assertTrue(post(port, "clan/create", "clan_name=Evening+Majlis&country=EG", session.split(";")[0]).getResponseCode() == 200);
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        Phone phone = new Phone();
        phone.out = new PrintStream(screen, true, "UTF-8");
        // The queue is consumed front to back, and poll returns null once it is empty, as a reader
        // at end of input would.
        Deque<String> lines = new ArrayDeque<>(Arrays.asList(
                "show", "tap OK", "wait 1", "allow", "wait 2", "allow", "show",
                "tap agree_checkbox", "tap sign_phone", "wait 2", "tap lin_register", "wait 2",
                "type et_number_sign_up_activity 5550177", "tap btn_verification_sign_up_activity", "wait 2",
                "CODE", "type et_password_sign_up_activity secret1",
                "type et_password_sign_up_activity_again secret1", "tap btn_next_step_sign_up_activity",
                "wait 5", "scroll Evening Majlis", "show", "tap Me", "show", "quit"));
        phone.session(new BufferedReader(Reader.nullReader()) {
            @Override
            public String readLine() {
                String line = lines.poll();
                if ("CODE".equals(line)) {
                    // the code comes back as the SMS would: in the toast of the verification answer
                    Matcher code = Pattern.compile("toast: .*?(\\d{4})").matcher(screen.toString());
                    assertTrue("no verification code was shown:\n" + screen, code.find());
                    line = "type et_verification_sign_up_activity " + code.group(1);
                }
                return line;
            }
        });
        String shown = screen.toString("UTF-8");
        assertTrue(shown, shown.contains("screen: SplashActivity") && shown.contains("[button ae_pos: OK]"));
        assertTrue(shown, shown.contains("screen: OtherLoginActivity"));
        assertTrue(shown, shown.contains("screen: MainActivity") && shown.contains("ID:"));
        // Searching only from the first MainActivity screen requires the room name to appear
        // there, not just in earlier output.
        assertTrue(shown, shown.substring(shown.indexOf("screen: MainActivity")).contains("Evening Majlis"));
        assertTrue(shown, !shown.contains("the app threw"));
    }
}

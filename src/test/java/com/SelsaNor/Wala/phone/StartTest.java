package com.SelsaNor.Wala.phone;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The start as a person goes through it: splash and consent, the login screen, registering, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void consentThenRegisterLeadsToTheMainScreen() throws Exception {
        Device.backend();
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        Phone phone = new Phone();
        phone.out = new PrintStream(screen, true, "UTF-8");
        Deque<String> lines = new ArrayDeque<>(Arrays.asList(
                "show", "tap OK", "wait 1", "allow", "wait 2", "allow", "show",
                "tap agree_checkbox", "tap sign_phone", "wait 2", "tap lin_register", "wait 2",
                "type et_number_sign_up_activity 5550177", "tap btn_verification_sign_up_activity", "wait 2",
                "CODE", "type et_password_sign_up_activity secret1",
                "type et_password_sign_up_activity_again secret1", "tap btn_next_step_sign_up_activity",
                "wait 5", "show", "quit"));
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
        assertTrue(shown, !shown.contains("the app threw"));
    }
}

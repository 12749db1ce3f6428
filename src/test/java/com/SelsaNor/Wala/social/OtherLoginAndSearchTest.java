/*
 * Scripted walks through the app on Phone. Each test feeds a list of commands to one Phone session
 * and checks the printed transcript for screens, toasts and IDs. The first test covers the login
 * buttons before and after the terms box is ticked, and then the guest login. The second searches
 * an existing ID and an unknown one, and checks the search history.
 */
package com.SelsaNor.Wala.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.phone.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

/** The login-choice screen's other ways in, and the home screen's search, as a person goes through them on the phone. */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginAndSearchTest {

    @Before
    public void startTheBackend() throws Exception {
        // Both tests need it; the second registers an account before any Phone session starts.
        Device.backend();
    }

    /** Runs the lines on the phone after the first start's consent, from the login-choice screen; returns what it printed. */
    private static String drive(String... lines) throws Exception {
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        Phone phone = new Phone();
        phone.out = new PrintStream(screen, true, "UTF-8");
        // The fixed prefix answers the first start's consent screens, and the trailing quit ends
        // the session after the given lines.
        phone.session(new BufferedReader(new StringReader("tap OK\nwait 1\nallow\nwait 2\nallow\n" + String.join("\n", lines) + "\nquit")));
        return screen.toString("UTF-8");
    }

    private static int count(String text, String part) {
        // Counts non-overlapping occurrences of a literal: the limit -1 keeps trailing empty
        // pieces, so "a!b!" split on "!" gives three pieces and a count of 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void theOtherLoginsNeedTheTermsAndTheGuestLoginMakesANewAccount() throws Exception {
        // Three taps come before agree_checkbox, so three terms toasts are expected; after it,
        // facebook and google each give one "Login failed".
        String shown = drive("tap test_login", "tap sign_facebook", "tap sign_google", "show",
                "tap agree_checkbox", "tap sign_facebook", "wait 2", "tap sign_google", "wait 2", "show",
                "tap test_login", "wait 3", "tap Me", "show");
        assertEquals(shown, 3, count(shown, "toast: Please agree to the terms before logging in"));
        assertEquals(shown, 2, count(shown, "toast: Login failed"));
        // From the last echoed "tap test_login" command on, the transcript must show MainActivity
        // and an ID starting with 9.
        String after = shown.substring(shown.lastIndexOf("> tap test_login"));
        assertTrue(shown, after.contains("screen: MainActivity") && after.matches("(?s).*ID: 9\\d+.*"));
        assertTrue(shown, !shown.contains("the app threw"));
    }

    @Test
    public void searchAShownIdOpensTheProfileAndKeepsItInTheHistory() throws Exception {
        // The ID the app shows is the account id with a leading 9, as ProfileTest also checks.
        String id = "9" + Social.register("5556001", "secret1");
        // The empty "type search_edit" brings up the history before clear_search removes it;
        // 9999999 must have no account, as the toast asserted below shows.
        String shown = drive("tap agree_checkbox", "tap test_login", "wait 3", "tap search_btn", "wait 1",
                "type search_edit " + id, "tap Search users", "wait 2", "show", "back", "wait 1",
                "type search_edit 9999999", "tap Search users", "wait 2",
                "type search_edit", "show", "tap clear_search", "show");
        assertTrue(shown, shown.contains("screen: NewUserDetailsActivity"));
        // The ID must appear between the profile screen and the back command, that is, on the
        // opened profile.
        assertTrue(shown, shown.substring(shown.indexOf("screen: NewUserDetailsActivity"), shown.indexOf("> back")).contains("ID: " + id));
        assertTrue(shown, shown.contains("toast: This ID does not exist; please check it"));
        String history = shown.substring(shown.lastIndexOf("> type search_edit"));
        // The searched ID must show in the history before clearing and be gone after it.
        assertTrue(shown, history.substring(0, history.indexOf("> tap clear_search")).contains("ID: " + id));
        assertTrue(shown, !history.substring(history.indexOf("> tap clear_search")).contains("ID: " + id));
    }
}

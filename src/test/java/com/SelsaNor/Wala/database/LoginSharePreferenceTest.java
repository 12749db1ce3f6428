/*
 * Checks under Robolectric that LoginSharePreference returns the saved mobile number and ad jump
 * type, keeps the password in a form other than the value passed in, and that clearCookie resets
 * all three.
 */
package com.SelsaNor.Wala.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginSharePreferenceTest {

    @Test
    public void savedLoginIsReadBackUntilClearedOnLogout() {
        Context context = RuntimeEnvironment.getApplication();
        LoginSharePreference login = LoginSharePreference.getAppConfig(context);
        // A fresh store reads the mobile number as "".
        assertEquals("", login.readUserMoblie());
        login.saveUserMoblie("5550001");
        login.saveUserPassword("e14fcd72fc01736928c70c08a0328de5");
        login.saveAdJumpType(2);
        assertEquals("5550001", login.readUserMoblie());
        // the file keeps no value that the server takes as the password
        assertNotEquals("e14fcd72fc01736928c70c08a0328de5", login.readUserPassword());
        assertEquals(2, login.readAdJumpType());

        // After clearing, every read returns the same defaults as a fresh store: "" for strings
        // and 0 for the jump type.
        login.clearCookie();
        assertEquals("", login.readUserMoblie());
        assertEquals("", login.readUserPassword());
        assertEquals(0, login.readAdJumpType());
    }
}

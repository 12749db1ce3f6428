/*
 * One Robolectric test that registers and logs in through Social, logs out through
 * DealAcountController, and then drives the real LoginActivity's fields and button. A wrong
 * password must show the pass_error hint and start nothing. After a pause, the right password must
 * start MainActivity and save the account's id as the user id.
 */
package com.SelsaNor.Wala.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.controller.DealAcountController;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.activity.LoginActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Logging out ends the session; the login screen logs in again by phone and password, refusing a wrong one. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {


    @Test
    public void logOutThenLogInAgainByPhoneAndPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Social.start();
        String alice = Social.register("5553001", "secret1");
        Social.login("5553001", "secret1");

        DealAcountController.getInstance().acountNoLogin();
        // Logging out leaves an empty saved user id, so the final assertion can tell the new login
        // apart.
        assertEquals("", LoginSharePreference.getAppConfig(app).readUserId());

        Device.topActivity(new ComponentName(app, LoginActivity.class));
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_number_login_activity)).setText("5553001");
        ((EditText) screen.findViewById(R.id.et_password_login_activity)).setText("wrong1");
        screen.findViewById(R.id.btn_login_activity).performClick();
        android.widget.TextView hint = screen.findViewById(R.id.tv_hint_pass);
        // Waits for the hint instead of asserting at once, because the answer comes back on the
        // main looper.
        Social.await(() -> screen.getString(R.string.pass_error).contentEquals(hint.getText()));
        // Peeking leaves the queue as it is, so an activity started by mistake would still be seen
        // below.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());

        Thread.sleep(1100); // a person's second tap, not a double tap
        ((EditText) screen.findViewById(R.id.et_password_login_activity)).setText("secret1");
        screen.findViewById(R.id.btn_login_activity).performClick();
        Social.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Unlike peek, get takes the intent off Robolectric's queue of started activities.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(alice, LoginSharePreference.getAppConfig(app).readUserId());
    }
}

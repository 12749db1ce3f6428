/*
 * Drives the account screens under Robolectric after Social.start, each test with its own phone
 * number from 5556001 to 5556009, so no two tests share an account. A test registers or logs in,
 * opens a screen through open, fills fields with type and taps buttons. It then waits with
 * Social.await until the screen finishes or a view changes, and mostly ends with Social.login
 * using the changed password or number. The helpers share nothing beyond the Robolectric
 * application and the static login and chat state that the app code reads.
 */
package com.SelsaNor.Wala.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Person;
import com.SelsaNor.Wala.callback.account.OtherLoginCallback;
import com.SelsaNor.Wala.controller.DealAcountController;
import com.SelsaNor.Wala.controller.LoginController;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.activity.AccountSecurityActivity;
import com.SelsaNor.Wala.ui.activity.AlterUserPasActivity;
import com.SelsaNor.Wala.ui.activity.BindPhoneActivity;
import com.SelsaNor.Wala.ui.activity.ChargePhoneActivity;
import com.SelsaNor.Wala.ui.activity.ChargeStandardActivity;
import com.SelsaNor.Wala.ui.activity.FeedbackActivity;
import com.SelsaNor.Wala.ui.activity.FindPasswordActivity;
import com.SelsaNor.Wala.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;

/** The account jobs of Settings -> Account security, and logging in again as someone else. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {


    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        Social.start();
        Social.register("5556001", "secret1");
        Social.login("5556001", "secret1");
        Activity screen = open(AlterUserPasActivity.class, "5556001");
        Thread.sleep(600); // not a double tap of the tap that ended the test before
        // Social.smsCode runs the tap on the get-code button and hands back a code, which must be
        // typed before the new password and the final tap.
        String code = Social.smsCode(() -> screen.findViewById(R.id.account_alter_get_code).performClick());
        type(screen, R.id.account_alter_mes_text, code);
        type(screen, R.id.account_alter_pas_text, "secret2");
        Thread.sleep(600); // a person's second tap, not a double tap
        screen.findViewById(R.id.account_alter_bind).performClick();
        // The closing login with secret2 runs only after the screen has finished, so it checks the
        // password that this screen set.
        Social.await(screen::isFinishing);
        Social.login("5556001", "secret2");
    }

    @Test
    public void findPasswordWhenLoggedOutThenLogInWithIt() throws Exception {
        Social.start();
        Social.register("5556002", "secret1");
        // No phone extra is passed, because a logged-out user types the number into the screen's
        // own field.
        Activity screen = open(FindPasswordActivity.class, null);
        type(screen, R.id.et_number_find_password, "5556002");
        screen.findViewById(R.id.btn_verification_find_password).performClick();
        Social.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the digits of the toast are kept, so a toast reading "Code: 4821" yields "4821" as
        // the code to type.
        String code = ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
        type(screen, R.id.et_verification_find_password, code);
        type(screen, R.id.et_new_find_password_reset, "secret2");
        type(screen, R.id.et_confirm_find_password_reset, "secret2");
        screen.findViewById(R.id.btn_next_step_find_password).performClick();
        Social.await(screen::isFinishing);
        Social.login("5556002", "secret2");
    }

    @Test
    public void aGuestBindsAPhoneWithAPasswordAndLogsInWithIt() throws Exception {
        Social.start();
        List<Object[]> calls = new ArrayList<>();
        // Social.on builds a callback that records each call's arguments in calls; the guest
        // Person is read from argument index 2 of the first recorded call.
        new LoginController(RuntimeEnvironment.getApplication()).touristLogin("", "", Social.on(OtherLoginCallback.class, calls));
        Social.await(() -> !calls.isEmpty());
        com.SelsaNor.Wala.base.BaseApp.getApplication().saveLoginInfo((Person) calls.get(0)[2], "", "", ""); // as the guest button does
        // Binding needs a logged-in guest, so the test waits until the saved token is non-empty
        // before opening the bind screen.
        Social.await(() -> !com.SelsaNor.Wala.database.LoginSharePreference.getAppConfig(RuntimeEnvironment.getApplication()).readToken().isEmpty());
        Activity screen = open(BindPhoneActivity.class, null);
        type(screen, R.id.account_bind_phone_text, "5556003");
        Thread.sleep(600); // not a double tap of the tap that ended the test before
        String code = Social.smsCode(() -> screen.findViewById(R.id.account_bind_phone_authcode).performClick());
        type(screen, R.id.account_bind_mes_text, code);
        type(screen, R.id.account_bind_pas_text, "secret3");
        Thread.sleep(600); // a person's second tap, not a double tap
        screen.findViewById(R.id.account_bind_phone).performClick();
        Social.await(screen::isFinishing);
        // The toast is read only after the screen has finished, so it is the one shown for the
        // bind, not for the code request.
        assertEquals("You can now log in with Phone too", ShadowToast.getTextOfLatestToast());

        Activity security = open(AccountSecurityActivity.class, null);
        TextView how = security.findViewById(R.id.account_text);
        assertEquals(1, ((android.view.ViewGroup) how.getParent()).indexOfChild(security.findViewById(R.id.title_bar_text))); // the title bar on top
        // The account text is filled in later than setup, so the equality check waits for it to be
        // non-empty first.
        Social.await(() -> how.getText().length() > 0);
        assertEquals("You are logged in with Phone", how.getText().toString());
        Social.login("5556003", "secret3");
    }

    @Test
    public void changePhoneInThreeStepsThenLogInWithTheNewNumber() throws Exception {
        Social.start();
        Social.register("5556004", "secret1");
        Social.login("5556004", "secret1");
        // The returned screen is typed as ChargePhoneActivity so that its areaCode field can be
        // checked on the second page.
        ChargePhoneActivity screen = open(ChargePhoneActivity.class, "5556004");
        ViewPager pager = screen.findViewById(R.id.view_pager);

        View old = page(pager, 0);
        // Page 0 confirms the old number: its code is requested, typed and sent, and the wait
        // moves on only when the pager reaches page 1.
        String code = Social.smsCode(() -> old.findViewById(R.id.btn_verification).performClick());
        ((EditText) old.findViewById(R.id.ed_yanzhengma)).setText(code);
        old.findViewById(R.id.tv_next).performClick();
        Social.await(() -> pager.getCurrentItem() == 1);

        View next = page(pager, 1);
        assertEquals("+" + screen.areaCode, ((TextView) next.findViewById(R.id.tv_lac)).getText().toString());
        ((EditText) next.findViewById(R.id.ed_yanzhengma)).setText("5556005");
        next.findViewById(R.id.tv_next).performClick();
        Social.await(() -> pager.getCurrentItem() == 2);

        View last = page(pager, 2);
        // Page 2 asks for a second code, and the screen finishes only after that code is sent.
        code = Social.smsCode(() -> last.findViewById(R.id.btn_verification).performClick());
        ((EditText) last.findViewById(R.id.ed_yanzhengma)).setText(code);
        last.findViewById(R.id.tv_next).performClick();
        Social.await(screen::isFinishing);
        // The new number logs in with the password it was registered with, showing that the
        // account itself was kept.
        Social.login("5556005", "secret1");
    }

    @Test
    public void aSecondLoginConnectsTheChatAsTheNewUser() throws Exception {
        Social.start();
        // register returns the user id, which is then compared with the chat client's current user
        // id.
        String alice = Social.register("5556006", "secret1");
        String bob = Social.register("5556007", "secret2");
        logInOnTheScreen("5556006", "secret1");
        Social.await(() -> alice.equals(RongIM.getInstance().getCurrentUserId()));

        // This controller call comes between the two logins; after it, the chat must report bob's
        // id and not alice's.
        DealAcountController.getInstance().acountNoLogin();
        Thread.sleep(1100); // a person's second tap, not a double tap
        logInOnTheScreen("5556007", "secret2");
        Social.await(() -> bob.equals(RongIM.getInstance().getCurrentUserId()));
    }

    @Test
    public void aFeedbackTextReachesTheBackend() throws Exception {
        Social.start();
        Social.register("5556008", "secret1");
        Social.login("5556008", "secret1");
        Activity screen = open(FeedbackActivity.class, null);
        type(screen, R.id.et_feed_back, "The room list loads slowly");
        Thread.sleep(600); // not a double tap of the tap that ended the test before
        screen.findViewById(R.id.btn_feed_back).performClick();
        Social.await(screen::isFinishing);
        // The feedback is checked by reading the private static store field of stubserver.Main by
        // reflection, then its things field.
        java.lang.reflect.Field store = stubserver.Main.class.getDeclaredField("store"); // the stand-in keeps it, with no answer that reads it back
        store.setAccessible(true);
        java.lang.reflect.Field things = store.get(null).getClass().getDeclaredField("things");
        things.setAccessible(true);
        // The saved feedback must appear in the text form of things under the key msg.
        assertTrue(things.get(store.get(null)).toString().contains("msg=The room list loads slowly"));
    }

    @Test
    public void aCallSwitchTurnedOffIsOffWhenTheCallSettingsOpenAgain() throws Exception {
        Social.start();
        Social.register("5556009", "secret1");
        Social.login("5556009", "secret1");
        Activity screen = open(ChargeStandardActivity.class, null);
        Social.await(() -> true);
        // Only the video switch is tapped; the audio switch is left alone.
        screen.findViewById(R.id.sw_video).performClick();
        Thread.sleep(1000); // the stand-in saves it
        Social.await(() -> true);
        Activity again = open(ChargeStandardActivity.class, null);
        // The reopened screen is a fresh activity, so its switch states come from the saved
        // settings; video must end up off while audio stays on.
        Social.await(() -> !((Checkable) again.findViewById(R.id.sw_video)).isChecked());
        assertTrue(((Checkable) again.findViewById(R.id.sw_audio)).isChecked());
    }

    /**
     * Logs in through the login screen's own fields and button rather than through Social.login.
     */
    private static void logInOnTheScreen(String mobile, String password) {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = open(LoginActivity.class, null);
        // Clearing earlier started activities makes the wait below succeed only on an activity
        // started by this login tap.
        shadowOf(app).clearNextStartedActivities();
        type(screen, R.id.et_number_login_activity, mobile);
        type(screen, R.id.et_password_login_activity, password);
        screen.findViewById(R.id.btn_login_activity).performClick();
        Social.await(() -> shadowOf(app).getNextStartedActivity() != null);
    }

    /** Opens a screen as the app starts it, with the phone number that Account security hands on. */
    private static <T extends Activity> T open(Class<T> screen, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // Device.topActivity is given the screen's component before the activity is built.
        Device.topActivity(new ComponentName(app, screen));
        // Every screen gets the area code 966 under lac; phone may be null, which still adds the
        // extra with a null value.
        Intent intent = new Intent(app, screen).putExtra("phone", phone).putExtra("lac", "966");
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and ready for taps.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View page(ViewPager pager, int position) {
        // The page view is taken from the fragment that the pager's adapter returns for that
        // position; the assert names the page when that fragment has no view yet.
        View view = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
        assertTrue("page " + position + " has no views", view != null);
        return view;
    }

    /**
     * Replaces the field's whole text at once, with no key events; the cast fails if the id is not
     * an EditText.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }
}

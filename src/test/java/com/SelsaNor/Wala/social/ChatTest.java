/*
 * Checks private chat end to end: alice connects to the chat, opens a chat with bob the way a
 * profile screen does and sends a message, then bob connects and reads his conversation list. A
 * final step builds the main screen with no stored token, logs bob in and waits for the unread
 * count on its bottom bar. connectAs logs in and connects the chat client, then waits until the
 * client reports the expected user id. shows searches a view tree for a visible non-editable text.
 */
package com.SelsaNor.Wala.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.controller.MainController;
import com.SelsaNor.Wala.database.LoginSharePreference;
import com.SelsaNor.Wala.mylistener.LiveKit;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.activity.ChatActivity;
import com.SelsaNor.Wala.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Private chat: a message typed in the chat screen shows there, and reaches the receiver unread. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {


    @Test
    public void aMessageTypedInThePrivateChatShowsAndArrivesUnread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Social.start();
        String bob = Social.register("5552002", "secret2");
        String alice = Social.register("5552001", "secret1");
        connectAs("5552001", "secret1", alice);

        android.app.Activity profile = Robolectric.setupActivity(android.app.Activity.class);
        // startPrivateChat only starts an activity from profile; its intent is captured and used
        // to build the chat screen under Robolectric.
        LiveKit.startPrivateChat(profile, bob, "Bob", false); // as the user's profile screen opens the chat
        Intent chat = shadowOf(profile).getNextStartedActivity();
        Device.topActivity(new ComponentName(app, ChatActivity.class));
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ((EditText) screen.findViewById(R.id.rc_edit_text)).setText("Hi Bob");
        ((ViewGroup) screen.findViewById(R.id.rc_send_toggle)).getChildAt(0).performClick();
        // The EditText still holds "Hi Bob", so shows skips edit fields and matches only the sent
        // message's text.
        Social.await(() -> shows(screen.getWindow().getDecorView(), "Hi Bob"));

        connectAs("5552002", "secret2", bob);
        List<List<Conversation>> lists = new ArrayList<>();
        // The callback only adds the list on success; an error adds nothing, so the wait below is
        // never satisfied by a failure.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                lists.add(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        Social.await(() -> !lists.isEmpty());
        // bob has talked only with alice in this test, so the first conversation is expected to be
        // hers.
        Conversation withAlice = lists.get(0).get(0);
        assertEquals(alice, withAlice.getTargetId());
        // Exactly one unread message: the single "Hi Bob" sent by alice.
        assertEquals(1, withAlice.getUnreadMessageCount());
        Message latest = withAlice.getLatestMessage();
        assertEquals(Message.MessageDirection.RECEIVE, latest.getMessageDirection());
        assertEquals("Hi Bob", ((TextMessage) latest.getContent()).getContent());

        // the main screen, opened by a login before the chat token comes, shows the unread count on its Chats tab
        LoginSharePreference.getAppConfig(app).clearCookie(); // no token yet
        Device.topActivity(new ComponentName(app, MainActivity.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login runs after the main screen is already up, so the count must appear once the
        // token arrives.
        Social.login("5552002", "secret2");
        Social.await(() -> shows(main.bottomNavigationBar, "1"));
    }

    /** Logs in, then connects the IM as the main screen does, with the token that the backend issued. */
    private static void connectAs(String mobile, String password, String id) {
        Social.login(mobile, password);
        // An empty string is passed as the first argument; the wait below then confirms the client
        // connected as the given id.
        new MainController().connectionRongCloud("", RuntimeEnvironment.getApplication());
        Social.await(() -> id.equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    /**
     * Searches depth first and stops at the first visible TextView, other than an EditText, whose
     * whole text equals text; a partial match such as "12" for "1" does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) && !(view instanceof EditText)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

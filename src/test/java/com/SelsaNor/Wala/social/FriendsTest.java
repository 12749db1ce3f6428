/*
 * Robolectric tests for friendship and the contacts list. The first test registers two accounts,
 * switches between them with Social.login, and sends the app's own requests and FriendController
 * calls. It records every answer through Social.answer or Social.on and pumps the main looper with
 * Social.await until each one lands. Following alone must show the other user in the friends-list
 * request's answer while the friends screen's list stays empty; only the other side's acceptance
 * puts each user in the other's list. The second test builds ContactFrAdapter by hand with one
 * "none" row.
 */
package com.SelsaNor.Wala.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.ContactFather;
import com.SelsaNor.Wala.bean.Friend;
import com.SelsaNor.Wala.callback.friend.FriendListCallback;
import com.SelsaNor.Wala.callback.friend.FriendRequestCallback;
import com.SelsaNor.Wala.controller.FriendController;
import com.SelsaNor.Wala.engine.myCenter.FavoriteRequest;
import com.SelsaNor.Wala.engine.myCenter.FriendsListRequest;
import com.SelsaNor.Wala.ui.activity.FriendRequestActivity;
import com.SelsaNor.Wala.ui.adapter.ContactFrAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Another user's profile: follow them and ask for friendship; once they accept, each is in the other's lists. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {


    @Test
    public void followAndBefriendAnotherUser() throws Exception {
        // Must come first: it clears the saved login and waits for the session cookie, which the
        // logins below rely on.
        Social.start();
        String bob = Social.register("5555002", "secret2");
        String alice = Social.register("5555001", "secret1");
        Social.login("5555001", "secret1");
        List<String> answers = new ArrayList<>();
        // The request goes out when it is constructed, so the object is not kept; index 0 of
        // answers is this follow.
        new FavoriteRequest(Collections.singletonMap("user_id", bob), 0, Social.answer(answers)); // the chat screen's follow
        Social.await(() -> answers.size() == 1);
        new FriendsListRequest(Collections.emptyMap(), Social.answer(answers));
        Social.await(() -> answers.size() == 2);
        // The assertion message is the answer itself, so a failure prints the server's reply; the
        // JSON must hold bob's id as an "_id" string.
        assertTrue(answers.get(1), answers.get(1).startsWith("ok") && answers.get(1).contains("\"_id\":\"" + bob + "\""));

        List<Object[]> calls = new ArrayList<>();
        new FriendController().addFriendRequest(-1, bob, Social.on(FriendRequestCallback.class, calls)); // the profile's add-friend button
        // Waits for two recorded calls and checks only the second; calls.get(1)[0] is the method
        // name, as Social.on records it.
        Social.await(() -> calls.size() == 2);
        assertEquals("onFriendRequstSuccess", calls.get(1)[0]);
        // A pending request alone leaves alice's friends screen empty.
        assertEquals(Collections.emptyList(), friendsOf());

        Social.login("5555002", "secret2");
        // Cleared so that bob's recorded calls start again at index 0.
        calls.clear();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.SelsaNor.Wala.phone.Device.topActivity(new android.content.ComponentName(app, FriendRequestActivity.class));
        org.robolectric.Robolectric.buildActivity(FriendRequestActivity.class).setup(); // where requests are accepted
        new FriendController().agreeFriendRequest(0, alice, Social.on(FriendRequestCallback.class, calls));
        Social.await(() -> calls.size() == 2);
        // An exact one-element list, so no other id may appear in bob's friends.
        assertEquals(Collections.singletonList(alice), friendsOf());
        Social.login("5555001", "secret1");
        assertEquals(Collections.singletonList(bob), friendsOf());
    }

    /** The contacts list with no friend shows its empty-state row, not a friend row with an add button. */
    @Test
    public void contactsEmptyStateRowIsNoFriendRow() {
        AppCompatActivity host = org.robolectric.Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactFather none = new ContactFather();
        none.setViewType("none");
        ContactFrAdapter adapter = new ContactFrAdapter(host, new ArrayList<>(Collections.singletonList(none)), null);
        // The holder is made for item 0's own view type, as a RecyclerView would do, with a
        // FrameLayout as its parent.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // The row must not contain the add-friend button at all, so findViewById returns null.
        assertNull(row.itemView.findViewById(R.id.add_friend_btn));
    }

    /** The ids in the friends screen's list, as FriendController loads it. */
    private static List<String> friendsOf() {
        // A list of its own, so each use waits only for this load's first callback.
        List<Object[]> calls = new ArrayList<>();
        new FriendController().getMyFriends(0, Social.on(FriendListCallback.class, calls));
        Social.await(() -> !calls.isEmpty());
        assertEquals("onFriends", calls.get(0)[0]);
        List<String> ids = new ArrayList<>();
        // Element 3 of the record is the third argument of onFriends, read as a list of Friend;
        // the other arguments go unchecked.
        for (Object f : (List<?>) calls.get(0)[3]) {
            ids.add(((Friend) f).get_id());
        }
        return ids;
    }
}

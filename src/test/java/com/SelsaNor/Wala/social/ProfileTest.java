/*
 * One Robolectric test of profile data across users. The first account saves a profile edit
 * through AcountModelImpl and reloads its own record through BaseApp, and the reopened
 * ProfileActivity must show the saved fields. The second account then reads that record through
 * UserController. Finally, the gift list loads through GoodsModelImpl, and its free gift is sent
 * to the first account, whose detail must then list it first among received gifts. Each answer is
 * recorded with Social.on and awaited with Social.await.
 */
package com.SelsaNor.Wala.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.base.BaseApp;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.Souvenir;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.UserDetailCallBack;
import com.SelsaNor.Wala.callback.account.PerfectInfoCallback;
import com.SelsaNor.Wala.callback.gift.AllGiftListCallback;
import com.SelsaNor.Wala.callback.gift.SendGiftCallback;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.controller.UserController;
import com.SelsaNor.Wala.model.impl.AcountModelImpl;
import com.SelsaNor.Wala.model.impl.GoodsModelImpl;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.activity.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My profile as the profile editor saves it, seen by another user, and the gift list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {


    @Test
    public void anEditedProfileShowsToAnotherUserAndTheGiftListLoads() throws Exception {
        Social.start();
        String alice = Social.register("5554001", "secret1");
        // The second account only needs to exist; its id is not kept because it is later reached
        // by phone and password.
        Social.register("5554002", "secret2");
        Social.login("5554001", "secret1");
        Map<String, String> edit = new HashMap<>(); // what ProfileActivity's save button sends
        edit.put("nick_name", "Alice");
        edit.put("gender", "female");
        edit.put("personal_desc", "Hello there");
        edit.put("birthday", "1995-12-17");
        List<Object[]> saved = new ArrayList<>();
        new AcountModelImpl().perfectAcountInfo(null, edit, Social.on(PerfectInfoCallback.class, saved));
        Social.await(() -> !saved.isEmpty());
        // The record holds the callback name first, so saved.get(0)[0] tells success from failure.
        assertEquals("onInfoSuccess", saved.get(0)[0]);
        List<Object[]> loaded = new ArrayList<>();
        BaseApp.getApplication().getUserInfo(false, Social.on(BaseApp.OnUpdateUserInfo.class, loaded)); // as the main screen loads the own record
        // Waited for before the editor opens, so the editor is built after the own record has
        // loaded.
        Social.await(() -> !loaded.isEmpty());
        Device.topActivity(new ComponentName(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        ProfileActivity editor = Robolectric.buildActivity(ProfileActivity.class).setup().get(); // the editor opened again
        // The description field is profile_item and the date field is edit_birthday, each holding
        // the saved value as plain text.
        assertEquals("Hello there", ((TextView) editor.findViewById(R.id.profile_item)).getText().toString());
        assertEquals("1995-12-17", ((TextView) editor.findViewById(R.id.edit_birthday)).getText().toString());

        Social.login("5554002", "secret2");
        List<Object[]> details = new ArrayList<>();
        new UserController().getUserDetail(alice, Social.on(UserDetailCallBack.class, details));
        Social.await(() -> !details.isEmpty());
        // Index 1 is the callback's first argument, the UserDetail read from the server.
        UserDetail detail = (UserDetail) details.get(0)[1];
        assertEquals("Alice", detail.nick_name);
        assertEquals("female", detail.gender);
        assertEquals("Hello there", detail.personal_desc);
        // Checks the shown ID form, "9" before the account id: an id "abc" would show as "9abc".
        assertEquals("the ID shown, which the searches take", "9" + alice, detail.invite_code);

        List<Object[]> gifts = new ArrayList<>();
        new GoodsModelImpl().getAllGiftList(Social.on(AllGiftListCallback.class, gifts));
        Social.await(() -> !gifts.isEmpty());
        // Index 2 is the second argument of the first callback, the Souvenir holding the gift
        // lists.
        Souvenir souvenir = (Souvenir) gifts.get(0)[2];
        assertTrue(!souvenir.getGift().isEmpty());
        Gift first = souvenir.getGift().get(0);
        assertTrue(first.getName() != null && !first.getName().isEmpty() && first.get_id() != null);
        // the free gift, given to Alice, is among the gifts she received
        Gift free = souvenir.getFreeGift().get(0);
        List<Object[]> sent = new ArrayList<>();
        // Sent as the second account, with alice's detail as the receiver's record; the string
        // arguments are passed as written.
        new GoodsController().sendGiftRequest(detail, alice, "1", "0", "", free, "", Social.on(SendGiftCallback.class, sent));
        Social.await(() -> !sent.isEmpty());
        // Cleared so that the wait below stops on the new answer, not the earlier one.
        details.clear();
        new UserController().getUserDetail(alice, Social.on(UserDetailCallBack.class, details));
        Social.await(() -> !details.isEmpty());
        // Only the first entry of gift_receive is compared, by id.
        assertEquals(free.get_id(), ((UserDetail) details.get(0)[1]).gift_receive.get(0).get_id());
    }
}

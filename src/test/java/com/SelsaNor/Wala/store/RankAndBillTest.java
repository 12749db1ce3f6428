/*
 * Robolectric tests of the rankings and the gold bill after one paid gift. A setup runs before
 * each test and logs in. The first time only, it signs in for gold and sends the first gift in the
 * list to the user themself, keeping that gift in a static field so that later tests can check its
 * cost. The tests then read the wealth ranking's leader and the user's lead, create a clan and
 * read the clan board's own row, recreate the CP screen, and look for the gift's outgo line in the
 * bill.
 */
package com.SelsaNor.Wala.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Country;
import com.SelsaNor.Wala.bean.Gift;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.bean.UserDetail;
import com.SelsaNor.Wala.callback.clan.EditClanCallback;
import com.SelsaNor.Wala.callback.gift.SendGiftCallback;
import com.SelsaNor.Wala.callback.rank.LevelRankCallback;
import com.SelsaNor.Wala.controller.ClanEditController;
import com.SelsaNor.Wala.controller.GoodsController;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.engine.level.UserSginRequest;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.activity.BillActivity;
import com.SelsaNor.Wala.ui.activity.CpActivity;
import com.SelsaNor.Wala.ui.activity.RankActivity;
import com.SelsaNor.Wala.ui.fragment.rank.RicheRankFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A gift paid with the sign-in gold puts the sender on top of the wealth ranking and into the gold bill; the CP rank survives a turn of the phone. */
@RunWith(RobolectricTestRunner.class)
public class RankAndBillTest {
    private static Gift sent; // the backend stand-in lives for the whole class: one gift

    @Before
    public void logInAndGiveOnce() throws Exception {
        Shop.logIn();
        // sent is set only after the gift succeeds, so later tests reuse it and a failed setup is
        // tried again by the next test.
        if (sent != null) {
            return;
        }
        List<String> results = new ArrayList<>();
        Map<String, String> sign = new HashMap<>();
        sign.put("user_id", InfoDetail._id);
        new UserSginRequest(sign, new UserSginRequest.UserSignCallback() {
            // Records the outcome only; the sign-in values passed to onSuccess are ignored.
            public void onSuccess(int exp, String a, String b, String c, String d, String tip) { results.add("signed"); }
            public void Fail(String url, String code) { results.add("fail " + code); }
        });
        List<Gift> gifts = new ArrayList<>();
        new GoodsController().getAllGiftList((ok, souvenir) -> gifts.addAll(souvenir.getGift()));
        // Both answers are needed before sending: the gold from signing in pays for the gift,
        // which is the first one in the list.
        Shop.settle(() -> !results.isEmpty() && !gifts.isEmpty());
        UserDetail me = new UserDetail();
        // Only the id is set, because sender and receiver are the same user.
        me._id = InfoDetail._id;
        new GoodsController().sendGiftRequest(me, me._id, "1", "0", "", gifts.get(0), "", new SendGiftCallback() {
            public void onSendGiftSuccess(UserDetail u, String receiverId, String sceneId, Gift gift, String num) { results.add("sent"); }
            public void onSendGiftFail(int code, String msg, String toast) { results.add("fail " + msg); }
        });
        // One entry is already there from signing in, so a second entry means the send has
        // answered.
        Shop.settle(() -> results.size() > 1);
        // The exact list also rejects any "fail ..." entry from either step.
        assertEquals("[signed, sent]", results.toString());
        sent = gifts.get(0);
    }

    @Test
    public void theWealthRankShowsTheSenderFirst() throws Exception {
        RankActivity rank = Shop.open(RankActivity.class);
        TextView first = null;
        TextView lead = null;
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof RicheRankFragment) {
                first = f.getView().findViewById(R.id.first_name_text);
                lead = f.getView().findViewById(R.id.mine_distance_text);
            }
        }
        // An effectively final copy, because first is reassigned in the loop and the lambda cannot
        // use it.
        TextView name = first;
        Shop.settle(() -> InfoDetail.nick_name.contentEquals(name.getText()));
        assertEquals(InfoDetail.nick_name, name.getText().toString());
        // With one sender, the lead shown is the gift's cost string itself.
        assertEquals("the lone sender's lead is its whole gift", sent.getCost(), lead.getText().toString());
    }

    @Test
    public void theClanBoardsOwnRowIsTheUsersRoom() throws Exception {
        List<String> results = new ArrayList<>();
        Country egypt = new Country();
        egypt.setCountry("EG");
        // Created for the logged-in user's id with country code EG; the null and empty arguments
        // are passed as written.
        new ClanEditController().createClan(null, InfoDetail._id, "Gold Talks", "good talks", "", egypt, new EditClanCallback() {
            public void onEditClanStar() { }
            public void onEditClanSuccess(String clanId) { results.add("created"); }
            public void onEditClanFailer(String code, String msg) { results.add("fail " + msg); }
        });
        Shop.settle(() -> !results.isEmpty());
        new RankContronller().getClanRankData(0, new LevelRankCallback() {
            // mine is the user's own row, recorded by name or as "none" when it is absent.
            public void onLevelRankData(int page, RankUser mine, List<RankUser>... lists) { results.add(mine == null ? "none" : mine.getName()); }
            public void onLevelRankDataError(int page) { results.add("fail"); }
        });
        Shop.settle(() -> results.size() > 1);
        assertEquals("[created, Gold Talks]", results.toString());
    }

    @Test
    public void theCpRankStaysOpenWhenThePhoneTurns() throws Exception {
        Device.topActivity(new ComponentName(RuntimeEnvironment.getApplication(), CpActivity.class));
        ActivityController<CpActivity> cp = Robolectric.buildActivity(CpActivity.class).setup();
        // A condition that never holds, so settle cannot stop early on it.
        Shop.settle(() -> false);
        cp.recreate(); // the pager brings its pages back from the saved state
        Shop.settle(() -> false);
        // The screen must still be open after the recreation.
        assertFalse(cp.get().isFinishing());
    }

    @Test
    public void theGoldBillListsTheGift() throws Exception {
        BillActivity bill = Shop.open(BillActivity.class);
        // The label and the negative cost, joined by a comma and a space: label L and cost "50"
        // give "L, -50".
        String outgo = bill.getString(R.string.outgo) + ", -" + sent.getCost();
        Shop.settle(() -> Shop.texts(bill.getWindow().getDecorView()).toString().contains(outgo));
        // The message carries every text on screen, so a failure shows the bill's rows.
        assertTrue(Shop.texts(bill.getWindow().getDecorView()).toString(), Shop.texts(bill.getWindow().getDecorView()).toString().contains(outgo));
    }
}

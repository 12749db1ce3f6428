/*
 * Robolectric tests of the dress-up store. Each test logs in through Shop and is driven through
 * the real screens by clicks. Activities that a click starts are built by the test from the intent
 * the shadow recorded, and each dialog is reached as the latest one ShadowDialog saw. The tests
 * cover buying a headwear and accepting the offer to wear it, giving a headwear to a friend made
 * from a second phone's requests, and buying a car and then taking it off. Pauses of just over a
 * second keep each click past the app's double-tap guard.
 */
package com.SelsaNor.Wala.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.ui.activity.DressGiveActivity;
import com.SelsaNor.Wala.ui.activity.DressStoryItemActivity;
import com.SelsaNor.Wala.ui.activity.DressUpActivity;
import com.SelsaNor.Wala.ui.activity.DriverAndHeadWearActivity;
import com.SelsaNor.Wala.ui.activity.FriendRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Buying a headwear with the starting gold: the app offers to wear it, and the item is owned; giving one to a friend; taking off a car. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a tall phone: the goods grid gets what the screen's other rows leave
public class DressStoreTest {

    @Test
    public void aHeadwearBoughtWithTheStartingGoldIsOwnedAndWorn() throws Exception {
        Shop.logIn(); // a new tourist has the starting gold
        DressUpActivity store = Shop.open(DressUpActivity.class);
        Thread.sleep(1100); // a person's tap, past the double-tap guard
        store.findViewById(R.id.rl_dress_head).performClick();
        // Robolectric does not launch started activities by itself, so the next screen is built
        // from the intent the store's click recorded.
        DressStoryItemActivity heads = Robolectric.buildActivity(DressStoryItemActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        // The first store card appears only after the item list loads.
        Shop.settle(() -> heads.findViewById(R.id.card_store) != null);
        Thread.sleep(1100);
        heads.findViewById(R.id.card_store).performClick(); // the first headwear on offer
        Button buy = heads.findViewById(R.id.buy_nobility_btn);
        // The button reads buy once the item's details show, which makes the click a purchase and
        // not a renewal.
        Shop.settle(() -> heads.getString(R.string.buy).contentEquals(buy.getText()));
        Thread.sleep(1100);
        buy.performClick();
        // The newest dialog at this point is the purchase confirmation; ae_pos is its positive
        // button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ae_pos).performClick();
        // A different latest dialog means the purchase answer has opened the next one, the offer
        // to wear.
        Shop.settle(() -> ShadowDialog.getLatestDialog() != confirm);
        Dialog wear = ShadowDialog.getLatestDialog();
        View offer = wear.getWindow().getDecorView();
        // The message lists every text in the dialog, so a mismatch shows what was offered.
        assertTrue(Shop.texts(offer).toString(), Shop.texts(offer).contains(heads.getString(R.string.dress_use)));
        wear.findViewById(R.id.ae_pos).performClick();
        // After buying, the same button offers renew, which is how the screen marks an owned item.
        Shop.settle(() -> heads.getString(R.string.renew).contentEquals(buy.getText()));
        assertEquals(heads.getString(R.string.renew), buy.getText().toString());
    }

    @Test
    public void aHeadwearGivenToAFriendIsTheFriends() throws Exception {
        Shop.logIn();
        // The same array goes to every Shop.call made as the friend's phone.
        String[] friend = {""}; // another phone: a tourist there asks to be friends, and it is accepted here
        Shop.call(friend, "api/signup/onetap.pre", "UDID=friends-phone");
        // The friend asks the logged-in user, InfoDetail._id, for friendship; accepting it below
        // makes them friends.
        Shop.call(friend, "api/friend", "type=request&to=" + InfoDetail._id);
        FriendRequestActivity requests = Shop.open(FriendRequestActivity.class);
        Shop.settle(() -> requests.findViewById(R.id.fr_agree) != null);
        requests.findViewById(R.id.fr_agree).performClick();
        DressUpActivity store = Shop.open(DressUpActivity.class);
        Thread.sleep(1100);
        store.findViewById(R.id.rl_dress_head).performClick();
        DressStoryItemActivity heads = Robolectric.buildActivity(DressStoryItemActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        Shop.settle(() -> heads.findViewById(R.id.card_store) != null);
        Thread.sleep(1100);
        heads.findViewById(R.id.card_store).performClick(); // the first headwear on offer
        Shop.settle(() -> true);
        Thread.sleep(1100);
        heads.findViewById(R.id.rl_give).performClick();
        // The give screen is built from the intent that the rl_give click recorded.
        DressGiveActivity give = Robolectric.buildActivity(DressGiveActivity.class, shadowOf(heads).getNextStartedActivity()).setup().get();
        Shop.settle(() -> give.findViewById(R.id.item_fr_add_friend_start) != null);
        Thread.sleep(1100);
        give.findViewById(R.id.item_fr_add_friend_start).performClick(); // the friend's row
        // The latest dialog is the send confirmation, and drivier_send confirms the gift.
        ShadowDialog.getLatestDialog().findViewById(R.id.drivier_send).performClick();
        Shop.settle(() -> give.getString(R.string.dress_send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(give.getString(R.string.dress_send_success), ShadowToast.getTextOfLatestToast());
        // Asked as the friend's phone, the package list must hold an owned item.
        assertTrue(Shop.call(friend, "api/store/package.list", "").contains("\"owned\":true"));
    }

    @Test
    public void aCarBoughtIsRiddenUntilTakenOff() throws Exception {
        Shop.logIn();
        DriverAndHeadWearActivity cars = Shop.open(DriverAndHeadWearActivity.class);
        Shop.settle(() -> cars.findViewById(R.id.drivier_buy) != null);
        Thread.sleep(1100);
        cars.findViewById(R.id.drivier_buy).performClick(); // the first car on offer, ridden once bought
        ShadowDialog.getLatestDialog().findViewById(R.id.ae_pos).performClick();
        Shop.settle(() -> cars.getString(R.string.buy_success).equals(ShadowToast.getTextOfLatestToast()));
        ((ViewPager) cars.findViewById(R.id.view_pager)).setCurrentItem(2); // my cars
        // The cars fragment is reached by reflection through two private fields: the activity's
        // backpack fragment, then its driverFragment.
        Fragment mine = ReflectionHelpers.getField(ReflectionHelpers.getField(cars, "myBackPackFragment"), "driverFragment");
        // Both the view and its button exist only once the page is created and the list has
        // loaded.
        Shop.settle(() -> mine.getView() != null && mine.getView().findViewById(R.id.drivier_give) != null);
        Thread.sleep(1100);
        mine.getView().findViewById(R.id.drivier_give).performClick(); // "In use": stop riding it
        // Confirms the take-off in the dialog that the click opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.ae_pos).performClick();
        Shop.settle(() -> cars.getString(R.string.has_cancel_drivier).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cars.getString(R.string.has_cancel_drivier), ShadowToast.getTextOfLatestToast());
    }
}

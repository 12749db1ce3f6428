/*
 * Drives the store screens of a freshly signed-in tourist through Robolectric. Each test opens a
 * screen with Shop.open, clicks its controls and waits with Shop.settle for the view or the shared
 * InfoDetail state to change. Some checks call the app's models or controllers directly, with
 * callbacks that fill a list. The private gold() reads the balance that way, so a test can compare
 * it before and after an action. Shop.logIn runs before each test.
 */
package com.SelsaNor.Wala.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.SelsaNor.Wala.R;
import com.SelsaNor.Wala.bean.Banner;
import com.SelsaNor.Wala.bean.RankUser;
import com.SelsaNor.Wala.callback.BalanceCallback;
import com.SelsaNor.Wala.callback.rank.MagicRankCallback;
import com.SelsaNor.Wala.controller.HotController;
import com.SelsaNor.Wala.controller.RankContronller;
import com.SelsaNor.Wala.domain.InfoDetail;
import com.SelsaNor.Wala.model.impl.UserModelImpl;
import com.SelsaNor.Wala.phone.Device;
import com.SelsaNor.Wala.ui.activity.ChargeActivity;
import com.SelsaNor.Wala.ui.activity.MyFollowClanActivity;
import com.SelsaNor.Wala.ui.activity.MyMagicActivity;
import com.SelsaNor.Wala.ui.activity.NobilityBillActivity;
import com.SelsaNor.Wala.ui.activity.NobilityNewActivity;
import com.SelsaNor.Wala.ui.activity.SpecialNumListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The wallet's jobs from a new account: its balance, an unpaid recharge, sign-in, a special ID, magic, the home banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp", shadows = {Device.PhonePackageManager.class, Device.PlayServices.class}) // a phone with Play services
public class WalletTest {

    @Before
    public void logIn() throws Exception {
        Shop.logIn(); // the same tourist for every test of the class
    }

    // The starting balance must not be "0", and the first-recharge banner must be visible.
    // Clicking the first product must end in the pay-failure toast with the shown balance
    // unchanged.
    @Test
    public void theWalletShowsTheStartingBalanceTheFirstRechargeGiftAndRefusesAnUnpaidRecharge() throws Exception {
        ChargeActivity wallet = Shop.open(ChargeActivity.class);
        TextView gold = wallet.findViewById(R.id.gold_balance_text);
        RecyclerView products = wallet.findViewById(R.id.price_recycler);
        // Waits for both the balance text and at least one product card, because the screen fills
        // them separately.
        Shop.settle(() -> gold.getText().length() > 0 && products.getChildCount() > 0);
        String before = gold.getText().toString();
        assertNotEquals("0", before);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_first_charge).getVisibility());
        // Each purchase click in this class comes more than a second after the screen's data
        // arrives.
        Thread.sleep(1100);
        products.getChildAt(0).findViewById(R.id.c_bg).performClick();
        String failed = wallet.getString(R.string.google_pay_fail);
        // The latest toast is polled, so the test proceeds as soon as the failure text appears.
        Shop.settle(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(before, gold.getText().toString());
    }

    // Signing in from the level dialog of the rooms screen must raise the balance. The dialog
    // shown next time must offer a disabled sign-in with the "signed" text, and the balance must
    // not change again.
    @Test
    public void signingInFromTheRoomLevelDialogAddsTheRewardOnce() throws Exception {
        long before = gold();
        MyFollowClanActivity rooms = Shop.open(MyFollowClanActivity.class);
        rooms.findViewById(R.id.create_clan_btn).performClick();
        // The dialog is accepted only once it contains the sign-in view, because another dialog
        // may come up first.
        Shop.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_signin) != null);
        Dialog level = ShadowDialog.getLatestDialog();
        TextView signIn = level.findViewById(R.id.tv_down_signin);
        signIn.performClick();
        // Waits until some other dialog has become the latest one after the sign-in click.
        Shop.settle(() -> ShadowDialog.getLatestDialog() != level);
        assertTrue(gold() > before);
        long after = gold();
        // The first dialog is dismissed, so the second click opens a new one. The wait below tells
        // it apart by identity.
        level.dismiss();
        rooms.findViewById(R.id.create_clan_btn).performClick();
        Shop.settle(() -> ShadowDialog.getLatestDialog() != level && ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_signin) != null);
        TextView again = ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_signin);
        assertFalse(again.isEnabled());
        assertEquals(rooms.getString(R.string.singup_out), again.getText().toString());
        assertEquals(after, gold());
    }

    // The "AAAA" type must list numbers of four equal digits. Buying the first and confirming must
    // make it the user's special number in InfoDetail.
    @Test
    public void anAAAASpecialIdIsListedAndBought() throws Exception {
        SpecialNumListActivity list = Shop.open(SpecialNumListActivity.class, new Intent().putExtra("type", "AAAA"));
        RecyclerView numbers = list.findViewById(R.id.swipe_target);
        Shop.settle(() -> numbers.getChildCount() > 0);
        String number = ((TextView) numbers.getChildAt(0).findViewById(R.id.special_num)).getText().toString();
        // The backreferences need the same digit four times: "7777" matches and "7778" does not.
        // The number is the assertion's message.
        assertTrue(number, number.matches("(\\d)\\1\\1\\1"));
        Thread.sleep(1100);
        numbers.getChildAt(0).findViewById(R.id.buy_btn).performClick();
        // ae_pos is pressed on the confirmation dialog that the buy click showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ae_pos).performClick();
        Shop.settle(() -> number.equals(InfoDetail.specialNum));
        assertEquals(number, InfoDetail.specialNum);
    }

    // Upgrading the first spell must raise its progress by 10, for example from "30" to "40".
    // Afterwards the user must head the blessing ranking and the wind ranking must be empty.
    @Test
    public void theMagicListShowsAndASpellIsUpgraded() throws Exception {
        MyMagicActivity magic = Shop.open(MyMagicActivity.class);
        RecyclerView spells = magic.findViewById(R.id.my_magic_recy);
        Shop.settle(() -> spells.getChildCount() > 0);
        TextView progress = spells.getChildAt(0).findViewById(R.id.current_progress);
        String before = progress.getText().toString();
        Thread.sleep(1100);
        spells.getChildAt(0).findViewById(R.id.up_magic_1_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ae_pos).performClick();
        // The progress view is looked up again on each check, since the list may rebind its rows
        // after the upgrade.
        Shop.settle(() -> !before.equals(((TextView) spells.getChildAt(0).findViewById(R.id.current_progress)).getText().toString()));
        assertEquals(Integer.parseInt(before) + 10, Integer.parseInt(((TextView) spells.getChildAt(0).findViewById(R.id.current_progress)).getText().toString()));
        List<String> boards = new ArrayList<>(); // the magic ranking of that spell lists the user, another spell's does not
        // The two rankings are fetched one after the other. Waiting for the list to reach 1 and
        // then 2 entries fixes their order as blessing, then wind.
        for (String spell : new String[]{"blessing", "wind"}) {
            new RankContronller().getMagicRankData(0, spell, new MagicRankCallback() {
                // Only the first of the ranking lists is read. Its first user's name is recorded,
                // or "none" when it is empty.
                public void onMagicRankData(int page, String type, RankUser mine, List<RankUser>... lists) { boards.add(type + " " + (lists[0].isEmpty() ? "none" : lists[0].get(0).getName())); }
                public void onMagicRankDataError(int page, String type) { boards.add(type + " fail"); }
            });
            Shop.settle(() -> boards.size() == (spell.equals("wind") ? 2 : 1));
        }
        assertEquals("[blessing " + InfoDetail.nick_name + ", wind none]", boards.toString());
    }

    // The VIP screen must show its price and the "(1/3)" privilege text. Buying and confirming
    // must turn the button into renew and show the activated text. The bill must list a finished
    // purchase of "-10000".
    @Test
    public void theFirstVipLevelShowsItsPrivilegeAndIsBoughtWithTheStartingGold() throws Exception {
        NobilityNewActivity vip = Shop.open(NobilityNewActivity.class);
        TextView buy = vip.findViewById(R.id.buy_nobility_btn);
        // The assertion below prints every shown text when "(1/3)" is missing.
        Shop.settle(() -> ((TextView) vip.findViewById(R.id.cur_price)).getText().length() > 0 && Shop.texts(vip.getWindow().getDecorView()).contains("(1/3)"));
        assertTrue(Shop.texts(vip.getWindow().getDecorView()).toString(), Shop.texts(vip.getWindow().getDecorView()).contains("(1/3)"));
        buy.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ae_pos).performClick();
        Shop.settle(() -> vip.getString(R.string.renwe_btn).contentEquals(buy.getText()));
        assertEquals(vip.getString(R.string.renwe_btn), buy.getText().toString());
        assertTrue(Shop.texts(vip.getWindow().getDecorView()).contains(vip.getString(R.string.already_activate)));
        vip.findViewById(R.id.nobilityBill).performClick(); // the bill lists the purchase
        // Robolectric records the started activity without launching it, so the bill screen is
        // opened directly afterwards.
        assertEquals(NobilityBillActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        NobilityBillActivity bill = Shop.open(NobilityBillActivity.class);
        RecyclerView rows = bill.findViewById(R.id.swipe_target);
        Shop.settle(() -> rows.getChildCount() > 0);
        assertTrue(Shop.texts(rows).toString(), Shop.texts(rows).containsAll(Arrays.asList(bill.getString(R.string.finished), "-10000")));
    }

    // The home banner data must hold exactly 2 banners. The callback adds them all at once, so the
    // first non-empty list is the whole result.
    @Test
    public void theHomeBannerHasTheSeededBanners() throws Exception {
        List<Banner> banners = new ArrayList<>();
        new HotController().getBannerData("home", banners::addAll);
        Shop.settle(() -> !banners.isEmpty());
        assertEquals(2, banners.size());
    }

    // Reads the gold balance through the user model. A failure yields -1. If neither callback runs
    // within settle's rounds, get(0) throws. A non-numeric gold string makes parseLong throw.
    private static long gold() throws InterruptedException {
        List<String> balance = new ArrayList<>();
        new UserModelImpl().getBalance(new BalanceCallback() {
            public void onUserBalance(String gold, String jewels, String bean) { balance.add(gold); }
            public void onGetBalanceFailer(int errorCode) { balance.add("-1"); }
        });
        Shop.settle(() -> !balance.isEmpty());
        return Long.parseLong(balance.get(0));
    }
}

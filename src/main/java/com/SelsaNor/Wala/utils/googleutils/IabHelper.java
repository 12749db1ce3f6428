/*
 * Adapts the Play BillingClient to listener-style calls. startSetup connects and sets mSetupDone,
 * and every other operation reports IABHELPER_SETUP_NOT_DONE until it is true.
 * queryInventoryAsync, launchPurchaseFlow and both consumeAsync calls claim the single async slot
 * with flagStartAsync and release it with flagEndAsync just before calling their listener, so a
 * listener may start the next operation. Purchases come back through purchasesUpdatedListener,
 * which finishes the flow stored by launchPurchaseFlow. Store purchases are wrapped into this
 * package's Purchase, and store results into IabResult.
 */
package com.SelsaNor.Wala.utils.googleutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-app billing over the Play BillingClient: set up, query the owned products, launch a purchase
 * and consume. One async operation runs at a time; starting another throws
 * IabAsyncInProgressException. Results are delivered on the main thread. The purchase signature
 * is not checked here; it goes to the server with the order (PayModel.payOrder).
 */
public class IabHelper {
    /**
     * Helper-side error codes, negative and far from the billing client's own response codes,
     * which IabResult carries as well.
     */
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SETUP_NOT_DONE = -1003;
    public static final int IABHELPER_UNKNOWN_SKU = -1004;

    /**
     * True only after a connection that answered OK; a disconnect clears it again.
     */
    boolean mSetupDone = false;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BillingClient mBillingClient;
    /**
     * The single-operation lock; it and mAsyncOperation are written only in the synchronized flag
     * methods.
     */
    private boolean mAsyncInProgress = false;
    private String mAsyncOperation = "";
    /**
     * Listener and item type of the purchase in flight; launchPurchaseFlow sets them and
     * finishPurchase clears the listener.
     */
    private OnIabPurchaseFinishedListener mPurchaseListener;
    private String mPurchasingItemType;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /**
     * @param base64PublicKey the app's store key; verification is left to the server.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        // Only the application context is kept, so the helper does not hold on to an activity.
        mContext = ctx.getApplicationContext();
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        // Each call builds a new client whose purchases listener is the field below, so purchase
        // results reach finishPurchase.
        mBillingClient = BillingClient.newBuilder(mContext).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A response other than OK leaves setup not done, and the listener still receives
                // the store's code and message.
                mSetupDone = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (listener != null) {
                    listener.onIabSetupFinished(toResult(billingResult));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                mSetupDone = false;
            }
        });
    }

    /**
     * Reports the unconsumed in-app purchases that the store holds.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // The slot is claimed even when setup is not done; the posted runnable releases it in
        // every case.
        flagStartAsync("refresh inventory");
        IabResult result;
        Inventory inventory = new Inventory();
        if (!mSetupDone) {
            result = new IabResult(IABHELPER_SETUP_NOT_DONE, "Billing is not set up");
        } else {
            // The owned purchases are read synchronously on the calling thread; only the delivery
            // of the result is posted.
            com.android.billingclient.api.Purchase.PurchasesResult owned =
                    mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            result = new IabResult(owned.getResponseCode(), "Inventory refresh");
            List<com.android.billingclient.api.Purchase> list = owned.getPurchasesList();
            try {
                if (list != null) {
                    for (com.android.billingclient.api.Purchase p : list) {
                        inventory.addPurchase(toPurchase(BillingClient.SkuType.INAPP, p));
                    }
                }
            } catch (JSONException e) {
                // If one purchase's JSON cannot be parsed, the loop stops and the result becomes
                // IABHELPER_BAD_RESPONSE, while purchases added before it stay in the inventory.
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing purchase JSON");
            }
        }
        final IabResult finalResult = result;
        final Inventory finalInventory = inventory;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Releasing the slot before calling the listener lets the listener start a
                // purchase or a consume right away.
                flagEndAsync();
                if (listener != null) {
                    listener.onQueryInventoryFinished(finalResult, finalInventory);
                }
            }
        });
    }

    /**
     * Starts buying sku. extraData (the prepay order) travels with the purchase as its payload.
     * The result arrives in listener once the store answers.
     */
    public void launchPurchaseFlow(final Activity act, String sku, final String itemType, List<String> oldSkus,
                                   int requestCode, OnIabPurchaseFinishedListener listener, final String extraData)
            throws IabAsyncInProgressException {
        flagStartAsync("launchPurchaseFlow");
        // Stored before the setup check so that finishPurchase can reach this listener on every
        // exit.
        mPurchaseListener = listener;
        mPurchasingItemType = itemType;
        if (!mSetupDone) {
            // In this case the listener runs on the calling thread before this method returns.
            finishPurchase(new IabResult(IABHELPER_SETUP_NOT_DONE, "Billing is not set up"), null);
            return;
        }
        // Only one product is asked for, so list.get(0) below is that product.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku)).setType(itemType).build();
        mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // Each failure exit goes through finishPurchase, which releases the slot; an empty
                // product list is reported as IABHELPER_UNKNOWN_SKU.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    finishPurchase(toResult(billingResult), null);
                    return;
                }
                if (list == null || list.isEmpty()) {
                    finishPurchase(new IabResult(IABHELPER_UNKNOWN_SKU, "Product not found in the store"), null);
                    return;
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(list.get(0))
                        .setObfuscatedProfileId(extraData)
                        .build();
                BillingResult launch = mBillingClient.launchBillingFlow(act, flowParams);
                // After a successful launch, the slot stays claimed until purchasesUpdatedListener
                // answers.
                if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    finishPurchase(toResult(launch), null);
                }
            }
        });
    }

    /**
     * The store answers through the billing client's listener, not through an activity result,
     * so nothing is handled here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(Purchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("consume");
        // The wrapper releases the slot before the caller's listener runs.
        consumeOne(purchase, new OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(Purchase p, IabResult result) {
                flagEndAsync();
                if (listener != null) {
                    listener.onConsumeFinished(p, result);
                }
            }
        });
    }

    public void consumeAsync(final List<Purchase> purchases, final OnConsumeMultiFinishedListener listener)
            throws IabAsyncInProgressException {
        flagStartAsync("consume");
        // Purchases are consumed one after another, each started from the previous one's callback,
        // and results line up with purchases by index. An empty list finishes at once on the
        // calling thread, with empty results.
        consumeFrom(purchases, 0, new ArrayList<IabResult>(), listener);
    }

    private void consumeFrom(final List<Purchase> purchases, final int index, final List<IabResult> results,
                             final OnConsumeMultiFinishedListener listener) {
        if (index >= purchases.size()) {
            flagEndAsync();
            if (listener != null) {
                listener.onConsumeMultiFinished(purchases, results);
            }
            return;
        }
        consumeOne(purchases.get(index), new OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(Purchase purchase, IabResult result) {
                results.add(result);
                // The chain advances from callbacks that arrive later, so the call stack does not
                // grow with the length of the list.
                consumeFrom(purchases, index + 1, results, listener);
            }
        });
    }

    private void consumeOne(final Purchase purchase, final OnConsumeFinishedListener done) {
        // A missing setup takes priority over a missing token in the reported reason; either way
        // the callback is posted, so it arrives after this call returns.
        if (!mSetupDone || purchase == null || purchase.getToken() == null || purchase.getToken().isEmpty()) {
            final IabResult result = !mSetupDone
                    ? new IabResult(IABHELPER_SETUP_NOT_DONE, "Billing is not set up")
                    : new IabResult(IABHELPER_BAD_RESPONSE, "No purchase token to consume");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    done.onConsumeFinished(purchase, result);
                }
            });
            return;
        }
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getToken()).build();
        mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                done.onConsumeFinished(purchase, toResult(billingResult));
            }
        });
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> list) {
            // Updates that arrive while no purchase flow is waiting are dropped.
            if (mPurchaseListener == null) {
                return;
            }
            // A cancel, a store error or an empty list ends the flow with a null purchase.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
                finishPurchase(toResult(billingResult), null);
                return;
            }
            try {
                // Only the first purchase is reported, typed with the item type saved when the
                // flow was launched.
                Purchase purchase = toPurchase(mPurchasingItemType, list.get(0));
                finishPurchase(new IabResult(BillingClient.BillingResponseCode.OK, "Success"), purchase);
            } catch (JSONException e) {
                finishPurchase(new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing purchase JSON"), null);
            }
        }
    };

    private void finishPurchase(IabResult result, Purchase purchase) {
        // The listener is taken and cleared before the call, so a second finish for the same flow
        // reaches nobody. The slot is freed first, so the listener can consume the purchase at
        // once.
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        flagEndAsync();
        if (listener != null) {
            listener.onIabPurchaseFinished(result, purchase);
        }
    }

    private static Purchase toPurchase(String itemType, com.android.billingclient.api.Purchase p) throws JSONException {
        return new Purchase(itemType, p.getOriginalJson(), p.getSignature());
    }

    private static IabResult toResult(BillingResult billingResult) {
        return new IabResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
    }

    private synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (mAsyncInProgress) {
            // The message names both the refused operation and the one still running.
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    private synchronized void flagEndAsync() {
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }
}

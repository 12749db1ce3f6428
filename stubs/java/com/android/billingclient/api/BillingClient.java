// Stand-in for Google Play Billing's client (Play billing can't be had here): it answers unpaid — no purchase completes and a query holds no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Connects at once and lists any product asked for, but a launched purchase is never paid: the
 * flow ends with BILLING_UNAVAILABLE and no purchase. Only test code in this package may set
 * {@link #paid}; then a launched purchase completes and stays owned until it is consumed.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** Test hook (package-private, set only by tests): the store takes payment. */
    static boolean paid;
    /** Purchases the store holds for this device; only a paid flow adds one. */
    static final List<Purchase> owned = new ArrayList<>();
    private static int orderSeq;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds with no checks. Play Billing's build() throws when no listener was set or
         * enablePendingPurchases() was not called.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * The client is marked ready at once and always reports OK. onBillingServiceDisconnected is
     * never called here, whereas Play Billing connects to the Play Store service and uses that
     * callback when the connection drops.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final BillingResult result = readyResult();
        final List<SkuDetails> details = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (String sku : params.skus) {
                details.add(new SkuDetails(sku, params.type));
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(result, details);
            }
        });
    }

    /**
     * No purchase screen is shown and the activity is not used. Play Billing opens Google Play's
     * purchase dialog over that activity.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult launch = readyResult();
        if (launch.getResponseCode() != BillingResponseCode.OK) {
            return launch;
        }
        final BillingResult outcome;
        final List<Purchase> bought;
        if (paid) {
            Purchase purchase = newPurchase(params);
            synchronized (owned) {
                owned.add(purchase);
            }
            outcome = new BillingResult(BillingResponseCode.OK, "");
            bought = new ArrayList<>();
            bought.add(purchase);
        } else {
            outcome = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                    "No store in this build: the purchase was not paid.");
            bought = null;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPurchasesUpdated(outcome, bought);
                }
            }
        });
        return launch;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        BillingResult result = readyResult();
        List<Purchase> list = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            synchronized (owned) {
                list.addAll(owned);
            }
        }
        return new Purchase.PurchasesResult(result, list);
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        BillingResult result = readyResult();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            boolean found = false;
            synchronized (owned) {
                for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
                    if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                        it.remove();
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Nothing owned with this token.");
            }
        }
        final BillingResult consumed = result;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(consumed, params.purchaseToken);
            }
        });
    }

    private BillingResult readyResult() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
    }

    private Purchase newPurchase(BillingFlowParams params) {
        int seq;
        synchronized (BillingClient.class) {
            seq = ++orderSeq;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "TEST.ORDER." + seq);
            json.put("packageName", context.getPackageName());
            json.put("productId", params.skuDetails.getSku());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", "test-token-" + seq);
            json.put("obfuscatedProfileId", params.obfuscatedProfileId);
            json.put("obfuscatedAccountId", params.obfuscatedAccountId);
            json.put("acknowledged", false);
            // The purchase gets an empty signature, whereas purchases that come from Play carry
            // the store's signature of this JSON.
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

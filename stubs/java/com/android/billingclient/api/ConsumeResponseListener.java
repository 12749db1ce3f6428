// Stand-in for Google Play Billing's consume listener (Play billing can't be had here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

/*
 * Holds one purchase, filled either by parsing the store's purchase JSON in the three-argument
 * constructor or by the no-argument constructor followed by the setters. Readers use only the
 * getters, so both paths look the same to them. The parsed JSON text is kept as given, and
 * toString prints it with the item type.
 */
package com.SelsaNor.Wala.utils.googleutils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One store purchase as the app keeps it: read from the store's JSON and signature, and
 * overwritten field by field when rebuilt from the local records.
 */
public class Purchase {
    String mItemType;
    String mOrderId;
    String mPackageName;
    String mSku;
    long mPurchaseTime;
    int mPurchaseState;
    String mDeveloperPayload;
    String mToken;
    String mOriginalJson;
    String mSignature;
    boolean mIsAutoRenewing;

    /**
     * Leaves every string null, the numbers 0 and auto-renewing false; the setters then fill the
     * fields one by one.
     */
    public Purchase() {
    }

    /**
     * Missing keys do not throw: optString yields "", optLong and optInt yield 0 and optBoolean
     * yields false. Only text that is not a JSON object makes the JSONObject constructor throw
     * JSONException.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(mOriginalJson);
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mPurchaseTime = o.optLong("purchaseTime");
        mPurchaseState = o.optInt("purchaseState");
        // The prepay order rides in the purchase flow's obfuscated profile id.
        mDeveloperPayload = o.optString("obfuscatedProfileId", o.optString("developerPayload"));
        mToken = o.optString("purchaseToken");
        mIsAutoRenewing = o.optBoolean("autoRenewing");
        mSignature = signature;
    }

    public String getItemType() {
        return mItemType;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getSku() {
        return mSku;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    public boolean isAutoRenewing() {
        return mIsAutoRenewing;
    }

    /**
     * No setter exists for the original JSON or the auto-renewing flag, so a purchase built
     * through the setters keeps null JSON (toString shows "null") and false.
     */
    public void setmItemType(String mItemType) {
        this.mItemType = mItemType;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public void setmSku(String mSku) {
        this.mSku = mSku;
    }

    public void setmPurchaseTime(long mPurchaseTime) {
        this.mPurchaseTime = mPurchaseTime;
    }

    public void setmPurchaseState(int mPurchaseState) {
        this.mPurchaseState = mPurchaseState;
    }

    public void setmDeveloperPayload(String mDeveloperPayload) {
        this.mDeveloperPayload = mDeveloperPayload;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setmSignature(String mSignature) {
        this.mSignature = mSignature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}

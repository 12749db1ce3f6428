/*
 * Holds the fields of one store purchase record with plain accessors and no parsing or checks, so
 * a filled instance does nothing by itself.
 */
package com.SelsaNor.Wala.bean;

/**
 * A Google Play purchase as the store reports it (its JSON keys).
 */
public class PurchaseBean {
    private String orderId;
    private String packageName;
    /**
     * A long, because the purchase time in milliseconds since the epoch overflows an int:
     * 1,700,000,000,000 is far above Integer.MAX_VALUE (2,147,483,647).
     */
    private long purchaseTime;
    /**
     * Reads 0 when never set, so an unset bean looks the same as one holding state 0.
     */
    private int purchaseState;
    private String purchaseToken;
    private String obfuscatedProfileId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }

    public void setObfuscatedProfileId(String obfuscatedProfileId) {
        this.obfuscatedProfileId = obfuscatedProfileId;
    }
}

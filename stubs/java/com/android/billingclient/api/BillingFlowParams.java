// Stand-in for Google Play Billing's purchase-flow request (Play billing can't be had here).
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails skuDetails;
    final String obfuscatedProfileId;
    final String obfuscatedAccountId;

    private BillingFlowParams(SkuDetails skuDetails, String obfuscatedProfileId, String obfuscatedAccountId) {
        this.skuDetails = skuDetails;
        this.obfuscatedProfileId = obfuscatedProfileId;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;
        private String obfuscatedProfileId;
        private String obfuscatedAccountId;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedProfileId(String profileId) {
            this.obfuscatedProfileId = profileId;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            this.obfuscatedAccountId = accountId;
            return this;
        }

        /**
         * This builds even when no SkuDetails were set, which Play Billing rejects with an
         * exception.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails, obfuscatedProfileId, obfuscatedAccountId);
        }
    }
}

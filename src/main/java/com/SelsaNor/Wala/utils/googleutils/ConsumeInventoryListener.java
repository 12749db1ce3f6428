package com.SelsaNor.Wala.utils.googleutils;

/**
 * Carries the sum and product id through the async consume and hands them back with the result.
 * With a null listener the result is dropped.
 */
public class ConsumeInventoryListener implements IabHelper.OnConsumeFinishedListener {
    private String sum;
    private String googleSku;
    private ConsumeInventoryResult listener;

    interface ConsumeInventoryResult {
        void onConsumeInventoryFinished(Purchase purchase, IabResult result, String sum, String googleSku);
    }

    public ConsumeInventoryListener(String sum, String googleSku, ConsumeInventoryResult listener) {
        this.sum = sum;
        this.googleSku = googleSku;
        this.listener = listener;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        if (listener != null) {
            listener.onConsumeInventoryFinished(purchase, result, sum, googleSku);
        }
    }
}

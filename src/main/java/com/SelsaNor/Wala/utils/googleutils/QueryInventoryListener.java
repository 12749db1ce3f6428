/*
 * Adapts IabHelper's two-argument inventory callback to one that also carries the amount and SKU
 * given at construction, so one shared handler can serve every query. A null handler drops the
 * result.
 */
package com.SelsaNor.Wala.utils.googleutils;

public class QueryInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    private String sum;
    private String googleSku;
    private QueryInventoryResult listener;

    interface QueryInventoryResult {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory, String sum, String googleSku);
    }

    public QueryInventoryListener(String sum, String googleSku, QueryInventoryResult listener) {
        this.sum = sum;
        this.googleSku = googleSku;
        this.listener = listener;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        if (listener != null) {
            listener.onQueryInventoryFinished(result, inv, sum, googleSku);
        }
    }
}

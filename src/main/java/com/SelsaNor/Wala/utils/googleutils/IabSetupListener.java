/*
 * Adapts the IabHelper setup-finished callback to IabSetupResult, passing along the amount and
 * Google SKU saved at construction so the receiver can continue that purchase; a null receiver
 * drops the call.
 */
package com.SelsaNor.Wala.utils.googleutils;

public class IabSetupListener implements IabHelper.OnIabSetupFinishedListener{

    private String googleSku;

    private String sum;

    private IabSetupResult listener;

    interface IabSetupResult{
        void onIabSetupFinished(IabResult result,String sum, String googleSku);
    }

    public IabSetupListener(String sum,String googleSku, IabSetupResult listener){
        this.sum = sum;
        this.googleSku = googleSku;
        this.listener = listener;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (listener != null){
            listener.onIabSetupFinished(result,sum,googleSku);
        }
    }

}

/*
 * Adapts the IabHelper purchase-finished callback to IabPurchaseResult, adding the prepay order
 * given at construction so the receiver can tie the result and purchase to its server order; a
 * null receiver drops the call.
 */
package com.SelsaNor.Wala.utils.googleutils;

public class IabPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {

    private String prepayOrder;

    private IabPurchaseResult listener;

    interface IabPurchaseResult{
        void onIabPurchaseFinished(IabResult result, com.SelsaNor.Wala.utils.googleutils.Purchase purchase,String prepayOrder);
    }

    public IabPurchaseListener(String prepayOrder,IabPurchaseResult listener){
        this.prepayOrder = prepayOrder;
        this.listener = listener;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        if (listener != null){
            listener.onIabPurchaseFinished(result,purchase,prepayOrder);
        }
    }
}

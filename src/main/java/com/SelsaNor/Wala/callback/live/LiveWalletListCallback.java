/*
 * Success passes a list of LiveWallet entries plus five totals, each as a String; failure passes
 * one message string.
 */
package com.SelsaNor.Wala.callback.live;

import com.SelsaNor.Wala.bean.live.LiveWallet;

import java.util.List;

public interface LiveWalletListCallback {
    void getLiveWalletList(List<LiveWallet> liveWalletList,String liveGiftTotalValue,String giftTotalValue,String noblitityTotalValue,String familyTotalValue,String ticketValue);
    void getLiveWalletListFail(String msg);
}

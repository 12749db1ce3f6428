package com.SelsaNor.Wala.callback;

/**
 * Receives three balance amounts as strings, and an int error code on failure.
 */
public interface BalanceCallback {
    void onUserBalance(String deamonds, String platinum, String bean);

    void onGetBalanceFailer(int errorCode);
}

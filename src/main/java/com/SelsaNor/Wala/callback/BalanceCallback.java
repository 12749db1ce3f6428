package com.SelsaNor.Wala.callback;

/**
 * Receives three balance amounts as strings, and the id of an error message string on failure.
 */
public interface BalanceCallback {
    void onUserBalance(String balance, String jewelBalance, String conch);

    void onGetBalanceFailer(int errorMessageId);
}

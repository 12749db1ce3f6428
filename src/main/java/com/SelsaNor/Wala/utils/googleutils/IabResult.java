/*
 * Wraps one billing response code with a readable message; success means the code equals
 * BillingClient's OK, and every other code, including unknown ones, counts as failure.
 */
package com.SelsaNor.Wala.utils.googleutils;

import com.android.billingclient.api.BillingClient;

/**
 * Outcome of one IabHelper operation: the billing response code and a readable message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A null or blank message falls back to the code alone, e.g. (3, " ") gives "response: 3";
        // otherwise the code is appended, e.g. (1, "Canceled") gives "Canceled (response: 1)".
        if (message == null || message.trim().length() == 0) {
            mMessage = "response: " + response;
        } else {
            mMessage = message + " (response: " + response + ")";
        }
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == BillingClient.BillingResponseCode.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}

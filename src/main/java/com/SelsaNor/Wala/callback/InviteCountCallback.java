/*
 * Reports an integer count on success; failure carries no detail.
 */
package com.SelsaNor.Wala.callback;

public interface InviteCountCallback {
    void onSuccess(int count);

    void onFail();
}

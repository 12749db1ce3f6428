/*
 * Generic success-or-failure listener; failure carries a code, then a description.
 */
package com.SelsaNor.Wala.callback;

public interface CommonCallback {
    void onRequestSuccess();

    void onRequestFail(String code, String desc);
}

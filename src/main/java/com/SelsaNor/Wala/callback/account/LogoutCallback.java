/*
 * Logout success carries nothing; failure carries an error code, then a description.
 */
package com.SelsaNor.Wala.callback.account;

public interface LogoutCallback {

    void logoutSuccess();

    void logoutOnFailer(String errorCode, String desc);
}

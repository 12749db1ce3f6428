/*
 * Checked exception that wraps an IabResult, takes its message from that result and keeps it for
 * getResult; the int-and-message constructors build the result first.
 */
package com.SelsaNor.Wala.utils.googleutils;

public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult() { return mResult; }
}

/*
 * Failure passes three Strings, ret, retMsg and push, while success passes only an id.
 */
package com.SelsaNor.Wala.callback.live;

public interface AdminSetRemoveCallback {
    void setFail(String ret, String retMsg, String push);

    void setSuccess(String id);
}

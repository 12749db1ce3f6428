/*
 * Success passes liveId and pullUrl as Strings, and failure passes ret and error_msg.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveRandomCallback {
    void onRandomLiveFail(String ret, String error_msg);

    void onRandomLiveSuccess(String liveId, String pullUrl);
}

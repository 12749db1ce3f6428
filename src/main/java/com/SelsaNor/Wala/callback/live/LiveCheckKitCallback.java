/*
 * Success carries no data, and failure passes ret and error_msg as Strings.
 */
package com.SelsaNor.Wala.callback.live;

public interface LiveCheckKitCallback {
    void onLiveCheckKitFail(String ret, String error_msg);

    void onLiveCheckKitSuccess();
}

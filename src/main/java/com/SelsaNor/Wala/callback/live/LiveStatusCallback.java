/*
 * The single method passes recUrl as a List of Strings, and no failure method is declared.
 */
package com.SelsaNor.Wala.callback.live;

import java.util.List;

public interface LiveStatusCallback {
    void onLiveStatus(List<String> recUrl);
}

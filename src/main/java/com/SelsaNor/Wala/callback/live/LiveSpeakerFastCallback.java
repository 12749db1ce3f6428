/*
 * The single method passes a List of Strings, and no failure method is declared.
 */
package com.SelsaNor.Wala.callback.live;

import java.util.List;

public interface LiveSpeakerFastCallback {
    void onSpeakerString(List<String> arrayList);
}

// Stand-in for the Zego voice SDK's connection event listener (no registry serves the SDK).
package com.zego.zegoaudioroom;

import java.util.HashMap;

public interface ZegoAudioLiveEventDelegate {
    void onAudioLiveEvent(ZegoAudioLiveEvent event, HashMap<String, String> info);
}

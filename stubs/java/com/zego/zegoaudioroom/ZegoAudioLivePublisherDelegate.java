// Stand-in for the Zego voice SDK's publishing listener (no registry serves the SDK).
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

public interface ZegoAudioLivePublisherDelegate {
    /** stateCode 0 means the stream is being published. */
    void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> info);

    void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality);

    ZegoAuxData onAuxCallback(int dataLen);
}

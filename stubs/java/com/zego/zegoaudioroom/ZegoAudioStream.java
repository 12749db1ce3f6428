// Stand-in for the Zego voice SDK's audio stream entry (no registry serves the SDK).
package com.zego.zegoaudioroom;

public class ZegoAudioStream {
    private final String streamId;
    private final String userId;

    public ZegoAudioStream(String streamId, String userId) {
        this.streamId = streamId;
        this.userId = userId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }
}

// Stand-in for the Zego voice SDK's connection event kind (no registry serves the SDK).
package com.zego.zegoaudioroom;

public enum ZegoAudioLiveEvent {
    RECONNECTING(1),
    RECONNECTED(2),
    DISCONNECTED(3);

    private final int value;

    ZegoAudioLiveEvent(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}

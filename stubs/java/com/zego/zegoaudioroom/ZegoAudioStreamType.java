// Stand-in for the Zego voice SDK's stream-change kind (no registry serves the SDK).
package com.zego.zegoaudioroom;

public enum ZegoAudioStreamType {
    ZEGO_AUDIO_STREAM_ADD,
    ZEGO_AUDIO_STREAM_DELETE
}

// Stand-in for the Zego voice SDK's room-login result callback (no registry serves the SDK).
package com.zego.zegoaudioroom;

public interface ZegoLoginAudioRoomCallback {
    /** errorCode 0 means the login succeeded. */
    void onLoginCompletion(int errorCode);
}

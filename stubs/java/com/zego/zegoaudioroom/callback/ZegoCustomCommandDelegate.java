// Stand-in for the Zego voice SDK's custom-command send result (no registry serves the SDK).
package com.zego.zegoaudioroom.callback;

public interface ZegoCustomCommandDelegate {
    void onSendCustomCommand(int errorCode, String roomId);
}

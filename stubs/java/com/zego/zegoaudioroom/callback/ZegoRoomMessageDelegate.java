// Stand-in for the Zego voice SDK's room-message send result (no registry serves the SDK).
package com.zego.zegoaudioroom.callback;

public interface ZegoRoomMessageDelegate {
    void onSendRoomMessage(int errorCode, String roomId, long messageId);
}

// Stand-in for the Zego voice SDK's big-room-message send result (no registry serves the SDK).
package com.zego.zegoaudioroom.callback;

public interface ZegoBigRoomMessageDelegate {
    void onSendBigRoomMessage(int errorCode, String roomId, String messageId);
}

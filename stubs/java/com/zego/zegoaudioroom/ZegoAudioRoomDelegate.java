// Stand-in for the Zego voice SDK's room event listener (no registry serves the SDK).
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface ZegoAudioRoomDelegate {
    void onKickOut(int reason, String roomId, String customReason);

    void onDisconnect(int errorCode, String roomId);

    void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream);

    void onUserUpdate(ZegoUserState[] users, int updateType);

    void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messages);

    void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messages);

    void onUpdateOnlineCount(String roomId, int count);

    void onRecvCustomCommand(String fromUserId, String fromUserName, String content, String roomId);

    void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomId);
}

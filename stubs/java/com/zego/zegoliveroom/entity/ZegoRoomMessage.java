// Stand-in for the Zego voice SDK's room message entity (no registry serves the SDK).
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String content;
}

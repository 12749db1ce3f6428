// Stand-in for the Zego voice SDK's big-room message entity (no registry serves the SDK).
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
}

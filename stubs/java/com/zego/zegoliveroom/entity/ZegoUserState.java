// Stand-in for the Zego voice SDK's room-member change entry (no registry serves the SDK).
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userID;
    /** 1 = the user joined the room, 2 = the user left it. */
    public int updateFlag;
}

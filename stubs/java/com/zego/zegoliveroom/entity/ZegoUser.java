// Stand-in for the Zego voice SDK's user entity (no registry serves the SDK).
package com.zego.zegoliveroom.entity;

public class ZegoUser {
    public String userID;
    public String userName;
}

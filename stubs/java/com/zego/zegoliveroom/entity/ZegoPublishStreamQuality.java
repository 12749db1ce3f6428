// Stand-in for the Zego voice SDK's publish-quality report (no registry serves the SDK).
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
}

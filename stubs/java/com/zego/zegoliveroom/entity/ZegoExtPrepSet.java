// Stand-in for the Zego voice SDK's audio pre-processing settings (no registry serves the SDK).
package com.zego.zegoliveroom.entity;

public class ZegoExtPrepSet {
    public boolean encode;
    public int channel;
    public int sampleRate;
    public int samples;
}

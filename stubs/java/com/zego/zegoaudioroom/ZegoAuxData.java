// Stand-in for the Zego voice SDK's aux (mix-in) audio buffer (no registry serves the SDK).
package com.zego.zegoaudioroom;

public class ZegoAuxData {
}

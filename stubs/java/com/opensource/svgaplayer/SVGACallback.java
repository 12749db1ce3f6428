// Stand-in for the SVGA player's playback callback (no registry serves it): what a player view reports.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

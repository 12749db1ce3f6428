// Stand-in for the SVGA player's parsed animation (no registry serves it): SVGA files are not decoded here, so it holds no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}

/*
 * Holds the file-name suffixes that mark SVGA and WebP animation files.
 */
package com.SelsaNor.Wala.constant;

/**
 * 常量
 */

public class Constants {
    public static final String ANIMATION_TYPE_SVGA = ".svga";
    public static final String ANIMATION_TYPE_WEBP = ".webp";
}
